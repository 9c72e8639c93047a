/*
 * Judges an MRN only by its length: it returns true exactly when the string has 18 characters,
 * whatever they are.
 */
package cz.almerio.swing.ui.form.goods.declaration;

import org.apache.log4j.Logger;

public class DeclarationMrnValidator {
	private static Logger logger = Logger
			.getLogger(DeclarationMrnValidator.class);
	private static final int length = 18;
	public static synchronized boolean isValid(String mrnController) {
		
		boolean ret = false;
		// The input must be non-null, because length() is called first.
		logger.debug("mrn length:" + mrnController.length());
		if(mrnController.length()!=length){
			return ret;
		}else{
			ret = true;
		}
		return ret;
	}
}
