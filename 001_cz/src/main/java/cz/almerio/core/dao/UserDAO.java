package cz.almerio.core.dao;

import cz.almerio.core.model.User;

/**
 * UserDAO interface.
 */
public interface UserDAO extends BaseDAO<User, Integer> {

}
