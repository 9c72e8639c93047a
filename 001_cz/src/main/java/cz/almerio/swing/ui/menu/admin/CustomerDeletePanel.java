/*
 * Lets the user pick an existing customer and delete it. The search button forwards its clicks to
 * a CustomerSearchableModel that this panel observes. When the model notifies, update loads the
 * chosen customer into the base panel in read-only DELETE mode. The delete button then takes that
 * same customer, without field validation, and removes it through the customer DAO.
 */
package cz.almerio.swing.ui.menu.admin;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Customer;
import cz.almerio.swing.ui.form.general.CustomerSearchableModel;
import cz.almerio.swing.util.DialogHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class CustomerDeletePanel extends JPanel implements Observer {
	Logger logger = Logger.getLogger(getClass());
	private CustomerSearchableModel model = new CustomerSearchableModel();
	private CustomerBasePanel panelBase;
	private JButton buttonDelete;

	public CustomerDeletePanel() {
		// Must be registered so that the customer found by a search reaches the form through
		// update.
		model.addObserver(this);
		
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{450, 0};
		gridBagLayout.rowHeights = new int[]{35, 0, 35, 0};
		gridBagLayout.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);
		
		JButton buttonSearch = new JButton("Search Customer");
		GridBagConstraints gbc_buttonSearch = new GridBagConstraints();
		gbc_buttonSearch.insets = new Insets(0, 0, 5, 0);
		gbc_buttonSearch.gridx = 0;
		gbc_buttonSearch.gridy = 0;
		add(buttonSearch, gbc_buttonSearch);
		
		// The model itself handles the click; this panel learns the result only through update.
		buttonSearch.addActionListener(model);
		
		panelBase = new CustomerBasePanel();
		GridBagConstraints gbc_panelBase = new GridBagConstraints();
		gbc_panelBase.insets = new Insets(0, 0, 5, 0);
		gbc_panelBase.fill = GridBagConstraints.BOTH;
		gbc_panelBase.gridx = 0;
		gbc_panelBase.gridy = 1;
		add(panelBase, gbc_panelBase);
		
		buttonDelete = new JButton("Delete Selected Customer");
		GridBagConstraints gbc_buttonModify = new GridBagConstraints();
		gbc_buttonModify.gridx = 0;
		gbc_buttonModify.gridy = 2;
		add(buttonDelete, gbc_buttonModify);
		
		buttonDelete.addActionListener(new ButtonDeleteCustomerClick());
	}
	
	private class ButtonDeleteCustomerClick implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			Customer customer = null;
			try {
				// Throws when no customer has been loaded yet; customer then stays null, and the
				// early return below skips the delete.
				customer = panelBase.getCustomer(AdminActionType.DELETE);
			} catch (AdminMenuException e1) {
				logger.error(e1);
				DialogHelper.warning(e1.getMessage());
			}
			
			if (customer == null) {
				return;
			}
			
			DAOFactory.getInstance().getCustomerDAO().delete(customer);
			
			DialogHelper.info("Customer byl uspesne vymazan.");
			
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// Only notifications from the search model are handled, and arg must be the selected
		// Customer for the cast to succeed.
		if (o instanceof CustomerSearchableModel) {
			panelBase.setCustomer((Customer) arg, AdminActionType.DELETE);

		}
	}

}
