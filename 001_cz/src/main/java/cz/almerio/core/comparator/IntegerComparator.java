/*
 * Orders Integers numerically; a null first argument returns -1, and otherwise a null second
 * argument returns 1.
 */
package cz.almerio.core.comparator;

import java.util.Comparator;

public class IntegerComparator implements Comparator<Integer>{
	
	@Override
	public int compare(Integer integer1, Integer integer2) {
		if(integer1 == null)
			return -1;
		else if(integer2 == null)
			return 1;
		else
			return integer1.compareTo(integer2);
	}

}
