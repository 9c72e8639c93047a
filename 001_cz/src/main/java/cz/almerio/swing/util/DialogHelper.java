/*
 * Static wrappers over JOptionPane that parent each dialog on the RibbonFrame instance and use
 * fixed English titles; each call blocks until the user dismisses the dialog.
 */
package cz.almerio.swing.util;

import cz.almerio.swing.ui.RibbonFrame;

import javax.swing.JOptionPane;

/**
 * Shows common message and confirm dialogs
 */
public class DialogHelper {

    /**
     * Returns JOptionPane's YES_OPTION, NO_OPTION or CANCEL_OPTION, or CLOSED_OPTION when the
     * window is closed.
     */
    public static int really(String msg) {
        return JOptionPane.showConfirmDialog(RibbonFrame.getInstance(), msg, "Really", JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
    }

    public static void info(String msg) {
        JOptionPane.showMessageDialog(RibbonFrame.getInstance(), msg, "Info", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void warning(String msg) {
        JOptionPane.showMessageDialog(RibbonFrame.getInstance(), msg, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    public static void error(String msg) {
        JOptionPane.showMessageDialog(RibbonFrame.getInstance(), msg, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows only the exception's message, which is null for exceptions built without one.
     */
    public static void error(Exception e) {
        JOptionPane.showMessageDialog(RibbonFrame.getInstance(), e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
