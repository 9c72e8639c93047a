/*
 * Builds the officer administration dialog from three tabs, one each for adding, changing and
 * removing officers, each backed by its own panel with its own model and state.
 */
package cz.almerio.swing.ui.menu.admin;

import cz.almerio.swing.ui.menu.AbstractDialog;

import javax.swing.JTabbedPane;

import org.pushingpixels.flamingo.api.common.JCommandButton;

public class OfficerDialog extends AbstractDialog {
	
	public OfficerDialog(JCommandButton button){
		super(button);
		setTitle("Officers Dialog");
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		add(tabbedPane);
		
		tabbedPane.addTab("Pridat", null, new OfficerAddPanel(), null);
        tabbedPane.addTab("Zmenit", null, new OfficerEditPanel(), null);
        tabbedPane.addTab("Odebrat", null, new OfficerDeletePanel(), null);
		
	}


}
