/*
 * Compares two Conveyance objects by value1, value2 and value3, then passes their Conveyancetype
 * values to ConveyancetypeEquality. The first difference is logged by field name and ends the
 * check with false.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Conveyancetype;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class ConveyanceEquality implements IEquality<Conveyance> {
	
	private final Logger logger = LogManager.getLogger(getClass());
	private IEquality<Conveyancetype> conveyancetypeEq = new ConveyancetypeEquality();

	@Override
	public boolean areEqual(Conveyance conveyance, Conveyance conveyanceClone) {
		// Both-null is equal; a null on only one side is unequal.
		if (conveyance == null && conveyanceClone == null) return true;
		if (conveyance == null || conveyanceClone == null) return false;
		
		String value1 = conveyance.getValue1();
		String value1Clone = conveyanceClone.getValue1();
		// value1 is required on the original, because equals is called on it; a null value1 on the
		// other side only fails the check.
		if (!value1.equals(value1Clone)) {
			logger.info("Conveyance.Value1");
			return false;
		}
		
		String value2 = conveyance.getValue2();
		String value2Clone = conveyanceClone.getValue2();
		// Both-null is allowed; a null on only one side returns false.
		if ((value2 != null || value2Clone != null) && (value2 == null || !value2.equals(value2Clone))) {
			logger.info("Conveyance.Value2");
			return false;
		}
		
		String value3 = conveyance.getValue3();
		String value3Clone = conveyanceClone.getValue3();
		// For value3 "A" against null, the first clause holds and "A".equals(null) is false, so
		// the check fails. Null against null skips it, and "A" against "A" passes.
		if ((value3 != null || value3Clone != null) && (value3 == null || !value3.equals(value3Clone))) {
			logger.info("Conveyance.Value3");
			return false;
		}
		
		Conveyancetype conveyancetype = conveyance.getConveyancetype();
		Conveyancetype conveyancetypeClone = conveyanceClone.getConveyancetype();
		if (!conveyancetypeEq.areEqual(conveyancetype, conveyancetypeClone)) {
			logger.info("Conveyance.Conveyancetype");
			return false;
		}
		
		return true;
	}

}
