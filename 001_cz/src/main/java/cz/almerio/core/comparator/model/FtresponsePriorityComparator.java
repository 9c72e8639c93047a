/*
 * Orders responses by the rank of the code their toString returns, looked up in a fixed table
 * ranked 0 to 11; codes missing from the table sort before every listed code, including the rank-0
 * empty code.
 */
package cz.almerio.core.comparator.model;

import cz.almerio.core.model.Ftresponse;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class FtresponsePriorityComparator implements Comparator<Ftresponse> {	
	
	private static final Map<String, Integer> priorityMap;

    static {
    	priorityMap = new HashMap<>();
    	// Null and empty codes share rank 0, so they sort below every named code.
    	priorityMap.put(null, 0);
    	priorityMap.put("", 0);
    	priorityMap.put("AUB", 1);
    	priorityMap.put("ICU", 2);
    	priorityMap.put("AEB", 3);
    	priorityMap.put("CPZ", 4);
    	priorityMap.put("CPU", 5);
    	priorityMap.put("SPZ", 6);
    	priorityMap.put("FRZ", 7);
    	priorityMap.put("TOU", 8);
    	priorityMap.put("ZAZ", 9);
    	priorityMap.put("FEZ", 10);
    	priorityMap.put("STA", 11);
    }
	
	@Override
	public int compare(Ftresponse ftresponse1, Ftresponse ftresponse2) {
		String code1 = ftresponse1.toString();
		String code2 = ftresponse2.toString();
		
		// Unknown codes sort before everything else; two unknown codes compare equal.
		if(!priorityMap.containsKey(code1))
			return priorityMap.containsKey(code2) ? -1 : 0;
		else if(!priorityMap.containsKey(code2))
			return 1;
		else {
			Integer value1 = priorityMap.get(code1);
			Integer value2 = priorityMap.get(code2);
	
			// For example AUB (1) against STA (11) gives a negative result, so AUB sorts first.
			return value1.compareTo(value2);
		}
	}

}
