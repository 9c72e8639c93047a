/*
 * Combo box with three quantity-type entries; the chosen entry's string passes through the
 * inherited parseValue.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.swing.ui.PsComboBox;

import javax.swing.DefaultComboBoxModel;

class QuantityTypeComboBox extends PsComboBox<String> {

	QuantityTypeComboBox() {
		
		DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();	
		
		model.addElement("LQ=NEQ=N | n/a");
		model.addElement("LQ=JEQ=N | Limited Quantity");
		model.addElement("LQ=NEQ=J | Excepted Quantity");
		
		setModel(model);
		// Index -1 means no entry is selected, so getSelectedValue returns null until one is
		// chosen.
		setSelectedIndex(-1);
		
	}
	
	@Override
	public String getSelectedValue() {
		
		Object o = super.getSelectedItem();
		
		if (o == null)
			return null;
		
		return parseValue(o.toString());
	}
	
}
