/*
 * Serves Goodscode entities through the inherited generic Hibernate find, save and delete methods,
 * keyed by Integer, as a transactional Spring bean named GoodscodeDAO, with nothing added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.GoodscodeDAO;
import cz.almerio.core.model.Goodscode;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "GoodscodeDAO")
public class GoodscodeDAOHibernate extends BaseDAOHibernate<Goodscode, Integer> implements GoodscodeDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
