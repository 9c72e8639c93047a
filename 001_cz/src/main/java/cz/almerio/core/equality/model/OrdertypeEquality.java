/*
 * Treats two Ordertype references as equal when both are null or when both are non-null with the
 * same id, logging the field name otherwise.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Ordertype;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class OrdertypeEquality implements IEquality<Ordertype> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Ordertype ordertype, Ordertype ordertypeClone) {
		// Both-null is equal; only one null is not equal.
		if (ordertype == null && ordertypeClone == null) return true;
		if (ordertype == null || ordertypeClone == null) return false;
		Integer id = ordertype.getId();
		Integer idClone = ordertypeClone.getId();
		// The original's id must be set; Integer.equals compares values, so a null id on the other
		// side fails.
		if (!id.equals(idClone)) {
			logger.info("Ordertype.Id");
			return false;
		}
		return true;
	}

}
