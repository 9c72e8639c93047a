package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while processing GESMES records
 */
public class UknownElementFoundException extends FileProcessingException {

	
	private static final long serialVersionUID = 1L;
	protected static String message="Prosím doplňte chybějící data a zkuste generování opakovat";
	protected static String messageLabel="Chyba při zpracovávání souboru od DBH. Neznámý element";
	private final String elementLabel;
	
	
	public UknownElementFoundException(String elementCode){
		// The static label is a shared prefix; each instance keeps its own text with its code.
		elementLabel=messageLabel+elementCode;
	}
	

	@Override
	public void makeErrorDialog(){
		JOptionPane.showMessageDialog(null, message, elementLabel, JOptionPane.ERROR_MESSAGE);
	}


	@Override
	public String getErrorMessage() {
		return elementLabel;
	}
}
