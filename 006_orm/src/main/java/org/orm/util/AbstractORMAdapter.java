package org.orm.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract adapter of ORMAdapter whose methods do nothing.
 */
public abstract class AbstractORMAdapter implements ORMAdapter {

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see org.orm.util.ORMAdapter#setOwner(java.lang.Object, int)
	 */
	public void setOwner(Object owner, int collectionIndex) {
	}

	/* (non-Javadoc)
	 * @see org.orm.util.ORMAdapter#getList(int)
	 */
	public List getList(int collectionIndex) {
		// Every getter returns null and every setter ignores its arguments, so subclasses override
		// only what they need.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.orm.util.ORMAdapter#getSet(int)
	 */
	public Set getSet(int collectionIndex) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.orm.util.ORMAdapter#getCollection(int)
	 */
	public Collection getCollection(int collectionIndex) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.orm.util.ORMAdapter#getMap(int)
	 */
	public Map getMap(int collectionIndex) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.orm.util.ORMAdapter#setCollectionCount(int, int)
	 */
	public void setCollectionCount(int index, int count) {
	}
}
