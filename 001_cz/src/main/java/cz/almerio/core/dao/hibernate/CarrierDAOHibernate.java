/*
 * Serves Carrier entities through the inherited generic Hibernate find, save and delete methods,
 * keyed by Integer, as a transactional Spring bean named CarrierDAO.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.CarrierDAO;
import cz.almerio.core.model.Carrier;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "CarrierDAO")
@Transactional
public class CarrierDAOHibernate extends BaseDAOHibernate<Carrier, Integer> implements CarrierDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
