/*
 * Serves Config entities through the inherited generic Hibernate methods as a transactional Spring
 * bean named ConfigDAO, keyed by String, so findById takes a text key.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.ConfigDAO;
import cz.almerio.core.model.Config;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "ConfigDAO")
@Transactional
public class ConfigDAOHibernate extends BaseDAOHibernate<Config, String> implements ConfigDAO, Serializable {

    // Identifikátor pro serializaci
    private static final long serialVersionUID = 1L;

}
