/*
 * Decides whether two Shipment graphs hold the same data by comparing their parts in a fixed order
 * and stopping at the first difference. The reference strings are compared with String.equals. The
 * customer, the order type and each conveyance, transport, declaration and container are handed to
 * a dedicated IEquality held in a field. The first mismatch is logged at info level with the name
 * of the differing part, and false is returned without checking the rest.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Customer;
import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Ordertype;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShipmentEquality implements IEquality<Shipment>{

	private final Logger logger = LogManager.getLogger(this.getClass());
	/**
	 * Each ShipmentEquality creates its own delegate comparers once, and areEqual reuses them on
	 * every call.
	 */
	private IEquality<Conveyance> conveyanceEq = new ConveyanceEquality();
	private IEquality<Transport> transportEq = new TransportEquality();
	private IEquality<Customer> customerEq = new CustomerEquality();
	private IEquality<Ordertype> ordertypeEq = new OrdertypeEquality();
	private IEquality<Declaration> declarationEq = new DeclarationEquality();
	private IEquality<Container> containerEq = new ContainerEquality();
	
	@Override
	public boolean areEqual(Shipment shipment, Shipment shipmentClone) {
		// Two nulls count as equal; a null on only one side is unequal.
		if(shipment == null && shipmentClone == null){
			return true;
		}
		if(shipment == null || shipmentClone == null){
			return false;
		}
		
		
		// The first shipment's customerref must not be null, since equals is called on it; a null
		// on the clone side simply gives false.
		String customerref = shipment.getCustomerref();
		String customerrefClone = shipmentClone.getCustomerref();
		if(!customerref.equals(customerrefClone)){
			logger.info("Shipment.Customerref");
			return false;
		}
		String shipmentno = shipment.getShipmentno();
		String shipmentnoClone = shipmentClone.getShipmentno();
		if(!shipmentno.equals(shipmentnoClone)){
			logger.info("Shipment.Shipmentno");
			return false;
		}
	
		Customer customer = shipment.getCustomer();
		Customer customerClone = shipmentClone.getCustomer();
		if(!customerEq.areEqual(customer, customerClone)){
			logger.info("Shipment.Customer");
			return false;
		}
		Ordertype ordertype = shipment.getOrdertype();
		Ordertype ordertypeClone = shipmentClone.getOrdertype();
		if(!ordertypeEq.areEqual(ordertype, ordertypeClone)){
			logger.info("Shipment.Ordertype");
			return false;
			}
		
		
		// The collections are copied into lists so they can be paired by index. Element i of one
		// shipment is compared only with element i of the other, so the result depends on the
		// iteration order each collection yields, not just on its contents.
		List<Conveyance> conveyances = new ArrayList<Conveyance>(shipment.getConveyances());
		List<Conveyance> conveyancesClone = new ArrayList<Conveyance>(shipmentClone.getConveyances());
		// Checking sizes first keeps the loop from reading past the end of the shorter clone list.
		if(conveyances.size() != conveyancesClone.size()){
			logger.info("conveyances.size()");
			return false;
		}
		//iterating non-null <Conveyances> set
		for(int i=0 ; i < conveyances.size() ; i++){
			Conveyance conveyance = conveyances.get(i);
			Conveyance conveyanceClone = conveyancesClone.get(i);
			if(!conveyanceEq.areEqual(conveyance, conveyanceClone)){
				logger.info("Shipment.Conveyance");
				return false;
			}	
		}
		
		
		List<Transport> transports  = new ArrayList<Transport>(shipment.getTransports());
		List<Transport> transportsClone  = new ArrayList<Transport>(shipmentClone.getTransports());
		if(transports.size() != transportsClone.size()){
			logger.info("transports.size()");
			return false;
		}
		//iterating on non-null <Transport> set
		for(int i=0 ; i < transports.size() ; i++){
			Transport transport = transports.get(i);
			Transport transportClone = transportsClone.get(i);
			if(!transportEq.areEqual(transport, transportClone)){
				logger.info("Shipment.Transport");
				return false;
			}	
		}
		
		// Declarations are taken in the order vratSortedDeclarations returns, not straight from a
		// getter, before the same size-then-index comparison.
		List<Declaration> declarations = new ArrayList<Declaration>(shipment.vratSortedDeclarations());
		List<Declaration> declarationsClone = new ArrayList<Declaration>(shipmentClone.vratSortedDeclarations());
		if(declarations.size() != declarationsClone.size()){
			logger.info("declarations.size()");
			return false;
		}
		//iterating non-null <Declaration> set
		for(int i=0 ; i < declarations.size() ; i++){
			Declaration declaration = declarations.get(i);
			Declaration declarationClone = declarationsClone.get(i);
			if(!declarationEq.areEqual(declaration, declarationClone)){
				logger.info("Shipment.Declaration");
				return false;
			}	
		}
		
		List<Container> containers = new ArrayList<Container>(shipment.getContainers());
		List<Container> containersClone = new ArrayList<Container>(shipmentClone.getContainers());
		if(containers.size() != containersClone.size()){
			logger.info("Shipment.containers.size()");
			return false;
		}
		//iterating on non-null <Container> set
		for(int i=0 ; i < containers.size() ; i++){
			Container container = containers.get(i);
			Container containerClone = containersClone.get(i);
			if(!containerEq.areEqual(container, containerClone)){
				logger.info("Shipment.Container");
				return false;
			}	
		}
		
		// Reached only when every field and every collection matched.
		return true;
	}
	

}
