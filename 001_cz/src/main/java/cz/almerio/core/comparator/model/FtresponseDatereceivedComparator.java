/*
 * Sorts responses by receive time, newest first; null responses or dates throw
 * NullPointerException.
 */
package cz.almerio.core.comparator.model;

import cz.almerio.core.model.Ftresponse;

import java.util.Comparator;

public class FtresponseDatereceivedComparator implements Comparator<Ftresponse> {

	@Override
	public int compare(Ftresponse ftresponse1, Ftresponse ftresponse2) {
		Long time1 = ftresponse1.getDatereceived().getTime();
		Long time2 = ftresponse2.getDatereceived().getTime();
		
		// Operands are swapped, so a later time1 yields a negative result and puts ftresponse1
		// first.
		return time2.compareTo(time1);
	}

}
