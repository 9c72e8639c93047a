/*
 * Checked exception that carries a second text field beside the standard message and cause; the
 * two-string constructor or the setter supplies it, and the other constructors set it to an empty
 * string.
 */
package cz.almerio.core;

public class ShipmentSaveOrUpdateException extends Exception{

	private static final long serialVersionUID = 1L;
	/**
	 * Empty rather than null unless the two-string constructor or the setter provides a value.
	 */
	private String customMessage;
	
	public ShipmentSaveOrUpdateException(String message)
	{
		super(message);
		this.customMessage = "";
	}
	
	public ShipmentSaveOrUpdateException(String message, String customMessage)
	{
		super(message);
		this.setCustomMessage(customMessage);		
	}
	
	public ShipmentSaveOrUpdateException(String message, Throwable cause)
	{
		super(message, cause);
		this.customMessage = "";
	}
	
	public ShipmentSaveOrUpdateException(Throwable cause)
	{
		super(cause);
		this.customMessage = "";
	}

	public String getCustomMessage() {
		return customMessage;
	}

	public void setCustomMessage(String customMessage) {
		this.customMessage = customMessage;
	}
	

}
