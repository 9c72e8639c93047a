/*
 * Processing error for a record whose length does not match its content, shown with its own fixed
 * text and label.
 */
package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Thrown when sequence length does not match its content
 */
public class SequenceLengthFailedException extends FileProcessingException {

	private static final long serialVersionUID = 1L;
	/**
	 * These fields hide the parent's static fields of the same names, so only this class's
	 * overrides see these values.
	 */
	protected static String message="Špatná délka věty.";
	protected static String messageLabel="Chyba při zpracovávání souboru od DBH. Neznámý element";

	@Override
	public void makeErrorDialog(){
		JOptionPane.showMessageDialog(null, message, messageLabel, JOptionPane.ERROR_MESSAGE);
	}

	@Override
	public String getErrorMessage() {
		return messageLabel;
	}
}
