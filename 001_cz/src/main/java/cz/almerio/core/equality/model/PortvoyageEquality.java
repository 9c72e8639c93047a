/*
 * Compares two Portvoyage objects: id first, then the ETD and ETA dates, then callsign, carrier
 * code, shippinagentCode, voyage number, vessel name and sisshipno as strings. The first
 * difference logs its field name at info level and returns false, so later fields are not checked.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Portvoyage;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class PortvoyageEquality implements IEquality<Portvoyage> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Portvoyage portvoyage, Portvoyage portvoyageClone) {
		// Both-null is equal; a null on only one side is unequal.
		if (portvoyage == null && portvoyageClone == null) return true;
		if (portvoyage == null || portvoyageClone == null) return false;
		Integer id = portvoyage.getId();
		Integer idClone = portvoyageClone.getId();
		// The original's id must be set, because equals is called on it directly.
		if (!id.equals(idClone)) {
			logger.info("Portvoyage.Id");
			return false;
		}
		Date etd = portvoyage.getEtd();
		Date etdClone = portvoyageClone.getEtd();
		// ETD must be null on both sides, or set on both sides with the same instant; Date.equals
		// compares getTime() values, so two Date objects built from the same millisecond count
		// match.
		if (etd != null && etdClone == null) {
			logger.info("Portvoyage.ETD");
			return false;
		} else if (etd == null && etdClone != null) {
			logger.info("Portvoyage.ETD");
			return false;
		} else if (etd != null && etdClone != null && !etd.equals(etdClone)) {
			logger.info("Portvoyage.ETD");
			return false;
		}
		Date eta = portvoyage.getEta();
		Date etaClone = portvoyageClone.getEta();
		// ETA uses the same three branches: a value on one side only fails, both null passes, and
		// both set must be equal.
		if (eta != null && etaClone == null) {
			logger.info("Portvoyage.ETA");
			return false;
		} else if (eta == null && etaClone != null) {
			logger.info("Portvoyage.ETA");
			return false;
		} else if (eta != null && etaClone != null && !eta.equals(etaClone)) {
			logger.info("Portvoyage.ETA");
			return false;
		}
		String callsign = portvoyage.getCallsign();
		String callsignClone = portvoyageClone.getCallsign();
		// These six strings are required on the original; a null on the other side fails, and the
		// comparison is case-sensitive, so "ABC" and "abc" differ.
		if (!callsign.equals(callsignClone)) {
			logger.info("Portvoyage.Callsign");
			return false;
		}
		String carrierCode = portvoyage.getCarrierCode();
		String carrierCodeClone = portvoyageClone.getCarrierCode();
		if (!carrierCode.equals(carrierCodeClone)) {
			logger.info("Portvoyage.CarrierCode");
			return false;
		}
		String shippinagentCode = portvoyage.getShippinagentCode();
		String shippinagentCodeClone = portvoyageClone.getShippinagentCode();
		if (!shippinagentCode.equals(shippinagentCodeClone)) {
			logger.info("Portvoyage.ShippinagentCode");
			return false;
		}
		String voyageno = portvoyage.getVoyageno();
		String voyagenoClone = portvoyageClone.getVoyageno();
		if (!voyageno.equals(voyagenoClone)) {
			logger.info("Portvoyage.Voyageno");
			return false;
		}
		String vesselname = portvoyage.getVesselname();
		String vesselnameClone = portvoyageClone.getVesselname();
		if (!vesselname.equals(vesselnameClone)) {
			logger.info("Portvoyage.Vesselname");
			return false;
		}
		String sisshipno = portvoyage.getSisshipno();
		String sisshipnoClone = portvoyageClone.getSisshipno();
		if (!sisshipno.equals(sisshipnoClone)) {
			logger.info("Portvoyage.Sisshipno");
			return false;
		}
		
		return true;
	}

}
