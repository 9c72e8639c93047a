/*
 * Checked error for menu administration; every constructor passes its message, its cause or both
 * straight to Exception.
 */
package cz.almerio.datatransfer.exceptions;

/**
 * Exceptions while administrating menu
 */
public class MenuAdministrationException extends Exception {

    public MenuAdministrationException(String message) {
        super(message);
    }

    public MenuAdministrationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Exception derives the message from cause.toString() in this case.
     */
    public MenuAdministrationException(Throwable cause) {
        super(cause);
    }
}
