/*
 * Gives Logs entities the generic Integer-keyed data access inherited from BaseDAOHibernate.
 * Marked @Transactional and registered as the LogsDAO bean.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.LogsDAO;
import cz.almerio.core.model.Logs;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("LogsDAO")
public class LogsDAOHibernate extends BaseDAOHibernate<Logs,Integer> implements LogsDAO, Serializable {

	private static final long serialVersionUID = 1L;

}
