/*
 * Serves Ftresponse entities and adds shipment-based queries over them: the latest response, all
 * responses sorted by receipt time, a check that every status is MOB, and the order reference from
 * the AUB response. The all-responses query loads each status code and transfer before returning,
 * and the MOB check reuses that query through the DAOFactory instance instead of calling it
 * directly.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.comparator.model.FtresponseDatereceivedComparator;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.FtresponseDAO;
import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Statuscode;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "FtresponseDAO")
public class FtresponseDAOHibernate extends BaseDAOHibernate<Ftresponse, Integer>
        implements FtresponseDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

    @Override
    @Transactional
    public Ftresponse findLastByShipment(Shipment shipment) {
        // Sorts by datereceived ascending and takes the last element, so responses received at
        // 09:00, 10:00 and 11:00 yield the 11:00 one.
        Criteria criteria = getHibernateTemplate()
                .createCriteria(Ftresponse.class);
        criteria.add(Restrictions.eq("shipment", shipment));
        criteria.addOrder(Order.asc("datereceived"));
        List<Ftresponse> ftresponses = criteria.list();
        // The substitute response is new and unsaved, but its blank status code lets callers read
        // getStatuscode().getCode() without a null check.
        if (ftresponses.size() == 0) {//neexistuje, vracim prazdnou odpoved s prazdnym statuskodem
            Statuscode statuscode = new Statuscode();
            statuscode.setCode("");
            statuscode.setDescription("");
            Ftresponse ftresponse = new Ftresponse();
            ftresponse.setStatuscode(statuscode);
            return ftresponse;
        }
        Ftresponse ftresponse = ftresponses.get(ftresponses.size() - 1);
        return ftresponse;
    }

    @Override
    @Transactional
    public List<Ftresponse> findAllByShipment(Shipment shipment) {
        // Fetched in ascending id order first; because Collections.sort is stable, responses with
        // equal datereceived keep that id order after the later sort.
        List<Ftresponse> results = (List<Ftresponse>) getHibernateTemplate()
                .createCriteria(Ftresponse.class)
                .add(Restrictions.eq("shipment", shipment))
                .addOrder(Order.asc("id")).list();


        // Reading a field of each association initialises it while the session is open, so callers
        // can use status codes and transfers afterwards.
        for (Ftresponse ftresponse : results) {//force lazy load
            ftresponse.getStatuscode().getCode();
            ftresponse.getFttransfer().getType();
        }


        // sort ascending by datereceived
        Collections.sort(results, new FtresponseDatereceivedComparator());

        return results;
    }

    @Override
    @Transactional
    public boolean containStatusMOB(Shipment shipment) {//overi, jestli vsechny jsou MOB

        // Returns false for a shipment with no responses; for codes MOB, MOB it returns true,
        // while MOB, AUB returns false at the second response.
        List<Ftresponse> ftresponses = DAOFactory.getInstance().getFtresponseDAO().findAllByShipment(shipment);
        if (ftresponses.size() == 0) return false;

        for (Ftresponse ftresponse : ftresponses) {
            if (!ftresponse.getStatuscode().getCode().toString().equals("MOB")) {//tzn neco je jiny
                return false;
            }
        }
        return true;

    }


    @Override
    @Transactional
    public String getOrderrefnoByShipment(Shipment shipment) {
        // Only responses with status code AUB count; with no ordering set, the first of several
        // matches depends on the database order.
        List<Ftresponse> results = (List<Ftresponse>) getHibernateTemplate()
                .createCriteria(Ftresponse.class)
                .add(Restrictions.eq("shipment.id", shipment.getId()))
                .add(Restrictions.eq("statuscode.code", "AUB"))
                .list();

        if (results.size() == 0) return "";
        // Concatenating with an empty string turns the order reference into text, and a null
        // reference becomes the text "null".
        return results.get(0).getOrderrefno() + "";
    }

}
