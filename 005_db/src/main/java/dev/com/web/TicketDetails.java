/*
 * Renders one ticket's current row as an HTML page for a posted tid. It loads the row whose
 * ticketId matches and whose finalStatus equals Status.FINAL_STATUS, and stores that row's primary
 * id and status in the session. It then prints the escaped fields, a status form that posts to
 * ChangeStatus and a delete form that posts to DeleteTicket. The status form sends only the new
 * status, so the row it changes and the old status come from that session state, and this page
 * must be shown first.
 */
package dev.com.web;

import db.org.com.entity.Ticket;
import db.org.com.session.TicketBean;

import dev.com.commonincludes.Constant;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet implementation to show the current row of the ticket selected
 * (request parameter tid) with the forms to change its status and to
 * delete it. Keeps the row id and its status in the session for ChangeStatus.
 * 
 */
public class TicketDetails extends HttpServlet {

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		try {
			// A missing or non-numeric tid throws NumberFormatException, which the catch below
			// prints, so the response stays an empty page with no forms.
			int tid = Integer.parseInt(request.getParameter("tid"));
			TicketBean bean = new TicketBean();
			// A ticket number can have several rows, one per status change, and the finalStatus
			// condition picks the one marked current.
			Query query = bean.getQuery("SELECT t FROM Ticket t WHERE t.ticketId = :tid AND t.finalStatus = :FinalStatus");
			query.setParameter("tid", tid);
			query.setParameter("FinalStatus", Status.FINAL_STATUS);
			List<?> rows = query.getResultList();
			bean.closeQueries();
			// If no current row matches, get(0) throws IndexOutOfBoundsException, which is handled
			// by the same catch.
			Ticket ticket = (Ticket)rows.get(0);

			HttpSession session = request.getSession(true);
			// Stores the row's primary key (getId), not the ticket number shown on the page.
			session.setAttribute(Constant.ID, ticket.getId());
			session.setAttribute(Constant.oldStatus, ticket.getStatus());

			out.println("<html><body background='images/background-3.jpg'>");
			out.println("<table border=2px>");
			out.println("<tr><th>TicketID</th><td>" + ticket.getTicketId() + "</td></tr>");
			// String.valueOf turns a null field into the text null before escaping, and a subject
			// such as Printer <jam> is printed as Printer &lt;jam&gt;.
			out.println("<tr><th>Subject</th><td>" + Search.escapeHtml(String.valueOf(ticket.getSubject())) + "</td></tr>");
			out.println("<tr><th>Category</th><td>" + Search.escapeHtml(String.valueOf(ticket.getCategory())) + "</td></tr>");
			out.println("<tr><th>Priority</th><td>" + Search.escapeHtml(String.valueOf(ticket.getPriority())) + "</td></tr>");
			out.println("<tr><th>Description</th><td>" + Search.escapeHtml(String.valueOf(ticket.getDescription())) + "</td></tr>");
			out.println("<tr><th>Status</th><td>" + Search.escapeHtml(String.valueOf(ticket.getStatus())) + "</td></tr>");
			out.println("<tr><th>DateCreated</th><td>" + Search.escapeHtml(String.valueOf(ticket.getDate())) + "</td></tr>");
			out.println("<tr><th>CreatedBy</th><td>" + Search.escapeHtml(String.valueOf(ticket.getCreatedBy())) + "</td></tr>");
			out.println("</table>");

			out.println("<form method=post action='/TicketManagementSystem/ChangeStatus'>New status: <select name='" + Constant.Status + "'>");
			// Every numeric status id from STATUS_INITIATED to STATUS_IGNORED inclusive is passed
			// to Status.getStatus, and the option equal to the ticket's current status is
			// preselected.
			for (int id = Status.STATUS_INITIATED; id <= Status.STATUS_IGNORED; id++) {
				String name = Status.getStatus(id);
				out.println("<option value='" + name + "'" + (name.equals(ticket.getStatus()) ? " selected" : "") + ">" + name + "</option>");
			}
			out.println("</select> <input type=submit value='Change status'></form>");

			out.println("<form method=post action='/TicketManagementSystem/DeleteTicket'>");
			// The delete form sends the ticket number, not the row id, under deleteElement.
			out.println("<input type=hidden name='deleteElement' value='" + ticket.getTicketId() + "'>");
			out.println("<input type=submit value='Delete ticket'></form>");
			out.println("<a href='/TicketManagementSystem/presentation/jsp/Home.jsp'>Home</a>");
			out.println("</body></html>");
		}catch(Exception e){e.printStackTrace();}
	}
}
