package cz.almerio.core.dao;

import cz.almerio.core.model.Portvoyage;

/**
 * PortvoyageDAO interface.
 */
public interface PortvoyageDAO extends BaseDAO<Portvoyage, Integer> {

}
