/*
 * Spring service bean named "UserDAO" that provides persistence for User entities keyed by Integer
 * through the inherited BaseDAOHibernate methods, each run in a Spring transaction.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.UserDAO;
import cz.almerio.core.model.User;

import java.io.Serializable;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * User - Data Access Object
 */
@Transactional
@Service("UserDAO")
public class UserDAOHibernate extends BaseDAOHibernate<User, Integer> implements UserDAO, Serializable {

	private static final long serialVersionUID = 1L;


}
