/*
 * Handles a posted ticket search. It reads the category, priority, status and createdBy request
 * parameters and turns the non-empty ones into equality filters of a JPQL query on Ticket,
 * obtained from TicketBean. It always adds a filter that finalStatus equals Status.FINAL_STATUS.
 * The query is rebuilt from the finished string, and its named parameters are bound by checking
 * which placeholders the string contains. The results are written as an HTML table whose ticket-id
 * links post a form to the TicketDetails servlet, with escapeHtml encoding each text cell.
 */
package dev.com.web;

import db.org.com.entity.Ticket;
import db.org.com.session.TicketBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Query;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet answers only POST; any exception raised while querying or writing is printed with
 * its stack trace, and the page stays as far as it had been written.
 */
public class Search extends HttpServlet {

	public void doPost(HttpServletRequest request,HttpServletResponse response) throws ServletException,IOException
	{
		response.setContentType("text/html");
		PrintWriter out=response.getWriter();
		String searchCategory = (String)request.getParameter("category");
		String searchPriority = (String)request.getParameter("priority");
		String searchStatus = (String)request.getParameter("status");
		String searchCreatedBy = (String)request.getParameter("createdBy");
		try
		{
			// The page script defines onHome and ticketDetail; each changes the action of form
			// frm1 and submits it, and ticketDetail puts the clicked ticket id in the tid query
			// parameter.
			out.println("<html><head><script language='javascript'>function onHome(){document.frm1.action='/TicketManagementSystem/presentation/jsp/Home.jsp';document.frm1.submit(); } function ticketDetail(tid){ document.frm1.action='/TicketManagementSystem/TicketDetails?tid='+tid+''; document.frm1.submit(); }</script></head>");
			out.println("<body background='images/background-3.jpg'><form name='frm1' method=post action=''>");
			out.println("<table border=2px>");
			//Create headers
			out.println("<th>");
			out.println("TicketID");
			out.println("</th>");
			out.println("<th>");
			out.println("Subject");
			out.println("</th>");
			out.println("<th>");
			out.println("Status");
			out.println("</th>");
			out.println("<th>");
			out.println("Category");
			out.println("</th>");
			out.println("<th>");
			out.println("Priority");
			out.println("</th>");
			out.println("<th>");
			out.println("DateCreated");
			out.println("</th>");
			out.println("<th>");
			out.println("CreatedBy");
			out.println("</th>");
			//End of creating headers
			
			//construct the search query
			String searchCriterion = "SELECT t FROM Ticket t ";
			// Set when one of the category, priority or status branches has opened the WHERE
			// clause, so that later filters start with AND instead of WHERE.
			boolean flag = false;
			TicketBean ticketBean = new TicketBean();
			// This unfiltered query is only a starting value; the query that actually runs is
			// created again once the string is complete.
			Query query = ticketBean.getQuery(searchCriterion);
			// At most one of the seven branches below can match, because each one tests all three
			// fields for empty or non-empty. The query that runs is built from the finished
			// string below, and its parameters are bound there.
			if  (!"".equals(searchCategory) && "".equals(searchPriority) && "".equals(searchStatus))
			{
				searchCriterion+="WHERE t.category = :SearchCategory";
				query = ticketBean.getQuery(searchCriterion);
				query.setParameter("SearchCategory", searchCategory);
				flag = true;
			}
			if ("".equals(searchCategory) && !"".equals(searchPriority) && "".equals(searchStatus))
			{
				searchCriterion+="WHERE t.priority = :SearchPriority";
				query = ticketBean.getQuery(searchCriterion);
				query.setParameter("SearchPriority", searchPriority);
				flag = true;
			}
			if ("".equals(searchCategory) && "".equals(searchPriority) && !"".equals(searchStatus))
			{
				searchCriterion+="WHERE t.status = :SearchStatus";
				query = ticketBean.getQuery(searchCriterion);
				query.setParameter("SearchStatus", searchStatus);
				flag = true;
			}
			if (!"".equals(searchCategory) && !"".equals(searchPriority) && "".equals(searchStatus))
			{
				searchCriterion+= "WHERE t.category = :SearchCategory AND t.priority = :SearchPriority";
				query = ticketBean.getQuery(searchCriterion);
				query.setParameter("SearchCategory", searchCategory);
				query.setParameter("SearchPriority", searchPriority);
				flag = true;
			}
			if (!"".equals(searchCategory) && "".equals(searchPriority) && !"".equals(searchStatus))
			{
				searchCriterion+="WHERE t.category = :SearchCategory AND t.status = :SearchStatus";
				query = ticketBean.getQuery(searchCriterion);
				query.setParameter("SearchCategory",searchCategory);
				query.setParameter("SearchStatus", searchStatus);
				flag = true;
			}
			if ("".equals(searchCategory) && !"".equals(searchPriority) && !"".equals(searchStatus))
			{
				searchCriterion+="WHERE t.status = :SearchStatus AND t.priority = :SearchPriority";
				query = ticketBean.getQuery(searchCriterion);
				query.setParameter("SearchStatus", searchStatus);
				query.setParameter("SearchPriority", searchPriority);
				flag = true;
			}
			if (!"".equals(searchCategory) && !"".equals(searchPriority) && !"".equals(searchStatus))
			{
				searchCriterion+="WHERE t.category = :SearchCategory AND t.priority = :SearchPriority AND t.status = :SearchStatus";
				query = ticketBean.getQuery(searchCriterion);
				query.setParameter("SearchCategory", searchCategory);
				query.setParameter("SearchPriority", searchPriority);
				query.setParameter("SearchStatus", searchStatus);
				flag = true;
			}
			// The createdBy filter is independent of the other three: it joins with AND when flag
			// is set and otherwise opens the WHERE clause itself.
			if (!"".equals(searchCreatedBy) && searchCreatedBy!=null)
			{
				if (flag)
				{
					searchCriterion+=" AND t.createdBy = :SearchCreatedBy";
					query = ticketBean.getQuery(searchCriterion);
					query.setParameter("SearchCreatedBy", searchCreatedBy);
				}
				else
				{
					searchCriterion+="WHERE t.createdBy = :SearchCreatedBy";
					query = ticketBean.getQuery(searchCriterion);
					query.setParameter("SearchCreatedBy", searchCreatedBy);
				}
			}
			//Start the WHERE clause here if no other filter was added
			if (flag || (!"".equals(searchCreatedBy) && searchCreatedBy!=null))
				searchCriterion+= " AND t.finalStatus = :FinalStatus";
			else
				searchCriterion+= "WHERE t.finalStatus = :FinalStatus";
			//Group and order by ticket id
			searchCriterion+= " group by t.ticketId";
			searchCriterion+= " order by t.ticketId";
			// Example: with only category "A" and createdBy "u1" sent, the string is "SELECT t
			// FROM Ticket t WHERE t.category = :SearchCategory AND t.createdBy = :SearchCreatedBy
			// AND t.finalStatus = :FinalStatus group by t.ticketId order by t.ticketId".
			query = ticketBean.getQuery(searchCriterion);
			// FINAL_STATUS is 1, so only tickets whose finalStatus is 1 are listed, whatever
			// filters were sent.
			query.setParameter("FinalStatus", Status.FINAL_STATUS);
			// Each optional parameter is bound only when its placeholder is in the string, because
			// JPA setParameter rejects a name the query does not declare.
			if (searchCriterion.contains(":SearchCategory")) query.setParameter("SearchCategory", searchCategory);
			if (searchCriterion.contains(":SearchPriority")) query.setParameter("SearchPriority", searchPriority);
			if (searchCriterion.contains(":SearchStatus")) query.setParameter("SearchStatus", searchStatus);
			if (searchCriterion.contains(":SearchCreatedBy")) query.setParameter("SearchCreatedBy", searchCreatedBy);
	
			//Get the result
			System.out.println("In Search:search query is:"+searchCriterion);
			
			// The query that runs is the one built from the finished string, with all its
			// parameters bound.
			List<Ticket> list = query.getResultList();
			// The queries are closed once the result list is in hand; the loop below reads only
			// from that list.
			ticketBean.closeQueries();
			Iterator<Ticket> it = list.iterator();
			while (it.hasNext())
			{
				Ticket e = it.next();
				int ticketid=e.getTicketId();
				String subject = e.getSubject();
				String status = e.getStatus();
				String category = e.getCategory();
				String priority = e.getPriority();
				String date = e.getDate();
				String createdby=e.getCreatedBy();
				out.println("<tr>");
				out.println("<td>");
				// ticketid is an int, so it goes into the javascript call without escaping;
				// clicking it posts frm1 to TicketDetails with tid set to this id.
				out.println("<a href='javascript:ticketDetail("+ticketid+")'>");
				out.println (ticketid+"&nbsp;");
				out.println("</a>");
				out.println("</td>");
				out.println("<td>");
				// String.valueOf turns a null field into the text "null", so escapeHtml never
				// receives null from these cells; the trailing space keeps an empty cell visible.
				out.println(escapeHtml(String.valueOf(subject))+"&nbsp");
				out.println("</td>");
				out.println("<td>");
				out.println(escapeHtml(String.valueOf(status))+"&nbsp;");
				out.println("</td>");
				out.println("<td>");
				out.println(escapeHtml(String.valueOf(category))+"&nbsp;");
				out.println("</td>");
				out.println("<td>");
				out.println(escapeHtml(String.valueOf(priority))+"&nbsp;");
				out.println("</td>");
				out.println("<td>");
				out.println(escapeHtml(String.valueOf(date))+"&nbsp;");
				out.println("</td>");
				out.println("<td>");
				out.println(escapeHtml(String.valueOf(createdby))+"&nbsp;");
				out.println("</td>");
				out.println("</tr>");
			}
			out.println("</table>");
			// The Home button calls onHome, which posts frm1 to Home.jsp.
			out.println("<input type=button value=Home onClick=javascript:onHome();>");
			out.println("</form>");
			out.println("</body></html>");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//Escape characters that have a meaning in HTML
	public static String escapeHtml(String text)
	{
		// The starting capacity is the input length, since output is never shorter. For example,
		// "a<b" has 3 characters and becomes "a&lt;b", which has 6.
		StringBuilder sb = new StringBuilder(text.length());
		// Each of the five characters <, >, &, double quote and single quote is replaced by its
		// entity, and every other character is copied unchanged; a null text throws
		// NullPointerException at text.length().
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
