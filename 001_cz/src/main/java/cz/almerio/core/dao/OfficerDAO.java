/*
 * Integer-keyed officer access adding lookups by username, with or without a password check.
 */
package cz.almerio.core.dao;

import cz.almerio.core.model.Officer;

/**
 * OfficerDAO interface.
 */
public interface OfficerDAO extends BaseDAO<Officer, Integer> {

    Officer checkPassword(String username, String password);

    Officer findByUsername(String username);
}
