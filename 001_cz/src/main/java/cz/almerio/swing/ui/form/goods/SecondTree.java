/*
 * Shows the current shipment's declarations and their goods items as a two-level Swing tree under
 * a fixed root, and keeps the shipment model in step when nodes are added or removed. One shared
 * instance is reached through getInstance and can be replaced by resetInstance. initUI must run
 * before the other operations, because it creates the root node and model they use. Level 1 nodes
 * hold Declaration objects and level 2 nodes hold Goodsitem objects; the cell renderer relies on
 * these types.
 */
package cz.almerio.swing.ui.form.goods;

import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ExportController;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

public class SecondTree extends JTree {

    private final Logger logger = Logger.getLogger(getClass());

    /**
     * resetInstance swaps this for a fresh tree whose model stays unset until initUI runs on it.
     */
    private static SecondTree INSTANCE = new SecondTree();

    /**
     * Both fields stay null until initUI, so an insert or remove called earlier fails on them.
     */
    private DefaultTreeModel treeModel = null;

    private DefaultMutableTreeNode rootNode = null;

    private SecondTree() {
        setName("secondTree");
        setCellRenderer(new SecondTreeCellRenderer());
    }

    public static SecondTree getInstance() {
        return INSTANCE;
    }

    public static void resetInstance() {
        INSTANCE = new SecondTree();
    }

    /**
     * Builds a new root and model on every call, so nodes added earlier are dropped and the tree
     * shows only the shipment's current contents.
     */
    public void initUI() {
        rootNode = new DefaultMutableTreeNode("Customs Declarations");
        treeModel = new DefaultTreeModel(rootNode);
        setModel(treeModel);
        setEditable(false);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);

        // naplneni stromu z jiz existujici zasilky
        Shipment shipment = ExportController.getShipment();

        // With no declarations the tree holds only the root.
        if (shipment.getDeclarations().size() > 0) {
            logger.info("SECOND_TREE - inicializace jiz existujici zasilky.");

            // Each declaration, in the order vratSortedDeclarations returns, becomes a root child,
            // with its goods items nested beneath in collection order.
            for (Declaration declaration : shipment.vratSortedDeclarations()) {
                DefaultMutableTreeNode declarationNode = new DefaultMutableTreeNode(
                        declaration);
                insertNodeInto(declarationNode, rootNode);

                for (Goodsitem goodsitem : declaration.getGoodsitems()) {
                    DefaultMutableTreeNode goodsitemNode = new DefaultMutableTreeNode(
                            goodsitem);
                    insertNodeInto(goodsitemNode, declarationNode);
                }
            }
        }

    }

    /**
     * Appends through the model so tree listeners are notified, then scrolls to reveal the node;
     * e.g. a parent with 3 children gets the new one at index 3.
     */
    public void insertNodeInto(DefaultMutableTreeNode child,
                               DefaultMutableTreeNode parent) {
        treeModel.insertNodeInto(child, parent, parent.getChildCount());
        scrollPathToVisible(new TreePath(child.getPath()));
        validate();
        repaint();
    }

    /**
     * The declaration is added to the shipment before its node is appended after the existing
     * declarations, so model and tree gain it together, with no goods items yet.
     */
    public void createNewDeclaration() {
        Declaration declaration = new Declaration();
        declaration.setComplete(true);
        declaration.setShipment(ExportController.getShipment());
        declaration.setMrn(null);
        ExportController.getShipment().getDeclarations().add(declaration);
        logger.info("Vytvari se novy Declaration s defaultnim nastavenim:");
        logger.info("Mrn: " + declaration.getMrn());
        logger.info("Complete: " + declaration.getComplete());
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(declaration);
        insertNodeInto(child, rootNode);
        logger.info("Declaration je vytvoren a pridan do FirstTree.");
    }

    /**
     * Metoda pro odstraneni prave vybraneho objektu ve stromu.
     */
    public void removeCurrentNode() {
        TreePath currentSelection = getSelectionPath();

        if (currentSelection != null) {
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) (DefaultMutableTreeNode) currentSelection
                    .getLastPathComponent();

            // level 1 = Declaration
            if (currentNode.getLevel() == 1) {
                Declaration declaration = (Declaration) currentNode
                        .getUserObject();

                // odpojeni vsech objektu Goodsitem v celem uzlu od Declaration
                for (int i = 0; i < currentNode.getChildCount(); i++) {
                    DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) currentNode
                            .getChildAt(i);

                    Goodsitem goodsitem = (Goodsitem) childNode.getUserObject();
                    goodsitem.setDeclaration(null);

                }

                ExportController.getShipment().getDeclarations()
                        .remove(declaration);
                treeModel.removeNodeFromParent(currentNode);
            } else if (currentNode.getLevel() == 2) {
                Goodsitem goodsitem = (Goodsitem) currentNode.getUserObject();
                goodsitem.setDeclaration(null);
                treeModel.removeNodeFromParent(currentNode);
            }
        }
    }

    /**
     * Searches only under the declaration equal to the item's current declaration, so the item's
     * link must still be set when this is called; the first matching node is removed and the
     * search stops, and nothing changes if none matches.
     */
    public void removeGoodsItemNode(Goodsitem goodsitem) {
        // prohledava vsechny uzly Declaration druheho stromu
        for (int i = 0; i < treeModel.getChildCount(rootNode); i++) {
            DefaultMutableTreeNode nodeLevel1 = (DefaultMutableTreeNode) treeModel
                    .getChild(rootNode, i);

            // osetreni aby hledalo v Declaration jen toho uzlu
            // Declaration, do ktereho patri Goodsitem
            Declaration decl = (Declaration) nodeLevel1.getUserObject();
            if (decl.equals(goodsitem.getDeclaration())) {
                for (int j = 0; j < treeModel.getChildCount(nodeLevel1); j++) {
                    DefaultMutableTreeNode nodeLevel2 = (DefaultMutableTreeNode) treeModel
                            .getChild(nodeLevel1, j);

                    Goodsitem goo = (Goodsitem) nodeLevel2.getUserObject();

                    if (goo.equals(goodsitem)) {
                        treeModel.removeNodeFromParent(nodeLevel2);
                        validate();
                        repaint();
                        return;
                    }
                }
            }
        }
    }

}
