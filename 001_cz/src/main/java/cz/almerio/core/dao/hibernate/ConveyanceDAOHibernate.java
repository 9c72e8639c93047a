/*
 * Serves Conveyance entities through the inherited generic Hibernate find, save and delete
 * methods, keyed by Integer, as a transactional Spring bean named ConveyanceDAO, with nothing
 * added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.ConveyanceDAO;
import cz.almerio.core.model.Conveyance;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "ConveyanceDAO")
public class ConveyanceDAOHibernate extends BaseDAOHibernate<Conveyance, Integer> implements ConveyanceDAO,Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
