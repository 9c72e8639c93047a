package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while processing GESMES records
 */
public class UknownElementFoundException extends FileProcessingException {

	
	private static final long serialVersionUID = 1L;
	protected static String message="Prosím doplňte chybějící data a zkuste generování opakovat";
	protected static String messageLabel="Chyba při zpracovávání souboru od DBH. Neznámý element";
	
	
	public UknownElementFoundException(String elementCode){
		// The label is static, so each construction appends another code and the text keeps
		// growing for all later instances.
		messageLabel+=elementCode;
	}
	

	@Override
	public void makeErrorDialog(){
		JOptionPane.showMessageDialog(null, message, messageLabel, JOptionPane.ERROR_MESSAGE);
	}


	@Override
	public String getErrorMessage() {
		return messageLabel;
	}
}
