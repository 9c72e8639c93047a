/*
 * Treats two Schuppencode references as equal when both are null or when both are non-null with
 * matching ids, logging "Schuppencode.Id" otherwise.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Schuppencode;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class SchuppencodeEquality implements IEquality<Schuppencode> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Schuppencode schuppencode, Schuppencode schuppencodeClone) {
		// Both-null is equal; a null on only one side is unequal.
		if (schuppencode == null && schuppencodeClone == null) return true;
		if (schuppencode == null || schuppencodeClone == null) return false;
		Integer id = schuppencode.getId();
		Integer idClone = schuppencodeClone.getId();
		// The original's id must be non-null; Integer.equals compares by value, so equal ids in
		// separate objects match and a null id on the other side fails.
		if (!id.equals(idClone)) {
			logger.info("Schuppencode.Id");
			return false;
		}
		return true;
	}

}
