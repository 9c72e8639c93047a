/*
 * Serves Declaration entities through the inherited generic Hibernate find, save and delete
 * methods, keyed by Integer, as a transactional Spring bean named DeclarationDAO, with nothing
 * added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.DeclarationDAO;
import cz.almerio.core.model.Declaration;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "DeclarationDAO")
public class DeclarationDAOHibernate extends BaseDAOHibernate<Declaration, Integer>
        implements DeclarationDAO,Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
