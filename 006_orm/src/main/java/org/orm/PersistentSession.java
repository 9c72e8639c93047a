package org.orm;

import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;

/**
 * Wrapper of a Hibernate session handed out by the session controllers.
 */
public class PersistentSession {
    private final Session _session;

    /**
     * @param properties properties of the controller that opened this session (not read here)
     */
    public PersistentSession(Session session, Properties properties) {
        // The properties are not kept; only the Hibernate session is.
        _session = session;
    }

    public boolean isOpen() {
        return _session.isOpen();
    }

    /**
     * Closes the underlying Hibernate session.
     *
     * @throws PersistentException if Hibernate fails to close it
     */
    public void close() throws PersistentException {
        // Only HibernateException is wrapped; any other exception passes through unchanged.
        try {
            _session.close();
        } catch (HibernateException e) {
            throw new PersistentException("Failed to close PersistentSession", e);
        }
    }

    /**
     * Runs the work on the JDBC connection of this session.
     */
    public void doWork(Work work) {
        // Failures of the work are not wrapped in PersistentException here.
        _session.doWork(work);
    }
}
