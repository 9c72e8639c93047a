/*
 * Shows the imported-shipments model in a sortable table where only whole rows can be selected,
 * and turns the user's selection into the current shipment of ExportController. Clicks, arrow keys
 * and Enter all go through selectShipment, which maps the selected view row back to the model row,
 * since sorting reorders rows on screen only.
 */
package cz.almerio.swing.ui.form.imports;

import cz.almerio.core.comparator.BooleanComparator;
import cz.almerio.core.comparator.DateComparator;
import cz.almerio.core.comparator.IntegerComparator;
import cz.almerio.core.comparator.StringComparator;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.form.ShipmentsOverviewTableCellRenderer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Overview table of imported shipments. Selecting a row (click or up/down arrows) makes it the
 * current shipment in ExportController; Enter opens it as an imported export.
 */
public class ShipmentsImportOverviewTable extends JTable {

	private ShipmentsImportOverviewTableModel model;

	public ShipmentsImportOverviewTable(ShipmentsImportOverviewTableModel model) {
		this.model = model;

		setName("shipmentsImportOverviewTable");
		setModel(model);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		setFillsViewportHeight(true);
		// JTable picks renderers by column class, and Integer, Date and Boolean have their own
		// defaults, so this renderer covers the String columns 1 to 4 and 6.
		setDefaultRenderer(Object.class, new ShipmentsOverviewTableCellRenderer());
		setRowSelectionAllowed(true);
		setColumnSelectionAllowed(false);

		// One comparator per model column, matching getColumnClass of the model.
		TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(model);
		// Comparators are keyed by model column, so they stay right when the user drags columns
		// around.
		sorter.setComparator(0, new IntegerComparator());
		sorter.setComparator(1, new StringComparator());
		sorter.setComparator(2, new StringComparator());
		sorter.setComparator(3, new StringComparator());
		sorter.setComparator(4, new StringComparator());
		sorter.setComparator(5, new DateComparator());
		sorter.setComparator(6, new StringComparator());
		sorter.setComparator(7, new BooleanComparator());
		setRowSorter(sorter);

		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent keyEvent) {
				// Listeners run before the table's own Enter binding, which moves the selection
				// down a row, so the shipment opened is the row that was selected when Enter was
				// pressed.
				if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && getSelectedRow() >= 0) {
					Shipment shipment = selectShipment();
					// skok do zadavacky
					RibbonFrame.getInstance().showSelectedImportedExport(shipment);
				}
			}

			@Override
			public void keyReleased(KeyEvent keyEvent) {
				// Read on release because the arrow key's press moves the selection only after
				// this listener has run; on press getSelectedRow would still give the old row.
				int code = keyEvent.getKeyCode();
				if ((code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) && getSelectedRow() >= 0) {
					selectShipment();
				}
			}
		});

		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				if (SwingUtilities.isLeftMouseButton(event) && getSelectedRow() >= 0) {
					selectShipment();
				}
			}
		});
	}

	/**
	 * Makes the selected row the current shipment of ExportController.
	 */
	private Shipment selectShipment() {
		// Example: sorted by ETD, view row 0 may be model row 5; without the conversion the wrong
		// shipment would become current.
		Shipment shipment = model.getShipment(convertRowIndexToModel(getSelectedRow()));
		ExportController.setShipment(shipment);
		return shipment;
	}
}
