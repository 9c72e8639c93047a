package dev.com.web;

import db.org.com.session.TicketBean;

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
			// A missing or non-numeric parameter throws NumberFormatException, which the catch
			// below logs, and no redirect is sent.
			int ticketId=Integer.parseInt(request.getParameter("deleteElement"));
			TicketBean bean = new TicketBean();
			bean.deleteTicket(ticketId);
			System.out.println("Deleted Ticket id is:"+ticketId);
			response.sendRedirect("/TicketManagementSystem/presentation/jsp/Home.jsp");
		}catch(Exception e){e.printStackTrace();}
	}
}
