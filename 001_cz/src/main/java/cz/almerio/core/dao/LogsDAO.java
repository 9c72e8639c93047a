package cz.almerio.core.dao;

import cz.almerio.core.model.Logs;

/**
 * LogsDAO interface.
 */
public interface LogsDAO extends BaseDAO<Logs, Integer> {

}
