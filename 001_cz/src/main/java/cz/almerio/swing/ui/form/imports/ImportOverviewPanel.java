/*
 * Builds a Swing panel that lists import shipments in a table. The table sits inside a titled
 * scroll pane in the top half of a vertical split pane. Each constructor fills the table model in
 * its own way: for the logged-in officer, from a given shipment list with that officer, or from a
 * search number. After that, all three run the same layout setup. During setup the ribbon frame
 * singleton shows a busy cursor, switches to its overview ribbon, and then restores the default
 * cursor.
 */
package cz.almerio.swing.ui.form.imports;

import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.login.LoginHolder;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class ImportOverviewPanel extends JPanel {

	private final Logger logger = Logger.getLogger(getClass());
	private ShipmentsImportOverviewTableModel shipmentsOverviewTableModel;
	private ShipmentsImportOverviewTable shipmentsOverviewTable;


	public final static int MY_SHIPMENTS = 0;
	public final static int ALL_SHIPMENTS = 1;

	/**
	 * Static, so one value is shared by every panel instance, and changeCurrentState changes it
	 * for all of them at once.
	 */
	private static int currentState = MY_SHIPMENTS;

	public ImportOverviewPanel() {
		Officer officer = null;
		officer = LoginHolder.getLoggedOfficer();
		shipmentsOverviewTableModel = new ShipmentsImportOverviewTableModel(officer);
		initOverviewPanel();
	}

	public ImportOverviewPanel(List<Shipment> shipments) {
		Officer officer = null;
		officer = LoginHolder.getLoggedOfficer();
		shipmentsOverviewTableModel = new ShipmentsImportOverviewTableModel(shipments, officer);
		initOverviewPanel();
	}

	/**
	 * Unlike the other two constructors, this one does not look up the logged-in officer.
	 */
	public ImportOverviewPanel(String searchNumber) {
		shipmentsOverviewTableModel = new ShipmentsImportOverviewTableModel(searchNumber);
		initOverviewPanel();
	}

	public static void changeCurrentState(int status) {
		currentState = status;
	}

	private void initOverviewPanel() {
		setName("overviewPanel");
		// The busy cursor stays on while the table and layout are built, and is reset at the end
		// of this method.
		RibbonFrame.getInstance().setBusyCursor();
		GridBagLayout gridBagLayout = new GridBagLayout();
		// The grid has three real columns and rows plus a trailing entry. Only the middle column
		// and middle row have weight 1.0, so all extra space goes to the centre cell, with
		// 30-pixel side columns and a 15-pixel top row around it.
		gridBagLayout.columnWidths = new int[]{30, 500, 30, 0};
		gridBagLayout.rowHeights = new int[]{15, 15, 0, 0};
		gridBagLayout.columnWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);
		JScrollPane shipmentsOverviewScrollPanel = buildShipmentsOverviewPanel();
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,shipmentsOverviewScrollPanel, new JPanel());
		// Placing the divider at 1000 pixels gives nearly all the height to the shipments table
		// above the empty lower panel.
		splitPane.setDividerLocation(1000);
		GridBagConstraints gbc_splitPane = new GridBagConstraints();
		gbc_splitPane.insets = new Insets(0, 0, 5, 5);
		gbc_splitPane.fill = GridBagConstraints.BOTH;
		gbc_splitPane.gridx = 1;
		// Cell (1,1) is the weighted centre cell, and fill BOTH makes the split pane grow with the
		// panel.
		gbc_splitPane.gridy = 1;
		add(splitPane, gbc_splitPane);
		RibbonFrame.getInstance().showOverviewRibbon();
    	RibbonFrame.getInstance().setDefaultCursor();
	}

	private JScrollPane buildShipmentsOverviewPanel() {
		// This relies on the constructor having already assigned shipmentsOverviewTableModel
		// before initOverviewPanel calls this method.
		shipmentsOverviewTable = new ShipmentsImportOverviewTable(shipmentsOverviewTableModel);
		shipmentsOverviewTable.addFocusListener(new ShipmentsOverviewFocusListener());
		Border loweredetchedBorder1 = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		TitledBorder shipmentsOverviewTitledBorder = BorderFactory.createTitledBorder(loweredetchedBorder1,
				"Shipments Overview");
		shipmentsOverviewTitledBorder.setTitleJustification(TitledBorder.LEFT);
		JScrollPane shipmentsOverviewScrollPane = new JScrollPane();
		shipmentsOverviewScrollPane.setViewportView(shipmentsOverviewTable);

		shipmentsOverviewScrollPane.setBorder(shipmentsOverviewTitledBorder);
		return shipmentsOverviewScrollPane;
	}


	private class ShipmentsOverviewFocusListener implements FocusListener {
		public void focusGained(FocusEvent e) {
		}

		public void focusLost(FocusEvent e) {
		}
	}

}
