package db.org.com.session;

import db.org.com.dao.UserDAOImpl;
import db.org.com.entity.User;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Stateless Session bean implementation of UserRemote which will be 
 * used by the clients externally.
 * 
 * 
 */
@Stateless(name = "UserBean")
@Remote(UserRemote.class)
public class UserBean implements UserRemote{
	/**
	 * Each method sets a fresh EntityManager on this DAO before delegating, so no manager outlives
	 * one call.
	 */
	private UserDAOImpl userDAO = new UserDAOImpl();

	/**
	 * 
	 * @param userID
	 * @param password
	 * @return true if loginId and password is correct
	 */

	public boolean isValidLogin(String userID, String password) {
		// The factory and manager are created per call and closed in finally, even when the DAO
		// throws.
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		userDAO.setEntityManager(em);
		try {
			return userDAO.isValidLogin(userID, password);
		} finally {
			em.close();
			factory.close();
		}
	}
	
	/**
	 * 
	 * @param loginId
	 * @return List of User Credentials
	 */

	public List<User> getUserCredentials(String loginId)
	{
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		userDAO.setEntityManager(em);
		try {
			// Returned users are detached once the manager closes.
			return userDAO.getUserCredentials(loginId);
		} finally {
			em.close();
			factory.close();
		}
	}
	/**
	 * 
	 * @return List of User Credentials
	 */

	public List<User> findAllLoginCredentials() {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("TMS-PU");
		EntityManager em = factory.createEntityManager();
		userDAO.setEntityManager(em);
		try {
			return userDAO.findAllLoginCredentials();
		} finally {
			em.close();
			factory.close();
		}
	}
}
