/*
 * Declares the 35-long KUNDEN_REFERENZ segment and resolves it to a Shipment whose customerref
 * property equals the trimmed value. The match is set both on the NAKO wrapper at index
 * Config.round and on that wrapper's response, so both hold the same shipment.
 */
package cz.almerio.datatransfer.segments.response;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.exceptions.UnableToFindCorrrespondingShipmentException;
import cz.almerio.datatransfer.messagesegment.response.Config;
import cz.almerio.datatransfer.messagesegment.response.Segment;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class KUNDEN_REFERENZ extends Segment {

    public KUNDEN_REFERENZ(FtResponseWrapper ftResponseWrapper, StringBuilder stringBuilder) throws FileProcessingException, Exception {
        super(ftResponseWrapper, stringBuilder);
        setName("KUNDEN_REFERENZ");
        setFormat("X");
        setLength(35);
    }

    @Override
    public void process() throws FileProcessingException, Exception {
        // Trimming removes the fixed-width padding, so "ABC123" followed by spaces matches a
        // stored "ABC123".
        String customref = getValue().trim();

        ShipmentDAO shipmentDAO = DAOFactory.getInstance().getShipmentDAO();
        // Builds a Hibernate DetachedCriteria with an equality restriction on customerref, which
        // the DAO then executes.
        DetachedCriteria criteria = DetachedCriteria.forClass(Shipment.class);
        criteria.add(Restrictions.eq("customerref", customref));

        List<Shipment> shipment = null;
        try {
            shipment = shipmentDAO.findByCriteria(criteria);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty result stops processing. With several matches, only the first element of the
        // list is used, in whatever order the DAO returns them.
        if (shipment.size() == 0) {
            throw new UnableToFindCorrrespondingShipmentException();
        }

        ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).setShipment(shipment.get(0));
        ((FtResponseNAKOWrapper) getFtResponseWrapper().getFtResponseNAKOWrappers().get(Config.round)).getFtresponse().setShipment(shipment.get(0));
    }
}
