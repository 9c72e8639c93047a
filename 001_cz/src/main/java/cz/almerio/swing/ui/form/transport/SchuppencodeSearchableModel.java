/*
 * A two-column table model of Schuppencode entities that shows code and description. filter()
 * prefix-matches the "code" property through a Hibernate criteria query run by the Schuppencode
 * DAO, and the result replaces the inherited list. getValueAt then reads the cells from that list.
 */
package cz.almerio.swing.ui.form.transport;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Schuppencode;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class SchuppencodeSearchableModel extends AbstractSearchableTableModel<Schuppencode> implements ActionListener  {
	private Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Konstruktor.
	 */
	public SchuppencodeSearchableModel() {
		// "code" is the property that filter() searches on. "Code" and "Description" are the
		// column headers, in the order getValueAt uses.
		super("code", new String[]{"Code","Description"} );		
	}
      
	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int r, int c) {
		// The row index r must lie within the current list.
		Schuppencode pom = list.get(r);
		switch (c) {
		case 0:
			return pom.getCode();
		case 1:
			return pom.getDescription();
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
		DetachedCriteria crit = DetachedCriteria.forClass(Schuppencode.class);
		// A "%" is appended, which gives a prefix match. "K1" becomes "K1%", which matches "K10"
		// but not "AK1". An empty string becomes "%".
		crit.add(Restrictions.like(searchBy, startsWith + "%"));
		list = DAOFactory.getInstance().getSchuppencodeDAO().findByCriteria(crit);
	}
	
}
