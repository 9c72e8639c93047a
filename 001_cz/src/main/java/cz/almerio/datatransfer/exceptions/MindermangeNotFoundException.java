/*
 * File-creation error for a missing flag that tells whether the goods are short, meaning the
 * actual count is below the declared one, as its dialog text describes.
 */
package cz.almerio.datatransfer.exceptions;

import javax.swing.JOptionPane;

/**
 * Exceptions while creating file to DBH
 */
public class MindermangeNotFoundException extends FileCreationException {
	
	private static final long serialVersionUID = -7964901014187791362L;

	public MindermangeNotFoundException(String message) {
		super(message);
	}

	public MindermangeNotFoundException() {
		super();
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}
	
	@Override
	public void makeErrorDialog(){
		// The body is that fixed description plus this.message, under the inherited title.
		JOptionPane.showMessageDialog(null, "Není vyplněna položka: Příznak, zda uváděné zboží je ve schodku (skutečný počet < deklarovaný). " + this.message, this.messageLabel, JOptionPane.ERROR_MESSAGE);
	}
}
