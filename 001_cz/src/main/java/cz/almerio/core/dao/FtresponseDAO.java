package cz.almerio.core.dao;

import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Shipment;

import java.util.List;

/**
 * FtresponseDAO interface.
 */
public interface FtresponseDAO extends BaseDAO<Ftresponse, Integer> {

    /**
     * Returns all Ftresponse objects for given Shipment.
     *
     * @param shipment Shipment.
     * @return All Ftresponse objects.
     */
    List<Ftresponse> findAllByShipment(Shipment shipment);

    /**
     * Checks whether given Shipment contains any Ftresponse object with status MOB.
     *
     * @param shipment Shipment.
     * @return True if found MOB Ftresponse, false otherwise.
     */
    boolean containStatusMOB(Shipment shipment);

    /**
     * Returns latest Ftresponse object for given Shipment.
     *
     * @param shipment Shipment.
     * @return Latest Ftresponse.
     */
    Ftresponse findLastByShipment(Shipment shipment);

    /**
     * Returns orderrefno of latest message for given Shipment.
     * @param shipment Shipment
     * @return Orderrefno of latest message.
     */
    String getOrderrefnoByShipment(Shipment shipment);
}
