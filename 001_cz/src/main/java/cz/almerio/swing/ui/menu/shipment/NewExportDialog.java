package cz.almerio.swing.ui.menu.shipment;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.menu.AbstractDialog;
import cz.almerio.swing.util.DialogHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.pushingpixels.flamingo.api.common.JCommandButton;

/**
 * Asks for the shipment number of a new export (mode 0) or of a copy of the selected export
 * (mode 1); the number must not be used by another shipment yet.
 */
public class NewExportDialog extends AbstractDialog {

	/**
	 * mode 1 opens a copy of the export ExportController holds; any other value opens a new, empty
	 * export.
	 */
	public NewExportDialog(JCommandButton clickedButton, final int mode) {
		super(clickedButton);
		setTitle(mode == 1 ? "Copy Export" : "New Export");
		setName("newExportDialog");

		JPanel panel = new JPanel();
		panel.add(new JLabel("Shipment No:"));

		final JTextField textFieldShipmentNo = new JTextField(20);
		// Same limit as the shipment number field of the general form.
		textFieldShipmentNo.setDocument(new PsDocumentLimiter(35));
		textFieldShipmentNo.setName("textFieldNewShipmentNo");
		panel.add(textFieldShipmentNo);

		JButton buttonOk = new JButton("OK");
		buttonOk.setName("buttonNewShipmentOk");
		panel.add(buttonOk);
		add(panel);

		ActionListener okListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Surrounding spaces are dropped before the checks, so a number of blanks only
				// counts as empty.
				String shipmentno = textFieldShipmentNo.getText().trim();
				if (shipmentno.length() == 0) {
					DialogHelper.warning("Zadejte cislo zasilky.");
					return;
				}
				// The customer reference starts equal to the shipment number.
				if (!DAOFactory.getInstance().getShipmentDAO().isUnique(shipmentno)) {
					DialogHelper.warning("Zasilka s cislem " + shipmentno + " uz existuje.");
					return;
				}
				// The dialog closes before the export form opens, and only after both checks pass;
				// on a warning it stays open with the typed number.
				dispose();
				if (mode == 1) {
					RibbonFrame.getInstance().copySelectedExport(ExportController.getShipment(), shipmentno);
				} else {
					RibbonFrame.getInstance().newExport(shipmentno);
				}
			}
		};
		buttonOk.addActionListener(okListener);
		// Enter in the field submits the same way as the OK button.
		textFieldShipmentNo.addActionListener(okListener);
	}
}
