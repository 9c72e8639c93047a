package db.org.com.session;

import db.org.com.dao.TicketDAOImpl;
import db.org.com.entity.Ticket;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Stateless Session bean implementation of TicketRemote which will be 
 * used by the clients externally.
 * 
 * 
 */
@Stateless(name = "TicketBean")
@Remote(TicketRemote.class)
public class TicketBean implements TicketRemote {
	
	private TicketDAOImpl ticketDAO = new TicketDAOImpl();
	
	/**
	 * persists ticket 
	 * @param ticket
	 * @return ticketId
	 */

	public int createTicket(Ticket ticket) {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.createTicket(ticket);
	}
	/**
	 * updates ticket
	 * @param ticket
	 * @return the merged ticket
	 */

	public Ticket updateTicket(Ticket ticket) {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.updateTicket(ticket);
	}
	/**
	 * deletes ticket
	 * @param ticketId
	 */
	
	public void deleteTicket(int ticketId) {	
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		ticketDAO.deleteTicket(ticketId);
	}
	/**
	 * 
	 * @param id
	 * @return Ticket
	 */

	public Ticket findByPK(int id) {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.findByPK(id);
	}
	/**
	 * 
	 * @return List of all the tickets 
	 */

	public List<Ticket> getAllTickets(){
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.getAllTickets();
	}
	/**
	 * 
	 * @param loginId
	 * @param userType
	 * @return List of the tickets 
	 */

	public List<Ticket> getTickets(String loginId,String userType){
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.getTickets(loginId, userType);
	}
	/**
	 * 
	 * @param ticketId
	 * @return List of tickets
	 */
	
	public List<Ticket> getTicketByTicketID(int ticketId)
	{
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.getTicketByTicketID(ticketId);
	}
	/**
	 * 
	 * @param queryString
	 * @return List of tickets 
	 */
	
	public List<Ticket> getResultOnQuery(String queryString) {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.getResultOnQuery(queryString);
	}

	public Query getQuery(String query){
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.getQuery(query);
	}
	/**
	 * 
	 * @return maximum ticket id 
	 */
	
	public Integer getMaxTicketId(){
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.getMaxTicketId();
	}
	/**
	 * updates the status of ticket
	 * @param ticketId
	 * @return true if successful 
	 */
	
	public boolean updateTicketStatus(int ticketId) {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.updateTicketStatus(ticketId);
	}
}
