/*
 * Supplies the Settings ribbon task as a lazily created singleton. Each getRibbonTask call builds
 * a new band with one Edit Settings button and overwrites the fields. Each click opens a new
 * ConfigDialog built with that button. The band gets the same resize policies as the
 * Administration band and is returned wrapped in a task.
 */
package cz.almerio.swing.ui.menu;

import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.menu.config.ConfigDialog;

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

public class RibbonTaskSettings {

    private RibbonTask task;

    private JRibbonBand band;
    private JCommandButton buttonEditSettings;

    private RibbonTaskSettings() {

    }

    /**
     * The holder class below creates the instance once, on the first call here.
     */
    public static RibbonTaskSettings getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RibbonTaskSettings INSTANCE = new RibbonTaskSettings();
    }

    public RibbonTask getRibbonTask() {
        // Settings Band
        band = new JRibbonBand("Settings", RibbonFrame.getResizableIconFromResource("ship48px.png"));
        // The band and button names give components a fixed identifier, which the Administration
        // task does not set.
        band.setName("ribbonSettingsBand");

        buttonEditSettings = new JCommandButton("Edit Settings", RibbonFrame.getResizableIconFromResource("settings-icon.png"));
        buttonEditSettings.setName("buttonEditSettings");
        buttonEditSettings.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                // The button is read from the field when the click happens, so it is the one
                // created by the latest getRibbonTask call.
                new ConfigDialog(buttonEditSettings);
            }
        });
        band.addCommandButton(buttonEditSettings, RibbonElementPriority.TOP);

        // The order runs from full layout (Mirror) to a single collapsed icon as the available
        // width shrinks.
        band.setResizePolicies(Arrays.asList(new BaseRibbonBandResizePolicy[]{new CoreRibbonResizePolicies.Mirror(band.getControlPanel()), new IconRibbonBandResizePolicy(band.getControlPanel())}));

        // Settings TASK
        task = new RibbonTask("Settings", band);
        return task;
    }
}
