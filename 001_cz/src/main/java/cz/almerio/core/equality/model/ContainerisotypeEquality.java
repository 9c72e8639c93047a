/*
 * Treats two Containerisotype values as equal when both are null or when their ids match, logging
 * the field name on a mismatch.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Containerisotype;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class ContainerisotypeEquality implements IEquality<Containerisotype> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Containerisotype containerisotype, Containerisotype containerisotypeClone) {
		// Both null counts as equal. Exactly one null counts as not equal.
		if (containerisotype == null && containerisotypeClone == null) return true;
		if (containerisotype == null || containerisotypeClone == null) return false;
		Integer id = containerisotype.getId();
		Integer idClone = containerisotypeClone.getId();
		// The original's id must be non-null; Integer.equals compares values and returns false for
		// a null id on the other side.
		if (!id.equals(idClone)) {
			logger.info("Containerisotype.Id");
			return false;
		}
		return true;
	}

}
