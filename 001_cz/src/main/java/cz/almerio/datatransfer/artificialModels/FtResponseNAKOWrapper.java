/*
 * Bundles, for one shipment, its Ftresponse record and any FileProcessingException raised while
 * processing it, as plain mutable properties with no validation; FtResponseWrapper keeps a list of
 * these for each transfer.
 */
package cz.almerio.datatransfer.artificialModels;

import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileProcessingException;

public class FtResponseNAKOWrapper {

    private Shipment shipment;
    private Ftresponse ftresponse;
    /**
     * Stays null until setException is called; nothing in this class ties it to the shipment or
     * ftresponse fields.
     */
    private FileProcessingException exception;

    public Shipment getShipment() {
        return shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    public Ftresponse getFtresponse() {
        return ftresponse;
    }

    public void setFtresponse(Ftresponse ftresponse) {
        this.ftresponse = ftresponse;
    }

    /**
     * Exception ze zpracovani
     */
    public FileProcessingException getException() {
        return exception;
    }

    public void setException(FileProcessingException exception) {
        this.exception = exception;
    }

}
