/*
 * Combo box of four water-hazard-class entries whose selection is returned as a single Character.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.swing.ui.PsComboBox;

import javax.swing.DefaultComboBoxModel;

public class WaterHazardClassComboBox extends PsComboBox<Character> {

	public WaterHazardClassComboBox() {
		
		DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();	
		
		model.addElement("0 | Not hazardous");
		model.addElement("1 | Low Hazardous");
		model.addElement("2 | Hazardous");
		model.addElement("3 | Severely Hazardous");
		
		setModel(model);
		// Index 0 is preselected, so a value is returned from the start.
		setSelectedIndex(0);
		
	}
	
	@Override
	public Character getSelectedValue() {
		
		Object o = super.getSelectedItem();
		
		if (o == null)
			return null;
		
		String s = parseValue(o.toString());
		// Keeps only the first character of parseValue's result.
		return s.charAt(0);
	}

}
