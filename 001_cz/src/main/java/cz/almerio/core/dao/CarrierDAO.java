package cz.almerio.core.dao;

import cz.almerio.core.model.Carrier;

/*
 * CarrierDAO interface.
 */
public interface CarrierDAO extends BaseDAO<Carrier, Integer> {
}
