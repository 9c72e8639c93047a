/*
 * Serves Dgcode entities through the inherited generic Hibernate find, save and delete methods,
 * keyed by Integer, as a transactional Spring bean named DgcodeDAO.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.DgcodeDAO;
import cz.almerio.core.model.Dgcode;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "DgcodeDAO")
public class DgcodeDAOHibernate extends BaseDAOHibernate<Dgcode, Integer> implements DgcodeDAO,Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;
}
