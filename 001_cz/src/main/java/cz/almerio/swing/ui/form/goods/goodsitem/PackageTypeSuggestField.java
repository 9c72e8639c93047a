/*
 * Suggests package types while the user types, in the same steps as the goods code field: a prefix
 * query on code, a fresh combo model and a popup on the first match. In dangerous mode, set
 * through setIsDangerous, the query also requires a non-null blgcode, so package types without one
 * are not offered.
 */
package cz.almerio.swing.ui.form.goods.goodsitem;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Packagetype;
import cz.almerio.swing.ui.PsSuggestField;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;

public class PackageTypeSuggestField extends PsSuggestField<Packagetype> {
	private Logger logger = Logger.getLogger(getClass());
	private boolean isDangerous = false;
	
	public void setIsDangerous(boolean isDangerous) {
		this.isDangerous = isDangerous;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		String text = textfield.getText();
		// jestlize neni zadany text, nic se nedeje.
		if (text.length() == 0) {
			return;
		}
		
		SimpleExpression restriction = Restrictions.like("code", text + "%");
		DetachedCriteria crit = DetachedCriteria.forClass(Packagetype.class).add(restriction);
		// Both restrictions apply together. With "BX" typed in dangerous mode, only codes starting
		// with BX that also have a blgcode remain.
		if (isDangerous) {
			crit.add(Restrictions.isNotNull("blgcode"));
		}
		
		List<Packagetype> list = DAOFactory.getInstance().getPackagetypeDAO().findByCriteria(crit);
		DefaultComboBoxModel<Packagetype> model = new DefaultComboBoxModel<>();
		for (Packagetype packagetype : list) {
			model.addElement(packagetype);
		}

		// naplneni komponenty a zobrazeni
		if (model.getSize() != 0 && !flag) {
			this.setModel(model);
			this.setSelectedIndex(0);
			textfield.setText(text);
			this.showPopup();
		} else {
			this.hidePopup();
			flag = false;
		}
	}
	
	/**
	 * Vraci vybranou polozku.
	 * @return Packagetype polozka.
	 */
	@Override
	public Packagetype getSelectedValue() {
		try {
			// A selected item that is not a Packagetype yields null rather than a
			// ClassCastException.
			return (Packagetype) this.getSelectedItem();
		} catch (ClassCastException e) {
			return null;
		}
	}
}
