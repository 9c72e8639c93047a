package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while processing GESMES records
 */
public abstract class FileProcessingException extends Exception {

	private static final long serialVersionUID = 1L;
	/**
	 * These are static, so a subclass that reassigns them changes the text for every instance of
	 * that class.
	 */
	protected static String message="Prosím doplňte chybějící data a zkuste generování opakovat";
	protected static String messageLabel="Chyba při zpracovávání souboru od DBH.";

	public void makeErrorDialog(){
		// Each subclass that does not override this method supplies its own text through getErrorMessage().
		JOptionPane.showMessageDialog(null, getErrorMessage() + " " + message, messageLabel, JOptionPane.ERROR_MESSAGE);
	}
	
	public abstract String getErrorMessage();
}
