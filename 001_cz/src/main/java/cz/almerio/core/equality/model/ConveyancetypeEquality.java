/*
 * Matches two Conveyancetype references on id alone after the null pairing rule, logging the field
 * name when the ids differ.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Conveyancetype;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class ConveyancetypeEquality implements IEquality<Conveyancetype> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Conveyancetype conveyancetype, Conveyancetype conveyancetypeClone) {
		// Both-null is equal and a missing original or a missing clone is unequal.
		if (conveyancetype == null && conveyancetypeClone == null) return true;
		if (conveyancetype == null || conveyancetypeClone == null) return false;
		Integer id = conveyancetype.getId();
		Integer idClone = conveyancetypeClone.getId();
		// The original's id must be set; ids 7 and 7 in separate Integer objects still match,
		// because equals compares values.
		if (!id.equals(idClone)) {
			logger.info("Conveyancetype.Id");
			return false;
		}
		return true;
	}

}
