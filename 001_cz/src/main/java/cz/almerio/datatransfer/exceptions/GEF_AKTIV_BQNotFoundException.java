/*
 * File-creation error for an unset GEF_AKTIV_BQ field, reported in a dialog whose prefix ends with
 * a "Current number:" label.
 */
package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while creating file to DBH
 */
public class GEF_AKTIV_BQNotFoundException extends FileCreationException {
	
	private static final long serialVersionUID = -7964901014187791362L;

	public GEF_AKTIV_BQNotFoundException(String message) {
		super(message);
	}

	public GEF_AKTIV_BQNotFoundException() {
		super();
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}
	
	@Override
	public void makeErrorDialog(){
		// The passed detail text follows that label; the no-argument form shows the inherited
		// prompt there instead.
		JOptionPane.showMessageDialog(null, "Není vyplněna položka: GEF_AKTIV_BQ.  Current number: " + this.message, this.messageLabel, JOptionPane.ERROR_MESSAGE);
	}
}
