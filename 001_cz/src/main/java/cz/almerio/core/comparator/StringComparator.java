package cz.almerio.core.comparator;

import java.util.Comparator;

/**
 * Orders table cells holding text; a null first argument sorts first, as in the other comparators.
 */
public class StringComparator implements Comparator<String>{
	
	@Override
	public int compare(String string1, String string2) {
		// A null string1 returns -1 before string2 is looked at.
		if(string1 == null)
			return -1;
		else if(string2 == null)
			return 1;
		else
			return string1.compareTo(string2);
	}
}
