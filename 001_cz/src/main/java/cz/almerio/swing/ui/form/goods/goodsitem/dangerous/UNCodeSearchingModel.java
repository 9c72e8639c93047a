/*
 * Table model for searching Dgcode records. filter reloads the inherited list with the records
 * whose searchBy property starts with the pattern, and getValueAt reads each row from that list
 * into four columns.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Dgcode;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

class UNCodeSearchingModel extends AbstractSearchableTableModel<cz.almerio.core.model.Dgcode> implements ActionListener {

	UNCodeSearchingModel() {
		super("uncode", new String[] {"UN No.", "Description", "Class", "Package Group Desc."});
	}
	
	@Override
	public Object getValueAt(int r, int c) {

		Dgcode dgcode = list.get(r);

		switch (c) {

			case 0: return dgcode.getUncode();
			case 1: return dgcode.getDescription();
			case 2: return dgcode.getClass_();
			case 3: return dgcode.getPackagegroupdesc();
				// Column indexes beyond the four headers give null.
				default: return null;
		}
	}

	@Override
	public void filter(String pattern) {

		DetachedCriteria crit = DetachedCriteria.forClass(Dgcode.class);
		// This is a prefix match: the pattern "UN12" finds "UN1203" but not "XUN12".
		crit.add(Restrictions.like(searchBy, pattern + "%"));

		list = DAOFactory.getInstance().getDgcodeDAO().findByCriteria(crit);
	}
	
}
