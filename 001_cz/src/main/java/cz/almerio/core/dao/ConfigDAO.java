package cz.almerio.core.dao;

import cz.almerio.core.model.Config;

/**
 * ConfigDAO interface.
 */
public interface ConfigDAO extends BaseDAO<Config, String> {
}
