/*
 * Keeps a single shared Swing tree that mirrors the shipment's containers and their goods items,
 * with one root child per Container and one grandchild per Goodsitem. initUI must run before any
 * other method, because it builds the model and root node that every add, remove and walk uses,
 * and fills them from the shipment held by ExportController. The add and remove methods change the
 * shipment's collections and the tree model together so the two stay in step, and removals also
 * drop linked nodes from SecondTree. computeSeqNo and getVisibleGoodsitems walk the same two
 * levels in display order.
 */
package cz.almerio.swing.ui.form.goods;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ExportController;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

/**
 * Uzel FIRST_TREE muze reprezentovat:
 * Container, Goodsitem.
 */
public class FirstTree extends JTree {

	private final Logger logger = Logger.getLogger(getClass());

	/**
	 * Built eagerly and returned by getInstance; resetInstance swaps in a fresh one, so a caller
	 * that kept the old reference still holds the old tree.
	 */
	private static FirstTree INSTANCE = new FirstTree();

	/**
	 * Stays null until initUI runs, and every method that inserts, removes or walks nodes goes
	 * through it, so none of them may be called before initUI.
	 */
	private DefaultTreeModel treeModel = null;

	/**
	 * Root of a two-level hierarchy: its children are container nodes (level 1) and theirs are
	 * goods item nodes (level 2); removeCurrentNode and addGoodsItem rely on these depths.
	 */
	private DefaultMutableTreeNode rootNode = null;

	private FirstTree() {
		setName("firstTree");
		// The renderer picks each node's icon from the type of its user object.
		setCellRenderer(new FirstTreeCellRenderer());
	}

	/**
	 * Vraci instanci tridy FirstTree.
	 */
	public static FirstTree getInstance() {
		return INSTANCE;
	}
	
	public static void resetInstance() {
		// The new instance has not been through initUI, so initUI must be called on it again
		// before nodes are added or walked.
		INSTANCE = new FirstTree();
	}

	/**
	 * Vloz do strome novy uzel.
	 */
	private void insertNodeInto(DefaultMutableTreeNode child, DefaultMutableTreeNode parent) {
		// Inserting through the model notifies the tree. The index equals the current child count,
		// so a parent with 3 children gets the node at index 3, the end. Scrolling to the new path
		// also expands its parents, so the node is shown at once.
		treeModel.insertNodeInto(child, parent, parent.getChildCount());
 		scrollPathToVisible(new TreePath(child.getPath()));
		validate();
		repaint();
   	}

	public void initUI() {
		setEditable(false);
		setShowsRootHandles(true);
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Read once here; containers and items already in the shipment become the nodes below.
		Shipment shipment = ExportController.getShipment();
		
		// A new root and model replace any earlier ones, so a second call rebuilds the tree from
		// the shipment instead of adding to it.
		rootNode = new DefaultMutableTreeNode("Containers & Goodsitems");
		treeModel = new DefaultTreeModel(rootNode);
		setModel(treeModel);

		// pokud existuji nejake containery v plnem nebo prazdnem stavu
		if (shipment.getContainers().size() > 0) {
			logger.info("FIRST_TREE - inicializace jiz existujici zasilky.");
			for (Container container : shipment.getContainers()) {
				DefaultMutableTreeNode containerNode = new DefaultMutableTreeNode(container);
				insertNodeInto(containerNode, rootNode);
				// Items are inserted in the order vratSortedGoodsitems returns, which is the order
				// computeSeqNo later numbers them in.
				for (Goodsitem goodsitem : container.vratSortedGoodsitems()) {
					DefaultMutableTreeNode goodsitemNode = new DefaultMutableTreeNode(goodsitem);
					insertNodeInto(goodsitemNode, containerNode);
				}
			}
		}
	}

	/**
	 * Prida dalsi kontajner.
	 */
	public void addContainer() {
		// The new container gets fixed starting values and is linked to the shipment in both
		// directions before its node is shown; it starts with no item nodes.
		Container container = new Container();
		container.setGrossweight(0F);
		container.setContainerstatus('E');
		container.setLoadstatus('1');
		container.setShippersowned(false);
		container.setManifestposno("2222");
		container.setShipment(ExportController.getShipment());
		ExportController.getShipment().getContainers().add(container);
		
		logger.info("Vytvari se novy Container s defaultnim nastavenim:");
		logger.info("Containerno: " + container.getContainerno());
		logger.info("Grossweight: " + container.getGrossweight());
		logger.info("Containerstatus: " + container.getContainerstatus());
		logger.info("Loadstatus: " + container.getLoadstatus());
		logger.info("Shippersowned: " + container.getShippersowned());
		logger.info("Manifestposno: " + container.getManifestposno());
		logger.info("Shipmentno: " + ExportController.getShipment().getShipmentno());

		DefaultMutableTreeNode containerNode = new DefaultMutableTreeNode(container);
		insertNodeInto(containerNode, rootNode);

		logger.info("Container je vytvoren a pridan do FIRST_TREE.");
	}
	
	/**
	 * Odstrani container.
	 */
	private void removeContainer(DefaultMutableTreeNode currentNode) {
		// removeCurrentNode passes only level-1 nodes here, so the user object is a Container.
		Container container = (Container) currentNode.getUserObject();

		// projdi vsechny zbozi a odstran jejich reference do druhe casti aplikace (viz SECOND_TREE)
		for (int i = 0; i < currentNode.getChildCount(); i++) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) currentNode.getChildAt(i);
			Goodsitem goodsitem = (Goodsitem) childNode.getUserObject();
			
			// Only the container's collection shrinks inside the loop; the child nodes stay until
			// the whole container node is removed below, so index i remains valid.
			container.getGoodsitems().remove(goodsitem);
			
