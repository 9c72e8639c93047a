/*
 * Checks one Container, throwing ValidationException at the first hard error. When the container
 * has no goods items, it only marks the shared ValidationResult incomplete. Checks run in a fixed
 * order: owning shipment, container number, booking for terminal "CTW", type code, gross weight,
 * then goods items.
 */
package cz.almerio.core.validation.model;

import cz.almerio.core.model.Container;
import cz.almerio.core.validation.IValidator;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;

public class ContainerValidator implements IValidator<Container> {
    
    /**
     * validace
     *
     * @param container
     * @param result
     * 
     * @throws ValidationException
     */
    @Override
    public void validate(Container container, ValidationResult result) throws ValidationException {
        
        String s = "Container Id: " + container.getId();
        
        // shipment
        if (container.getShipment() == null) {
            throw new ValidationException("Container není přidělen k zasilce. Chyba v programu!!!");
        }
        
        // containerno
        if (container.getContainerno() == null) {
            throw new ValidationException("Neni zadan container number.");
        }
        if (container.getContainerno().isEmpty()) {
            throw new ValidationException("Neni zadan container number.");
        }
        // Numbers of up to 12 characters pass; a 13-character number is rejected.
        if (container.getContainerno().length() > 12) {
            throw new ValidationException("Container number je příliš dlouhý.");
        }

        // booking
        if (container.getShipment().vratTransport().getTerminal().equals("CTW")) {
            // Only departures from terminal CTW require a booking; a null or empty booking
            // throws a ValidationException.
            if (container.getBooking() == null || container.getBooking().isEmpty()) {
                throw new ValidationException(s + " má nastaveno odplutí z CTW - Wilhelmshaven, ale nemá nastaven booking (BUCHUNGSNR).");
            }
        }        
        
        // ContainerTypeCode
        String conteinerTypeCode = container.getContainertypecode();
        if (conteinerTypeCode == null) {
            throw new ValidationException(s + " nemá nastaven TypeCode");
        }
        if (conteinerTypeCode.isEmpty()) {
            throw new ValidationException(s + " má špatně nastaven TypeCode (prázdný řetězec)");
        }
        
        // The dot test runs before the length test, so a four-character value such as "ab.c" is
        // still rejected here.
        if (conteinerTypeCode.contains(".")) {
            throw new ValidationException(s + "  má špatně nastaven TypeCode (obsahuje tečku).");
        }
        
        // Exactly four characters are accepted. A code of three or five characters fails, and the
        // message reports its actual length.
        if (conteinerTypeCode.length() != 4) {
            throw new ValidationException(s + " - TypeCode - špatná délka... " + conteinerTypeCode.length());
        }
        
        // GrossWeight
        if (container.getGrossweight() == null) {
           throw new ValidationException(s + " nemá zadán container GrossWeight.");
        }        
        
        // Goodsitems
        if (container.getGoodsitems().size() == 0) {
            result.setComplete(false);
        }
    }

}
