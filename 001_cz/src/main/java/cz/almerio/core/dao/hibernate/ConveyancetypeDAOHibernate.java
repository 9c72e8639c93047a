/*
 * Serves Conveyancetype entities through the inherited generic Hibernate find, save and delete
 * methods, keyed by Integer, as a transactional Spring bean named ConveyancetypeDAO, with nothing
 * added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.ConveyancetypeDAO;
import cz.almerio.core.model.Conveyancetype;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "ConveyancetypeDAO")
public class ConveyancetypeDAOHibernate extends BaseDAOHibernate<Conveyancetype, Integer>
        implements ConveyancetypeDAO,Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
