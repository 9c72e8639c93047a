package db.org.com.dao;

import db.org.com.entity.User;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * UserDAO implementation.Performing generic operations
 * on the User entity using persistence context
 *
 */

public class UserDAOImpl implements UserDAO {
	
	@PersistenceContext(unitName = "TMS-PU")
	private EntityManager em;
	
	public void setEntityManager(EntityManager em){
		this.em=em;
	}
	/**
	 * 
	 * @param userID
	 * @param password
	 * @return true if loginId and password is correct
	 */
	public boolean isValidLogin(String userID, String password) {
		// Loads every user and compares in memory. It returns true if any user matches both id and
		// password exactly, case-sensitive, and a null userID or password throws
		// NullPointerException.
		Boolean valid = false;
		List result = em.createQuery("select u from User u").getResultList();
		for (int i=0;i<result.size();i++){
			User u = (User)result.get(i);
			if (userID.equals(u.getUserId()) && password.equals(u.getPassword())){
				valid = true;
			}
		}
		return valid;
	}
	/**
	 * 
	 * @param loginId
	 * @return List of User Credentials
	 */
	public List<User> getUserCredentials(String loginId) {
		// Exact match on userId; the list is empty when no user has it.
		Query query = em.createQuery("select u from User u where u.userId=:userID");
		query.setParameter("userID", loginId);
		return query.getResultList();
	}
	/**
	 * 
	 * @return List of User Credentials
	 */
	public List<User> findAllLoginCredentials() {
		return em.createQuery("select u from User u").getResultList();
	}
}
