/*
 * Table model for picking an order type, showing its BHT code and description. filter reloads the
 * rows from the order-type DAO with a prefix match on the "bhtcode" property, which the
 * constructor passes to the superclass as the search key. The form's Order Type button sends its
 * action events to this model.
 */
package cz.almerio.swing.ui.form.general;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Ordertype;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class OrdertypeSearchableModel extends AbstractSearchableTableModel<Ordertype> implements ActionListener {

	private Logger logger = Logger.getLogger(this.getClass());
	
	public OrdertypeSearchableModel() {
		super("bhtcode", new String[] { "Bhtcode", "Description" });
	}

	@Override
	public Object getValueAt(int r, int c) {
		// Reads from the list that filter last loaded; a column index other than 0 or 1 returns
		// null after logging a warning.
		Ordertype pom = list.get(r);
		switch (c) {
			case 0: return pom.getBhtcode();
			case 1: return pom.getDescription();
			default: logger.warn("Neznamy pripad."); return null;
		}
	}

	@Override
	public void filter(String startsWith) {
		DetachedCriteria crit = DetachedCriteria.forClass(Ordertype.class);
		// Builds a LIKE pattern such as "IM%" from the prefix "IM". An empty prefix matches every
		// order type.
		crit.add(Restrictions.like(searchBy, startsWith + "%"));
		list = DAOFactory.getInstance().getOrdertypeDAO().findByCriteria(crit);
	}

}
