/*
 * Processing error raised when no shipment matches the response's customer reference; its fixed
 * dialog text and label hide the parent's static fields.
 */
package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Thrown while CUSREF from FTR response cannot be found inside DBI
 */
public class UnableToFindCorrrespondingShipmentException  extends FileProcessingException {
	
	private static final long serialVersionUID = 1L;
	protected static String message="Nepodařeilo se najít odpovídající shipment dle shipment.customerRef a ftresponse.customerRef";
	protected static String messageLabel="Chyba při zpracovávání souboru od DBH. ";
	
	@Override
	public void makeErrorDialog(){
		JOptionPane.showMessageDialog(null, message, messageLabel, JOptionPane.ERROR_MESSAGE);
	}

	@Override
	public String getErrorMessage() {
		// Returns only the label, not the detail text that the dialog shows.
		return messageLabel;
	}
}
