package cz.almerio.core.validation;

/**
 * Checked failure of a validator; its message tells the user what is missing or wrong.
 */
public class ValidationException extends Exception {

	/**
	 * A fixed serial version keeps serialized instances compatible.
	 */
	private static final long serialVersionUID = 1L;

	public ValidationException(String message) {
		super(message);
	}

	/**
	 * The message becomes cause.toString().
	 */
	public ValidationException(Throwable cause) {
		super(cause);
	}
}
