package cz.almerio.core.dao;

import cz.almerio.core.model.Dgcode;

/**
 * DgcodeDAO interface.
 */
public interface DgcodeDAO extends BaseDAO<Dgcode, Integer> {

}
