/*
 * Checks the submitted userID and password through UserBean against every stored user; a match
 * gets a fresh session holding the login id and a redirect home, otherwise the reply is the word
 * failure.
 */
package dev.com.web;

import db.org.com.session.UserBean;

import dev.com.commonincludes.Constant;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet implementation to validate whether correct login is
 * authenticated and directs to the Home Page.
 * 
 * 
 */
public class Login extends HttpServlet {
     
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/html");  
        PrintWriter out = response.getWriter();
        String loginID = request.getParameter("userID");
        String password = request.getParameter("password");
        HttpSession session = request.getSession(true);
        try {
			UserBean bean = new UserBean();
			Boolean valid = bean.isValidLogin(loginID, password);	
			//authentication of loginID and password
			if(valid) {
				// Drops the session made before login and starts another, so the login id is
				// stored only under a session id issued after authentication.
				session.invalidate();
				session = request.getSession(true);
				// NewTicket and ChangeStatus read this attribute as the ticket's creator or
				// updater.
				session.setAttribute(Constant.LoginID, loginID);
				response.sendRedirect("/TicketManagementSystem/presentation/jsp/Home.jsp");
			}
			else out.println("failure");
		}catch(Exception e){e.printStackTrace();}
	}
}
