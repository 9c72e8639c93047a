/*
 * Serves Containerisotype entities through the inherited generic Hibernate methods, keyed by
 * Integer, as a Spring bean named ContainerisotypeDAO, and adds a query returning every row's
 * code.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.ContainerisotypeDAO;
import cz.almerio.core.model.Containerisotype;

import java.io.Serializable;
import java.util.List;

import org.hibernate.criterion.Projections;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "ContainerisotypeDAO")
public class ContainerisotypeDAOHibernate extends BaseDAOHibernate<Containerisotype, Integer>
        implements ContainerisotypeDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

    @Override
    public List<String> getCodes() {

        // Projects only the code property, so the list holds code values rather than entities; no
        // ordering is set, so the order is whatever the database returns.
        return getHibernateTemplate().createCriteria(Containerisotype.class)
                .setProjection(Projections.property("code")).list();
    }

}
