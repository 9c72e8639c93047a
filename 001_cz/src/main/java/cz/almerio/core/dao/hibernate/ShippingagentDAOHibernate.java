/*
 * Spring-registered DAO for Shippingagent entities with Integer ids; all behaviour comes from
 * BaseDAOHibernate, and the class-level annotation runs it inside transactions.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.ShippingagentDAO;
import cz.almerio.core.model.Shippingagent;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("ShippingagentDAO")
public class ShippingagentDAOHibernate extends BaseDAOHibernate<Shippingagent, Integer>
		implements ShippingagentDAO, Serializable {

	
	private static final long serialVersionUID = 1L;
	
	
}
