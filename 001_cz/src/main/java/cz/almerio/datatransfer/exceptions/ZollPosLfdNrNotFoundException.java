/*
 * File-creation error for a missing customs sequence number of a goods item, shown in a dialog
 * with that description and the detail text.
 */
package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while creating file to DBH
 */
public class ZollPosLfdNrNotFoundException extends FileCreationException {
	
	private static final long serialVersionUID = -7964901014187791362L;

	public ZollPosLfdNrNotFoundException(String message) {
		super(message);
	}

	public ZollPosLfdNrNotFoundException() {
		// Leaves the inherited default prompt as the detail shown after the description.
		super();
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}
	
	@Override
	public void makeErrorDialog(){
		JOptionPane.showMessageDialog(null, "Není vyplněna položka: Sekvenční číslo (celní) položky (zboží). " + this.message, this.messageLabel, JOptionPane.ERROR_MESSAGE);
	}
}
