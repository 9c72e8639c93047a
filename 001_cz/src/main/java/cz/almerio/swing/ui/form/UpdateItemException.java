package cz.almerio.swing.ui.form;

/**
 * Checked failure while a form writes its fields back into the model item; save() stops at it
 * and its message is shown to the user.
 */
public class UpdateItemException extends Exception {

	public UpdateItemException(String message) {
		super(message);
	}
}
