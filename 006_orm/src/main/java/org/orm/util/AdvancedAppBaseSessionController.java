package org.orm.util;

import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.boot.SessionFactoryBuilder;
import org.orm.PersistentException;
import org.orm.PersistentSession;

/**
 * Shares one session across all callers and reopens it when it has been closed.
 */
public class AdvancedAppBaseSessionController implements SessionController {
	private ORMSessionFactory _sessionFactory = null;
	private PersistentSession _session = null;
	private Properties _properties = null;

	/**
	 * AdvancedAppBaseSessionController constructor.
	 * 
	 * @param sessionFactoryBuilder builder of the session factory
	 * @param properties properties passed to created sessions
	 * @exception PersistentException if the session factory cannot be created
	 */
	public AdvancedAppBaseSessionController(SessionFactoryBuilder sessionFactoryBuilder, Properties properties) throws PersistentException {
		this._properties = properties;
		try {
			this._sessionFactory = new ORMSessionFactory(sessionFactoryBuilder);
		} catch (HibernateException e) {
			throw new PersistentException("Failed to create AdvancedAppBaseSessionController", e);
		}
	}

	public synchronized PersistentSession getSession() throws PersistentException {
		return getSession(true);
	}

	/*
	 * When create is false, no new session is opened.
	 * @see org.orm.util.SessionController#getSession(boolean)
	 */
	public synchronized PersistentSession getSession(boolean create) throws PersistentException {
		// With create false this can return a closed session, or null if none was ever opened.
		if(((this._session == null) || !this._session.isOpen()) && create) {
			try {
				this._session = new PersistentSession(this._sessionFactory.createSession(),this._properties);
			} catch (HibernateException e) {
				throw new PersistentException("Failed to create PersistentSession",e);
			}
		}
		return this._session;
	}

	/**
	 * Closes the session and the session factory.
	 * 
	 * @exception PersistentException if closing fails
	 */
	public void disposeSession() throws PersistentException {
		// The session is closed before the factory it came from.
		if (this._session != null) {
			_session.close();
			_session = null;
		}
		// After this the factory is closed, so a later getSession fails to open a session.
		_sessionFactory.close();
	}


}
