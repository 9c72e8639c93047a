/*
 * Finds the shipment linked to the newest incoming Fttransfer carrying a given exchange reference,
 * returning its id or -1 when no such transfer, order or shipment exists.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.FttransferDAO;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Fttransfer;
import cz.almerio.core.model.Shipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "FttransferDAO")
public class FttransferDAOHibernate extends BaseDAOHibernate<Fttransfer, Integer>
        implements FttransferDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

    @Override
    @Transactional
    public int findLastByExchangeRef(int exchangeRef) {
        Shipment shipment = null;
        int id = -1;

        // Only transfers of type IN count, sorted newest id first, so among matching ids 5 and 9
        // the transfer with id 9 is used.
        List<Fttransfer> results = (List<Fttransfer>) getHibernateTemplate()
                .createCriteria(Fttransfer.class)
                .add(Restrictions.eq("exchangeref", exchangeRef))
                .add(Restrictions.eq("type", "IN"))
                .addOrder(Order.desc("id"))
                .list();

        if (results.size() != 0) {
            try {
                // Takes the first order in the transfer's collection iteration order; an empty
                // order collection or a null shipment throws here and leaves the id at -1.
                shipment = new ArrayList<Ftorder>(results.get(0).getFtorders()).get(0).getShipment();
                id = shipment.getId();
            } catch (Exception e) {
                // bez objednavky nebo zasilky zustava id -1
            }
        }

        return id;
    }

}
