package org.orm;

/**
 * Thrown when the persistence layer fails, e.g. a session or session factory cannot be opened or
 * closed. The Hibernate exception behind it is kept as the cause.
 */
public class PersistentException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Keep the Hibernate failure as the cause; getCause returns it.
     */
    public PersistentException(String message, Throwable cause) {
        super(message, cause);
    }
}
