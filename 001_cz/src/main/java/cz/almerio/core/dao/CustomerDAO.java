package cz.almerio.core.dao;

import cz.almerio.core.model.Customer;

/**
 * CustomerDAO interface.
 */
public interface CustomerDAO extends BaseDAO<Customer, Integer> {

}
