package cz.almerio.core.dao;

import cz.almerio.core.model.Transport;

/**
 * TransportDAO interface.
 */
public interface TransportDAO extends BaseDAO<Transport, Integer> {

}
