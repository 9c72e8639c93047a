/*
 * Maps the six ticket status codes 1 to 6 to lower-case names and back, and defines FINAL_STATUS
 * and INTERMEDIARY_STATUS, of which Search uses FINAL_STATUS as its finalStatus filter value.
 */
package dev.com.web;

public class Status
{
	public final static int STATUS_INITIATED = 1;
	public final static int STATUS_PENDING = 2;
	public final static int STATUS_CLOSED = 3;
	public final static int STATUS_REDO = 4;
	public final static int STATUS_CANCELLED = 5;
	public final static int STATUS_IGNORED = 6;
	
	public final static String STATUS_INITIATED_STR = "initiated";
	public final static String STATUS_PENDING_STR = "pending";
	public final static String STATUS_CLOSED_STR = "closed";
	public final static String STATUS_REDO_STR = "redo";
	public final static String STATUS_CANCELLED_STR = "cancelled";
	public final static String STATUS_IGNORED_STR = "ignored";
	
	/**
	 * These two values form a pair separate from the status codes above, even though FINAL_STATUS
	 * shares the value 1 with STATUS_INITIATED.
	 */
	public final static int FINAL_STATUS=1;
	public final static int INTERMEDIARY_STATUS=0;
	
	/**
	 * Returns null for any id outside 1 to 6, for example 0 or 7; for 3 it returns "closed".
	 */
	public static String getStatus(int id)
	{
		String status = null;
		if (id == STATUS_INITIATED)
			status = STATUS_INITIATED_STR;
		else if (id == STATUS_PENDING)
			status = STATUS_PENDING_STR;
		else if (id == STATUS_CLOSED)
			status = STATUS_CLOSED_STR;
		else if (id == STATUS_REDO)
			status = STATUS_REDO_STR;
		else if (id == STATUS_CANCELLED)
			status = STATUS_CANCELLED_STR;
		else if (id == STATUS_IGNORED)
			status = STATUS_IGNORED_STR;
		return status;
	}
	/**
	 * Matching ignores case, so "Closed" gives 3; an unmatched name gives 0, which is no status
	 * code, and a null status throws NullPointerException at the first equalsIgnoreCase call.
	 */
	public static int getStatusId(String status)
	{
		int id = 0;
		if (status.equalsIgnoreCase(STATUS_INITIATED_STR))
			id = STATUS_INITIATED;
		else if (status.equalsIgnoreCase(STATUS_PENDING_STR))
			id = STATUS_PENDING;
		else if (status.equalsIgnoreCase(STATUS_CLOSED_STR))
			id = STATUS_CLOSED;
		else if (status.equalsIgnoreCase(STATUS_REDO_STR))
			id = STATUS_REDO;
		else if (status.equalsIgnoreCase(STATUS_CANCELLED_STR))
			id = STATUS_CANCELLED;
		else if (status.equalsIgnoreCase(STATUS_IGNORED_STR))
			id = STATUS_IGNORED;
		return id;
	}
}
