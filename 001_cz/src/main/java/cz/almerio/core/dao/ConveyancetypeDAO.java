package cz.almerio.core.dao;

import cz.almerio.core.model.Conveyancetype;

/**
 * ConveyancetypeDAO interface.
 */
public interface ConveyancetypeDAO extends BaseDAO<Conveyancetype, Integer> {

}
