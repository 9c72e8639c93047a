/*
 * Compares two Transport objects field by field for ShipmentEquality, returning false and logging
 * the field name at the first difference. Six string fields are checked with equals in a fixed
 * order. Then the Schuppencode and Portvoyage objects go to their own comparers. Only Lloydsno has
 * a both-null exception.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Schuppencode;
import cz.almerio.core.model.Transport;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Package-private, so only code in this package, such as ShipmentEquality, can create it.
 */
class TransportEquality implements IEquality<Transport>{

	private final Logger logger = LogManager.getLogger(this.getClass());
	/**
	 * Nested comparers are built once per TransportEquality and reused across calls.
	 */
	private IEquality<Schuppencode> schuppencodeEq = new SchuppencodeEquality();
	private IEquality<Portvoyage> portvoyageEq = new PortvoyageEquality();
	@Override
	public boolean areEqual(Transport transport, Transport transportClone) {
		// Two null transports are equal, and exactly one null is unequal, which keeps the field
		// reads below from running on null.
		if(transport == null && transportClone == null){
			return true;
		}
		if(transport == null || transportClone == null){
			return false;
		}

		String lloydsno = transport.getLloydsno();
		String lloydsnoClone = transportClone.getLloydsno();
		// When both Lloydsno values are null the Lloydsno check is passed. The remaining fields
		// are still compared, so such transports count as equal only if nothing else differs.
		// A null Lloydsno on the first transport with a non-null clone value reaches equals on
		// null. The same holds for each string field compared below.
		if(!(lloydsno == null && lloydsnoClone == null) && !lloydsno.equals(lloydsnoClone)){
			logger.info("Transport.Lloydsno");
			return false;
		}
		String placeofdischarge = transport.getPlaceofdischarge();
		String placeofdischargeClone = transportClone.getPlaceofdischarge();
		if(!placeofdischarge.equals(placeofdischargeClone)){
			logger.info("Transport.Placeofdischarge");
			return false;
		}
		
		String placeofloading = transport.getPlaceofloading();
		String placeofloadingClone = transportClone.getPlaceofloading();
		if(!placeofloading.equals(placeofloadingClone)){
			logger.info("Transport.Placeofloading");
			return false;
		}
		
		String portofdischarge = transport.getPortofdischarge();
		String portofdischargeClone = transportClone.getPortofdischarge();
		if(!portofdischarge.equals(portofdischargeClone)){
			logger.info("Transport.Portofdischarge");
			return false;
		}
		
		String portofloading = transport.getPortofloading();
		String portofloadingClone = transportClone.getPortofloading();
		if(!portofloading.equals(portofloadingClone)){
			logger.info("Transport.Portofloading");
			return false;
		}
		
		String terminal = transport.getTerminal();
		String terminalClone = transportClone.getTerminal();
		if(!terminal.equals(terminalClone)){
			logger.info("Transport.Terminal");
			return false;
		}
		
		// Schuppencode and Portvoyage are compared last, so a mismatch here is logged only once
		// all six strings agree.
		Schuppencode schuppencode = transport.getSchuppencode();
		Schuppencode schuppencodeClone = transportClone.getSchuppencode();
		if(!schuppencodeEq.areEqual(schuppencode, schuppencodeClone)){
			logger.info("Transport.Schuppencode");
			return false;
		}
		
		Portvoyage portvoyage = transport.getPortvoyage();
		Portvoyage portvoyageClone = transportClone.getPortvoyage();
		if(!portvoyageEq.areEqual(portvoyage, portvoyageClone)){
			logger.info("Transport.Portvoyage");
			return false;
		}
		
		
		
		// Reached only when all eight checks pass.
		return true;
	}

}
