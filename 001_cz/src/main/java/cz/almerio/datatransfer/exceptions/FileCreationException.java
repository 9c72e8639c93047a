/*
 * Base checked error for building outgoing files, with its own detail and title fields that
 * getMessage joins and makeErrorDialog shows.
 */
package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while creating file to DBH
 */
public class FileCreationException extends Exception {
	
	private static final long serialVersionUID = 1L;
	protected String message="Prosim doplnte chybejici data a zkuste generovani opakovat";
	protected String messageLabel="Chyba pri generovani souboru pro DBH.";

	public void makeErrorDialog(){
		JOptionPane.showMessageDialog(null, this.message, this.messageLabel, JOptionPane.ERROR_MESSAGE);
	}
	
	public FileCreationException(String message) {
		// The text is stored only in this field and is not passed to Exception, so getMessage
		// reads it from here.
		this.message = message;
	}

	public FileCreationException() {
		super();
	}
	
	public @Override String getMessage() {
		return this.messageLabel + " / " + this.message;
	}
}
