package cz.almerio.core.comparator.model;

import cz.almerio.core.model.Shipment;

import java.util.Comparator;

public class ShipmentCustomerrefComparator implements Comparator<Shipment> {

	@Override
	public int compare(Shipment shipment1, Shipment shipment2) {
		String customerref1 = shipment1.getCustomerref();
		String customerref2 = shipment2.getCustomerref();
		
		// A null reference sorts after any non-null one; two null references compare equal.
		if(customerref1 == null || customerref2 == null)
			return customerref1 == null ? (customerref2 == null ? 0 : 1) : -1;
		
		String delim = "-";
		String[] shipmentNumber1 = customerref1.split(delim);
		String[] shipmentNumber2 = customerref2.split(delim);
		
		// Splits on "-": prefixes compare in descending order, and when prefixes match the
		// suffixes compare ascending as strings, so "A-10" sorts before "A-9".
		if(shipmentNumber1[0].equals(shipmentNumber2[0])) {
			// When the prefixes match, a side with no suffix sorts after a side with one.
			if (shipmentNumber1.length == 1 || shipmentNumber2.length == 1) {
				return Integer.compare(shipmentNumber1.length == 1 ? 1 : 0, shipmentNumber2.length == 1 ? 1 : 0);
			}
			else {
				String svalue1 = shipmentNumber1[1];
				String svalue2 = shipmentNumber2[1];
				return svalue1.compareTo(svalue2);
			}
		}
		else {
			return shipmentNumber2[0].compareTo(shipmentNumber1[0]);
		}
		
	}

}
