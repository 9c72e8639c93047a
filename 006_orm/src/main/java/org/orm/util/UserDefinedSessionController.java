package org.orm.util;

import java.util.Properties;
import java.util.Vector;

import org.hibernate.HibernateException;
import org.hibernate.boot.SessionFactoryBuilder;
import org.orm.PersistentException;
import org.orm.PersistentSession;

/**
 * Opens a new session on every request and tracks them all, so disposeSession can close them.
 */
public class UserDefinedSessionController implements SessionController {
	private ORMSessionFactory _sessionFactory = null;
	private Vector<PersistentSession> _sessions;
	private Properties _properties = null;

	/**
	 * UserDefinedSessionController constructor.
	 * @param sessionFactoryBuilder builder of the session factory
	 * @param properties properties passed to created sessions
	 * @exception PersistentException if the session factory cannot be created
	 */
	public UserDefinedSessionController(SessionFactoryBuilder sessionFactoryBuilder, Properties properties) throws PersistentException {
		this._properties = properties;
		try {
			this._sessionFactory = new ORMSessionFactory(sessionFactoryBuilder);
			this._sessions = new Vector<PersistentSession>();
		} catch (HibernateException e) {
			throw new PersistentException("Failed to create UserDefinedSessionController", e);
		}
	}

	public PersistentSession getSession() throws PersistentException {
		return getSession(true);
	}
	
	/* Always opens a new session, whatever the value of create.
	 * @see org.orm.util.SessionController#getSession(boolean)
	 */
	public PersistentSession getSession(boolean create) throws PersistentException {
		try {
			org.hibernate.Session session = this._sessionFactory.createSession();
			PersistentSession hibernateSession = new PersistentSession(session, _properties);

			// Each session stays in the list until disposeSession, even after it is closed.
			this._sessions.add(hibernateSession);

			return hibernateSession;
		} catch (HibernateException e) {
			throw new PersistentException("Failed to create PersistentSession", e);
		}
	}

	/**
	 * Closes all open sessions and the session factory.
	 * @exception PersistentException if closing fails
	 */
	public void disposeSession() throws PersistentException {
		// Not synchronized with getSession, so a session added during this loop can make the
		// iterator throw.
		for (PersistentSession ps : _sessions) {
			if (ps!=null && ps.isOpen()) {
				ps.close();
			}
		}
		this._sessions.clear();
		
		_sessionFactory.close();
	}
}
