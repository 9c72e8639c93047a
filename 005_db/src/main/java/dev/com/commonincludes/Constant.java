/*
 * Keys for request parameters and session attributes shared by the servlets, so readers and
 * writers use one spelling.
 */
package dev.com.commonincludes;

public class Constant {
	public static String Category="category",	Subject="subject", Priority="priority",Description="description";
	public static String LoginID = "loginID",ID = "id",	TicketID="ticketid",Status="status",DateCreated="datecreated";
	public static String CreatedBy="createdBy",UpdatedBy="updatedby",StatusId="statusid",FinalStatus="finalstatus";
	public static String UserID = "userid", Name = "name", UserType = "usertype", Password="password";
	/**
	 * Flag for newly stored rows and the step between ticket ids.
	 */
	public static int one = 1;
	public static String oldStatus = "oldStatus";
}
