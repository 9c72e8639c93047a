package cz.almerio.core.dao;

import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Shipment;

import java.util.List;

/**
 * FtorderDAO interface.
 */
public interface FtorderDAO extends BaseDAO<Ftorder, Integer> {

    /**
     * Returns all Ftorder objects for given Shipment.
     *
     * @param shipment Shipment.
     * @return List of Ftorder objects.
     */
    List<Ftorder> findAllByShipment(Shipment shipment);
}
