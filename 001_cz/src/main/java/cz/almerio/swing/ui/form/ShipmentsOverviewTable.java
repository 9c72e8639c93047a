/*
 * Shows the shipment overview as a sortable, read-only table and ties selection in it to the rest
 * of the window. Selecting a row with the left mouse button or the arrow keys takes that row's
 * shipment from the model, stores it in ExportController and reloads the linked messages table.
 * Enter does the same store and then opens the shipment through RibbonFrame. A right click keeps
 * the clicked cell's text, which the popup's copy item puts on the system clipboard. Tooltips are
 * only given for the status column.
 */
package cz.almerio.swing.ui.form;

import cz.almerio.core.comparator.BooleanComparator;
import cz.almerio.core.comparator.DateComparator;
import cz.almerio.core.comparator.IntegerComparator;
import cz.almerio.core.comparator.StringComparator;
import cz.almerio.core.comparator.model.FtresponsePriorityComparator;
import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.util.DialogHelper;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;

public class ShipmentsOverviewTable extends JTable implements KeyListener, MouseListener {
	private Logger logger = Logger.getLogger(getClass());
	private ShipmentMessagesTable shipmentMessagesTable;
	private ShipmentsOverviewTableModel shipmentsOverviewTableModel;
	/**
	 * Holds the text of the cell under the last right click; it is written in mouseClicked and
	 * read by the copy menu item.
	 */
	private StringSelection stringSelection;

