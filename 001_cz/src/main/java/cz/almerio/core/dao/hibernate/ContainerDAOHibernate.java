/*
 * Serves Container entities through the inherited generic Hibernate find, save and delete methods,
 * keyed by Integer, as a transactional Spring bean named ContainerDAO, with nothing added.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.ContainerDAO;
import cz.almerio.core.model.Container;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service(value = "ContainerDAO")
public class ContainerDAOHibernate extends BaseDAOHibernate<Container, Integer> implements ContainerDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
