/*
 * A two-column table model of carriers that shows code and name. filter() builds a Hibernate
 * criteria query that prefix-matches the "code" property and replaces the inherited list with the
 * rows the carrier DAO returns. getValueAt then reads the cells from that list.
 */
package cz.almerio.swing.ui.form.transport;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Carrier;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class CarrierSearchableModel extends AbstractSearchableTableModel<Carrier> implements ActionListener  {
	private Logger logger = Logger.getLogger(getClass());
			
	/**
	 * Konstruktor.
	 */
	public CarrierSearchableModel() {
		// "code" is used as the searchBy property in the query, and the two strings are the column
		// headers.
		super("code", new String[]{"Code", "Name"} );		
	}
      
	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int r, int c) {
		// The row index must lie within the current list.
		Carrier carrier = list.get(r);
		switch (c) {
		case 0:
			return carrier.getCode();
		case 1:
			return carrier.getName();
		default:
			// Any column other than 0 or 1 logs a warning and returns null.
			logger.warn("Neznamy pripad.");
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel#filter(java.lang.String)
	 */
	public void filter(String startsWith) {
		DetachedCriteria crit = DetachedCriteria.forClass(Carrier.class);
		// A "%" is appended, which gives a prefix match. "AB" becomes "AB%", which matches "ABC"
		// but not "XAB". An empty string becomes "%", which matches every non-null code.
		crit.add(Restrictions.like(searchBy, startsWith + "%"));
		list = DAOFactory.getInstance().getCarrierDAO().findByCriteria(crit);
	}
	
}
