/*
 * Serves Customer entities through the inherited generic Hibernate find, save and delete methods,
 * keyed by Integer, as a transactional Spring bean named CustomerDAO.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.CustomerDAO;
import cz.almerio.core.model.Customer;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "CustomerDAO")
public class CustomerDAOHibernate extends BaseDAOHibernate<Customer,Integer> implements CustomerDAO,Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
