package db.org.com.dao;

import db.org.com.entity.User;

import java.sql.SQLException;
import java.util.List;

/**
 * User DAO interface .Having generic operations to be performed on
 * User entity
 * 
 */
public interface UserDAO{
	
	/**
	 * 
	 * @param userID
	 * @param password
	 * @return true if loginId and password is correct
	 * @throws SQLException
	 */
	public boolean isValidLogin(String userID, String password)throws SQLException;
	/**
	 * 
	 * @param loginId
	 * @return List of User Credentials
	 * @throws SQLException
	 */
	public List<User> getUserCredentials(String loginId)throws SQLException;
	/**
	 * 
	 * @return List of User Credentials
	 */
	public List<User> findAllLoginCredentials();
}
