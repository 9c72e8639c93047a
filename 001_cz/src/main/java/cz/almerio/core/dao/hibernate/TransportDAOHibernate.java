/*
 * Spring-registered DAO for Transport entities with Integer ids; all data access is inherited from
 * BaseDAOHibernate and runs under class-level transactions.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.TransportDAO;
import cz.almerio.core.model.Transport;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("TransportDAO")
public class TransportDAOHibernate extends BaseDAOHibernate<Transport, Integer>
		implements TransportDAO, Serializable {
	private static final long serialVersionUID = 1L;
}
