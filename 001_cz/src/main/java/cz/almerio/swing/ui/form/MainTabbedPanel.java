package cz.almerio.swing.ui.form;

import cz.almerio.core.ShipmentInitializationException;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.form.general.GeneralForm;
import cz.almerio.swing.ui.form.goods.FirstTree;
import cz.almerio.swing.ui.form.goods.GoodsForm;
import cz.almerio.swing.ui.form.goods.SecondTree;
import cz.almerio.swing.ui.form.transport.TransportForm;
import cz.almerio.swing.util.DialogHelper;

import java.util.ResourceBundle;

import javax.swing.JTabbedPane;

import org.apache.log4j.Logger;

public class MainTabbedPanel extends JTabbedPane {

    /**
     * Each constructor that catches ShipmentInitializationException uses this logger to record the
     * failure before showing the error dialog.
     */
    private Logger logger = Logger.getLogger(getClass());

    private static final ResourceBundle BUNDLE = ResourceBundle
            .getBundle("cz/almerio/swing/ui/form/MainTabbedPanel_en");

    // forms
    private AbstractForm<Shipment> generalForm;
    private AbstractForm<Transport> transportForm;
    /**
     * This uses a wildcard type because the goods form is always initialized and updated with
     * null, so it never takes a model item.
     */
    private AbstractForm<?> goodsForm;
    
    /**
     * Creating new shipment from scratch.
     */
    public MainTabbedPanel(String shipmentno) {
        super();
        this.setName("mainTabbedPanel");
        // This registers the new shipment with ExportController before initUI(), which reads the
        // shipment back through ExportController.getShipment().
        ExportController.newExport(shipmentno);
        initUI();
    }
    
    /**
     * Using existing shipment from database.
     * 
     * @param shipmentInt database ID for shipment.
     */
    public MainTabbedPanel(int shipmentInt) {
        super();
        this.setName("mainTabbedPanel");
        try {
            ExportController.showSelectedExport(shipmentInt);
            // If loading fails, initUI() is skipped, so the panel stays empty with no tabs and all
            // three form fields stay null. A later save() would then throw NullPointerException.
            initUI();
        } catch (ShipmentInitializationException e) {
            logger.error(e, e);
            DialogHelper.error(e);
        }
    }
    
    /**
     * Creating export or import. Using existing shipment from database.
     * 
     * @param shipmentInt Database ID for shipment
     * @param imported Determine, if panel should be in "create exiport" or "create import" mood. 
     */
    public MainTabbedPanel(int shipmentInt, boolean imported) {
        super();
        this.setName("mainTabbedPanel");
        try {
            ExportController.showSelectedImportedExport(shipmentInt);
            initUI();
        } catch (ShipmentInitializationException e) {
            logger.error(e, e);
            DialogHelper.error(e);
        }
    }
    
    /**
     * Creating new shipment as a copy of an existing shipment in database.
     * 
     * @param shipmentInt database ID for shipment
     * @param newShipmentno supplied new shipment number
     */
    public MainTabbedPanel(int shipmentInt, String newShipmentno) {
        super();
        this.setName("mainTabbedPanel");
        try {
            ExportController.copySelectedExport(shipmentInt, newShipmentno);
            initUI();
        } catch (ShipmentInitializationException e) {
            logger.error(e, e);
            DialogHelper.error(e);
        }
    }

    private void initUI() {
        // model shipment
        final Shipment shipment = ExportController.getShipment();

    	// This clears the goods trees first so the new GoodsForm does not show goods left over
    	// from a previously opened shipment.
    	FirstTree.resetInstance();
        SecondTree.resetInstance();
        // general form
        generalForm = new GeneralForm();
        generalForm.initUI(shipment);
        addTab("General", null, generalForm, null);

        // transport form
        transportForm = new TransportForm();
        try {
            // This call can throw IndexOutOfBoundsException when the shipment has no transport;
            // the catch then opens the form empty.
            transportForm.initUI(shipment.vratTransport());            
        } catch (IndexOutOfBoundsException e) {
            // no transport yet
            transportForm.initUI(null);
        }
        addTab("Transport", null, transportForm, null);

        // goods form
        goodsForm = new GoodsForm();
        goodsForm.initUI(null);
        addTab(BUNDLE.getString("Goods"), null, goodsForm, null);
        
        // This runs only after all three tabs exist, so the shipment ribbon never appears for a
        // panel whose loading failed.
        RibbonFrame.getInstance().showTheShipmentRibbon();
    }

    /**
     * Save data.
     * 
     * @throws UpdateItemException
     */
    public void save() throws UpdateItemException {
        // model shipment
        final Shipment shipment = ExportController.getShipment();

        generalForm.updateItem(shipment);
        // As in initUI(), a shipment with no transport yet is supported; there is no transport to
        // write back then.
        if (!shipment.getTransports().isEmpty()) {
            transportForm.updateItem(shipment.vratTransport());
        }
        goodsForm.updateItem(null);
    }

}
