package cz.almerio.core.equality;

/**
 * Compares an object with its clone.
 */
public interface IEquality<T> {
	
	/**
	 * Returns false on the first differing field; implementations log which field differed.
	 */
	public boolean areEqual(T object, T objectClone);
}
