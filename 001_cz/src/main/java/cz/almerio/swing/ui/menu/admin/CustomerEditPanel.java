/*
 * Lets the user find an existing customer, change its fields and save them. Search clicks go to a
 * CustomerSearchableModel that this panel observes, and each notification loads the selected
 * customer into the editable base panel. On save, the base panel writes the validated field values
 * back into that same customer object, which is then saved through the customer DAO.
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

public class CustomerEditPanel extends JPanel implements Observer {

	private Logger logger = Logger.getLogger(getClass());
	private CustomerSearchableModel model = new CustomerSearchableModel();
	private CustomerBasePanel panelBase;
	private JButton buttonModify;
	
	public CustomerEditPanel() {
		// Registers for the model's notifications so update can fill the form after a search.
		model.addObserver(this);
		
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 450, 0 };
		gridBagLayout.rowHeights = new int[] { 35, 0, 35, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0,
				Double.MIN_VALUE };
		setLayout(gridBagLayout);

		JButton buttonSearchCustomer = new JButton("Search Customer");
		GridBagConstraints gbc_buttonSearchCustomer = new GridBagConstraints();
		gbc_buttonSearchCustomer.insets = new Insets(0, 0, 5, 0);
		gbc_buttonSearchCustomer.gridx = 0;
		gbc_buttonSearchCustomer.gridy = 0;
		add(buttonSearchCustomer, gbc_buttonSearchCustomer);

		buttonSearchCustomer.addActionListener(model);

		panelBase = new CustomerBasePanel();
		GridBagConstraints gbc_panelBase = new GridBagConstraints();
		gbc_panelBase.insets = new Insets(0, 0, 5, 0);
		gbc_panelBase.fill = GridBagConstraints.BOTH;
		gbc_panelBase.gridx = 0;
		gbc_panelBase.gridy = 1;
		add(panelBase, gbc_panelBase);

		buttonModify = new JButton("Save Modified Customer");
		GridBagConstraints gbc_buttonModify = new GridBagConstraints();
		gbc_buttonModify.gridx = 0;
		gbc_buttonModify.gridy = 2;
		add(buttonModify, gbc_buttonModify);

		buttonModify.addActionListener(new ButtonActionListener());
		
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof CustomerSearchableModel) {
			// EDIT mode leaves the fields editable, and the base panel keeps this instance so
			// later edits modify it in place.
			panelBase.setCustomer((Customer) arg, AdminActionType.EDIT);
		}
	}
	
	private class ButtonActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			Customer customer = null;
			try {
				// Fails if nothing was selected or the name field is empty; the message is shown
				// and the save is skipped.
				customer = panelBase.getCustomer(AdminActionType.EDIT);
			} catch (AdminMenuException e1) {
				logger.error(e1);
				DialogHelper.warning(e1.getMessage());
			}

			if (customer == null) {
				return;
			}

			// The customer passed here is the loaded instance, with its fields overwritten from
			// the form.
			DAOFactory.getInstance().getCustomerDAO().save(customer);

			DialogHelper.info("Zmeny byly ulozeny.");
			

		}
	}
	
	
}
