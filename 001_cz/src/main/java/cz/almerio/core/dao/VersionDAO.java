package cz.almerio.core.dao;

import cz.almerio.core.model.Version;

/**
 * VersionDAO interface.
 */
public interface VersionDAO extends BaseDAO<Version, Integer> {

}
