/*
 * Serves Address entities through the inherited generic Hibernate find, save and delete methods,
 * keyed by Integer, as a transactional Spring bean named AddressDAO.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.AddressDAO;
import cz.almerio.core.model.Address;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "AddressDAO")
public class AddressDAOHibernate extends BaseDAOHibernate<Address, Integer> implements AddressDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
