package cz.almerio.swing.ui.form.searching;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Table model of a picker. As an ActionListener of a "..." button it opens a search dialog
 * (search text, Search button, results table); a double-clicked row is sent to the observers and
 * the dialog closes. Subclasses fill list in filter(String) by the searchBy property.
 */
public abstract class AbstractSearchableTableModel<T> extends Observable implements TableModel, ActionListener {

	/**
	 * Rows found by the last filter call.
	 */
	protected List<T> list = new ArrayList<T>();

	/**
	 * Property the subclass searches by; also shown in the search label.
	 */
	protected String searchBy;

	private String[] columnNames;

	private EventListenerList listenerList = new EventListenerList();

	public AbstractSearchableTableModel(String searchBy, String[] columnNames) {
		super();
		this.searchBy = searchBy;
		this.columnNames = columnNames;
	}

	/**
	 * Fills list with the rows whose searchBy value starts with the given text.
	 */
	public abstract void filter(String startsWith);

	/**
	 * Opens the search dialog, already filled with every row (empty search text).
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		new SearchingDialog();
	}

	private void search(String text) {
		filter(text);
		TableModelEvent event = new TableModelEvent(this);
		for (TableModelListener listener : listenerList.getListeners(TableModelListener.class)) {
			listener.tableChanged(event);
		}
	}

	@Override
	public int getRowCount() {
		return list.size();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return Object.class;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	}

	@Override
	public void addTableModelListener(TableModelListener l) {
		listenerList.add(TableModelListener.class, l);
	}

	@Override
	public void removeTableModelListener(TableModelListener l) {
		listenerList.remove(TableModelListener.class, l);
	}

	/**
	 * Search dialog over this model.
	 */
	private class SearchingDialog extends JDialog {

		SearchingDialog() {
			super();
			setTitle("Search by " + searchBy);
			setName("searchingDialog");
			setAlwaysOnTop(true);

			final JTextField textFieldSearchBy = new JTextField(20);
			textFieldSearchBy.setName("textFieldSearchBy");
			JButton buttonSearchBy = new JButton("Search");
			buttonSearchBy.setName("buttonSearchBy");

			JPanel panel = new JPanel();
			panel.add(new JLabel("Search by " + searchBy));
			panel.add(textFieldSearchBy);
			panel.add(buttonSearchBy);

			final JTable tableSearchResults = new JTable(AbstractSearchableTableModel.this);
			tableSearchResults.setName("tableSearchResults");

			ActionListener searchListener = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					search(textFieldSearchBy.getText());
				}
			};
			buttonSearchBy.addActionListener(searchListener);
			textFieldSearchBy.addActionListener(searchListener);

			tableSearchResults.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent event) {
					int row = tableSearchResults.getSelectedRow();
					if (event.getClickCount() == 2 && row >= 0) {
						setChanged();
						notifyObservers(list.get(row));
						dispose();
					}
				}
			});

			getContentPane().add(panel, BorderLayout.NORTH);
			getContentPane().add(new JScrollPane(tableSearchResults), BorderLayout.CENTER);

			search("");

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			setSize(screenSize.width / 2, screenSize.height / 2);
			setLocation(screenSize.width / 4, screenSize.height / 4);
			setVisible(true);
		}
	}
}
