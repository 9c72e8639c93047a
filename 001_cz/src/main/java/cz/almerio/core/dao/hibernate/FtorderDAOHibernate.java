/*
 * Serves Ftorder entities through the generic Hibernate DAO base and adds a per-shipment lookup
 * that returns orders with their Fttransfer already loaded.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.FtorderDAO;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Shipment;

import java.io.Serializable;
import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "FtorderDAO")
public class FtorderDAOHibernate extends BaseDAOHibernate<Ftorder, Integer> implements FtorderDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

    @Override
    public List<Ftorder> findAllByShipment(Shipment shipment) {
        // Matches orders by the shipment entity and sorts them by ascending id, so the
        // oldest-created order comes first.
        List<Ftorder> results = (List<Ftorder>) getHibernateTemplate()
                .createCriteria(Ftorder.class)
                .add(Restrictions.eq("shipment", shipment))
                .addOrder(Order.asc("id")).list();

        // Each order is expected to have an Fttransfer, since a null one ends the call with a
        // NullPointerException before anything is returned.
        for (Ftorder ftorder : results) {//force lazy load
            ftorder.getFttransfer().getType();
        }
        return results;
    }

}
