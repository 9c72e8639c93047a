/*
 * Builds a ticket from the form fields, with starting status initiated, the session's login id as
 * creator and the current time as text, then gives it the next free id under a lock, stores it as
 * final and redirects home.
 */
package dev.com.web;

import db.org.com.entity.Ticket;
import db.org.com.session.TicketBean;

import dev.com.commonincludes.Constant;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation to add new Ticket
 * 
 *  
 */

public class NewTicket extends HttpServlet {
     
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		response.setContentType("text/html");
		Ticket tempTicket = new Ticket();
		
		//getting request parameters
		String category = request.getParameter(Constant.Category);	
		String subject = request.getParameter(Constant.Subject);
		String priority = request.getParameter(Constant.Priority);
		String description = request.getParameter(Constant.Description);
		String status = "initiated";
		
		//setting data
		tempTicket.setCategory(category);
		tempTicket.setSubject(subject);
		tempTicket.setPriority(priority);
		tempTicket.setDescription(description);
		tempTicket.setStatus(status);
		tempTicket.setCreatedBy((String)request.getSession(true).getAttribute(Constant.LoginID));
		
		Calendar calendar = Calendar.getInstance();
		// The fields are 24-hour and zero-padded, so these strings sort by text in time order.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		tempTicket.setDate(simpleDateFormat.format(calendar.getTime()));
		
		try{
			TicketBean bean = new TicketBean();
			int x = 0;	
			// Reading the highest id and inserting must not interleave: two requests both reading
			// 41 would both store 42. The lock covers only requests in this JVM.
			synchronized (NewTicket.class) {
				// An empty table gives 0, so the first ticket gets id 1.
				int ticketid = bean.getMaxTicketId();
				tempTicket.setTicketId(ticketid+Constant.one);//assigning ticketid
				tempTicket.setFinalstatus(Constant.one);
				
				x=bean.createTicket(tempTicket);			//adding into database
			}
			response.sendRedirect("/TicketManagementSystem/presentation/jsp/Home.jsp");
			System.out.println("Data is successfully inserted into database, ticketId:"+x);
		}catch(IOException e){
			e.printStackTrace();
		}
    }
}
