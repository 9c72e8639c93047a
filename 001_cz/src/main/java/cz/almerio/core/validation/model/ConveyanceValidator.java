/*
 * Checks a shipment's Conveyance: it must exist, belong to a shipment and have a conveyance type.
 * Only when the type's name is exactly "Waggon" does value1 become mandatory, and then it must be
 * exactly 12 characters long; for other types value1 is not checked. Any failure throws
 * ValidationException, and nothing is written to the result.
 */
package cz.almerio.core.validation.model;

import cz.almerio.core.model.Conveyance;
import cz.almerio.core.validation.IValidator;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;

public class ConveyanceValidator implements IValidator<Conveyance> {

    /**
     * Validuje objekt Conveyance
     *
     * @param conveyance
     * @param result
     *
     * @throws ValidationException
     */
    @Override
    public void validate(Conveyance conveyance, ValidationResult result) throws ValidationException {
        // ----------------------------------------------------------- conveyance
        if (conveyance == null) {
            throw new ValidationException("Zasilka nema prirazene conveyance. Chyba v programu!!!");
        }
        // ----------------------------------------------------------- shipment
        if (conveyance.getShipment() == null) {
            throw new ValidationException("Conveyance nemá přiřazený Shipment - Chyba programu!");
        }
        // ----------------------------------------------------------- conveyancetype
        if (conveyance.getConveyancetype() == null) {
            throw new ValidationException("Conveyance nemá přiřazený Conveyancetype.");
        }
        // ------------------------------------------------------------ waggon        
        String ConveyancetypeName = conveyance.getConveyancetype().getName();
        // The comparison is case-sensitive, so a type named "waggon" skips the checks below.
        if (ConveyancetypeName.equals("Waggon")) {
            if (conveyance.getValue1() == null || conveyance.getValue1().isEmpty()) {
                throw new ValidationException("Conveyance nema prirazene value 1.");
            }
            if (conveyance.getValue1().length() != 12) {
                throw new ValidationException("Conveyance.value1 ma spatnou delku. Musi byt 12 znaku."); // xxxx xxx x-x
            }
        }

    }
}
