/*
 * Gives Packagetype entities the generic Integer-keyed data access inherited from
 * BaseDAOHibernate. Registered as the transactional Spring bean PackagetypeDAO, with nothing
 * added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.PackagetypeDAO;
import cz.almerio.core.model.Packagetype;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("PackagetypeDAO")
public class PackagetypeDAOHibernate extends BaseDAOHibernate<Packagetype,Integer> implements PackagetypeDAO, Serializable {

	private static final long serialVersionUID = 1L;

}
