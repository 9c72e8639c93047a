package cz.almerio.datatransfer.exceptions;

/**
 * Thrown when a segment does not have enough chars for substring method
 */
public class SubstringOutOfBoundsException extends Exception {

	private String object;
	private static final long serialVersionUID = 1L;

	public SubstringOutOfBoundsException(String object){
		super();
		this.object=object;
	}
	
	/**
	 * The message is built on each call from the text passed to the constructor.
	 */
	public @Override String getMessage() {
		return "Chyba pri vytvareni elementu: " + object;
	}
}
