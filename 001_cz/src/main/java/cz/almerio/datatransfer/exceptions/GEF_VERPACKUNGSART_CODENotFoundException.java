/*
 * File-creation error for a missing GEF_VERPACKUNGSART_CODE, the dangerous-goods packaging type,
 * shown in a dialog with that explanation and the detail text.
 */
package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while creating file to DBH
 */
public class GEF_VERPACKUNGSART_CODENotFoundException extends FileCreationException {
	
	private static final long serialVersionUID = -7964901014187791362L;

	public GEF_VERPACKUNGSART_CODENotFoundException(String message) {
		// A caller's text replaces the default detail and also appears in getMessage after the
		// inherited label.
		super(message);
	}

	public GEF_VERPACKUNGSART_CODENotFoundException() {
		super();
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}
	
	@Override
	public void makeErrorDialog(){
		JOptionPane.showMessageDialog(null, "Není vyplněna položka: GEF_VERPACKUNGSART_CODE (Údaj o typu (druhu) balení nebezpečného zboží). " + this.message, this.messageLabel, JOptionPane.ERROR_MESSAGE);
	}
}
