package org.orm.util;

import java.util.Hashtable;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.boot.SessionFactoryBuilder;
import org.orm.PersistentException;
import org.orm.PersistentSession;

/**
 * Keeps one session per thread, keyed by the Thread object.
 */
public class ThreadBaseSessionController implements SessionController {
	private ORMSessionFactory _sessionFactory = null;
	private Hashtable<Thread, PersistentSession> _sessions;
	private Properties _properties = null;

	/**
	 * ThreadBaseSessionController constructor.
	 * @param sessionFactoryBuilder builder of the session factory
	 * @param properties properties passed to created sessions
	 * @exception PersistentException if the session factory cannot be created
	 */
	public ThreadBaseSessionController(SessionFactoryBuilder sessionFactoryBuilder, Properties properties) throws PersistentException {
		this._properties = properties;
		try {
			this._sessionFactory = new ORMSessionFactory(sessionFactoryBuilder);
			this._sessions = new Hashtable<Thread, PersistentSession>();
		} catch (HibernateException e) {
			throw new PersistentException("Failed to create ThreadBaseSessionController", e);
		}
	}

	
	/**
	 * Not synchronized itself, but it delegates to the synchronized getSession(boolean).
	 */
	public PersistentSession getSession() throws PersistentException {
		return getSession(true);
	}

	/* Returns the session of the current thread; when create is false, no new session is opened.
	 * @see org.orm.util.SessionController#getSession(boolean)
	 */
	public synchronized PersistentSession getSession(boolean create) throws PersistentException {
		try {
			Object hibernateSession = _sessions.get(Thread.currentThread());

			if (hibernateSession != null) {
				// A closed session is replaced when create is true, or dropped from the map
				// otherwise.
				if (!((PersistentSession) hibernateSession).isOpen()) {
					if (create) {
						hibernateSession = new PersistentSession(this._sessionFactory.createSession(), _properties);
						this._sessions.put(Thread.currentThread(), (PersistentSession)hibernateSession);
					} else {
						this._sessions.remove(Thread.currentThread());
						hibernateSession = null;
					}
				}
			} else {
				// With create false, a thread without a session gets null.
				if(!create)
					return null;
				hibernateSession = new PersistentSession(this._sessionFactory.createSession(), _properties);
				this._sessions.put(Thread.currentThread(), (PersistentSession)hibernateSession);
			}

			return (PersistentSession) hibernateSession;
		} catch (HibernateException e) {
			throw new PersistentException("Failed to create PersistentSession", e);
		}
	}

	/**
	 * Closes all open sessions and the session factory.
	 * @exception PersistentException if closing fails
	 */
	public void disposeSession() throws PersistentException {
		// Closes sessions of every thread, not just the calling one.
		for (PersistentSession ps : _sessions.values()) {
			if (ps!=null && ps.isOpen()) {
				ps.close();
			}
		}
		this._sessions.clear();
		
		_sessionFactory.close();
	}
}
