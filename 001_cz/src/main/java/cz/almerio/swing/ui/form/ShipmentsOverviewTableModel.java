package cz.almerio.swing.ui.form;

import cz.almerio.core.artificialmodel.AdvancedSearchModel;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.FtresponseDAO;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Shipment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of shipments. Order reference numbers and last responses are loaded once in the
 * constructor into lists parallel to shipments, so index r means the same shipment in all three.
 * The data is never refreshed; a new model has to be built for that.
 */
public class ShipmentsOverviewTableModel extends AbstractTableModel {
	/*
	 * vzhledem k tomu, ze list, ktery ukladame do tabulky, potrebuje krome
	 * shipmentu take hodnoty odvozene z jinych entit, vytvorime si seznam,
	 * ktery se puzije v tabulce.
	 */
	private String[] headers = {"Shipment Id", "Shipment No", "Officer", "BHT Ref.", "Container", "ETD", "Vessel", "Status", "Sent?"};

	private DAOFactory daoFactory = DAOFactory.getInstance();
	private ShipmentDAO shipmentDAO = daoFactory.getShipmentDAO();
	private FtresponseDAO ftresponseDAO = daoFactory.getFtresponseDAO();
	private List<Shipment> shipments = new ArrayList<Shipment>();
	private List<String> orderrefnos = new ArrayList<String>();
	private List<Ftresponse> statuscodes = new ArrayList<Ftresponse>();

	/**
	 * standardni konstruktor modelu
	 * 
	 * @param searchNumber
	 * retezec, ktery urcuje, kterym cislem ma byt vyfiltrovan list zobrazenych
	 * shipmentu
	 */
	public ShipmentsOverviewTableModel(String searchNumber) {
		// Each shipment costs two further DAO queries.
		shipments = shipmentDAO.findBySearchNumber(searchNumber);
		for (Shipment shipment : shipments) {
			orderrefnos.add(ftresponseDAO.getOrderrefnoByShipment(shipment));
			statuscodes.add(ftresponseDAO.findLastByShipment(shipment));
		}
	}

	/**
	 * zalozni konstruktor docasne zresten tak, jako ten prvni, takze s nim neni
	 * potreba detailu...
	 * 
	 * @param advancedSearchModel
	 */
	public ShipmentsOverviewTableModel(AdvancedSearchModel advancedSearchModel) {
		shipments = shipmentDAO.findByAdvancedSearchModel(advancedSearchModel);
		for (Shipment shipment : shipments) {
			orderrefnos.add(ftresponseDAO.getOrderrefnoByShipment(shipment));
			statuscodes.add(ftresponseDAO.findLastByShipment(shipment));
		}
	}

	/**
	 * specialni konstruktor pro rychlou podporu
	 * 
	 * @param officer
	 * konkretni oficer, podle ktereho se naplni tabulka
	 */
	public ShipmentsOverviewTableModel(Officer officer) {
		shipments = shipmentDAO.findByLastOpenedBy(officer);
		for (Shipment shipment : shipments) {
			orderrefnos.add(ftresponseDAO.getOrderrefnoByShipment(shipment));
			statuscodes.add(ftresponseDAO.findLastByShipment(shipment));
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
		// These classes must match what getValueAt returns, because the sorter's comparators are
		// chosen per column on the same indexes.
		if(c == 0) {
			return Integer.class;
		}
		else if(c == 5) {
			return Date.class;
		}
		else if(c == 7) {
			return Ftresponse.class;
		}
		else if(c == 8) {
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
			case 0: {
				// shipment id
				return shipment.getId();
			} case 1: {
				// shipmentno
				return shipment.getShipmentno();
			} case 2: {
				// officer
				return shipment.getOfficerByOfficer().getName();
			} case 3: {
				// orderrefno
				try {
					// If the lookup throws, the cell falls back to an empty string.
					return orderrefnos.get(r);
				}
				catch(Exception e) {
					return "";
				}
			} case 4: {
				// vsechny kontejnery radkuji pod sebe
				StringBuilder sb = new StringBuilder();
				if(shipment.getContainers().size() > 0) {
					// The containers are copied into a list for index access. One container is
					// returned as is. Several are joined by newlines with none at the end, e.g.
					// three give "A\nB\nC".
					List<Container> containers = new ArrayList<Container>(shipment.getContainers());
					if(containers.size() == 1) {
						return containers.get(0).getContainerno();
					} else {
						// vsechny kontejnery krome posledniho
						for(int i = 0; i < (containers.size() - 1); i++) {
							sb.append(containers.get(i).getContainerno() + "\n");
						}
						// posledni kontejner bez newline
						sb.append(containers.get(containers.size() - 1).getContainerno());

						return sb.toString();
					}
				}
				else {
					return "";
				}
			} case 5: {
				// etd
				Date etd = null;
				try {
					// Any exception along the transport chain yields a null ETD, i.e. an empty
					// cell.
					etd = shipment.vratTransport().getPortvoyage().getEtd();
				}
				catch(Exception e) {
					etd = null;
				}
				if(etd == null) {
					return null;
				}
				else {
					return etd;
				}
			} case 6: {
				// vessel
				Portvoyage portvoyage = null;
				try {
					// Any exception along the transport chain yields an empty vessel name.
					portvoyage = shipment.vratTransport().getPortvoyage();
				}
				catch(Exception e) {
					portvoyage = null;
				}
				if(portvoyage == null) {
					return "";
				}
				else {
					return portvoyage.getVesselname();
				}
			} case 7: {
				// zjistit posledni status shipmentu
				return statuscodes.get(r);
			} case 8: {
				// pokusili jsme se data poslat do bht systemu?
				Short senttobht = shipment.getSenttobht();
				// Null or 0 means not sent; any other value counts as sent.
				if(senttobht != null && (senttobht.shortValue() != 0)) {
					return true;
				}
				else {
					return false;
				}
			} default: {
				return null;
			}
		}
	}

	@Override
	public boolean isCellEditable(int r, int c) {
		// The model is read-only, and setValueAt ignores writes.
		return false;
	}

	@Override
	public void setValueAt(Object obj, int r, int c) {
		// nic
	}
}
