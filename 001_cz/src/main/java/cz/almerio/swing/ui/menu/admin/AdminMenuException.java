/*
 * Checked error for bad form input or for a missing selection; the panels show its message in a
 * warning.
 */
package cz.almerio.swing.ui.menu.admin;

public class AdminMenuException extends Exception {

	public AdminMenuException(String string) {
		super(string);
	}
	
	public AdminMenuException(String string, Throwable e) {
		super(string, e);
	}
	
	public AdminMenuException(Throwable e) {
		super(e);
	}
}
