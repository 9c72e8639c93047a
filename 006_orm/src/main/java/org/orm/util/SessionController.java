package org.orm.util;

import org.orm.PersistentException;
import org.orm.PersistentSession;

/**
 * Decides which session a caller gets: one per thread, one shared, or a new one per call.
 */
public interface SessionController {

	/**
	 * Same as getSession(true).
	 */
	PersistentSession getSession() throws PersistentException;

	/**
	 * @param create whether a new session may be opened when none is at hand
	 */
	PersistentSession getSession(boolean create) throws PersistentException;

	/**
	 * Closes the sessions of this controller and its session factory.
	 */
	void disposeSession() throws PersistentException;
}
