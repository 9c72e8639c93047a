/*
 * Puts a file chooser, limited to .xlsx files, inside a dialog. When the user approves a file, the
 * file goes to the main ribbon frame's load-list import. Cancelling only closes the dialog.
 */
package cz.almerio.swing.ui.menu.shipment;

import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.menu.AbstractDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.pushingpixels.flamingo.api.common.JCommandButton;

/**
 * Chooses the Excel load list (.xlsx) whose shipments are imported.
 */
public class NewImportDialog extends AbstractDialog {

	public NewImportDialog(JCommandButton clickedButton) {
		super(clickedButton);
		setTitle("Import Load List");
		setName("newImportDialog");

		final JFileChooser fileChooser = new JFileChooser();
		fileChooser.setName("loadListFileChooser");
		fileChooser.setFileFilter(new FileNameExtensionFilter("Excel load list (*.xlsx)", "xlsx"));
		fileChooser.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The dialog is disposed before the approve check, so it closes for every action
				// the chooser fires, both approve and cancel.
				dispose();
				if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
					RibbonFrame.getInstance().importShipmentsFromLoadList(fileChooser.getSelectedFile());
				}
			}
		});
		add(fileChooser);
	}
}
