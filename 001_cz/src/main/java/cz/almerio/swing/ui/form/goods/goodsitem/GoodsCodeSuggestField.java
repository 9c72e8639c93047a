/*
 * Suggests goods codes while the user types. run reads the text field and queries Goodscode rows
 * whose code starts with that text. It loads them into a fresh combo model and opens the popup
 * with the first match selected. getSelectedValue hands the chosen Goodscode back to the caller.
 */
package cz.almerio.swing.ui.form.goods.goodsitem;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Goodscode;
import cz.almerio.swing.ui.PsSuggestField;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;

/**
 * Text pole s naseptavanim goodscode.
 * 
 */
public class GoodsCodeSuggestField extends PsSuggestField<Goodscode> {

	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Spusti dialog s naseptavanim.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		String text = textfield.getText();
		// jestlize neni zadany text, nic se nedeje.
		if (text.length() == 0) {
			return;
		}
		// Prefix match: typing "AB" gives the pattern "AB%", so AB1 and ABC match but XAB does
		// not.
		SimpleExpression restriction = Restrictions.like("code", text + "%");
		DetachedCriteria crit = DetachedCriteria.forClass(Goodscode.class).add(restriction);
		List<Goodscode> list = DAOFactory.getInstance().getGoodscodeDAO().findByCriteria(crit);
		
		DefaultComboBoxModel<Goodscode> model = new DefaultComboBoxModel<>();
		for (Goodscode goodscode : list) {
			model.addElement(goodscode);
		}

		// naplneni komponenty a zobrazeni
		if (model.getSize() != 0 && !flag) {
			this.setModel(model);
			this.setSelectedIndex(0);
			// Writes the typed text back after setModel and setSelectedIndex, so the field keeps
			// what the user typed rather than the first match.
			textfield.setText(text);
			this.showPopup();
		} else {
			this.hidePopup();
			flag = false;
		}
	}
	
	
	/**
	 * Vraci vybranou polozku.
	 * @return Goodscode polozka.
	 */
	@Override
	public Goodscode getSelectedValue() {
		try {
			// Any selected item that is not a Goodscode makes the cast fail, and null is returned
			// instead of the exception.
			return (Goodscode) this.getSelectedItem();
		} catch (ClassCastException e) {
			return null;
		}
	}
	
}
