/*
 * Lets the user enter a new officer and store it. On a click, the embedded OfficerBasePanel builds
 * an officer in ADD mode. A failure is logged and shown as a warning. On success, rights default
 * to 0 when none were set, and the officer is saved through the officer DAO.
 */
package cz.almerio.swing.ui.menu.admin;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Officer;
import cz.almerio.swing.util.DialogHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class OfficerAddPanel extends JPanel {
	
	private Logger logger = Logger.getLogger(getClass());
	private OfficerBasePanel panelBase;
	private JButton buttonAdd;
	
	public OfficerAddPanel() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 450, 0 };
		// Uses the same grid as the customer add tab: a 450 px column with 35 px rows around the
		// form in row 1.
		gridBagLayout.rowHeights = new int[] { 35, 0, 35, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0,
				Double.MIN_VALUE };
		setLayout(gridBagLayout);
		
		panelBase = new OfficerBasePanel();
		GridBagConstraints gbc_customerBasePanel = new GridBagConstraints();
		gbc_customerBasePanel.insets = new Insets(0, 0, 5, 0);
		gbc_customerBasePanel.fill = GridBagConstraints.BOTH;
		gbc_customerBasePanel.gridx = 0;
		gbc_customerBasePanel.gridy = 1;
		add(panelBase, gbc_customerBasePanel);
		
		buttonAdd = new JButton("Add Officer");
		GridBagConstraints gbc_buttonAdd = new GridBagConstraints();
		gbc_buttonAdd.gridx = 0;
		gbc_buttonAdd.gridy = 2;
		add(buttonAdd, gbc_buttonAdd);
		
		buttonAdd.addActionListener(new ButtonActionListener());
	}
	
	private class ButtonActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			Officer officer = null;
			try {
				// An AdminMenuException leaves officer null, so the check below ends the handler
				// without saving.
				officer = panelBase.getOfficer(AdminActionType.ADD);
			} catch (AdminMenuException e1) {
				logger.error(e1);
				DialogHelper.warning(e1.getMessage());
			}
			
			if(officer == null) {
				return;
			}
			
			// Rights may come back null from the form, so 0 is stored instead and the saved
			// officer carries a value.
			if(officer.getRights() == null) {
				officer.setRights(0);
			}
			
			DAOFactory.getInstance().getOfficerDAO().save(officer);
			
			DialogHelper.info("Officer byl uspesne pridan.");
		}
		
		
	}

}
