/*
 * Checked exception whose three constructors hand a message, a cause, or both unchanged to
 * Exception, so callers must catch or declare it.
 */
package cz.almerio.core;

public class ShipmentInitializationException extends Exception{

	private static final long serialVersionUID = 1L;
	
	public ShipmentInitializationException(String message)
	{
		super(message);
	}
	
	public ShipmentInitializationException(String message, Throwable cause)
	{
		super(message, cause);
	}
	
	public ShipmentInitializationException(Throwable cause)
	{
		super(cause);
	}

}
