/*
 * Combo box offering fixed package-type entries, each a code and a German label joined by " | ";
 * getSelectedValue passes the chosen entry's string through the inherited parseValue.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.swing.ui.PsComboBox;

import javax.swing.DefaultComboBoxModel;

class DGRPackageTypeComboBox extends PsComboBox<String> {

	DGRPackageTypeComboBox()  {

		DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();	
		
		model.addElement("FREI | Freigestellte Versandst\u00fccke");
		model.addElement("IP-1 | Industrieverpackung Typ 1");
		model.addElement("IP-2 | Industrieverpackung Typ 2");
		model.addElement("IP-3 | Industrieverpackung Typ 3");
		model.addElement("A | Normale Verpackung Versandst\u00fcck Typ A");
		model.addElement("B(U) | Versandst\u00fcck Typ B Unilaterale Zulassung");
		model.addElement("B(M) | Versandst\u00fcck Typ B Multilaterale Zulassung");
		model.addElement("C | Versandst\u00fcck Typ C");

		setModel(model);
		// Index -1 leaves nothing selected, so getSelectedValue returns null until the user picks
		// an entry.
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
