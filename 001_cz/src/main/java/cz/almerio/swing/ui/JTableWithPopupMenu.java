package cz.almerio.swing.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.TransferHandler;

import org.apache.log4j.Logger;

/**
 * My JTable with default popup menu to copy informations. 
 * 
 */

public class JTableWithPopupMenu extends JTable {
	
	private Logger logger = Logger.getLogger(getClass());
	
	public JTableWithPopupMenu() {
		
		createPopupMenu();		
	}
	
	private void createPopupMenu() {
		
		JPopupMenu menu = new JPopupMenu();
		
		// Reuses the standard clipboard-copy action, invoked on this table, so the menu item
		// copies the selected cells like the keyboard shortcut does.
		JMenuItem copyMenuItem = menu.add(new AbstractAction("copy") {
			public void actionPerformed(ActionEvent e) {
				TransferHandler.getCopyAction().actionPerformed(new ActionEvent(JTableWithPopupMenu.this,
						ActionEvent.ACTION_PERFORMED, "copy"));
			}
		});
		copyMenuItem.setText("copy");
		
		this.setComponentPopupMenu(menu);
	}

}
