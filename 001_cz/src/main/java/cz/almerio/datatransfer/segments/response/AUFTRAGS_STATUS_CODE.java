/*
 * Reads a status code and looks it up through the Hibernate status-code DAO. The Statuscode found
 * is attached to the response held by the NAKO wrapper at index Config.round. The constructor also
 * marks the field as not-null. The wrapper list must already hold an entry at that index when
 * process() runs.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.core.dao.hibernate.HibernateDAOFactory;
import cz.almerio.core.model.Statuscode;
import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.exceptions.StatusCodeNotFounException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

public class AUFTRAGS_STATUS_CODE extends Segment {

    public AUFTRAGS_STATUS_CODE(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("AUFTRAGS-STATUS-CODE");
        setFormat("X");
        setLength(3);
        setNotNull(true);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // The raw value is passed as the id without trimming, so any padding becomes part of the
        // lookup key.
        Statuscode statuscode = HibernateDAOFactory.getInstance().getStatuscodeDAO().findById(getValue(), false);

        // A missing code stops processing with StatusCodeNotFounException instead of storing null
        // on the response.
        if (statuscode == null) {
            throw new StatusCodeNotFounException("Nenalezen status code");
        }
        ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().setStatuscode(statuscode);
    }
}
