package cz.almerio.swing.ui;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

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
		
		// Reuses the table's own clipboard-copy action from its action map, so the menu item
		// copies the selected cells like the keyboard shortcut does.
		JMenuItem copyMenuItem = menu.add(getActionMap().get("copy-to-clipboard"));
		copyMenuItem.setText("copy");
		
		this.setComponentPopupMenu(menu);
	}

}