	public ShipmentsOverviewTable(ShipmentsOverviewTableModel shipmentsOverviewTableModel, ShipmentMessagesTable shipmentMessagesTable) {
		this.shipmentsOverviewTableModel = shipmentsOverviewTableModel;
		this.shipmentMessagesTable = shipmentMessagesTable;

		setName("shipmentsOverviewTable");
		setModel(shipmentsOverviewTableModel);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		setFillsViewportHeight(true);
		// One renderer is registered for Object, so every column class that has no more specific
		// default renderer is drawn by it.
		setDefaultRenderer(Object.class, new ShipmentsOverviewTableCellRenderer());
		setRowSelectionAllowed(true);
		setColumnSelectionAllowed(false);

		// Columns 0 and 7 are capped between 100 and 200 pixels, so with AUTO_RESIZE_LAST_COLUMN
		// any extra width is given to the other columns.
		getColumnModel().getColumn(0).setMinWidth(100); // Shipment ID
		getColumnModel().getColumn(0).setWidth(150);
		getColumnModel().getColumn(0).setMaxWidth(200);

		getColumnModel().getColumn(7).setMinWidth(100); // Last Status
		getColumnModel().getColumn(7).setWidth(150);
		getColumnModel().getColumn(7).setMaxWidth(200);

		// Comparators are set per model column and match the classes the model reports for them,
		// so that IDs sort as integers and not as text.
		TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(shipmentsOverviewTableModel);
		sorter.setComparator(0, new IntegerComparator());
		sorter.setComparator(1, new StringComparator());
		sorter.setComparator(2, new StringComparator());
		sorter.setComparator(3, new StringComparator());
		sorter.setComparator(4, new StringComparator());
		sorter.setComparator(5, new DateComparator());
		sorter.setComparator(6, new StringComparator());
		// The status column holds Ftresponse objects, so it is ordered by their own priority
		// comparator.
		sorter.setComparator(7, new FtresponsePriorityComparator());
		sorter.setComparator(8, new BooleanComparator());
		setRowSorter(sorter);

		addKeyListener(this);
		addMouseListener(this);

		JMenuItem copyItem = new JMenuItem();
		copyItem.setText("copy");
		copyItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// The same StringSelection is passed as both contents and clipboard owner, so the
				// clipboard always receives the text captured by the last right click.
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, stringSelection);
			}
		});

		JPopupMenu popupMenu = new JPopupMenu();
		popupMenu.add(copyItem);
		setComponentPopupMenu(popupMenu);
	}

	/**
	 * rowAtPoint returns -1 below the last row, which can happen here because the table fills the
	 * viewport height. In that case the tooltip is null, which shows no tooltip. A status cell
	 * that is not an Ftresponse is logged and reported in a dialog instead of being shown.
	 */
	@Override
	public String getToolTipText(MouseEvent e) {
		java.awt.Point p = e.getPoint();
		int rowIndex = rowAtPoint(p);
		int colIndex = columnAtPoint(p);
		int realColumnIndex = convertColumnIndexToModel(colIndex);

		// v pripade posledniho statusu vypiseme popis status kodu z odpovedi
		if(realColumnIndex == 7 && rowIndex != -1 && getValueAt(rowIndex, colIndex) != null) {
			try {
				Ftresponse ftresponse = (Ftresponse)getValueAt(rowIndex, colIndex);
				return ftresponse.getStatuscode().getDescription();
			} catch (ClassCastException cce) {
				logger.error(cce, cce);
				DialogHelper.error(cce);
			}
		}
		return null;
	}

	@Override
	public void keyPressed(KeyEvent keyEvent) {
		int keyPressedCode = keyEvent.getKeyCode();
		// The view row goes through convertRowIndexToModel because the sorter can reorder rows.
		// For example, view row 0 may hold model row 5 after sorting.
		if (keyPressedCode == KeyEvent.VK_ENTER && getSelectedRow() != -1) {
			// ziskani nove zvoleneho exportu
			Shipment shipment = shipmentsOverviewTableModel.getShipment(convertRowIndexToModel(getSelectedRow()));

			// aktualizace dat semaforu v export controlleru
			ExportController.setShipment(shipment);

			// skok do zadavacky
			RibbonFrame.getInstance().showSelectedExport(shipment);
		}
	}

	@Override
	public void keyReleased(KeyEvent keyEvent) {
		int keyReleasedCode = keyEvent.getKeyCode();
		// This runs on key release because the table has already moved the selection by then.
		// getSelectedRow therefore returns the newly reached row rather than the previous one.
		if((keyReleasedCode == KeyEvent.VK_UP || keyReleasedCode == KeyEvent.VK_DOWN) && getSelectedRow() != -1) {
			// ziskani nove zvoleneho exportu
			Shipment shipment = shipmentsOverviewTableModel.getShipment(convertRowIndexToModel(getSelectedRow()));

			// aktualizace dat semaforu v export controlleru
			ExportController.setShipment(shipment);

			// zmena tabulky
			shipmentMessagesTable.changeTableModel(new ShipmentMessagesTableModel(shipment));
		}
	}

	@Override
	public void keyTyped(KeyEvent keyEvent) {
		// nic
	}
	
	@Override
	public void mouseClicked(MouseEvent event) {
		// Only the left button changes the current shipment. The right button just records cell
		// text, so a context-menu copy does not reload the messages table.
		if(SwingUtilities.isLeftMouseButton(event) && getSelectedRow() != -1) {
			// ziskani nove zvoleneho exportu
			Shipment shipment = shipmentsOverviewTableModel.getShipment(convertRowIndexToModel(getSelectedRow()));

			// aktualizace dat semaforu v export controlleru
			ExportController.setShipment(shipment);

			// zmena tabulky
			shipmentMessagesTable.changeTableModel(new ShipmentMessagesTableModel(shipment));
		}

		if(SwingUtilities.isRightMouseButton(event)) {
			java.awt.Point p = event.getPoint();
			int rowIndex = rowAtPoint(p);
			int colIndex = columnAtPoint(p);

			// A click below the last row gives -1 and therefore a null value. Any other value is
			// turned into text with String.valueOf.
			Object value = rowIndex == -1 ? null : getValueAt(rowIndex, colIndex);
			String selection = value == null ? null : String.valueOf(value);
			stringSelection = new StringSelection(selection);
		}
	}

	@Override
	public void mouseEntered(MouseEvent mouseEvent) {
		// nic
	}

	@Override
	public void mouseExited(MouseEvent mouseEvent) {
		// nic
	}

	@Override
	public void mousePressed(MouseEvent mouseEvent) {
		// nic
	}

	@Override
	public void mouseReleased(MouseEvent mouseEvent) {
		// nic
	}
}
