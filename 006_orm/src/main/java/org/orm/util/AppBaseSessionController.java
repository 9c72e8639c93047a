package org.orm.util;

import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.boot.SessionFactoryBuilder;
import org.orm.PersistentException;
import org.orm.PersistentSession;

/**
 * Shares one session that a background thread closes after timeToLive milliseconds with no
 * getSession call.
 */
public class AppBaseSessionController implements SessionController {
	private ORMSessionFactory _sessionFactory = null;
	private PersistentSession _session = null;
	private CloseSessionThread _closeSessionThread;
	private Properties _properties = null;

	/**
	 * AppBaseSessionController constructor.
	 * 
	 * @param sessionFactoryBuilder builder of the session factory
	 * @param properties properties passed to created sessions
	 * @param timeToLive idle time in milliseconds after which the session is closed
	 * @exception PersistentException if the session factory cannot be created
	 */
	public AppBaseSessionController(SessionFactoryBuilder sessionFactoryBuilder, Properties properties,int timeToLive) throws PersistentException {
		_properties = properties;
		try {
			this._sessionFactory = new ORMSessionFactory(sessionFactoryBuilder);
		} catch (HibernateException e) {
			throw new PersistentException("Failed to create AppBaseSessionController", e);
		}
		this._closeSessionThread = new CloseSessionThread(timeToLive);
		this._closeSessionThread.start();
	}

	public synchronized PersistentSession getSession() throws PersistentException {
		return getSession(true);
	}

	/*
	 * When create is false, no new session is opened.
	 * @see org.orm.util.SessionController#getSession(boolean)
	 */
	public synchronized PersistentSession getSession(boolean create) throws PersistentException {
		// Every request, even with create false, restarts the idle timer.
		_closeSessionThread.reset();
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
		this._closeSessionThread.stopped = true;
		this._closeSessionThread.interrupt();
		if (this._session != null) {
			_session.close();
			_session = null;
		}
		this._sessionFactory.close();
	}

	/**
	 * CloseSessionThread closes the session after it has not been requested for the time to live.
	 */
	private class CloseSessionThread extends Thread {
		private long startTime;
		private final int ttl;
		private volatile boolean stopped = false;

		/**
		 * The thread is not a daemon; its loop ends once disposeSession sets stopped.
		 */
		public CloseSessionThread(int timeToLive) {
			this.ttl = timeToLive;
		}

		public void run() {
			while(!stopped) {
				try {
					if(System.currentTimeMillis() - startTime > ttl) {
						// Locking the controller keeps a close from overlapping a getSession call
						// in progress.
						synchronized (AppBaseSessionController.this) {
							// Passes create false so the idle check never opens a session just to
							// close it.
							if (System.currentTimeMillis() - startTime > ttl) {
								PersistentSession pSession = getSession(false);
								if (pSession  != null) {
									pSession.close();
								}
							}
						}
					}
					// Sleeps until the idle time would run out; a negative time throws and the
					// catch skips to the next pass at once.
					Thread.sleep(ttl - (System.currentTimeMillis() - startTime));
				} catch (Exception e) {
					// Do nothing.
				}
			}
		}

		public synchronized void start() {
			// The timer is set before the thread runs, so the first check does not see a start
			// time of 0.
			reset();
			super.start();
		}

		public void reset() {
			startTime = System.currentTimeMillis();
		}
	}
}
