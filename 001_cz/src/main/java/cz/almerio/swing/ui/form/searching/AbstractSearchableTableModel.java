package cz.almerio.swing.ui.form.searching;

import cz.almerio.swing.ui.form.searching2.AbstractSearchableTableModel2;
import cz.almerio.swing.ui.form.searching2.AbstractSearchingDialog2;
import cz.almerio.swing.ui.form.searching2.SearchingPanel2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observer;

/**
 * Table model of a picker. As an ActionListener of a "..." button it opens a search dialog
 * (a searching2 dialog with one SearchingPanel2 over this model), already filled with every row;
 * a double-clicked row is sent to the observers and the dialog closes. Subclasses fill list in
 * filter(String) by the searchBy property.
 */
public abstract class AbstractSearchableTableModel<T> extends AbstractSearchableTableModel2<T> implements ActionListener {

	public AbstractSearchableTableModel(String searchBy, String[] columnNames) {
		super(searchBy, columnNames);
	}

	/**
	 * Opens the search dialog, already filled with every row (empty search text).
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Inside the anonymous dialog, this is the dialog, so the model is captured here.
		final AbstractSearchableTableModel<T> model = this;
		// Every value starts with "", so the list holds all rows before the dialog opens.
		filter("");
		AbstractSearchingDialog2 dialog = new AbstractSearchingDialog2() {
			{
				setTitle("Search by " + model.getSearchBy());
				setName("searchingDialog");
				searchingTabbedPanel.addTab(model.getSearchBy(), new SearchingPanel2(this, model));
			}

			// Observers given to the dialog are registered on the model, which notifies them in
			// setSelectedRow.
			@Override
			public void addObserver(Observer o) {
				model.addObserver(o);
			}
		};
		dialog.actionPerformed(e);
	}
}
