/*
 * Holds the rows of the imported-shipments overview as a list of Shipment, filled once by one of
 * three constructors: from the DAO by last opener, from a caller's list, or from a number search
 * kept only where imported is true. getValueAt derives each of the eight columns from one
 * shipment, falling back to an empty string, null or false where data is missing. The table reads
 * rows through getShipment with model row indexes.
 */
package cz.almerio.swing.ui.form.imports;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Shipment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of imported shipments (loaded from a load list and not yet saved by the user).
 * Like ShipmentsOverviewTableModel, the rows are loaded once in the constructor.
 */
public class ShipmentsImportOverviewTableModel extends AbstractTableModel {

	/**
	 * The header count sets getColumnCount; getColumnClass and the table's sorter rely on these
	 * positions.
	 */
	private String[] headers = {"Shipment Id", "Shipment No", "Officer", "Customer Ref", "Container", "ETD", "Vessel", "Sent?"};

	private ShipmentDAO shipmentDAO = DAOFactory.getInstance().getShipmentDAO();
	private List<Shipment> shipments = new ArrayList<Shipment>();

	/**
	 * Imported shipments last opened by the officer.
	 */
	public ShipmentsImportOverviewTableModel(Officer officer) {
		shipments = shipmentDAO.findImportedByLastOpenedBy(officer);
	}

	/**
	 * The given shipments, e.g. those just saved by a load-list import.
	 */
	public ShipmentsImportOverviewTableModel(List<Shipment> shipments, Officer officer) {
		// Keeps the given list itself, so changes the caller makes to it later show in the table.
		this.shipments = shipments;
	}

	/**
	 * Imported shipments found by the quick search number.
	 */
	public ShipmentsImportOverviewTableModel(String searchNumber) {
		for (Shipment shipment : shipmentDAO.findBySearchNumber(searchNumber)) {
			// A null imported flag counts as not imported.
			if (shipment.getImported() != null && shipment.getImported()) {
				shipments.add(shipment);
			}
		}
	}

	@Override
	public int getColumnCount() {
		return headers.length;
	}

	@Override
	public int getRowCount() {
		return shipments.size();
	}

	@Override
	public String getColumnName(int c) {
		return headers[c];
	}

	@Override
	public Class<? extends Object> getColumnClass(int c) {
		if (c == 0) {
			return Integer.class;
		} else if (c == 5) {
			return Date.class;
		} else if (c == 7) {
			return Boolean.class;
		}
		return String.class;
	}

	public Shipment getShipment(int row) {
		return shipments.get(row);
	}

	@Override
	public Object getValueAt(int r, int c) {
		Shipment shipment = shipments.get(r);

		switch (c) {
			case 0:
				return shipment.getId();
			case 1:
				return shipment.getShipmentno();
			case 2:
				return shipment.getOfficerByOfficer() == null ? "" : shipment.getOfficerByOfficer().getName();
			case 3:
				return shipment.getCustomerref();
			case 4: {
				// vsechny kontejnery radkuji pod sebe
				StringBuilder sb = new StringBuilder();
				// Two containers give two lines, their numbers joined by "\n"; no containers give
				// an empty string.
				for (Container container : shipment.getContainers()) {
					if (sb.length() > 0) {
						sb.append("\n");
					}
					sb.append(container.getContainerno());
				}
				return sb.toString();
			}
			case 5: {
				// If vratTransport or its voyage is null, the chained call throws a
				// NullPointerException, which is caught here so the ETD cell is null.
				try {
					return shipment.vratTransport().getPortvoyage().getEtd();
				} catch (Exception e) {
					return null;
				}
			}
			case 6: {
				Portvoyage portvoyage = null;
				try {
					portvoyage = shipment.vratTransport().getPortvoyage();
				} catch (Exception e) {
					portvoyage = null;
				}
				return portvoyage == null ? "" : portvoyage.getVesselname();
			}
			case 7: {
				// Null or 0 show as not sent; any other value, e.g. 1, as sent.
				Short senttobht = shipment.getSenttobht();
				return senttobht != null && senttobht.shortValue() != 0;
			}
			default:
				return null;
		}
	}

	@Override
	public boolean isCellEditable(int r, int c) {
		return false;
	}
}
