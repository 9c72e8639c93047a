package cz.almerio.core.dao;

import cz.almerio.core.model.Conveyance;

/**
 * ConveyanceDAO interface.
 */
public interface ConveyanceDAO extends BaseDAO<Conveyance, Integer> {

}
