/*
 * Supplies the rows of the shipment messages table: a shipment's Ftresponse and Ftorder records
 * share one list, sorted newest sent first. Each row is mapped onto four read-only columns, and
 * getFttransferContent gives the message text for a chosen row. A model built with no shipment has
 * no rows.
 */
package cz.almerio.swing.ui.form;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Fttransfer;
import cz.almerio.core.model.Shipment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

public class ShipmentMessagesTableModel extends AbstractTableModel {

	private Logger logger = Logger.getLogger(getClass());

	private String[] headers = { "Type", "Sent/Received", "Status", "Status Date" };

	/**
	 * Holds Ftresponse and Ftorder objects together; every reader below tells them apart with
	 * instanceof and casts anything that is not an Ftresponse to Ftorder.
	 */
	private final List list = new ArrayList();

	/**
	 * Both source lists are empty here, so the model reports zero rows until a shipment-based
	 * model replaces it.
	 */
	public ShipmentMessagesTableModel() {
		// Create the List with empty values
    	List<Ftresponse> ftresponses = new ArrayList<Ftresponse>();
    	List<Ftorder> ftorders = new ArrayList<Ftorder>();
        list.clear();
        list.addAll(ftresponses);
        list.addAll(ftorders);
	}

	/**
	 * Responses are added before orders, and Collections.sort is stable, so rows with equal sent
	 * dates keep responses ahead of orders.
	 */
	public ShipmentMessagesTableModel(Shipment shipment) {
		// Create the List with Ftresponses and Ftorders
    	List<Ftresponse> ftresponses = 
    			DAOFactory.getInstance().getFtresponseDAO().findAllByShipment(shipment);
    	List<Ftorder> ftorders = 
    			DAOFactory.getInstance().getFtorderDAO().findAllByShipment(shipment);
        list.clear();
        list.addAll(ftresponses);
        list.addAll(ftorders);
        Collections.sort(list, new ListDateComparator());
	}

    @Override
	public Class<? extends Object> getColumnClass(int c) {
		// All columns in the Table Panel String kind
		// because of different typed objects "Ftresposne/Ftorder" in List rows
		return String.class;
	}
	
	@Override
	public String getColumnName(int c) {
        return headers[c];
    }
	
	@Override
	public int getColumnCount() {
		return headers.length;
	}

	@Override
	public int getRowCount() {
		return list.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object obj = list.get(rowIndex);
		
		switch (columnIndex) {
		case 0:
			// "Type";
			if (obj instanceof Ftresponse) {
				return ((Ftresponse) obj).getFttransfer().getType();
			}
			return ((Ftorder) obj).getFttransfer().getType();
		case 1:
			// "Sent/Reseived";
			if (obj instanceof Ftresponse) {
				return ((Ftresponse) obj).getFttransfer().getSentdate();
			}
			return ((Ftorder) obj).getFttransfer().getSentdate();
		// Status and Status Date exist only on responses; order rows show an empty string in these
		// two columns.
		case 2:
			// "Status";
			if (obj instanceof Ftresponse) {
				return ((Ftresponse) obj).getStatuscode().getCode();
			}
			return "";
		case 3:
			// "Status Date";
			if (obj instanceof Ftresponse) {
				return ((Ftresponse) obj).getStatusdate();
			}
			return "";
		default:
			return null;
		}
	}

	/**
	 * A response carries its own content, while an order's content is read from its fttransfer;
	 * selectedRow must be a valid list index.
	 */
	public String getFttransferContent(int selectedRow) {
		Object obj = list.get(selectedRow);
		if (obj instanceof Ftresponse) {
			return ((Ftresponse)obj).getContent();
		}
		return ((Ftorder)obj).getFttransfer().getContent();
	}

	/**
	 * Left empty together with isCellEditable returning false, so table edits never reach the
	 * list.
	 */
	@Override
	public void setValueAt(Object obj, int r, int c) {
	}
	
	@Override
	public boolean isCellEditable(int r, int c) {
		return false;
	}
	
	/**
	 * Comparator for the List rows (Ftresponse/Ftorder),
	 * orders by the sent date of the fttransfer, newest first.
	 */
	private class ListDateComparator implements Comparator {
		
		@Override
		public int compare(Object arg1, Object arg2) {
			Fttransfer fttransfer;
			if (arg1 instanceof Ftresponse) {
				Ftresponse ftresponse = (Ftresponse) arg1;
				fttransfer = ftresponse.getFttransfer();
			} else {
				if (arg1 instanceof Ftorder) {
					Ftorder ftorder = (Ftorder) arg1;
					fttransfer = ftorder.getFttransfer();
				} else {
					// Should never be called, the List holds
					// just Ftresponse/Ftorder objects
					logger.error("neznamej typ.");
					return 0;
				}
			}
			Long time1 = null;
			try {
				time1 = fttransfer.getSentdate().getTime();
			} catch (NullPointerException e) {
				return 0;
			}
				
			if (arg2 instanceof Ftresponse) {
				Ftresponse ftresponse = (Ftresponse) arg2;
				fttransfer = ftresponse.getFttransfer();
			} else {
				if (arg2 instanceof Ftorder) {
					Ftorder ftorder = (Ftorder) arg2;
					fttransfer = ftorder.getFttransfer();
				} else {
					// Should never be called, the List holds
					// just Ftresponse/Ftorder objects
					logger.error("neznamej typ.");
					return 0;
				}
			}
			Long time2 = null;
			try {
				time2 = fttransfer.getSentdate().getTime();
			} catch (NullPointerException e) {
				return 0;
			}

			return time2.compareTo(time1);
		}
	}
}
