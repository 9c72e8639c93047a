/*
 * Gives Ordertype entities the generic Integer-keyed data access inherited from BaseDAOHibernate.
 * Registered as the transactional Spring bean OrdertypeDAO, with nothing added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.OrdertypeDAO;
import cz.almerio.core.model.Ordertype;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("OrdertypeDAO")
public class OrdertypeDAOHibernate extends BaseDAOHibernate<Ordertype,Integer> implements OrdertypeDAO, Serializable {

	private static final long serialVersionUID = 1L;

}
