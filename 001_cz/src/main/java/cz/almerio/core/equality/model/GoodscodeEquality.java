/*
 * Treats two Goodscode references as equal when both are null or when both carry the same id,
 * logging the field name otherwise.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Goodscode;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class GoodscodeEquality implements IEquality<Goodscode> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Goodscode goodscode, Goodscode goodscodeClone) {
		// Both-null is equal; only one null is not equal.
		if (goodscode == null && goodscodeClone == null) return true;
		if (goodscode == null || goodscodeClone == null) return false;
		Integer id = goodscode.getId();
		Integer idClone = goodscodeClone.getId();
		// The original's id must be non-null; Integer.equals matches by value and rejects a null
		// id on the other side.
		if (!id.equals(idClone)) {
			logger.info("Goodscode.Id");
			return false;
		}
		return true;
	}

}
