package db.org.com.dao;

import db.org.com.entity.Ticket;

import java.util.List;

import javax.persistence.Query;

/**
 * Ticket DAO interface .Having generic operations to be performed on
 * Ticket entity
 * 
 * 
 */
public interface TicketDAO{
	
	/**
	 * persists ticket 
	 * @param ticket
	 * @return ticketId
	 */
	public int createTicket(Ticket ticket);
	/**
	 * updates ticket
	 * @param ticket
	 * @return the merged ticket
	 */
	public Ticket updateTicket(Ticket ticket);
	/**
	 * deletes ticket
	 * @param ticketId
	 */
	public void deleteTicket(int ticketId);
	/**
	 * 
	 * @param id
	 * @return Ticket
	 */
	public Ticket findByPK(int id);
	/**
	 * 
	 * @return List of all the tickets 
	 */
	public List<Ticket> getAllTickets();
	/**
	 * 
	 * @param loginId
	 * @param userType
	 * @return List of the tickets 
	 */
	public List<Ticket> getTickets(String loginId,String userType);
	/**
	 * 
	 * @param ticketId
	 * @return List of tickets
	 */
	public List<Ticket> getTicketByTicketID(int ticketId);
	/**
	 * 
	 * @param queryString
	 * @return List of tickets 
	 */
	public List<Ticket> getResultOnQuery(String queryString);
	/**
	 * 
	 * @return maximum ticket id
	 */
	public Integer getMaxTicketId();
	/**
	 * updates the status of ticket 
	 * @param id
	 * @return true if successful 
	 */
	public boolean updateTicketStatus(int id);
	/**
	 * 
	 * @param query
	 * @return Query
	 */
	public Query getQuery(String query);
}
