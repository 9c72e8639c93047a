package db.org.com.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * User entity: a login with its password and its type,
 * either User.Creator or User.Resolver.
 * 
 */
@Entity
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The exact strings stored in userType, also passed as role arguments such as getTickets(name,
	 * User.Creator).
	 */
	public static final String Creator = "creator";
	public static final String Resolver = "resolver";

	@Id
	private String userId;
	private String password;
	private String userType;

	public String getUserId() {
		return userId;
	}
	public String getPassword() {
		return password;
	}
	public String getUserType() {
		return userType;
	}
}
