/*
 * Combo box of four packing-group entries whose selection is returned as a Short.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.swing.ui.PsComboBox;

import javax.swing.DefaultComboBoxModel;

class PackingGroupComboBox extends PsComboBox<Short> {

	PackingGroupComboBox() {
		
		DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();	
		
		model.addElement("0 | n/a");
		model.addElement("1 | PG I");
		model.addElement("2 | PG II");
		model.addElement("3 | PG III");
		
		setModel(model);
		// Entries are in order 0 to 3, so UNCodeDocumentListener selects one directly by index.
		setSelectedIndex(0);

	}
	
	@Override
	public Short getSelectedValue() {
		
		Object o = super.getSelectedItem();
		
		if (o == null)
			return null;
		
		String retVal = parseValue(o.toString());
	    // Throws NumberFormatException unless parseValue yields a decimal number.
	    return new Short(retVal);

	}
	
}
