/*
 * Validates a whole Shipment by chaining the other validators over one shared ValidationResult.
 * Order matters: the transport is validated first, since ContainerValidator later reads the
 * terminal through it. Then come the conveyance, the required references, every container followed
 * by its goods items, and finally every declaration. The first ValidationException aborts the
 * whole run, while warnings only clear the completeness flag, which no shown validator sets back
 * to true.
 */
package cz.almerio.core.validation.model;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.core.validation.IValidator;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;

/**
 * Validator objektu Shipment.
 *
 */
public class ShipmentValidator implements IValidator<Shipment> {

    /**
     * Validuje objekt Shipment
     *
     * @param shipment
     * @param result
     *
     * @throws ValidationException
     */
    @Override
    public void validate(Shipment shipment, ValidationResult result) throws ValidationException {

        // transport 
        if (shipment.getTransports().isEmpty()) {
            // An empty transport collection is rejected before vratTransport is called on it.
            throw new ValidationException("Shipment nemá přiřazen Transport.");
        }
        IValidator<Transport> transportValidator = new TransportValidator();
        transportValidator.validate(shipment.vratTransport(), result);

        // conveyance
        if (shipment.vratConveyance() == null) {
            throw new ValidationException("Shipment nemá přiřazen Conveyance.");
        }
        IValidator<Conveyance> conveyanceValidator = new ConveyanceValidator();
        conveyanceValidator.validate(shipment.vratConveyance(), result);

        // customerref
        if (shipment.getCustomerref() == null) {
            throw new ValidationException("Shipment nemá přiřazen Customerref.");
        }

        // customer
        if (shipment.getCustomer() == null) {
            throw new ValidationException("Shipment nemá přiřazen Customer.");
        }

        // officerByOfficer
        if (shipment.getOfficerByOfficer() == null) {
            throw new ValidationException("Shipment nemá přiřazen OfficerByOfficer.");
        }

        // officerByLastopenedby
        if (shipment.getOfficerByLastopenedby() == null) {
            throw new ValidationException("Shipment nemá přiřazen OfficerByLastopenedby.");
        }

        // ordertype
        if (shipment.getOrdertype() == null) {
            throw new ValidationException("Shipment nemá přiřazen Ordertype.");
        }

        // containers
        if (shipment.getContainers().size() == 0) {
            // warning
            result.setComplete(false);
        }

        // validace containers
        IValidator<Container> containerValidator = new ContainerValidator();
        IValidator<Goodsitem> goodsitemValidator = new GoodsitemValidator();

        // Each container is checked before its goods items, so a container error is reported ahead
        // of any item error in it.
        for (Container container : shipment.getContainers()) {

            containerValidator.validate(container, result);

            // validace goodsitems v kontajneru
            for (Goodsitem goodsitem : container.vratSortedGoodsitems()) {
                goodsitemValidator.validate(goodsitem, result);
            }
        }

        // validace declarations
        IValidator<Declaration> declarationValidator = new DeclarationValidator();

        // Declarations are checked last, independent of containers; an empty collection passes.
        for (Declaration declaration : shipment.getDeclarations()) {
            declarationValidator.validate(declaration, result);
        }
    }
}
