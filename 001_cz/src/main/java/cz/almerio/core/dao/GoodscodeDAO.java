package cz.almerio.core.dao;

import cz.almerio.core.model.Goodscode;

/**
 * GoodscodeDAO interface.
 */
public interface GoodscodeDAO extends BaseDAO<Goodscode, Integer> {

}
