package cz.almerio.swing.ui.login;

import cz.almerio.swing.ui.RibbonFrame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * Login window over the disabled main window; LoginPanel holds the form and disposes this
 * dialog after a successful login. Closing it without logging in ends the program.
 */
public class LoginDialog extends JDialog {

	public LoginDialog() {
		// Not modal: the Spring context is created after the dialog is shown.
		super(RibbonFrame.getInstance(), "Log In", false);
		setName("loginDialog");

		// Closing must not just hide the dialog, which would leave the disabled main window with
		// no way in.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Ends the JVM with status 0.
				System.exit(0);
			}
		});

		add(new LoginPanel(this) {
			// The failed-login message fills a row that is empty when the dialog is packed:
			// grow the dialog to the form's new size, so the message can be seen.
			@Override
			public void doLayout() {
				super.doLayout();
				// pack() runs only while the form needs more room. After it, the sizes match and
				// the next layout does not pack again.
				if (getPreferredSize().width > getWidth() || getPreferredSize().height > getHeight()) {
					pack();
				}
			}
		});
		pack();
		setLocationRelativeTo(RibbonFrame.getInstance());
		setVisible(true);
	}
}
