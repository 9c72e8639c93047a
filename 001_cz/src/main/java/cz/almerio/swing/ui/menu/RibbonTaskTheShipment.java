/*
 * Builds the ribbon task shown while one shipment is open in detail, again as a lazily created
 * singleton with a single band of Save, Close, Send and Delete buttons. The listeners pass the
 * work on: Save and Close call RibbonFrame, while Send and Delete call ExportController. reset()
 * reads ExportController's current shipment and switches the Save, Send and Delete buttons on or
 * off. To do this it uses the shipment's id, its senttobht flag, any goods items that lack a
 * declaration, and whether a MOB status is stored for it. It must be called after the current
 * shipment changes, because the button states are not updated in any other way.
 */
package cz.almerio.swing.ui.menu;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.upload.UploadFileException;
import cz.almerio.swing.util.DialogHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.BaseRibbonBandResizePolicy;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;
import org.pushingpixels.flamingo.api.ribbon.resize.IconRibbonBandResizePolicy;

/**
 * Ribbonova zalozka vyuzivana v detailu zasilky
 */
public class RibbonTaskTheShipment {
    /**
     * Records UploadFileException from Send and Delete before each is shown in an error dialog.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    //properties
    private RibbonTask task;
    /**
     * Kept as fields because reset() toggles them. Close is never toggled, so it stays a local in
     * getShipmentBand.
     */
    private JCommandButton buttonSaveShipment;
    private JCommandButton buttonSendShipment;
    private JCommandButton buttonDeleteShipment;

    //constructor
    private RibbonTaskTheShipment() {
        // getShipmentBand assigns the three button fields, so reset() only works on an instance
        // built through getInstance.
        task = new RibbonTask("Shipment", getShipmentBand());
    }

    //singleton
    public static RibbonTaskTheShipment getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RibbonTaskTheShipment INSTANCE = new RibbonTaskTheShipment();
    }

    /**
     * vytvori objekt pasu pro zasilky
     */
    private JRibbonBand getShipmentBand() {
        JRibbonBand band = new JRibbonBand("Shipment", RibbonFrame.getResizableIconFromResource("ship48px.png"));
        band.setName("ribbonShipmentBand");

        //save
        buttonSaveShipment = new JCommandButton("Save", RibbonFrame.getResizableIconFromResource("save-icon.png"));
        buttonSaveShipment.setName("buttonSaveShipment");
        buttonSaveShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                RibbonFrame.getInstance().saveExport();
            }
        });

        //cancel
        final JCommandButton buttonCancelShipment = new JCommandButton("Close", RibbonFrame.getResizableIconFromResource("document-close-icon.png"));
        buttonCancelShipment.setName("buttonCancelShipment");
        buttonCancelShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Assumes ExportController holds a current shipment. Confirmation is asked only
                // while senttobht is 0; a shipment with any other value closes straight away.
                if (ExportController.getShipment().getSenttobht() == 0) {
                    int response = DialogHelper.really("Opravdu zavrit bez ulozeni?");
                    if (response == JOptionPane.OK_OPTION) {
                        RibbonFrame.getInstance().cancelExport();
                    }
                } else {
                    RibbonFrame.getInstance().cancelExport();
                }
            }
        });

        buttonSendShipment = new JCommandButton("Send", RibbonFrame.getResizableIconFromResource("send-icon.png"));
        buttonSendShipment.setName("buttonSendShipment");
        buttonSendShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // The send runs only after the user confirms. A failure is logged and shown, and
                // nothing else changes.
                int response = DialogHelper.really("Odeslat zasilku na server?");
                if (response == JOptionPane.OK_OPTION) {
                    try {
                        ExportController.sendExport();
                    } catch (UploadFileException e) {
                        logger.error(e, e);
                        DialogHelper.error(e);
                    }
                }
            }
        });

        buttonDeleteShipment = new JCommandButton("Delete", RibbonFrame.getResizableIconFromResource("cancel-icon.png"));
        buttonDeleteShipment.setName("buttonDeleteShipment");
        buttonDeleteShipment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // This handler does not check senttobht itself. Whether the button can be pressed
                // depends only on the state reset() last set.
                int response = DialogHelper.really("Opravdu zrusit zasilku?");
                if (response == JOptionPane.OK_OPTION) {
                    try {
                        ExportController.deleteExport();
                    } catch (UploadFileException e) {
                        logger.error(e, e);
                        DialogHelper.error(e);
                    }
                }
            }
        });

        // Display order: Save, Close, Send, Delete.
        band.addCommandButton(buttonSaveShipment, RibbonElementPriority.TOP);
        band.addCommandButton(buttonCancelShipment, RibbonElementPriority.TOP);
        band.addCommandButton(buttonSendShipment, RibbonElementPriority.TOP);
        band.addCommandButton(buttonDeleteShipment, RibbonElementPriority.TOP);
        band.setResizePolicies(Arrays.asList(new BaseRibbonBandResizePolicy[]
                {
                        new CoreRibbonResizePolicies.Mirror(band.getControlPanel()),
                        new IconRibbonBandResizePolicy(band.getControlPanel())
                }));
        return band;
    }

    public RibbonTask getRibbonTask() {
        return task;
    }

    public void reset() {
        Shipment shipment = ExportController.getShipment();
        // An id of 0 or less is treated as a shipment not yet saved. It falls through to the last
        // branch, where only Save is enabled.
        if (shipment.getId() > 0) {
            // 0 - zatim neodeslano
            if (shipment.getSenttobht() == 0) {
                buttonSaveShipment.setEnabled(true);
                buttonSendShipment.setEnabled(true);
                buttonDeleteShipment.setEnabled(true);

                //kontrola kontejneru
                List<Container> containers = new ArrayList<Container>(shipment.getContainers());

                // Each goods item with a null declaration turns Send off. The break leaves only
                // the inner loop, but nothing turns Send back on. Example: if container 1 has such
                // an item, Send stays off even when every item in container 2 has a declaration.
                for (Container container : containers) {
                    List<Goodsitem> goodsitems = new ArrayList<Goodsitem>(container.vratSortedGoodsitems());
                    for (Goodsitem goodsitem : goodsitems) {
                        if (goodsitem.getDeclaration() == null) {
                            //chybi referenove cislo
                            buttonSendShipment.setEnabled(false);
                            break;
                        }
                    }

                }

            } else {
                // Sent shipment: it is read-only, but it can still be deleted.
                buttonSaveShipment.setEnabled(false);
                buttonSendShipment.setEnabled(false);
                buttonDeleteShipment.setEnabled(true);

                // When a MOB status is stored for the shipment, Save is enabled again. The
                // senttobht flag of this in-memory Shipment is set to 0, so any later check of
                // that object treats the shipment as unsent. The change is not saved through a DAO
                // here.
                if (DAOFactory.getInstance().getFtresponseDAO().containStatusMOB(shipment)) {
                    buttonSaveShipment.setEnabled(true);
                    buttonSendShipment.setEnabled(false);
                    buttonDeleteShipment.setEnabled(true);
                    // se stavem MOB se zasilka opet povazuje za neodeslanou
                    shipment.setSenttobht(Short.valueOf("0"));
                }
            }

        } else {
            //save
            buttonSaveShipment.setEnabled(true);
            buttonDeleteShipment.setEnabled(false);
            buttonSendShipment.setEnabled(false);
        }

    }
}
