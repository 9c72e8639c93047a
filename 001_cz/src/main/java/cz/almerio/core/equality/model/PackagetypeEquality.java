/*
 * Treats two Packagetype references as equal when both are null or when both carry the same id,
 * logging "Packagetype.Id" on a mismatch.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Packagetype;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class PackagetypeEquality implements IEquality<Packagetype> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Packagetype packagetype, Packagetype packagetypeClone) {
		// Both-null is equal; a single null is not equal.
		if (packagetype == null && packagetypeClone == null) return true;
		if (packagetype == null || packagetypeClone == null) return false;
		Integer id = packagetype.getId();
		Integer idClone = packagetypeClone.getId();
		// The original's id must be non-null; Integer.equals compares values and rejects a null id
		// on the other side.
		if (!id.equals(idClone)) {
			logger.info("Packagetype.Id");
			return false;
		}
		return true;
	}

}
