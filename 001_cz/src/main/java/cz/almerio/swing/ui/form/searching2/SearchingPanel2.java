/*
 * A search form whose label, text field, Search and Cancel buttons sit above a results table in a
 * tab. The table, the panel and the owning dialog all share the same model. Pressing the Search
 * button or Enter runs search(), which asks the model to filter by the typed text and then wraps
 * the table in a new scroll pane. A double-click on a table row passes the selected row to
 * dialog.disposeDialog. Cancel sends the dialog a closing event.
 */
package cz.almerio.swing.ui.form.searching2;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

public class SearchingPanel2 extends JPanel {
	private Logger logger = Logger.getLogger(getClass());
	private AbstractSearchableTableModel2 model;
	private JPanel panel;
	private JTextField textFieldSearchBy;
	private JTable tableSearchResults;
	private JScrollPane scrollPane;
	private JPanel resultsPanel;
	private JButton buttonSearchBy;
	private AbstractSearchingDialog2 dialog;
			
	/**
	 * Konstruktor.
	 * 
	 * @param dialog
	 * @param model
	 */
	public SearchingPanel2(final AbstractSearchingDialog2 dialog, AbstractSearchableTableModel2 model) {
		super();
		this.model = model;
		this.dialog = dialog;
		setLayout(new BorderLayout(0, 0));

		panel = new JPanel();
		add(panel, BorderLayout.NORTH);
		// There are seven columns: label, gap, a text field that grows, gap, Search, gap, Cancel.
		// This is why the constraints below use columns 1, 3, 5 and 7.
		panel.setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] { FormFactory.DEFAULT_ROWSPEC, }));

		// The label text is read from the model once, at construction. It does not follow later
		// changes to the model.
		JLabel label = new JLabel("Search by " + model.getSearchBy());
		panel.add(label, "1, 1, right, default");

		textFieldSearchBy = new JTextField();
		textFieldSearchBy.setName("textFieldSearchBy");
		panel.add(textFieldSearchBy, "3, 1, fill, default");
		textFieldSearchBy.setColumns(10);

		buttonSearchBy = new JButton("Search");
		buttonSearchBy.setName("buttonSearchBy");
		buttonSearchBy.addActionListener(new SearchButtonActionListener());
		panel.add(buttonSearchBy, "5, 1");

		JButton buttonCancel = new JButton("Cancel");
		buttonCancel.addActionListener(new CancelButtonListener());
		panel.add(buttonCancel, "7, 1");

		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		add(tabbedPane, BorderLayout.CENTER);

		resultsPanel = new JPanel();
		tabbedPane.addTab("Vyhled\u00e1v\u00e1n\u00ed", null, resultsPanel, null);

		tableSearchResults = new JTable(model);
		tableSearchResults.setName("tableSearchResults");
		tableSearchResults.addMouseListener(new MyMouseListener());

		scrollPane = new JScrollPane(tableSearchResults);
		resultsPanel.add(scrollPane);
		
		KeyStroke keyStroke = KeyStroke.getKeyStroke("ENTER");
		// With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, Enter runs the search while focus is in a
		// descendant such as the text field, so no button click is needed.
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, "pressed");
		getActionMap().put("pressed",new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				search();
		    }
		});

	}

	/**
	 * This works like search() but calls model.resetData() in place of filtering. It is
	 * package-private, so other classes in this package can clear the results.
	 */
	void resetTable() {
		// removeAll also detaches the old scroll pane. A new one must be built and added below, or
		// the table would vanish from the tab.
		resultsPanel.removeAll();
		resultsPanel.validate();
		resultsPanel.repaint();
		
		model.resetData();
		tableSearchResults.setModel(model);
		tableSearchResults.validate();
		
		scrollPane = new JScrollPane(tableSearchResults);
		resultsPanel.add(scrollPane);
		resultsPanel.validate();
	}

	/**
	 * The sequence is: clear the results tab, let the model filter, give the table the model
	 * again, then wrap the same table in a new scroll pane. Repaints and validation follow each
	 * step.
	 */
	private void search() {
		resultsPanel.removeAll();
		resultsPanel.validate();
		resultsPanel.repaint();
		
		// The text is passed exactly as typed, with no trimming or check for empty text. What it
		// matches is up to the model.
		model.filter(textFieldSearchBy.getText());
		tableSearchResults.setModel(model);
		tableSearchResults.validate();
				
		tableSearchResults.repaint();
		tableSearchResults.revalidate();
		
		scrollPane = new JScrollPane(tableSearchResults);
		scrollPane.repaint();
		scrollPane.revalidate();
		
		resultsPanel.add(scrollPane);
		resultsPanel.repaint();
		resultsPanel.validate();
	}
	
	private class SearchButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			search();
		}
	}

	private class CancelButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// A WINDOW_CLOSING event is dispatched instead of calling dispose, so the dialog's
			// close operation and window listeners decide what happens. For a JDialog the default
			// close operation only hides it.
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		}
	}

	private class MyMouseListener implements MouseListener {

		public void mouseClicked(MouseEvent event) {
			if (event.getClickCount() == 2) {
				// getSelectedRow returns -1 when no row is selected, and that value is passed on
				// unchanged.
				int row = tableSearchResults.getSelectedRow();
				dialog.disposeDialog(model, row);
			}
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

	}
}