			// Items linked to a declaration also appear in SecondTree and are removed there as
			// well.
			if (goodsitem.getDeclaration() != null)
				SecondTree.getInstance().removeGoodsItemNode(goodsitem);
		}
		
		// odstran container z hlavniho objektu shipment
		ExportController.getShipment().getContainers().remove(container);
		
		// odstran container z FIRST_TRE
		treeModel.removeNodeFromParent(currentNode);
	}
	
	/**
	 * Prida polozku goodsitem k vybranemu kontejneru.
	 */
	public void addGoodsItem() {
		// The selection must be a container node, a direct child of the root; with nothing
		// selected, or with the root or an item selected, nothing is added.
		DefaultMutableTreeNode containerNode = (DefaultMutableTreeNode) getLastSelectedPathComponent();
		
		// pokud nebyl nic vybrano, return
		if (containerNode == null)
			return;

		// pokud vybrano neco z nadrazeneho ale neplatneho prvku, return
		if (rootNode.isNodeChild(containerNode) == false)
			return;

		Container container = (Container) containerNode.getUserObject();

		// The new item starts with zero pieces and weight, marked complete with no shortage, and
		// is linked both ways to its container.
		Goodsitem goodsitem = new Goodsitem();
		goodsitem.setContainer(container);
		goodsitem.setPieces(0);
		goodsitem.setGrossweight(0F);
		goodsitem.setComplete(true);
		goodsitem.setShortage(false);
		container.getGoodsitems().add(goodsitem);
		
		logger.info("Vytvari se novy Goodsitem s defaultnim nastavenim:");
		logger.info("Pieces: " + goodsitem.getPieces());
		logger.info("Grossweight: " + goodsitem.getGrossweight());
		logger.info("Complete: " + goodsitem.getComplete());
		logger.info("Shortage: " + goodsitem.getShortage());
		logger.info("Containerno: " + goodsitem.getContainer().getContainerno());

		DefaultMutableTreeNode goodsitemNode = new DefaultMutableTreeNode(goodsitem);
		insertNodeInto(goodsitemNode, containerNode);

		logger.info("Goodsitem je vytvoren a pridan do FIRST_TREE.");
	}
	
	/**
	 * Odstrani Goodsitem.
	 */
	private void removeGoodsItem(DefaultMutableTreeNode currentNode) {
		// The parent of a level-2 node is a container node, so its user object is the Container
		// holding this item.
		DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) currentNode.getParent();
		Container container = (Container) parentNode.getUserObject();
		Goodsitem goodsitem = (Goodsitem) currentNode.getUserObject();
		
		// pokud goodsitem ma aso referenci na deklaracni polozky, odstran ji
		if (goodsitem.getDeclaration() != null)
			SecondTree.getInstance().removeGoodsItemNode(goodsitem);

		// odstran goodsitem z kontejneru v hlavnim objektu shipment
		container.getGoodsitems().remove(goodsitem);
		
		// odstran goodsitem z FIRST_TREE
		treeModel.removeNodeFromParent(currentNode);
	}

	/**
	 * Smaze aktualni vybrany prvek v FIRST_TREE.
	 */
	public void removeCurrentNode() {
		// Acts by depth: level 1 removes a container with all its items, level 2 removes one item,
		// and the root or an empty selection is ignored.
		TreePath currentSelection = getSelectionPath();

		// pokud neco je uzivatelem vybrano, smaz to
		if (currentSelection != null) {
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) (DefaultMutableTreeNode) currentSelection.getLastPathComponent();
			if (currentNode.getLevel() != 0)
				if (currentNode.getLevel() == 1)
					removeContainer(currentNode);
				else if (currentNode.getLevel() == 2)
					removeGoodsItem(currentNode);
		}
	}
	
	/**
	 * Vypocte a priradi vsem polozkam ve FIRST_TREE cislo 1-ka,2-ka,3-ka atd. v ramci svych udzlu - kontejneru.
	 */
	public void computeSeqNo() {
		// Numbers items from 1 within each container in tree order, restarting per container;
		// containers holding 2 and 3 items get 1,2 and then 1,2,3.
		for (int i = 0; i < treeModel.getChildCount(rootNode); i++) {
			DefaultMutableTreeNode containerNode = (DefaultMutableTreeNode) treeModel.getChild(rootNode, i);
			int itemseqno = 0;
			for (int j = 0; j < containerNode.getChildCount(); j++) {
				DefaultMutableTreeNode goodsitemNode = (DefaultMutableTreeNode) treeModel.getChild(containerNode, j);
				Goodsitem goodsitem = (Goodsitem) goodsitemNode.getUserObject();
				itemseqno++;
				goodsitem.setItemseqno(itemseqno);
			}
		}
	}
	
	/**
	 * Vraci polozky goodsitem, ktere jsou zobrazeny ve FIRST_TREE.
	 * @return visibleGoodsitems
	 */
	public List<Goodsitem> getVisibleGoodsitems() {
		// Collects each item node's object in display order, container by container; the list is
		// empty when there are no containers or none has items.
		List<Goodsitem> visibleGoodsitems = new ArrayList<Goodsitem>();
		for (int i = 0; i < treeModel.getChildCount(rootNode); i++) {
			DefaultMutableTreeNode containerNode = (DefaultMutableTreeNode) treeModel.getChild(rootNode, i);
			for (int j = 0; j < containerNode.getChildCount(); j++) {
				DefaultMutableTreeNode goodsitemNode = (DefaultMutableTreeNode) treeModel.getChild(containerNode, j);
				Goodsitem goodsitem = (Goodsitem) goodsitemNode.getUserObject();
				visibleGoodsitems.add(goodsitem);
			}
		}
		return visibleGoodsitems;
	}

}
