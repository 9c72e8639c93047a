<%@ page contentType="text/html" import="java.util.List, db.org.com.entity.Ticket, db.org.com.entity.User, db.org.com.session.TicketBean, db.org.com.session.UserBean, dev.com.commonincludes.Constant, dev.com.web.Search, dev.com.web.Status" %>
<%
	String loginID = (String)session.getAttribute(Constant.LoginID);
	if (loginID == null) {
		response.sendRedirect("/TicketManagementSystem/index.html");
		return;
	}
	List<User> users = new UserBean().getUserCredentials(loginID);
	String userType = users.get(0).getUserType();
	List<Ticket> tickets = new TicketBean().getTickets(loginID, userType);
	String[] categories = {"hardware", "software", "network", "other"};
	String[] priorities = {"high", "medium", "low"};
%>
<html>
<head><title>Ticket Management System</title></head>
<body background="/TicketManagementSystem/images/background-3.jpg">
<p>Logged in as <%= Search.escapeHtml(loginID) %> (<%= Search.escapeHtml(userType) %>)</p>

<h3>New ticket</h3>
<form name="newTicket" method="post" action="/TicketManagementSystem/NewTicket">
<table>
<tr><td>Category</td><td><select name="<%= Constant.Category %>">
<% for (String c : categories) { %><option value="<%= c %>"><%= c %></option><% } %>
</select></td></tr>
<tr><td>Subject</td><td><input type="text" name="<%= Constant.Subject %>"></td></tr>
<tr><td>Priority</td><td><select name="<%= Constant.Priority %>">
<% for (String p : priorities) { %><option value="<%= p %>"><%= p %></option><% } %>
</select></td></tr>
<tr><td>Description</td><td><textarea name="<%= Constant.Description %>" rows="4" cols="40"></textarea></td></tr>
</table>
<input type="submit" value="Create ticket">
</form>

<h3>Search tickets</h3>
<form name="search" method="post" action="/TicketManagementSystem/Search">
Category <select name="category"><option value="">any</option>
<% for (String c : categories) { %><option value="<%= c %>"><%= c %></option><% } %>
</select>
Priority <select name="priority"><option value="">any</option>
<% for (String p : priorities) { %><option value="<%= p %>"><%= p %></option><% } %>
</select>
Status <select name="status"><option value="">any</option>
<% for (int id = Status.STATUS_INITIATED; id <= Status.STATUS_IGNORED; id++) { %><option value="<%= Status.getStatus(id) %>"><%= Status.getStatus(id) %></option><% } %>
</select>
Created by <input type="text" name="createdBy">
<input type="submit" value="Search">
</form>

<h3>Tickets</h3>
<table border="2px">
<tr><th>TicketID</th><th>Subject</th><th>Status</th><th>Category</th><th>Priority</th><th>DateCreated</th><th>CreatedBy</th><th></th><th></th></tr>
<% for (Ticket t : tickets) { %>
<tr>
<td><%= t.getTicketId() %></td>
<td><%= Search.escapeHtml(String.valueOf(t.getSubject())) %></td>
<td><%= Search.escapeHtml(String.valueOf(t.getStatus())) %></td>
<td><%= Search.escapeHtml(String.valueOf(t.getCategory())) %></td>
<td><%= Search.escapeHtml(String.valueOf(t.getPriority())) %></td>
<td><%= Search.escapeHtml(String.valueOf(t.getDate())) %></td>
<td><%= Search.escapeHtml(String.valueOf(t.getCreatedBy())) %></td>
<td><form method="post" action="/TicketManagementSystem/TicketDetails?tid=<%= t.getTicketId() %>"><input type="submit" value="Details / change status"></form></td>
<td><form method="post" action="/TicketManagementSystem/DeleteTicket"><input type="hidden" name="deleteElement" value="<%= t.getTicketId() %>"><input type="submit" value="Delete"></form></td>
</tr>
<% } %>
</table>
</body>
</html>
