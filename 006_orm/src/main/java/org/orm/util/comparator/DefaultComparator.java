package org.orm.util.comparator;

import java.util.Comparator;

/**
 * Compares Comparable values in their natural order, or reversed when descending. Null sorts
 * before any value in ascending order.
 */
public class DefaultComparator implements Comparator {

	private final boolean _ascending;

	public DefaultComparator(boolean ascending) {
		_ascending = ascending;
	}

	public int compare(Object o1, Object o2) {
		int result;
		if (o1 == null) {
			result = (o2 == null) ? 0 : -1;
		} else if (o2 == null) {
			result = 1;
		} else {
			// o1 must be Comparable, else a ClassCastException is thrown.
			result = ((Comparable) o1).compareTo(o2);
		}
		// Negating the result also flips nulls, so they sort last when descending.
		return _ascending ? result : -result;
	}
}
