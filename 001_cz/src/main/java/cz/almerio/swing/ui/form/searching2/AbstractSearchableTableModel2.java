package cz.almerio.swing.ui.form.searching2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Table model of one tab of an AbstractSearchingDialog2. Subclasses fill list in filter(String)
 * by the searchBy property; the row picked in the dialog is sent to the observers.
 */
public abstract class AbstractSearchableTableModel2<T> extends Observable implements TableModel {

	/**
	 * Rows found by the last filter call.
	 */
	protected List<T> list = new ArrayList<T>();

	/**
	 * Property the subclass searches by; also shown in the search label.
	 */
	protected String searchBy;

	private String[] columnNames;

	/**
	 * The class extends Observable rather than AbstractTableModel, so it keeps its own listener
	 * list.
	 */
	private EventListenerList listenerList = new EventListenerList();

	public AbstractSearchableTableModel2(String searchBy, String[] columnNames) {
		super();
		this.searchBy = searchBy;
		this.columnNames = columnNames;
	}

	/**
	 * Fills list with the rows whose searchBy value starts with the given text.
	 */
	public abstract void filter(String startsWith);

	public String getSearchBy() {
		return searchBy;
	}

	/**
	 * Clears the found rows.
	 */
	public void resetData() {
		// A new list replaces the old one, and the table is told that every row changed.
		list = new ArrayList<T>();
		fireTableChanged();
	}

	/**
	 * Sends the row's item to the observers; no row selected (-1) sends nothing.
	 */
	public void setSelectedRow(int selectedRow) {
		if (selectedRow >= 0) {
			// Without setChanged, Observable.notifyObservers sends nothing.
			setChanged();
			// selectedRow must be a model index below list.size().
			notifyObservers(list.get(selectedRow));
		}
	}

	private void fireTableChanged() {
		// An event with only the source means all rows may have changed while the columns stay the
		// same.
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
		// Object makes every cell render through toString().
		return Object.class;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	 * Edits are ignored; no cell is editable.
	 */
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
}
