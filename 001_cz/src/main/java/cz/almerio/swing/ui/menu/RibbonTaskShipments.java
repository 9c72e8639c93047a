/*
 * Builds the ribbon task shown over the shipment overview screen and hands it out as a lazily
 * created singleton. The private constructor builds four bands (shipment actions, view filters,
 * quick search and advanced search) and wraps them into one RibbonTask, which getRibbonTask
 * returns. Each button gets an anonymous listener that works on shared static state: the currently
 * selected shipment held by ExportController and the center panel of the RibbonFrame singleton.
 * Most actions end by replacing that center panel with a newly built OverviewPanel or
 * ImportOverviewPanel, so the list is re-read rather than patched in place. The search listeners
 * read text fields and date pickers captured from the method that built their band.
 */
package cz.almerio.swing.ui.menu;

import com.michaelbaranov.microba.calendar.DatePicker;

import cz.almerio.core.artificialmodel.AdvancedSearchModel;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.JTextFieldWithHint;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.form.OverviewPanel;
import cz.almerio.swing.ui.form.imports.ImportOverviewPanel;
import cz.almerio.swing.ui.menu.shipment.NewExportDialog;
import cz.almerio.swing.ui.menu.shipment.NewImportDialog;
import cz.almerio.swing.upload.UploadFileException;
import cz.almerio.swing.util.DialogHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.log4j.Logger;
import org.pushingpixels.flamingo.api.common.HorizontalAlignment;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.JRibbonComponent;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.BaseRibbonBandResizePolicy;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;
import org.pushingpixels.flamingo.api.ribbon.resize.IconRibbonBandResizePolicy;

/**
 * Evidence zásilek
 */
public class RibbonTaskShipments {
    public static final String DATE_FORMAT_NOW = "yyyyMMdd.HHmmss";

    /**
     * Used only by the delete handler to record an UploadFileException before it is shown to the
     * user.
     */
    private final Logger logger = Logger.getLogger(this.getClass());
    //properties
    private RibbonTask task;

    /**
     * These fields hold the bands only while the constructor runs; no other method in this class
     * reads them after they are passed to the RibbonTask.
     */
    private JRibbonBand shipmentRibbonBand;
    private JRibbonBand viewRibbonBand;
    private JRibbonBand searchRibbonBand;
    private JRibbonBand searchAdvancedRibbonBand;

    //constructor
    private RibbonTaskShipments() {
        super();

        // The order in which the bands are passed to RibbonTask below is the order in which they
        // appear in the task, from left to right.
        this.shipmentRibbonBand = this.getShipmentBand();
        this.viewRibbonBand = this.getViewBand();
        this.searchRibbonBand = this.getSearchBand();
        this.searchAdvancedRibbonBand = this.getAdvancedSearchBand();

        this.task = new RibbonTask("Shipments", shipmentRibbonBand, viewRibbonBand, searchRibbonBand,
                searchAdvancedRibbonBand);
    }

    //singleton
    private static class SingletonHolder {
        /**
         * Holder idiom: the JVM initializes this nested class on the first call to getInstance, so
         * the bands and their listeners are built once, and only when first needed.
         */
        private static final RibbonTaskShipments INSTANCE =
                new RibbonTaskShipments();
    }

