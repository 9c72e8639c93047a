/*
 * A JDialog that stays on top of other windows, takes half the screen and is centred on it. It
 * stays hidden until an action event arrives through actionPerformed, so it can be attached to a
 * button. Subclasses must implement addObserver and fill searchingTabbedPanel. disposeDialog
 * passes the chosen row to a model and closes the dialog.
 */
package cz.almerio.swing.ui.form.searching2;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observer;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

public abstract class AbstractSearchingDialog2 extends JDialog implements
		ActionListener {
		
	protected SearchingTabbedPanel searchingTabbedPanel;

	public AbstractSearchingDialog2() {
		super();
		setAlwaysOnTop(true);
		
		searchingTabbedPanel = new SearchingTabbedPanel();
		getContentPane().add(searchingTabbedPanel);
		
		// nastaveni neviditelnosti dialogu pro zobrazeni stisknutim tlacitka
		setVisible(false);

		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		// The dialog takes half of each screen dimension, and the offset of a quarter centres it:
		// a 1920x1080 screen gives 960x540 at (480, 270).
		setSize(screenWidth / 2, screenHeight / 2);
		setLocation(screenWidth / 4, screenHeight / 4);
		
		// revalidace
		repaint();
		revalidate();
	}
		
	public abstract void addObserver(Observer o);

	public void actionPerformed(ActionEvent e) {
		// The same dialog instance is shown again on every event. It is not rebuilt, so earlier
		// contents stay.
		setVisible(true);
		repaint();
		revalidate();
	}

	public class SearchingTabbedPanel extends JTabbedPane {
				
	}

	/**
	 * nastavi vybrany radek v modelu a zavre dialog
	 * 
	 * @param model
	 * @param selectedRow
	 */
	public void disposeDialog(AbstractSearchableTableModel2 model, int selectedRow) {
		// The row is stored before dispose, so the model already holds the choice when the window
		// closes.
		model.setSelectedRow(selectedRow);
		dispose();
	}

}
