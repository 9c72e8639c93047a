/*
 * Lets the user enter a new customer and store it. A click on the button asks the embedded
 * CustomerBasePanel for a customer built from its fields in ADD mode. If that fails, the error is
 * logged and shown as a warning; otherwise the customer is saved through the DAO factory and a
 * success message appears.
 */
package cz.almerio.swing.ui.menu.admin;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Customer;
import cz.almerio.swing.util.DialogHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class CustomerAddPanel extends JPanel {

	private Logger logger = Logger.getLogger(getClass());
	private CustomerBasePanel panelBase;
	private JButton buttonAdd;
	
	public CustomerAddPanel() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Column 0 is 450 px wide and rows 0 and 2 are 35 px high, so the form sits between two
		// fixed gaps. Row 0 stays empty here to match the search-button row of the edit and delete
		// tabs.
		gridBagLayout.columnWidths = new int[]{450, 0};
		gridBagLayout.rowHeights = new int[]{35, 0, 35, 0};
		gridBagLayout.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);
		
		panelBase = new CustomerBasePanel();
		GridBagConstraints gbc_panelBase = new GridBagConstraints();
		gbc_panelBase.insets = new Insets(0, 0, 5, 0);
		gbc_panelBase.fill = GridBagConstraints.BOTH;
		gbc_panelBase.gridx = 0;
		gbc_panelBase.gridy = 1;
		add(panelBase, gbc_panelBase);
		
		buttonAdd = new JButton("Add Customer");
		GridBagConstraints gbc_buttonAdd = new GridBagConstraints();
		gbc_buttonAdd.gridx = 0;
		gbc_buttonAdd.gridy = 2;
		add(buttonAdd, gbc_buttonAdd);
		
		buttonAdd.addActionListener(new ButtonActionListener());
	}
	
	private class ButtonActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			Customer customer = null;
			try {
				customer = panelBase.getCustomer(AdminActionType.ADD);
			} catch (AdminMenuException e1) {
				logger.error(e1);
				DialogHelper.warning(e1.getMessage());
			}
			
			// Customer is still null here when validation threw, so nothing is saved.
			if(customer == null) {
				return;
			}
			
			DAOFactory.getInstance().getCustomerDAO().save(customer);
			
			DialogHelper.info("Customer byl uspesne pridan.");
		}
		
		
	}

}