    public static RibbonTaskShipments getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Priprava spodniho pasu zalozky s nabidkou funkci zasilek
     */
    private JRibbonBand getShipmentBand() {
        // Actions on a single shipment. The Copy and Delete buttons act on whichever shipment
        // ExportController currently holds, not on anything stored in this band.
        JRibbonBand band = new JRibbonBand("Shipment", RibbonFrame.getResizableIconFromResource("ship48px.png"));

        //windows exit
        final JCommandButton buttonWindowClose = new JCommandButton("Exit", RibbonFrame.getResizableIconFromResource("window-close-icon.png"));
        buttonWindowClose.setName("buttonExit");
        buttonWindowClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Only JOptionPane.OK_OPTION ends the process. Any other value returned by the
                // dialog leaves the application running. System.exit(0) stops the JVM straight
                // away, without any save step in this class.
                int response = DialogHelper.really("Opravdu zavrit aplikaci?");
                if (response == JOptionPane.OK_OPTION) {
                    System.exit(0);
                }
            }
        });


        final JCommandButton buttonNewShipment = new JCommandButton("New", RibbonFrame.getResizableIconFromResource("document-new-icon.png"));
        buttonNewShipment.setName("buttonNewShipment");
        buttonNewShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Opens the export dialog with mode 0, anchored to the button. Copy opens the same
                // dialog with mode 1, and only when a shipment is selected.
                new NewExportDialog(buttonNewShipment, 0);

            }
        });

        //copy-icon
        final JCommandButton buttonCopyShipment = new JCommandButton("Copy", RibbonFrame.getResizableIconFromResource("copy-icon.png"));
        buttonCopyShipment.setName("buttonCopyShipment");
        buttonCopyShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {

                // Copying needs a source shipment. When none is selected, the dialog is never
                // opened and only an info message is shown.
                if (ExportController.getShipment() != null) {
                    new NewExportDialog(buttonCopyShipment, 1);
                } else {
                    DialogHelper.info("Nejprve se musi vybrat zasilka pro kopirovani.");
                }
            }
        });

        final JCommandButton buttonImportShipment = new JCommandButton("Import", RibbonFrame.getResizableIconFromResource("Excel_Icon_48.png"));
        buttonImportShipment.setName("buttonImportShipment");
        buttonImportShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {

                // Unlike New and Copy, the import dialog takes no mode argument and needs no
                // selected shipment.
                new NewImportDialog(buttonImportShipment);
            }
        });

        final JCommandButton buttonDeleteShipment = new JCommandButton("Delete", RibbonFrame.getResizableIconFromResource("cancel-icon.png"));
        buttonDeleteShipment.setName("buttonDeleteShipment");
        buttonDeleteShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Three guards run in order: a shipment must be selected, its senttobht flag must
                // not equal 1, and the user must confirm. Only the exact value 1 blocks deletion,
                // so a flag of 0 or 2 reaches the confirmation dialog.
                if (ExportController.getShipment() != null) {
                    if (ExportController.getShipment().getSenttobht() != 1) {
                        int response = DialogHelper.really("Opravdu smazat vybranou zásilku? Už to nepůjde vrátit!");
                        if (response == JOptionPane.OK_OPTION) {
                            try {
                                //pri zpracovani cursor pro priznak cekani
                                RibbonFrame.getInstance().setBusyCursor();

                                ExportController.deleteShipment();
                                //navrat kurzoru na defaultni
                                RibbonFrame.getInstance().setDefaultCursor();

                                // Rebuilds the same kind of overview that was showing, so the
                                // deleted shipment drops out of the list. Example: while
                                // ImportOverviewPanel is showing, a fresh ImportOverviewPanel
                                // replaces it. Any other panel, such as a detail form, is replaced
                                // by OverviewPanel.
                                if (RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel) {
                                    RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());
                                } else if (RibbonFrame.getInstance().getPanelCenter() instanceof ImportOverviewPanel) {
                                    RibbonFrame.getInstance().setCenterPanelAndValidate(new ImportOverviewPanel());
                                } else {
                                    RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());
                                }
                            } catch (UploadFileException e) {
                                // Logs the failure with its stack trace, then shows it in an error
                                // dialog. In that case the center panel is not rebuilt.
                                logger.error(e, e);
                                DialogHelper.error(e);
                            }
                        }
                    } else {
                        DialogHelper.info("Nejde smazat, již odeslanou zásilku.");
                    }
                } else {
                    DialogHelper.info("Nejprve se musi vybrat zasilka pro smazání.");
                }
            }
        });

        // Display order follows these calls (Exit, New, Copy, Delete, Import), not the order in
        // which the buttons were created above.
        band.addCommandButton(buttonWindowClose, RibbonElementPriority.TOP);
        band.addCommandButton(buttonNewShipment, RibbonElementPriority.TOP);
        band.addCommandButton(buttonCopyShipment, RibbonElementPriority.TOP);
        band.addCommandButton(buttonDeleteShipment, RibbonElementPriority.TOP);
        band.addCommandButton(buttonImportShipment, RibbonElementPriority.TOP);

        // Flamingo tries the policies in this order as the ribbon narrows: Mirror keeps the
        // buttons at their set priority, and the icon policy collapses the whole band into a
        // single popup icon.
        band.setResizePolicies(Arrays.asList(new BaseRibbonBandResizePolicy[]
                {
                        new CoreRibbonResizePolicies.Mirror(band.getControlPanel()),
                        new IconRibbonBandResizePolicy(band.getControlPanel())
                }));

        return band;
    }

    /**
     * Switches which shipment list the center panel shows. No button here needs a selected
     * shipment.
     */
    private JRibbonBand getViewBand() {
        JRibbonBand band = new JRibbonBand("View", RibbonFrame.getResizableIconFromResource("ship48px.png"));

        final JCommandButton buttonMyShipments = new JCommandButton("My Shipments", RibbonFrame.getResizableIconFromResource("my-shipments-icon.png"));
        buttonMyShipments.setName("buttonMyShipments");
        buttonMyShipments.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // changeCurrentState is static and is set before the panel is constructed, so the
                // new OverviewPanel picks up MY_SHIPMENTS. The All Shipments button sets ALL_SHIPMENTS the same way.
                OverviewPanel.changeCurrentState(OverviewPanel.MY_SHIPMENTS);
                RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());
            }
        });

        final JCommandButton buttonAllShipments = new JCommandButton("All Shipments", RibbonFrame.getResizableIconFromResource("all-shipments-icon.png"));
        buttonAllShipments.setName("buttonAllShipments");
        buttonAllShipments.setEnabled(true);
        buttonAllShipments.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                OverviewPanel.changeCurrentState(OverviewPanel.ALL_SHIPMENTS);
                RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());
            }
        });

        final JCommandButton buttonImportedShipments = new JCommandButton("Imported Shipments", RibbonFrame.getResizableIconFromResource("imported_filter.png"));
        buttonImportedShipments.setName("buttonIMportedShipments");
        buttonImportedShipments.setEnabled(true);
        buttonImportedShipments.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // The import list does not use OverviewPanel's static state, so nothing is set
                // before the panel is constructed.
                RibbonFrame.getInstance().setCenterPanelAndValidate(new ImportOverviewPanel());
            }
        });

        final JCommandButton buttonRefresh = new JCommandButton("Refresh", RibbonFrame.getResizableIconFromResource("refresh-icon.png"));
        buttonRefresh.setName("buttonRefresh");
        buttonRefresh.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Builds a new OverviewPanel without calling changeCurrentState, so it keeps
                // whichever state My Shipments or All Shipments set last. It always shows
                // OverviewPanel, even when the import list was showing.
                RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());
            }
        });
        band.addCommandButton(buttonMyShipments, RibbonElementPriority.TOP);
        band.addCommandButton(buttonAllShipments, RibbonElementPriority.TOP);
        band.addCommandButton(buttonImportedShipments, RibbonElementPriority.TOP);
        // Starts a new group, so Refresh is visually separated from the three filter buttons.
        band.startGroup();
        band.addCommandButton(buttonRefresh, RibbonElementPriority.TOP);

        band.setResizePolicies(Arrays.asList(new BaseRibbonBandResizePolicy[]
                {
                        new CoreRibbonResizePolicies.Mirror(band.getControlPanel()),
                        new IconRibbonBandResizePolicy(band.getControlPanel())
                }));

        return band;

    }

    /**
     * Priprava spodniho pasu zalozky s nabidkou funkci evidence zasilek
     */
    private JRibbonBand getSearchBand() {
        // Passes a RibbonFormatJustifyLeft as the band icon and null as the expand action
        // listener, so the band has no expand button.
        JRibbonBand searchBand = new JRibbonBand("Search", new RibbonFormatJustifyLeft(), null);

        searchBand.setName("ribbonSearchBand");

        final JLabel searchExpressionLabel = new JLabel();
        // Style 0 is Font.PLAIN.
        searchExpressionLabel.setFont(new java.awt.Font("Arial", 0, 12));
        searchExpressionLabel.setText(("Search expression"));
        JRibbonComponent wideWrapper2 = new JRibbonComponent(searchExpressionLabel);
        searchBand.addRibbonComponent(wideWrapper2);


        // prevede, aby hint nebyl textem
        final JTextField searchExpressionTextField = new JTextFieldWithHint("MRN, cont., shipment, BHT");
        searchExpressionTextField.setFont(new java.awt.Font("Arial", 0, 14));
        // Fixes the preferred width at 200 pixels and keeps the height the field would normally
        // have.
        searchExpressionTextField.setPreferredSize(new Dimension(200,
                searchExpressionTextField.getPreferredSize().height));
        JRibbonComponent alignLeadingWrapper2 = new JRibbonComponent(searchExpressionTextField);
        // FILL stretches the field across the width of the band, so the 200-pixel width acts more
        // as a hint.
        alignLeadingWrapper2.setHorizontalAlignment(HorizontalAlignment.FILL);
        searchBand.addRibbonComponent(alignLeadingWrapper2);

        final JCommandButton buttonSearch = new JCommandButton("Search", RibbonFrame.getResizableIconFromResource("search-red-icon.png"));
        buttonSearch.setName("buttonSearch");
        buttonSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                String text = searchExpressionTextField.getText();
                // An empty field does nothing, and the current panel stays in place. The check is
                // on length only, so a single space, with length 1, still starts a search.
                if (text.length() > 0) {
                    // Searches within the overview that is showing, using the same panel-type
                    // choice as Delete. Any panel that is neither overview gets a searched
                    // OverviewPanel.
                    if (RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel) {
                        RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel(text));
                    } else if (RibbonFrame.getInstance().getPanelCenter() instanceof ImportOverviewPanel) {
                        RibbonFrame.getInstance().setCenterPanelAndValidate(new ImportOverviewPanel(text));
                    } else {
                        RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel(text));
                    }
                }
            }
        });

        searchBand.startGroup();
        searchBand.addCommandButton(buttonSearch, RibbonElementPriority.TOP);

        searchBand.setResizePolicies(Arrays.asList(new BaseRibbonBandResizePolicy[]
                {
                        new CoreRibbonResizePolicies.Mirror(searchBand.getControlPanel()),
                        new IconRibbonBandResizePolicy(searchBand.getControlPanel())
                }));

        return searchBand;
    }

    /**
     * Priprava spodniho pasu zalozky s nabidkou funkci advanced evidence zasilek
     */
    private JRibbonBand getAdvancedSearchBand() {
        // Same layout as the quick search band: captured inputs, then a separate group holding the
        // Search button.
        JRibbonBand searchBand = new JRibbonBand("Advanced Search", new RibbonFormatJustifyLeft(), null);

        searchBand.setName("ribbonAdvancedSearchBand");

        //input date od
        DatePicker datePickerFrom = new DatePicker();
        //nastaveni formatu
        datePickerFrom.setDateFormat(new SimpleDateFormat("dd.MM.yyyy"));

        JRibbonComponent alignLeadingWrapperFrom = new JRibbonComponent(datePickerFrom);
        alignLeadingWrapperFrom.setHorizontalAlignment(HorizontalAlignment.FILL);
        searchBand.addRibbonComponent(alignLeadingWrapperFrom);

        //input date do
        DatePicker datePickerTo = new DatePicker();
        //nastaveni formatu
        datePickerTo.setDateFormat(new SimpleDateFormat("dd.MM.yyyy"));
        JRibbonComponent alignLeadingWrapperTo = new JRibbonComponent(datePickerTo);
        alignLeadingWrapperTo.setHorizontalAlignment(HorizontalAlignment.FILL);
        searchBand.addRibbonComponent(alignLeadingWrapperTo);

        // oddelovac
        JRibbonComponent dateWrapper = new JRibbonComponent(new JLabel(("")));
        searchBand.addRibbonComponent(dateWrapper);

        // prevede, aby hint nebyl textem - Vessel
        final JTextField searchVesselExpressionTextField = new JTextFieldWithHint("Vessel");
        searchVesselExpressionTextField.setFont(new java.awt.Font("Arial", 0, 14));
        searchVesselExpressionTextField.setPreferredSize(new Dimension(200,
                searchVesselExpressionTextField.getPreferredSize().height));
        JRibbonComponent alignLeadingWrapperVessel = new JRibbonComponent(searchVesselExpressionTextField);
        alignLeadingWrapperVessel.setHorizontalAlignment(HorizontalAlignment.FILL);
        searchBand.addRibbonComponent(alignLeadingWrapperVessel);

        // prevede, aby hint nebyl textem - Status
        final JTextField searchStatusExpressionTextField = new JTextFieldWithHint("Status");
        searchStatusExpressionTextField.setFont(new java.awt.Font("Arial", 0, 14));
        searchStatusExpressionTextField.setPreferredSize(new Dimension(200,
                searchStatusExpressionTextField.getPreferredSize().height));
        JRibbonComponent alignLeadingWrapperStatus = new JRibbonComponent(searchStatusExpressionTextField);
        alignLeadingWrapperStatus.setHorizontalAlignment(HorizontalAlignment.FILL);
        searchBand.addRibbonComponent(alignLeadingWrapperStatus);

        final JCommandButton buttonSearch = new JCommandButton("Search", RibbonFrame.getResizableIconFromResource("search-red-icon.png"));
        buttonSearch.setName("buttonSearchAdvanced");
        buttonSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Unlike the quick search, there is no empty check here. The model is built from
                // whatever both pickers and both fields hold, so pressing Search with nothing
                // entered still replaces the center panel.
                AdvancedSearchModel advancedSearchModel = new AdvancedSearchModel(datePickerFrom.getDate(), datePickerTo.getDate(),
                        searchVesselExpressionTextField.getText(), searchStatusExpressionTextField.getText());
                // Always opens OverviewPanel, even when the import list is showing.
                RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel(advancedSearchModel));
            }
        });

        searchBand.startGroup();
        searchBand.addCommandButton(buttonSearch, RibbonElementPriority.TOP);

        searchBand.setResizePolicies(Arrays.asList(new BaseRibbonBandResizePolicy[]
                {
                        new CoreRibbonResizePolicies.Mirror(searchBand.getControlPanel()),
                        new IconRibbonBandResizePolicy(searchBand.getControlPanel())
                }));

        return searchBand;
    }

    /**
     * Returns the same RibbonTask on every call, because it is built once in the constructor.
     */
    public RibbonTask getRibbonTask() {
        return task;
    }
}
