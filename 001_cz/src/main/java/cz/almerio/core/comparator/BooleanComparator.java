/*
 * A null first argument returns -1 and a null second one 1; otherwise false sorts before true.
 */
package cz.almerio.core.comparator;

import java.util.Comparator;

public class BooleanComparator implements Comparator<Boolean>{
	
	@Override
	public int compare(Boolean boolean1, Boolean boolean2) {
		if(boolean1 == null)
			return -1;
		else if(boolean2 == null)
			return 1;
		else
			return boolean1.compareTo(boolean2);
	}
}
