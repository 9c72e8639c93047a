/*
 * Declares the six-long DATENAUSTAUSCHREFERENZ segment. It stores the value as the exchange
 * reference on the object returned by getFttransfer(), not on a per-round response.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class DATENAUSTAUSCHREFERENZ extends Segment {

    public DATENAUSTAUSCHREFERENZ(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("DATENAUSTAUSCHREFERENZ");
        setFormat("X");
        setLength(6);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // Integer.valueOf accepts decimal digits only: "000042" becomes 42, while spaces or
        // letters throw NumberFormatException.
        getFtResponseWrapper().getFttransfer().setExchangeref(Integer.valueOf(getValue()));
    }

}
