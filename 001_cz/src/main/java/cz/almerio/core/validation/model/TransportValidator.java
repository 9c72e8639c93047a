/*
 * Checks a Transport: its PortVoyage must exist with Voyageno and Sisshipno set, and its terminal
 * must pass CoreConfig.isValidTerminal. Checks run in that order, and each failure throws
 * ValidationException.
 */
package cz.almerio.core.validation.model;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Transport;
import cz.almerio.core.validation.IValidator;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;

/**
 * Validator objektu Transport.
 *
 */
public class TransportValidator implements IValidator<Transport> {

    /**
     * Validuje objekt Transport
     *
     * @param transport
     * @param result
     *
     * @throws ValidationException
     */
    @Override
    public void validate(Transport transport, ValidationResult result) throws ValidationException {

        if (transport.getPortvoyage() == null) {
            throw new ValidationException("Tranport nemá přiřazen PortVoyage.");
        }
        // The port voyage is proven non-null above, so its getters can be called here.
        if (transport.getPortvoyage().getVoyageno() == null) {
            throw new ValidationException("Tranport nemá přiřazen PortVoyage.Voyageno.");
        }
        if (transport.getPortvoyage().getSisshipno() == null) {
            throw new ValidationException("Tranport nemá přiřazen PortVoyage.Sisshipno.");
        }

        // terminals
        if (!CoreConfig.isValidTerminal(transport.getTerminal())) {
            // The message lists the allowed terminals from CoreConfig.terminals.
            throw new ValidationException(transport.getTerminal() + " není povolený terminál, používejete pouze: " + CoreConfig.terminals.toString());
        }
    }
}
