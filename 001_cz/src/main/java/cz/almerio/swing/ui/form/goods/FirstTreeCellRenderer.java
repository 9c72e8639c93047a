/*
 * Draws each node of the containers tree with an icon picked from the type of its user object: one
 * for a Container, one for a Goodsitem with a non-empty UN code, another for other goods items,
 * and none for the root label.
 */
package cz.almerio.swing.ui.form.goods;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

class FirstTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final String ICONS_PATH = "icons/form/goods/";

	private ClassLoader classLoader = getClass().getClassLoader();

	public FirstTreeCellRenderer() { }

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		// The superclass sets colours and selection state on this same component, and the icon and
		// text set below then replace its defaults.
		Component c = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

		// Every node is taken to be a DefaultMutableTreeNode, which is the node type FirstTree
		// creates.
		Object o = ((DefaultMutableTreeNode) value).getUserObject();
		if (o instanceof Container) {
			Container container = (Container) o;
			// Icons are loaded from the classpath again on each call.
			ImageIcon icon = new ImageIcon(classLoader.getResource(ICONS_PATH + "Container_16x16.png"));
			setIcon(icon);
			setText(container.toString());
		} else if (o instanceof Goodsitem) {
			Goodsitem goodsitem = (Goodsitem) o;
			// Pokud zbozi ma vyplnene UN cislo (nebezpecne zbozi), ma specialni ikonu.
			String uncode = goodsitem.getDguncode();
			if (uncode != null && !uncode.isEmpty()) {
				ImageIcon icon = new ImageIcon(classLoader.getResource(ICONS_PATH + "GoodsDangerous_16x16.png"));
				setIcon(icon);
				setText(goodsitem.toString());
			} else {
				ImageIcon icon = new ImageIcon(classLoader.getResource(ICONS_PATH + "Goods_16x16.png"));
				setIcon(icon);
				setText(goodsitem.toString());
			}
		} else {
			setIcon(null);
			setText("Containers & Goodsitems");
		}

		return c;
	}
}
