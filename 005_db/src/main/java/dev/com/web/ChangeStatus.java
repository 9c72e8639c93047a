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
import javax.servlet.http.HttpSession;

/**
 * Servlet implementation to update the status of the ticket.
 * The current rows of the ticket are marked as not final and a
 * new row with the new status is stored.
 * 
 *  
 */
public class ChangeStatus extends HttpServlet {

	/**
	 * updates the status of the Ticket selected
	 * @param request 
	 * @param response
	 */
	
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		 response.setContentType("text/html");
	    try {		
	    	HttpSession session=request.getSession(true);
			// Both session attributes must be set before this post; otherwise toString throws and
			// the request ends in the catch below without a redirect.
			String ticketId=session.getAttribute(Constant.ID).toString();	
			String oldStatus=session.getAttribute(Constant.oldStatus).toString();
			String newStatus = request.getParameter(Constant.Status);
			// An unchanged status stores nothing and redirects to Same.html.
			if(oldStatus.equals(new String(newStatus))){
				response.sendRedirect("/Same.html");
				System.out.println("status is same:"+newStatus);
			}
			else{
				TicketBean bean = new TicketBean();
				Ticket intermediateTicket = bean.findByPK(Integer.parseInt(ticketId));
				
				// The new row copies the current row's fields under the same ticketId, so history
				// is kept as one row per change.
				Ticket tempTicket = new Ticket();
				Calendar calendar = Calendar.getInstance();
				java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Timestamp kept as text in yyyy-MM-dd HH:mm:ss, 24-hour clock.
				String dateCreated = simpleDateFormat.format(calendar.getTime());
				String updatedby = (String)session.getAttribute(Constant.LoginID);
				System.out.println("In ChangeStatus:updatedBy:"+updatedby);
				
				tempTicket.setTicketId(intermediateTicket.getTicketId());
				tempTicket.setCategory(intermediateTicket.getCategory());
			
				tempTicket.setCreatedBy(intermediateTicket.getCreatedBy());
				tempTicket.setDescription(intermediateTicket.getDescription());
				tempTicket.setPriority(intermediateTicket.getPriority());
				tempTicket.setSubject(intermediateTicket.getSubject());

				tempTicket.setStatus(newStatus);
			
				tempTicket.setDate(dateCreated);
				tempTicket.setUpdatedBy(updatedby);
				// Marks this row as the ticket's current one.
				tempTicket.setFinalstatus(Constant.one);
			
				//mark the existing rows as not final, then store the new row as final
				bean.updateTicketStatus(intermediateTicket.getTicketId());
			
				// Must follow updateTicketStatus. That UPDATE touches every row of this ticketId,
				// so inserting first would demote the new row too.
				bean.createTicket(tempTicket);
				
				response.sendRedirect("/TicketManagementSystem/presentation/jsp/Home.jsp");
			}
		}catch(Exception e){e.printStackTrace();}	
	}
}
