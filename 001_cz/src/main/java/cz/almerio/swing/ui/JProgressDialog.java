package cz.almerio.swing.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Small non-modal dialog with a message and an indeterminate progress bar; shown at once,
 * the caller disposes it when the work is done.
 */
public class JProgressDialog extends JDialog {

	public JProgressDialog(String message) {
		// Non-modal, so the constructor returns and the caller can go on with the work.
		super(RibbonFrame.getInstance(), "Progress", false);

		JPanel panel = new JPanel(new BorderLayout(0, 10));
		panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		panel.add(new JLabel(message), BorderLayout.NORTH);

		JProgressBar progressBar = new JProgressBar();
		progressBar.setIndeterminate(true);
		panel.add(progressBar, BorderLayout.CENTER);

		setContentPane(panel);
		// The user cannot close it; only the caller's dispose() removes it.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		pack();
		setLocationRelativeTo(RibbonFrame.getInstance());
		// Shown at once; the caller need not call setVisible.
		setVisible(true);
	}
}
