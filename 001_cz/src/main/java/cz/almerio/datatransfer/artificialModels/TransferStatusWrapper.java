package cz.almerio.datatransfer.artificialModels;

/**
 * Result of reading one DBH status (response) file: the parsed transfer with its per-shipment
 * responses, and the processing error if there was one.
 */
public class TransferStatusWrapper {

    private FtResponseWrapper ftResponseWrapper;

    public TransferStatusWrapper(FtResponseWrapper ftResponseWrapper) {
        this.ftResponseWrapper = ftResponseWrapper;
    }

    public FtResponseWrapper getFtResponseWrapper() {
        return ftResponseWrapper;
    }
}
