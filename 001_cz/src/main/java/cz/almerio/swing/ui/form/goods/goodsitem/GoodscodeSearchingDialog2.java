/*
 * Search dialog for goods codes with two tabs, one searching by code and one by description, each
 * a SearchingPanel2 backed by its own table model. Each model's filter runs a prefix LIKE query
 * through the Goodscode DAO and replaces its row list, which getValueAt then reads by row and
 * column. addObserver registers the observer on both models, so a pick made on either tab reaches
 * the same listener, which receives the model itself as the Observable.
 */
package cz.almerio.swing.ui.form.goods.goodsitem;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Goodscode;
import cz.almerio.swing.ui.form.searching2.AbstractSearchableTableModel2;
import cz.almerio.swing.ui.form.searching2.AbstractSearchingDialog2;
import cz.almerio.swing.ui.form.searching2.SearchingPanel2;

import java.util.Observer;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class GoodscodeSearchingDialog2 extends AbstractSearchingDialog2 {
	private AbstractSearchableTableModel2 byCodeSearchableModel = new ByCodeSearchableModel();
	private AbstractSearchableTableModel2 byDescriptionSearchableModel = new ByDescriptionSearchableModel();

	public GoodscodeSearchingDialog2() {
		searchingTabbedPanel.addTab("code", new SearchingPanel2(this, byCodeSearchableModel));
		searchingTabbedPanel.addTab("description", new SearchingPanel2(this, byDescriptionSearchableModel));
	}

	@Override
	public void addObserver(Observer o) {
		// Both models need the observer; registering on only one would leave picks on the other
		// tab unreported.
		byCodeSearchableModel.addObserver(o);
		byDescriptionSearchableModel.addObserver(o);
	}

	/* ------------ ByCodeSearchableModel ------------ */
	@SuppressWarnings("serial")
	public class ByCodeSearchableModel extends AbstractSearchableTableModel2<Goodscode> {
		private Logger logger = Logger.getLogger(getClass());

		public ByCodeSearchableModel() {
			// Columns are Code then Description, and getValueAt maps column indexes 0 and 1 in
			// that same order.
			super("code", new String[] { "Code", "Description" });
		}

		@Override
		public Object getValueAt(int r, int c) {
			Goodscode pom = list.get(r);
			switch (c) {
			case 0:
				return pom.getCode();
			case 1:
				return pom.getDescription();
			// Any column index other than 0 or 1 logs a warning and falls through to return null.
			default:
				logger.warn("Neznamy pripad.");
			}
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void filter(String startsWith) {
			DetachedCriteria crit = DetachedCriteria.forClass(Goodscode.class);
			// searchBy is the inherited property name; with startsWith "12" the query keeps rows
			// whose property value begins with 12, and the result replaces the whole row list.
			crit.add(Restrictions.like(searchBy, startsWith + "%"));
			list = DAOFactory.getInstance().getGoodscodeDAO().findByCriteria(crit);
		}
	}
	/* ------------ ByCodeSearchableModel ------------ */

	/* ------------ ByDescriptionSearchableModel ------------ */
	@SuppressWarnings("serial")
	public class ByDescriptionSearchableModel extends AbstractSearchableTableModel2<Goodscode> {
		private Logger logger = Logger.getLogger(getClass());

		public ByDescriptionSearchableModel() {
			// Differs from the code model only in the first constructor argument, "description"
			// instead of "code"; columns, getValueAt and filter are the same.
			super("description", new String[] { "Code", "Description" });
		}

		@Override
		public Object getValueAt(int r, int c) {
			Goodscode pom = list.get(r);
			switch (c) {
			case 0:
				return pom.getCode();
			case 1:
				return pom.getDescription();
			default:
				logger.warn("Neznamy pripad.");
			}
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void filter(String startsWith) {
			DetachedCriteria crit = DetachedCriteria.forClass(Goodscode.class);
			crit.add(Restrictions.like(searchBy, startsWith + "%"));
			list = DAOFactory.getInstance().getGoodscodeDAO().findByCriteria(crit);
		}
	}
	/* ------------ ByDescriptionSearchableModel ------------ */

}
