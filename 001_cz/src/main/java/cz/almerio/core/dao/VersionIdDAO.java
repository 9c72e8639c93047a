package cz.almerio.core.dao;

import cz.almerio.core.model.VersionId;

/**
 * VersionIdDAO interface.
 */
public interface VersionIdDAO extends BaseDAO<VersionId, Integer> {

}
