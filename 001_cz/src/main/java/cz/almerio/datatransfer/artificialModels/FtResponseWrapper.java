/*
 * Groups the outcome for one Fttransfer: the transfer itself, a transfer-level
 * FileProcessingException, and a list of FtResponseNAKOWrapper entries, each carrying its own
 * shipment-level exception.
 */
package cz.almerio.datatransfer.artificialModels;

import cz.almerio.core.model.Fttransfer;
import cz.almerio.datatransfer.exceptions.FileProcessingException;

import java.util.ArrayList;
import java.util.List;

public class FtResponseWrapper {

    private Fttransfer fttransfer;
    private FileProcessingException exception;
    /**
     * Starts as an empty ArrayList, so callers can add entries through the getter without a null
     * check; the setter stores the given reference as is and can put null back.
     */
    private List<FtResponseNAKOWrapper> ftResponseNAKOWrappers = new ArrayList<>();


    public Fttransfer getFttransfer() {
        return fttransfer;
    }

    public void setFttransfer(Fttransfer fttransfer) {
        this.fttransfer = fttransfer;
    }

    public FileProcessingException getException() {
        return exception;
    }

    public void setException(FileProcessingException exception) {
        this.exception = exception;
    }

    public List<FtResponseNAKOWrapper> getFtResponseNAKOWrappers() {
        return ftResponseNAKOWrappers;
    }

    public void setFtResponseNAKOWrappers(List<FtResponseNAKOWrapper> ftResponseNAKOWrappers) {
        this.ftResponseNAKOWrappers = ftResponseNAKOWrappers;
    }
}
