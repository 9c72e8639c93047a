package cz.almerio.swing.ui.form;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.artificialmodel.AdvancedSearchModel;
import cz.almerio.core.model.Officer;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.login.LoginHolder;
import cz.almerio.swing.util.DialogHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class OverviewPanel extends JPanel {

    // Own Shipments state identificator
    public final static int MY_SHIPMENTS = 0;

    // All Shipments state identificator
    public final static int ALL_SHIPMENTS = 1;

    // Current state at the beginning - Shipments
    private static int currentState = MY_SHIPMENTS;
	
	private final Logger logger = Logger.getLogger(getClass());
	
	// Model for Main shipments Overview Table
	private ShipmentsOverviewTableModel shipmentsOverviewTableModel;
	// Main shipments Overview Table
	private ShipmentsOverviewTable shipmentsOverviewTable;
	// Shipment Messages Table - located in Right panel (Messages panel)
	private ShipmentMessagesTable shipmentMessagesTable;
	// FTTransfer message content 
	private JTextPane messageContentTextPane;
	
	/**
	 * Default first contruction for the Shipments Overview Panel
	 */
	public OverviewPanel() {
		// Create the TableModel with MY Shipments
        Officer officer = null;

        // Choose which Shipments should be shown according to the current state
        if (currentState == MY_SHIPMENTS) {
            // Logged officer
            officer = LoginHolder.getLoggedOfficer();
        } else if (currentState == ALL_SHIPMENTS) {
            // All shipments - no officer filter
            officer = null;
        } else {
        	// For an unknown state the officer stays null, so the error is reported but the table
        	// still loads as if all shipments had been chosen.
        	String error = "Neznamy OverviewPanel status.";
        	logger.error(error);
        	DialogHelper.error(error);
        }
        
        // Model Shipments Overview Table - creating based on selected officer
        shipmentsOverviewTableModel = new ShipmentsOverviewTableModel(officer);
        initOverviewPanel();
	}
	
	/**
	 * Construction for the Shipments Overview Panel with searching number
	 * param: criterion for the search
	 */
	public OverviewPanel(String searchNumber) {
		// Searching criterion number
		shipmentsOverviewTableModel = new ShipmentsOverviewTableModel(searchNumber);
		initOverviewPanel();
	}

	/**
	 * Construction for the Shipments Overview Panel with advancedSearching criterions
	 * param: advancedSearchModel object for searching
	 */
	public OverviewPanel(AdvancedSearchModel advancedSearchModel) {
		// Advanced Searching
		shipmentsOverviewTableModel = new ShipmentsOverviewTableModel(advancedSearchModel);
		initOverviewPanel();
	}

	/**
	 * Changing the state for the Shipments Overview Panel
	 * param: status number represents the specific Own or All state [Shipments]
	 */
	public static void changeCurrentState(int status) {
		currentState = status;
	}

	/**
	 * This is shared by all three constructors and must run after shipmentsOverviewTableModel is
	 * set, because the overview table is built from it.
	 */
	private void initOverviewPanel() {
		this.setName("overviewPanel");		
        
		// Setting the busy cursor
		RibbonFrame.getInstance().setBusyCursor();
		
		GridBagLayout gridBagLayout = new GridBagLayout();
        // There are three columns of 30, 500 and 30 pixels, plus a trailing Double.MIN_VALUE
        // weight entry. Only the middle column gets the weight of 1.0, so only it grows with the
        // window.
        gridBagLayout.columnWidths = new int[]{30, 500, 30, 0};
        gridBagLayout.rowHeights = new int[]{15, 15, 0, 0};
        gridBagLayout.columnWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
        gridBagLayout.rowWeights = new double[]{0.0, 1.0, 0.0, Double.MIN_VALUE};
        this.setLayout(gridBagLayout);
        
		// Building the Shipment Messages panel with table in.
		JPanel shipmentMessagesPanel = buildShipmentMessagesPanel();

		// Building the Shipments Overview Table into the scroll window
		JScrollPane shipmentsOverviewScrollPanel = buildShipmentsOverviewPanel();

		// Composition of Shipments Overview panel and Shipment Messages panel
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, 
				shipmentsOverviewScrollPanel, shipmentMessagesPanel);
		// A divider at 1000 pixels pushes the messages panel to the bottom. This works only
		// because its minimum height is 0, which lets the split pane shrink it.
		splitPane.setDividerLocation(1000);
		
		GridBagConstraints gbc_splitPane = new GridBagConstraints();
        gbc_splitPane.insets = new Insets(0, 0, 5, 5);
        gbc_splitPane.fill = GridBagConstraints.BOTH;
        gbc_splitPane.gridx = 1;
        gbc_splitPane.gridy = 1;
        this.add(splitPane, gbc_splitPane);

		// Showing the Ribbon for Overview Table
        RibbonFrame.getInstance().showOverviewRibbon();
		
		// Setting the default cursor
        RibbonFrame.getInstance().setDefaultCursor();
	}

	private JScrollPane buildShipmentsOverviewPanel() {
		// Creating the Table for My Shipments with binding Shipment Messages Table
		shipmentsOverviewTable = new ShipmentsOverviewTable(shipmentsOverviewTableModel,
				shipmentMessagesTable);
		
		// FocusListener for the methods which handle the focus gained-lost
		// on the Shipments Overview table
		shipmentsOverviewTable.addFocusListener(new ShipmentsOverviewFocusListener());

		// Setting the border with the title
		Border loweredetchedBorder1 = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		TitledBorder shipmentsOverviewTitledBorder = 
				BorderFactory.createTitledBorder(loweredetchedBorder1, "Shipments Overview");
		shipmentsOverviewTitledBorder.setTitleJustification(TitledBorder.LEFT);

		// Filling the MY Shipments Overview panel into the scroll window
		JScrollPane shipmentsOverviewScrollPane = new JScrollPane();
		shipmentsOverviewScrollPane.setViewportView(shipmentsOverviewTable);
		shipmentsOverviewScrollPane.setBorder(shipmentsOverviewTitledBorder);
		
		return shipmentsOverviewScrollPane;
	}
	
	/**
	 * Building the Shipment Messages panel with table in.
	 */
	private JPanel buildShipmentMessagesPanel() {
		// Setting the border with the title
		Border loweredetchedBorder2 = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		TitledBorder shipmentMessagesTitledBorder = 
				BorderFactory.createTitledBorder(loweredetchedBorder2, "Shipment Messages");
		shipmentMessagesTitledBorder.setTitleJustification(TitledBorder.LEFT);

		// Building the Shipment Messages panel
		JPanel shipmentMessagesPanel = new JPanel();
		
		// Minimum size settting for the panel
		Dimension minSize = new Dimension();
		// The panel is not laid out yet, so getWidth() is 0 here. The minimum size is therefore 0
		// by 0, and the split pane may collapse the panel completely.
		minSize.setSize(shipmentMessagesPanel.getWidth(), 0);
		shipmentMessagesPanel.setMinimumSize(minSize);

		shipmentMessagesPanel.setBorder(shipmentMessagesTitledBorder);
		shipmentMessagesPanel.setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),},
			new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode("20dlu"),
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode("min:grow"),}));

		// Label message Content
		JLabel messageContentLabel = new JLabel("Message Content");
		shipmentMessagesPanel.add(messageContentLabel, "4, 2");
		messageContentLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		// Message Content displaying JTextPane
		messageContentTextPane = new JTextPane();
		// With the HTML content type, any style element in the shown message is applied. That is
		// also why showMessageContent() wraps the text in html tags and br line breaks.
		messageContentTextPane.setContentType("text/html");		// HTML typ vnutri - to co je v HTML v <style> sa pouzije
		JScrollPane messageContentScrollPane = new JScrollPane(messageContentTextPane);
		shipmentMessagesPanel.add(messageContentScrollPane, "4, 4, fill, fill");
		
		// Creating the Matrix with Messages (FTTransfers and FTResponses for the main Shipments overview Table
		shipmentMessagesTable = new ShipmentMessagesTable(messageContentTextPane);
		
		// Placing the Messages table into the scroll window
		JScrollPane shipmentMessagesScrollPane = new JScrollPane();
		// The constraint "2, 2, 1, 3" puts the table at column 2, row 2, spanning rows 2 to 4.
		// This places it beside both the label and the content pane in column 4.
		shipmentMessagesPanel.add(shipmentMessagesScrollPane, "2, 2, 1, 3");
		shipmentMessagesScrollPane.setViewportView(shipmentMessagesTable);
		
		return shipmentMessagesPanel;
	}

	
	/**
	 * Realizing focus listener methods
	 */
	private class ShipmentsOverviewFocusListener implements FocusListener {
	    /**
	     * Focusing the overview table clears the content pane, so no message text from the
	     * previously selected shipment stays visible.
	     */
	    @Override
	    public void focusGained(FocusEvent e) {
         // Hide the displayed FTTransfer messsage content
        messageContentTextPane.setText(""); 	
	    }
	    
	    @Override
	    public void focusLost(FocusEvent e) {
	    }
	}
}
