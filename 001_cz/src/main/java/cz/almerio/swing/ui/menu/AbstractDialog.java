package cz.almerio.swing.ui.menu;

import cz.almerio.swing.ui.RibbonFrame;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.JCommandButton;

/**
 * Base of the dialogs opened from a ribbon button. The subclass constructor sets the title and
 * adds the content; the dialog is then sized and shown below the clicked button.
 */
public abstract class AbstractDialog extends JDialog {

	public AbstractDialog(final JCommandButton clickedButton) {
		super(RibbonFrame.getInstance());
		// Each opening builds a new dialog that is freed when closed.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// Runs after the subclass constructor has added the content.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				pack();
				// Any content added after the subclass constructor returns is missed by this pack.
				setLocationRelativeTo(clickedButton);
				setVisible(true);
			}
		});
	}
}
