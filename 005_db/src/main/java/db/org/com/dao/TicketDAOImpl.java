package db.org.com.dao;

import db.org.com.entity.Ticket;
import db.org.com.entity.User;
import dev.com.web.Status;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * TicketDAO implementation.Performing generic operations
 * on the ticket entity using persistence context
 *
 */
public class TicketDAOImpl implements TicketDAO {
	
	/**
	 * Session beans here set this field through setEntityManager before each call, so every method
	 * assumes em is set and open.
	 */
	@PersistenceContext(unitName = "TMS-PU")
	private EntityManager em;
	
	public EntityManager getEntityManager() {
		return this.em;
	}
	
	public void setEntityManager(EntityManager em){
		this.em=em;
	}
	/**
	 * persists ticket 
	 * @param ticket
	 * @return ticketId
	 */
	public int createTicket(Ticket ticket) {
		// Any failure rolls back a still-active transaction and is rethrown unchecked, so a caller
		// never gets an id for a row that was not committed.
		try{
			em.getTransaction().begin();
			em.persist(ticket);
			em.getTransaction().commit();
		}catch(Exception e){
			e.printStackTrace();
			if(em.getTransaction().isActive()){
				em.getTransaction().rollback();
			}
			throw new RuntimeException(e);
		}
		// Returns the id the entity already held; NewTicket and ChangeStatus set it before
		// persisting.
		return ticket.getTicketId();
	}
	/**
	 * updates ticket
	 * @param ticket
	 * @return the merged ticket
	 */
	public Ticket updateTicket(Ticket ticket) {
		em.getTransaction().begin();
		Ticket merged = em.merge(ticket);
		em.getTransaction().commit();
		return merged;
	}
	/**
	 * deletes ticket
	 * @param ticketId
	 */
	public void deleteTicket(int ticketId) {
		  String dbQuery ="DELETE FROM Ticket WHERE ticketId=:number";
		  em.getTransaction().begin();
		  Query deleteQuery = em.createQuery(dbQuery);
		  deleteQuery.setParameter("number",ticketId);
		  deleteQuery.executeUpdate();
		  em.getTransaction().commit();	
	}
	/**
	 * 
	 * @param id
	 * @return Ticket
	 */
	public Ticket findByPK(int id)
	{
		Ticket ticket=null;
		// Several rows may match; the last one in result order is returned, and null when none
		// match.
		Query query = em.createQuery("SELECT t FROM Ticket t WHERE id = :pk");
		query.setParameter("pk", id);
		List result = query.getResultList();
		for(int i=0;i<result.size();i++){
			ticket = (Ticket)result.get(i);
		}
		return ticket;
	}
	/**
	 * 
	 * @return List of all the tickets 
	 */
	public List<Ticket> getAllTickets()
	{
		return em.createQuery("select t from Ticket t group by t.ticketId order by t.ticketId").getResultList();
	}
	/**
	 * 
	 * @param loginId
	 * @param userType
	 * @return List of the tickets 
	 */
	public List<Ticket> getTickets(String loginId,String userType)
	{
		// Only rows marked Status.FINAL_STATUS are returned. A creator gets just the rows whose
		// createdBy equals loginId, and a resolver gets those of every creator.
		String dbCreatorQuery = "SELECT t FROM Ticket t where t.createdBy = :loginId AND finalStatus = :fs group by t.ticketId";
		String dbResolverQuery = "SELECT t FROM Ticket t where finalStatus = :fs group by t.ticketId";
		Query query=null;
		if(userType.equals(User.Creator)){	
			query = em.createQuery(dbCreatorQuery);
			query.setParameter("loginId", loginId);
			query.setParameter("fs", Status.FINAL_STATUS);
		}else if(userType.equals(User.Resolver)){
			query = em.createQuery(dbResolverQuery);
			query.setParameter("fs", Status.FINAL_STATUS);
		}
		return query.getResultList();
	}
	/**
	 * 
	 * @param ticketId
	 * @return List of tickets
	 */
	public List<Ticket> getTicketByTicketID(int ticketId)
	{
		// Returns every row stored under this ticketId, one per status change, because
		// ChangeStatus adds a row each time.
		Query query = em.createQuery("SELECT t FROM Ticket t WHERE t.ticketId = :tID");
		query.setParameter("tID", ticketId);
		return query.getResultList();
	}
	/**
	 * 
	 * @param queryString
	 * @return List of tickets 
	 */
	public List<Ticket> getResultOnQuery(String queryString) { 
		return em.createQuery(queryString).getResultList();
	}
	/**
	 * 
	 * @return maximum ticket id 
	 */
	public Integer getMaxTicketId(){
		Query query = em.createQuery("SELECT MAX(t.ticketId) FROM Ticket t");
		List result = query.getResultList();
		// Starts at 0, so an empty table gives 0 and NewTicket's first id becomes 1.
		Integer max=0;
		
		for(int i=0;i<result.size();i++){
			//MAX over an empty table yields a null row
			if(result.get(i)!=null){
				max = (Integer)result.get(i);
			}
		}
		return max;
	}
	/**
	 * updates the status of ticket
	 * @param ticketid
	 * @return true if successful 
	 */
	
	public boolean updateTicketStatus(int ticketid){
		
		try{
			em.getTransaction().begin();
			// Sets every row of this ticket to Status.INTERMEDIARY_STATUS; ChangeStatus then
			// inserts the new final row.
			String dbQuery = "UPDATE Ticket SET finalStatus = :intermediarystatus WHERE ticketId = :tid";
			System.out.println("executing update query for ticketid:"+ticketid);
			Query query = em.createQuery(dbQuery);
			query.setParameter("intermediarystatus", Status.INTERMEDIARY_STATUS);
			query.setParameter("tid", ticketid);
			query.executeUpdate();
			em.getTransaction().commit();
			System.out.println("executed update query");
			return true;
		}catch(Exception e){
			e.printStackTrace();
			if(em.getTransaction().isActive()){
				em.getTransaction().rollback();
			}
			return false;
		}
	}
	/**
	 * 
	 * @param query
	 * @return Query
	 */
	public Query getQuery(String query){
		 return em.createQuery(query);
	}
}
