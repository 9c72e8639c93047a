package org.orm.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gives a persistent class's collections by index, for generated collection wrappers.
 */
public interface ORMAdapter extends Serializable {

	/**
	 * The interface extends Serializable, so an implementation's fields must be serializable or
	 * transient for it to serialize.
	 */
	void setOwner(Object owner, int collectionIndex);

	List getList(int collectionIndex);

	Set getSet(int collectionIndex);

	Collection getCollection(int collectionIndex);

	Map getMap(int collectionIndex);

	void setCollectionCount(int index, int count);
}
