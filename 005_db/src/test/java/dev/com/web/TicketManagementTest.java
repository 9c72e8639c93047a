/*
 * Exercises the ticket servlets end to end. Each test builds mocked requests through post, which
 * routes session calls into one shared map and captures the written page and any redirect, then
 * checks the stored rows with TicketBean and UserBean. Tickets are created under the per-run
 * creator name ME, and their numbers are collected in created, which deleteCreated removes after
 * all tests. session and redirect are instance fields, so each test starts with an empty session,
 * while created is static and spans the whole run.
 */
package dev.com.web;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import db.org.com.entity.Ticket;
import db.org.com.entity.User;
import db.org.com.session.TicketBean;
import db.org.com.session.UserBean;

import dev.com.commonincludes.Constant;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the ticket application, each driven through its servlets (mocked request,
 * response and session) and beans against the MariaDB database of unit TMS-PU.
 */
class TicketManagementTest {

	/**
	 * The redirect the servlets send on success, compared against redirect after most posts.
	 */
	static final String HOME = "/TicketManagementSystem/presentation/jsp/Home.jsp";
	// a creator name of its own per run, so lists and searches see only this run's tickets
	static final String ME = "junit-" + System.nanoTime();
	/**
	 * Ticket numbers to delete after all tests, which may include tickets a test has already
	 * deleted.
	 */
	static final List<Integer> created = new ArrayList<>();

	/**
	 * Backs the mocked HttpSession for every post in one test, so attributes one servlet sets,
	 * such as the login id, row id and old status, are seen by the next.
	 */
	final Map<String, Object> session = new HashMap<>();
	String redirect;

	/** Posts name/value pairs to the servlet; returns the page written, sets redirect. */
	String post(HttpServlet servlet, String... params) throws Exception {
		Map<String, String> p = new HashMap<>();
		// params alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException,
		// and a name never posted gives null from getParameter.
		for (int i = 0; i < params.length; i += 2) p.put(params[i], params[i + 1]);
		HttpSession httpSession = mock(HttpSession.class);
		when(httpSession.getAttribute(anyString())).thenAnswer(i -> session.get(i.getArgument(0)));
		doAnswer(i -> session.put(i.getArgument(0), i.getArgument(1))).when(httpSession).setAttribute(anyString(), any());
		HttpServletRequest request = mock(HttpServletRequest.class);
		// HttpServlet.service dispatches on getMethod, so returning POST sends every call to the
		// servlet's doPost.
		when(request.getMethod()).thenReturn("POST");
		when(request.getSession(anyBoolean())).thenReturn(httpSession);
		when(request.getParameter(anyString())).thenAnswer(i -> p.get(i.getArgument(0)));
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter body = new StringWriter();
		// Auto-flush on println keeps the StringWriter current without the writer being closed.
		when(response.getWriter()).thenReturn(new PrintWriter(body, true));
		// Cleared first so that a redirect left by an earlier post is not mistaken for this one's.
		redirect = null;
		doAnswer(i -> redirect = i.getArgument(0)).when(response).sendRedirect(anyString());
		servlet.service((javax.servlet.ServletRequest) request, response);
		return body.toString();
	}

	int newTicket(String category, String priority) throws Exception {
		session.put(Constant.LoginID, ME);
		post(new NewTicket(), "category", category, "subject", "Printer <jam>", "priority", priority, "description", "paper stuck");
		assertEquals(HOME, redirect);
		// The new ticket is taken to be the highest ticket number, which holds only while nothing
		// else inserts tickets in between.
		int tid = new TicketBean().getMaxTicketId();
		created.add(tid);
		return tid;
	}

	/** The details step, then the status change posted from its form. */
	void changeStatus(int tid, String status) throws Exception {
		// Showing the details first puts the row id and old status in the session, and the page
		// must offer the target status as an option.
		assertTrue(post(new TicketDetails(), "tid", "" + tid).contains("value='" + status + "'"));
		post(new ChangeStatus(), Constant.Status, status);
	}

