/*
 * Lets an administrator find an officer, change its fields and save it. The search button forwards
 * clicks to an OfficerSearchableModel, whose notifications carry an Officer that update loads into
 * an OfficerBasePanel in EDIT mode. The save button's listener reads the edited officer back from
 * that form, hands it to the officer DAO's save and confirms with an info dialog. An
 * AdminMenuException is logged and shown as a warning, and then nothing is saved.
 */
package cz.almerio.swing.ui.menu.admin;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Officer;
import cz.almerio.swing.ui.form.general.OfficerSearchableModel;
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

public class OfficerEditPanel extends JPanel implements Observer {

	private Logger logger = Logger.getLogger(this.getClass());

	private OfficerSearchableModel model = new OfficerSearchableModel();
	private OfficerBasePanel panelBase;
	private JButton buttonModify;

	/**
	 * Create the panel.
	 */
	public OfficerEditPanel() {
	    model.addObserver(this);
	    
	    GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] {450, 0};
		gridBagLayout.rowHeights = new int[] {35, 0, 35, 0};
		gridBagLayout.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);
		
		JButton buttonSearchCustomer = new JButton("Search Officer");
		GridBagConstraints gbc_buttonSearchCustomer = new GridBagConstraints();
		gbc_buttonSearchCustomer.insets = new Insets(0, 0, 5, 0);
		gbc_buttonSearchCustomer.gridx = 0;
		gbc_buttonSearchCustomer.gridy = 0;
		add(buttonSearchCustomer, gbc_buttonSearchCustomer);
		buttonSearchCustomer.addActionListener(model);
		
		panelBase = new OfficerBasePanel();
		GridBagConstraints gbc_panelBase = new GridBagConstraints();
		gbc_panelBase.insets = new Insets(0, 0, 5, 0);
		gbc_panelBase.fill = GridBagConstraints.BOTH;
		gbc_panelBase.gridx = 0;
		gbc_panelBase.gridy = 1;
		add(panelBase, gbc_panelBase);
		
		// Unlike the delete tab, this button is enabled from the start, so a click may come before
		// any search; getOfficer with EDIT decides whether there is anything to save.
		buttonModify = new JButton("Save Modified Officer");
		GridBagConstraints gbc_buttonModify = new GridBagConstraints();
		gbc_buttonModify.gridx = 0;
		gbc_buttonModify.gridy = 2;
		add(buttonModify, gbc_buttonModify);
		buttonModify.addActionListener(new ButtonActionListener());
		
	}

	@Override
	public void update(Observable observable, Object arg) {
		// Only the search model's notifications are handled, and arg is cast to Officer, so that
		// model must pass one.
		if (observable instanceof OfficerSearchableModel){
			panelBase.setOfficer((Officer)arg, AdminActionType.EDIT);
		}
	}
	
	private class ButtonActionListener implements ActionListener {
	    
	    
	    @Override
	    public void actionPerformed(ActionEvent actionEvent) {
	        
	        Officer customer = null;
	        try {
	            // An exception here leaves customer null, so the return below skips the save after
	            // the warning has been shown.
	            customer = panelBase.getOfficer(AdminActionType.EDIT);
	        } catch (AdminMenuException e) {
	            logger.error(e);
	            DialogHelper.warning(e.getMessage());
	        }
	        if (customer == null){
	            // some of validations failed => already reported
	            return;
	        }
	        
	        // ulozeni do databaze:
	        DAOFactory.getInstance().getOfficerDAO().save(customer);
	        
	        // a informovani o uspesne operaci:
	        DialogHelper.info("Zmeny byly ulozeny.");
	    }
	}
}
