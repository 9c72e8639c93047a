package cz.almerio.core.dao;

import cz.almerio.core.model.Packagetype;

/**
 * PackagetypeDAO interface.
 */
public interface PackagetypeDAO extends BaseDAO<Packagetype, Integer> {

}
