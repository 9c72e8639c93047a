/*
 * Gives Portvoyage entities the generic Integer-keyed data access inherited from BaseDAOHibernate.
 * Registered as the transactional Spring bean PortvoyageDAO, with nothing added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.PortvoyageDAO;
import cz.almerio.core.model.Portvoyage;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("PortvoyageDAO")
public class PortvoyageDAOHibernate extends BaseDAOHibernate<Portvoyage,Integer> implements PortvoyageDAO, Serializable {

	private static final long serialVersionUID = 1L;

}
