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
	//the factory of the queries getQuery returns, open until closeQueries
	private EntityManagerFactory queryFactory;
	
	/**
	 * persists ticket 
	 * @param ticket
	 * @return ticketId
	 */

	public int createTicket(Ticket ticket) {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		try {
			return ticketDAO.createTicket(ticket);
		} finally {
			em.close();
			factory.close();
		}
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
		try {
			return ticketDAO.updateTicket(ticket);
		} finally {
			em.close();
			factory.close();
		}
	}
	/**
	 * deletes ticket
	 * @param ticketId
	 */
	
	public void deleteTicket(int ticketId) {	
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		try {
			ticketDAO.deleteTicket(ticketId);
		} finally {
			em.close();
			factory.close();
		}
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
		try {
			return ticketDAO.findByPK(id);
		} finally {
			em.close();
			factory.close();
		}
	}
	/**
	 * 
	 * @return List of all the tickets 
	 */

	public List<Ticket> getAllTickets(){
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		try {
			return ticketDAO.getAllTickets();
		} finally {
			em.close();
			factory.close();
		}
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
		try {
			return ticketDAO.getTickets(loginId, userType);
		} finally {
			em.close();
			factory.close();
		}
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
		try {
			return ticketDAO.getTicketByTicketID(ticketId);
		} finally {
			em.close();
			factory.close();
		}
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
		try {
			return ticketDAO.getResultOnQuery(queryString);
		} finally {
			em.close();
			factory.close();
		}
	}

	public Query getQuery(String query){
		if (queryFactory == null) queryFactory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = queryFactory.createEntityManager();
		ticketDAO.setEntityManager(em);
		return ticketDAO.getQuery(query);
	}
	/**
	 * closes the factory of the queries getQuery returned, once their results are read
	 */
	
	public void closeQueries(){
		if (queryFactory != null) queryFactory.close();
		queryFactory = null;
	}
	/**
	 * 
	 * @return maximum ticket id 
	 */
	
	public Integer getMaxTicketId(){
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		ticketDAO.setEntityManager(em);
		try {
			return ticketDAO.getMaxTicketId();
		} finally {
			em.close();
			factory.close();
		}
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
		try {
			return ticketDAO.updateTicketStatus(ticketId);
		} finally {
			em.close();
			factory.close();
		}
	}
}