	Ticket current(int tid) {
		return new TicketBean().getTickets(ME, User.Creator).stream()
				.filter(t -> t.getTicketId() == tid).reduce((a, b) -> fail("two current rows")).orElse(null);
	}

	static long pools() {
		// Counts live threads whose names start with the pool prefix, one per open connection
		// pool.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Hibernate Connection Pool")).count();
	}

	@AfterAll
	static void deleteCreated() {
		for (int tid : created) new TicketBean().deleteTicket(tid);
	}

	@Test
	void logInAsCreatorAndResolverButNotWithAWrongPassword() throws Exception {
		for (String user : new String[] {User.Creator, User.Resolver}) {
			session.clear();
			post(new Login(), "userID", user, "password", user);
			assertEquals(HOME, redirect);
			assertEquals(user, session.get(Constant.LoginID));
			assertEquals(user, new UserBean().getUserCredentials(user).get(0).getUserType());
		}
		session.clear();
		assertEquals("failure", post(new Login(), "userID", User.Creator, "password", "wrong").trim());
		assertNull(redirect);
		assertNull(session.get(Constant.LoginID));
	}

	@Test
	void createTicket() throws Exception {
		int before = new TicketBean().getMaxTicketId();
		int tid = newTicket("hardware", "high");
		// Ticket numbers are expected to grow by exactly one for each new ticket.
		assertEquals(before + 1, tid);
		List<Ticket> rows = new TicketBean().getTicketByTicketID(tid);
		assertEquals(1, rows.size());
		Ticket t = rows.get(0);
		assertEquals("hardware", t.getCategory());
		assertEquals("Printer <jam>", t.getSubject());
		assertEquals("high", t.getPriority());
		assertEquals("paper stuck", t.getDescription());
		assertEquals(Status.STATUS_INITIATED_STR, t.getStatus());
		assertEquals(ME, t.getCreatedBy());
		// The creation date is stored as text in year-month-day hour:minute:second form.
		assertTrue(t.getDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	void aTicketTheDatabaseRefusesIsNotReportedAsCreated() throws Exception {
		int before = new TicketBean().getMaxTicketId();
		session.put(Constant.LoginID, ME);
		// A description of 4001 characters is expected to be refused by the database, with the
		// error reaching the caller as a RuntimeException instead of a redirect.
		assertThrows(RuntimeException.class, () -> post(new NewTicket(), "category", "other", "subject", "Long report",
				"priority", "low", "description", "x".repeat(4001)));
		assertNull(redirect);
		// An unchanged highest ticket number shows that no row was kept.
		assertEquals(before, new TicketBean().getMaxTicketId());
	}

	@Test
	void searchByEachFilterAndByNone() throws Exception {
		// Category and priority both contain ME, so the category and priority filters can match
		// only these two tickets.
		int a = newTicket(ME + "-a", ME + "-high");
		int b = newTicket(ME + "-b", ME + "-low");
		changeStatus(b, Status.STATUS_PENDING_STR);
		// An empty string means no filter. For example, priority ME-low alone should list only b.
		String[][] cases = { // category, priority, status, createdBy, expected tickets
				{"", "", "", "", "ab"}, {ME + "-a", "", "", "", "a"}, {"", ME + "-low", "", "", "b"},
				{"", "", Status.STATUS_PENDING_STR, "", "b"}, {"", "", "", ME, "ab"},
				{ME + "-b", ME + "-low", Status.STATUS_PENDING_STR, ME, "b"}};
		long pools = pools();
		for (String[] c : cases) {
			String page = post(new Search(), "category", c[0], "priority", c[1], "status", c[2], "createdBy", c[3]);
			assertTrue(page.endsWith("</body></html>" + System.lineSeparator()), page);
			assertTrue(page.contains("Printer &lt;jam&gt;"), page);
			// Splitting on ticketDetail(n) gives one more piece than there are occurrences,
			// because the page ends with the closing tags and not the marker. A page listing a
			// once splits into two pieces, giving a count of 1.
			assertEquals(c[4].contains("a") ? 1 : 0, page.split("ticketDetail\\(" + a + "\\)").length - 1, String.join("|", c));
			assertEquals(c[4].contains("b") ? 1 : 0, page.split("ticketDetail\\(" + b + "\\)").length - 1, String.join("|", c));
		}
		// each search closes the connection pool it opened (one thread per open pool; a closed one's may still be ending)
		assertTrue(pools() < pools + cases.length, pools() + " pools, " + pools + " before");
	}

	@Test
	void changeStatusKeepsHistoryAndIgnoresTheSameStatus() throws Exception {
		int tid = newTicket("software", "low");
		// Posting the status the ticket already has should redirect to /Same.html and add no row.
		changeStatus(tid, Status.STATUS_INITIATED_STR);
		assertEquals("/Same.html", redirect);
		assertEquals(1, new TicketBean().getTicketByTicketID(tid).size());

		session.put(Constant.LoginID, User.Resolver);
		// A real change adds a second row for the same ticket number, while current still finds
		// exactly one current row.
		changeStatus(tid, Status.STATUS_CLOSED_STR);
		assertEquals(HOME, redirect);
		assertEquals(2, new TicketBean().getTicketByTicketID(tid).size());
		assertEquals(Status.STATUS_CLOSED_STR, current(tid).getStatus());
	}

	@Test
	void deleteTicketOnlyAsAResolverOrItsCreator() throws Exception {
		int tid = newTicket("network", "medium");
		changeStatus(tid, Status.STATUS_REDO_STR);
		// With no login id in the session, delete redirects to index.html.
		session.clear();
		post(new DeleteTicket(), "deleteElement", "" + tid);
		assertEquals("/TicketManagementSystem/index.html", redirect);
		// User.Creator did not create this ticket (ME did), so the delete is refused: it still
		// redirects home, but both rows remain.
		session.put(Constant.LoginID, User.Creator);
		post(new DeleteTicket(), "deleteElement", "" + tid);
		assertEquals(HOME, redirect);
		assertEquals(2, new TicketBean().getTicketByTicketID(tid).size());
		session.put(Constant.LoginID, User.Resolver);
		post(new DeleteTicket(), "deleteElement", "" + tid);
		assertEquals(HOME, redirect);
		assertTrue(new TicketBean().getTicketByTicketID(tid).isEmpty());

		// Here User.Creator creates its own ticket, so its delete should remove every row of that
		// ticket.
		session.put(Constant.LoginID, User.Creator);
		post(new NewTicket(), "category", "network", "subject", "Own", "priority", "low", "description", "");
		// Recorded in created before the delete, so the ticket is still removed after all tests if
		// the delete fails.
		created.add(tid = new TicketBean().getMaxTicketId());
		post(new DeleteTicket(), "deleteElement", "" + tid);
		assertTrue(new TicketBean().getTicketByTicketID(tid).isEmpty());
	}

	@Test
	void ticketListsShowTheCurrentStatusOfEachTicket() throws Exception {
		int tid = newTicket("other", "high");
		changeStatus(tid, Status.STATUS_CANCELLED_STR);
		Ticket mine = current(tid);
		assertEquals(Status.STATUS_CANCELLED, Status.getStatusId(mine.getStatus()));
		// The resolver's list should show this ticket exactly once, with its current cancelled
		// status.
		assertEquals(1, new TicketBean().getTickets(User.Resolver, User.Resolver).stream()
				.filter(t -> t.getTicketId() == tid && t.getStatus().equals(Status.STATUS_CANCELLED_STR)).count());

		// updateTicket saves its change
		mine.setSubject("Printer fixed");
		// Updates the current row, which findByPK then reads back by its primary id.
		new TicketBean().updateTicket(mine);
		assertEquals("Printer fixed", new TicketBean().findByPK(mine.getId()).getSubject());
	}
}
