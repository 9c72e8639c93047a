/*
 * Compares two Declaration objects by mrn and then by the complete flag. It returns false, with an
 * info log, at the first field that differs.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Declaration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class DeclarationEquality implements IEquality<Declaration> {
	
	private final Logger logger = LogManager.getLogger(getClass());

	@Override
	public boolean areEqual(Declaration declaration, Declaration declarationClone) {
		// Both-null is equal; a null on only one side is unequal.
		if (declaration == null && declarationClone == null) return true;
		if (declaration == null || declarationClone == null) return false;
		
		String mrn = declaration.getMrn();
		String mrnClone = declarationClone.getMrn();
		// mrn and complete must be non-null on the original because equals is called on them; a
		// null on the other side only makes the check fail.
		if (!mrn.equals(mrnClone)) {
			logger.info("Declaration.Mrn");
			return false;
		}
		
		Boolean complete = declaration.getComplete();
		Boolean completeClone = declarationClone.getComplete();
		if (!complete.equals(completeClone)) {
			logger.info("Declaration.Complete");
			return false;
		}
		
		return true;
	}

}
