/*
 * Supplies the Administration ribbon task as a lazily created singleton. Each getRibbonTask call
 * builds a new band holding a Customers button and an Officers button, overwriting the fields.
 * Each click on a button opens a new dialog built with that button. The band gets resize policies
 * and is wrapped in a task for the ribbon frame to show.
 */
package cz.almerio.swing.ui.menu;

import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.menu.admin.CustomerDialog;
import cz.almerio.swing.ui.menu.admin.OfficerDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.BaseRibbonBandResizePolicy;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies;
import org.pushingpixels.flamingo.api.ribbon.resize.IconRibbonBandResizePolicy;

/**
 * Only getInstance can obtain an instance, because the constructor is private.
 */
public class RibbonTaskAdmin {

    private RibbonTask task;
    private JRibbonBand band;
    private JCommandButton buttonCustomers;
    private JCommandButton buttonOfficers;

    private RibbonTaskAdmin() {
    }

    public static RibbonTaskAdmin getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is created once, the first time getInstance touches this holder class, through JVM
     * class initialisation.
     */
    private static class SingletonHolder {
        private static final RibbonTaskAdmin INSTANCE = new RibbonTaskAdmin();
    }

    public RibbonTask getRibbonTask() {
        // The band is built on every call rather than cached, so each returned task has its own
        // band and buttons.
        band = new JRibbonBand("Administration", RibbonFrame.getResizableIconFromResource("ship48px.png"));

        buttonCustomers = new JCommandButton("Customers", RibbonFrame.getResizableIconFromResource("customers-icon.png"));
        buttonCustomers.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Each click constructs a fresh CustomerDialog and passes it the button, read from
                // the field when the click happens.
                new CustomerDialog(buttonCustomers);
            }
        });
        band.addCommandButton(buttonCustomers, RibbonElementPriority.TOP);

        buttonOfficers = new JCommandButton("Officers", RibbonFrame.getResizableIconFromResource("officers-icon.png"));
        buttonOfficers.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Each click constructs a fresh OfficerDialog in the same way as the Customers
                // button.
                new OfficerDialog(buttonOfficers);
            }
        });
        band.addCommandButton(buttonOfficers, RibbonElementPriority.TOP);

        // The policies go from widest to narrowest: Mirror keeps the band as laid out, and the
        // icon policy collapses it to a single icon when the ribbon runs short of width.
        band.setResizePolicies(Arrays.asList(new BaseRibbonBandResizePolicy[]{new CoreRibbonResizePolicies.Mirror(band.getControlPanel()), new IconRibbonBandResizePolicy(band.getControlPanel())}));

        task = new RibbonTask("Administration", band);
        return task;
    }
}
