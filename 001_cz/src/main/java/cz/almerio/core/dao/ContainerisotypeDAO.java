package cz.almerio.core.dao;

import cz.almerio.core.model.Containerisotype;

import java.util.List;

/**
 * ContainerisotypeDAO interface.
 */
public interface ContainerisotypeDAO extends BaseDAO<Containerisotype, Integer> {

	/**
	 * Returns list of container isotypes codes.
	 * @return List of ISO codes.
	 */
	List<String> getCodes();
	
}
