package cz.almerio.swing.ui.form.general;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Customer;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * tato trida obsahuje seznam zakazniku, ktery je do ni soucasne cely vlozen.
 * prije provedeni filtrace je potreba vklada do ni cely zbev, pok probehne
 * filtrace, pak se opet vkladaji vysledky. Obsahuje stale jednu stejnou sadu
 * colonek.
 */
public class CustomerSearchableModel extends AbstractSearchableTableModel<Customer> implements ActionListener {
	private Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Searches on the "name" property and shows two columns, name and contact1.
	 */
	public CustomerSearchableModel() {
		super("name", 
				new String[] {
				"Name",
				"Contact1"});
				
	}

	@Override
	public Object getValueAt(int r, int c) {
		// Row r indexes the current list, which each filter call replaces.
		Customer pom = list.get(r);
		switch (c) {
			case 0 : { // name
				return pom.getName();
			} case 1 : { // contact1
				return pom.getContact1();
			} default : {
				logger.warn("Neznamy pripad.");
				return null;
			}
		}
	}

	/**
	 * provedeni vyhledavani
	 */
	@Override
	public void filter(String startsWith) {
		DetachedCriteria crit = DetachedCriteria.forClass(Customer.class);
		// This is a prefix match: "Ab" becomes like "Ab%". Wildcard characters typed by the user
		// go into the pattern as they are.
		crit.add(Restrictions.like(this.searchBy, startsWith + "%"));
		list = DAOFactory.getInstance().getCustomerDAO().findByCriteria(crit);
	}
}
