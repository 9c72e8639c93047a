package cz.almerio.core.comparator;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders table cells holding dates; a null first argument sorts first, as in the other comparators.
 * Cells that hold the date as text are compared as text.
 */
public class DateComparator implements Comparator<Object>{
	
	@Override
	public int compare(Object date1, Object date2) {
		// A null date1 sorts first whatever date2 holds; date2 is checked only when date1 is not
		// null.
		if(date1 == null)
			return -1;
		else if(date2 == null)
			return 1;
		else if(date1 instanceof Date && date2 instanceof Date)
			return ((Date) date1).compareTo((Date) date2);
		else
			return date1.toString().compareTo(date2.toString());
	}
}
