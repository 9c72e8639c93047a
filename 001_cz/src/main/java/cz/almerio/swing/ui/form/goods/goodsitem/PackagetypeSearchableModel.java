/*
 * Table model for searching package types that shows code, description and blgcode for each row.
 * filter replaces the row list with the result of a prefix LIKE query on the inherited searchBy
 * property. In dangerous mode it also keeps only rows with a non-null blgcode.
 */
package cz.almerio.swing.ui.form.goods.goodsitem;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Packagetype;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

@SuppressWarnings("serial")
public class PackagetypeSearchableModel extends AbstractSearchableTableModel<Packagetype> implements ActionListener {
	private boolean isDangerous = false;
	
	public PackagetypeSearchableModel() {
		super("code", new String[] { "Code", "Description", "Blgcode" });
	}

	public void setIsDangerous(boolean isDangerous) {
		this.isDangerous = isDangerous;
	}
	
	@Override
	public Object getValueAt(int r, int c) {
		Packagetype pom = list.get(r);
		switch (c) {
		case 0:
			return pom.getCode();
		case 1:
			return pom.getDescription();
		case 2:
			return pom.getBlgcode();

		// Column indexes other than 0, 1 and 2 return null without logging.
		default:
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void filter(String startsWith) {
		DetachedCriteria crit = DetachedCriteria.forClass(Packagetype.class);
		crit.add(Restrictions.like(searchBy, startsWith + "%"));
		// Both restrictions apply together, the same dangerous filter as in
		// PackageTypeSuggestField.
		if (isDangerous) {
			crit.add(Restrictions.isNotNull("blgcode"));
		}
		list = DAOFactory.getInstance().getPackagetypeDAO().findByCriteria(crit);
	}
}
