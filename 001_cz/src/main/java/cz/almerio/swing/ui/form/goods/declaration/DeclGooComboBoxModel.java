/*
 * Offers goods items in a combo box and gives each one out only once through getSelectedGoodsitem.
 */
package cz.almerio.swing.ui.form.goods.declaration;

import cz.almerio.core.model.Goodsitem;
import cz.almerio.swing.util.AbstractComboBoxModel;

import java.util.Comparator;
import java.util.List;

public class DeclGooComboBoxModel extends AbstractComboBoxModel {

	public DeclGooComboBoxModel(List<Goodsitem> goodsitemsWithoutDeclaration) {
		super(goodsitemsWithoutDeclaration, new GoodsitemComparator(), null);
	}

	/**
	 * Returns 0 for every pair, so all items count as equal to the superclass.
	 */
	private static class GoodsitemComparator implements Comparator<Goodsitem> {

		@Override
		public int compare(Goodsitem item1, Goodsitem item2) {
			return 0;
		}
	}

	/**
	 * Returns the selection, removes it from the list and clears the selection, so a second call
	 * returns null until something else is chosen.
	 */
	public Goodsitem getSelectedGoodsitem() {
		Goodsitem ret = (Goodsitem) selected;
		list.remove(selected);

		selected = null;

		return ret;
	}

}
