/*
 * Deletes one ticket on POST: without a session login id it redirects to the index page; otherwise
 * only a resolver or the ticket's creator deletes it, then it redirects home. Any exception is
 * printed and swallowed.
 */
package dev.com.web;

import db.org.com.entity.User;
import db.org.com.session.TicketBean;
import db.org.com.session.UserBean;

import dev.com.commonincludes.Constant;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation to delete the selected Ticket
 * 
 *  
 */
public class DeleteTicket extends HttpServlet {   
	
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		try{
			response.setContentType("text/html");
			// getSession(true) creates a session if none exists, so a first visit gives a null
			// login id, not a null session.
			String loginID = (String)request.getSession(true).getAttribute(Constant.LoginID);
			if (loginID == null) {
				response.sendRedirect("/TicketManagementSystem/index.html");
				return;
			}
			// A missing or non-numeric parameter throws here and lands in the catch, so no
			// redirect is sent.
			int ticketId=Integer.parseInt(request.getParameter("deleteElement"));
			TicketBean bean = new TicketBean();
			//a resolver may delete any ticket, a creator only his own (the tickets Home.jsp lists to each)
			String userType = new UserBean().getUserCredentials(loginID).get(0).getUserType();
			// For a nonexistent ticket id the list is empty, anyMatch is false, and a non-resolver
			// deletes nothing.
			if (userType.equals(User.Resolver) || bean.getTicketByTicketID(ticketId).stream().anyMatch(t -> loginID.equals(t.getCreatedBy()))) {
				bean.deleteTicket(ticketId);
				System.out.println("Deleted Ticket id is:"+ticketId);
			}
			response.sendRedirect("/TicketManagementSystem/presentation/jsp/Home.jsp");
		}catch(Exception e){e.printStackTrace();}
	}
}
