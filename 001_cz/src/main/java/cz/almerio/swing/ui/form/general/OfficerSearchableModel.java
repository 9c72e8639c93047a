/*
 * Table model for picking an officer, showing the Name, Department and Position columns. filter
 * reloads the row list from the officer DAO with a prefix match on the "name" property, which is
 * passed to the superclass as the search key. The form's "..." button sends its action events to
 * this model.
 */
package cz.almerio.swing.ui.form.general;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Officer;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class OfficerSearchableModel extends AbstractSearchableTableModel<Officer> implements ActionListener {

	private Logger logger = Logger.getLogger(this.getClass());
	
	public OfficerSearchableModel() {
		super("name", new String[] { "Name", "Department", "Position" });
	}

	@Override
	public Object getValueAt(int r, int c) {
		// Reads from the list that filter last loaded, so rows exist only after a filter call.
		Officer pom = list.get(r);
		switch (c) {
			case 0: return pom.getName();
			case 1: return pom.getDepartment();
			case 2: return pom.getPosition();
			default: logger.warn("Neznamy pripad."); return null;
		}
	}

	@Override
	public void filter(String startsWith) {
		DetachedCriteria crit = DetachedCriteria.forClass(Officer.class);
		// A prefix search: "No" becomes the pattern "No%". An empty string matches every officer,
		// and any % or _ typed by the user also acts as a LIKE wildcard.
		crit.add(Restrictions.like(searchBy, startsWith + "%"));
		list = DAOFactory.getInstance().getOfficerDAO().findByCriteria(crit);
	}

}
