/*
 * Lets an administrator find an officer and delete it from the database. Clicks on the search
 * button go to an OfficerSearchableModel. When that model notifies this panel with an Officer,
 * update loads it into an OfficerBasePanel in DELETE mode and enables the delete button. The
 * delete button's listener reads the officer back from that form, passes it to the officer DAO's
 * delete and confirms with an info dialog. If an AdminMenuException is thrown instead, it is shown
 * as a warning and nothing is deleted.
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

public class OfficerDeletePanel extends JPanel implements Observer {

	private Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Each panel owns its own model, so search results reach only this panel's update.
	 */
	private OfficerSearchableModel model = new OfficerSearchableModel();
	private OfficerBasePanel panelBase;
	private JButton buttonDelete;

	/**
	 * Create the panel.
	 */
	public OfficerDeletePanel() {
	    model.addObserver(this);
	    
	    GridBagLayout gridBagLayout = new GridBagLayout();
		// One 450-pixel column and three rows, the first and third at least 35 pixels high. The
		// trailing zero-size entries with Double.MIN_VALUE weight take all spare space, so the
		// form stays packed at the top left.
		gridBagLayout.columnWidths = new int[] {450, 0};
		gridBagLayout.rowHeights = new int[] {35, 0, 35, 0};
		gridBagLayout.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);
		
		JButton buttonSearch = new JButton("Search Officer");
		GridBagConstraints gbc_buttonSearch = new GridBagConstraints();
		gbc_buttonSearch.insets = new Insets(0, 0, 5, 0);
		gbc_buttonSearch.gridx = 0;
		gbc_buttonSearch.gridy = 0;
		add(buttonSearch, gbc_buttonSearch);
		buttonSearch.addActionListener(model);
		
		panelBase = new OfficerBasePanel();
		GridBagConstraints gbc_panelBase = new GridBagConstraints();
		gbc_panelBase.insets = new Insets(0, 0, 5, 0);
		gbc_panelBase.fill = GridBagConstraints.BOTH;
		gbc_panelBase.gridx = 0;
		gbc_panelBase.gridy = 1;
		add(panelBase, gbc_panelBase);
		
		buttonDelete = new JButton("Delete Selected Officer");
		buttonDelete.setEnabled(false);
		GridBagConstraints gbc_buttonDeleteCustomer = new GridBagConstraints();
		gbc_buttonDeleteCustomer.gridx = 0;
		gbc_buttonDeleteCustomer.gridy = 2;
		add(buttonDelete, gbc_buttonDeleteCustomer);
		buttonDelete.addActionListener(new ButtonActionListener());
		
	}

	@Override
	public void update(Observable observable, Object arg) {
		// Only notifications from the search model are handled, and arg is cast to Officer, so
		// that model must pass one.
		if (observable instanceof OfficerSearchableModel){
			panelBase.setOfficer((Officer)arg, AdminActionType.DELETE);
			// Delete starts disabled and is enabled once an officer has been picked.
			buttonDelete.setEnabled(true);
		}
	}
	
    private class ButtonActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            
            Officer officer = null;
            try {
                // An exception here leaves officer null, so the check below also ends the
                // exception path once its warning has been shown.
                officer = panelBase.getOfficer(AdminActionType.DELETE);
            } catch (AdminMenuException e) {
                logger.error(e);
                DialogHelper.warning(e.getMessage());
            }
            if (officer == null){
                // no officer selected => already reported
                return;
            }
            
            // smazani z databaze:
            DAOFactory.getInstance().getOfficerDAO().delete(officer);
            
            // a informovani o uspesne operaci:
            DialogHelper.info("Customer byl uspesne vymazan.");
        }
    }
}
