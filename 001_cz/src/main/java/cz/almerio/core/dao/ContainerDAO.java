package cz.almerio.core.dao;

import cz.almerio.core.model.Container;

/**
 * ContainerDAO interface.
 */
public interface ContainerDAO extends BaseDAO<Container, Integer> {

}
