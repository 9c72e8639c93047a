/*
 * Checks a Declaration: it must belong to a shipment and carry an MRN of exactly 18 characters.
 * Any failure throws ValidationException.
 */
package cz.almerio.core.validation.model;

import cz.almerio.core.model.Declaration;
import cz.almerio.core.validation.IValidator;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;

public class DeclarationValidator implements IValidator<Declaration> {
    
    @Override
    public void validate(Declaration declaration, ValidationResult result) throws ValidationException {
        
        String s = "Declaration: " + declaration.toString();
        
        if (declaration.getShipment() == null) {
            throw new ValidationException(s + " nemá přidělen Shipment. Chyba v programu!!!");
        }
        
        // MRN
        if (declaration.getMrn() == null || declaration.getMrn().isEmpty()) {
            throw new ValidationException(s + " není zadáno MRN číslo.");
        } else {
            // 18 znaků
            if (declaration.getMrn().length() != 18 ) {
                throw new ValidationException(s + " - MRN číslo ma jinou délku než 18 znaků.");
            }
                    
        }

    }
}
