/*
 * Table model behind the container ISO type picker: each row is a Containerisotype record, shown
 * in Code and Description columns. filter reloads the rows from the DAO, keeping those whose
 * searched property starts with the given text. ContainerForm2 registers it as the ISO button's
 * action listener and as an observer, and receives the picked type through update.
 */
package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Containerisotype;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ContainerIsoTypeSearchingModel extends AbstractSearchableTableModel<Containerisotype>
      implements ActionListener
{

   public ContainerIsoTypeSearchingModel()
   {
      // The first argument is the property that filter matches against (searchBy); the array gives
      // the two column headers.
      super("code", new String[] { "Code", "Description" });
   }
   
   @Override
   public Object getValueAt(int rowIndex, int columnIndex)
   {
      Containerisotype containerisotype = list.get(rowIndex);
      switch (columnIndex)
      {
         case 0:
            return containerisotype.getCode();
         case 1:
            return containerisotype.getDescription();
         default:
            return null;
      }
   }

   @Override
   public void filter(String startsWith)
   {
      DetachedCriteria crit = DetachedCriteria.forClass(Containerisotype.class);
      // SQL LIKE with a trailing %, so "22" matches codes starting with 22, and an empty string
      // matches any code.
      crit.add(Restrictions.like(searchBy, startsWith + "%"));
      list = DAOFactory.getInstance().getContainerisotypeDAO().findByCriteria(crit);
   }

}
