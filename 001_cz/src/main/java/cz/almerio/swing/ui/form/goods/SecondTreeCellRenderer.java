/*
 * Draws the goods tree's nodes with an icon and label chosen by the node's user object type: a
 * document icon for declarations, one of two goods icons depending on whether a UN code is filled
 * in, and no icon for anything else, which is labelled as the root.
 */
package cz.almerio.swing.ui.form.goods;

import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodsitem;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

class SecondTreeCellRenderer extends DefaultTreeCellRenderer {
    private static final String ICONS_PATH = "icons/form/goods/";

    /**
     * Icons are loaded as classpath resources under ICONS_PATH through this loader every time a
     * cell is drawn.
     */
    private ClassLoader classLoader = getClass().getClassLoader();

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean selected, boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus) {

        // The default renderer sets colours and selection look first; the branches below override
        // only icon and text on the same component.
        Component c = super.getTreeCellRendererComponent(tree, value, selected,
                expanded, leaf, row, hasFocus);
        // Assumes every node is a DefaultMutableTreeNode, as SecondTree creates them.
        Object o = ((DefaultMutableTreeNode) value).getUserObject();

        if (o instanceof Declaration) {
            Declaration declaration = (Declaration) o;

            ImageIcon icon = new ImageIcon(classLoader
                    .getResource(ICONS_PATH
                            + "bookmark_document.png"));

            setIcon(icon);

            setText(declaration.toString());

        } else if (o instanceof Goodsitem) {
            Goodsitem goodsitem = (Goodsitem) o;

            String uncode = goodsitem.getDguncode();

            // A null or empty UN code means ordinary goods; any other value, even whitespace,
            // picks the dangerous goods icon.
            if (uncode != null && !uncode.isEmpty()) {
                // ikonka nebezpecneho zbozi (vyplneny UN kod)
                ImageIcon icon = new ImageIcon(classLoader
                        .getResource(ICONS_PATH
                                + "GoodsDangerous_16x16.png"));

                setIcon(icon);

                setText(goodsitem.toString());

            } else {
                // ikonka bezneho zbozi
                ImageIcon icon = new ImageIcon(classLoader
                        .getResource(ICONS_PATH
                                + "Goods_16x16.png"));

                setIcon(icon);

                setText(goodsitem.toString());

            }

        } else {
            // jedná se o kořenový uzel, odeber všechny ikony a dej mu jen jméno
            setIcon(null);
            setText("Customs Declarations");
        }

        return c;
    }
}
