/*
 * Shows the customer add, edit and delete panels as three tabs of one dialog. Each panel is built
 * here once and keeps its own search model and state.
 */
package cz.almerio.swing.ui.menu.admin;

import cz.almerio.swing.ui.menu.AbstractDialog;

import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import org.pushingpixels.flamingo.api.common.JCommandButton;

public class CustomerDialog extends AbstractDialog {

	public CustomerDialog(JCommandButton clickedButton) {
		super(clickedButton);
		
		setTitle("Customers Dialog");
		
		JTabbedPane tabbedPane = new JTabbedPane(SwingConstants.TOP);
		add(tabbedPane);
		
		tabbedPane.addTab("Pridat", null, new CustomerAddPanel(), null);
		
		tabbedPane.addTab("Zmenit", null, new CustomerEditPanel(), null);
		
		tabbedPane.addTab("Odebrat", null, new CustomerDeletePanel(), null);
		
	}

}
