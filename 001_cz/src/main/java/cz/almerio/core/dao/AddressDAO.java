package cz.almerio.core.dao;

import cz.almerio.core.model.Address;

/**
 * AddressDAO interface.
 */
public interface AddressDAO extends BaseDAO<Address, Integer> {

}
