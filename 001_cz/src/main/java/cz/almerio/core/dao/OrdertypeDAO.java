package cz.almerio.core.dao;

import cz.almerio.core.model.Ordertype;

/**
 * OrdertypeDAO interface.
 */
public interface OrdertypeDAO extends BaseDAO<Ordertype, Integer> {

}
