/*
 * Looks up officers by username through Hibernate criteria queries and verifies passwords, with
 * each method run in a Spring transaction. A stored password may be a BCrypt hash or a legacy
 * SHA-256 hex digest. A legacy match is replaced on the loaded entity by a new BCrypt hash. Both
 * methods return null when no officer has the username.
 */
package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.OfficerDAO;
import cz.almerio.core.model.Officer;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.criterion.Restrictions;
import org.mindrot.jbcrypt.BCrypt;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("OfficerDAO")
public class OfficerDAOHibernate extends BaseDAOHibernate<Officer,Integer> implements OfficerDAO, Serializable {

	private static final long serialVersionUID = 1L;
	private final Logger logger = LogManager.getLogger(this.getClass());

	public OfficerDAOHibernate() {
	}

	@Override
	@SuppressWarnings("unchecked")
	public Officer findByUsername(String username) {
		List<Officer> officers = 
			getHibernateTemplate()
			.createCriteria(Officer.class)
			.add(Restrictions.eq("username", username))
			.list();
		// No match yields null; with several matches only the first row is used.
		if (officers.size()==0)	return null;
		Officer o = officers.get(0);
		o.getName();
		return o;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Officer checkPassword(String username, String password) {
		// Compared only when the stored value lacks the BCrypt prefix; both sides are lowercased,
		// so hex case does not matter.
		String hash1 = DigestUtils.sha256Hex(password).toLowerCase().trim();

		List<Officer> officers = 
			getHibernateTemplate()
				.createCriteria(Officer.class)
				.add(Restrictions.eq("username", username))
				.list();
		if (officers.size() == 0) {
			logger.debug("Zadny officer se nanasel, asi spatny login.");
			return null;
		}
		String hash2 = officers.get(0).getPassword().trim();
		// a BCrypt hash is checked as such; an older SHA-256 hex is checked as before and replaced by a BCrypt hash
		boolean bcrypt = hash2.startsWith("$2");
		if (bcrypt ? BCrypt.checkpw(password, hash2) : hash1.equals(hash2.toLowerCase())) {
			// Gets a fresh salt, so the next login takes the BCrypt branch.
			if (!bcrypt) officers.get(0).setPassword(BCrypt.hashpw(password, BCrypt.gensalt()));
			// Hesla se schodujou..
			logger.debug("Hesla se shoduji");
			return officers.get(0);
		} else {
			logger.debug("Neshoduji se hesla.");
			return null;
		}
	}

}
