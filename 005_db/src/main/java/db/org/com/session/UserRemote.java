package db.org.com.session;

import db.org.com.entity.User;

import java.util.List;

import javax.ejb.Remote;

/**
 * UserRemote interface to be used by external clients.
 * 
 *  
 */
@Remote
public interface UserRemote {
	/**
	 * 
	 * @param userID
	 * @param password
	 * @return true if loginId and password is correct
	 */
	public boolean isValidLogin(String userID, String password);
	/**
	 * 
	 * @param loginId
	 * @return List of User Credentials
	 */
	public List<User> getUserCredentials(String loginId);
	/**
	 * 
	 * @return List of User Credentials
	 */
	public List<User> findAllLoginCredentials();
}
