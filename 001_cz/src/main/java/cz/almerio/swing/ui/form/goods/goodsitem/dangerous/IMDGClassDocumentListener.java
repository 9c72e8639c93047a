/*
 * Enables one of two panels according to the first character of a watched document. A "1" enables
 * explosivesPanel, a "7" enables radioactivePanel, and anything else or an empty document disables
 * both. All three DocumentListener callbacks run the same check, so the panels follow every
 * insert, removal and attribute change.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.log4j.Logger;

class IMDGClassDocumentListener implements DocumentListener {

    private Logger logger = Logger.getLogger(getClass());

    private JPanel explosivesPanel;
    private JPanel radioactivePanel;

    IMDGClassDocumentListener(JPanel explosivesPanel, JPanel radioactivePanel) {
        this.explosivesPanel = explosivesPanel;
        this.radioactivePanel = radioactivePanel;
    }

    private void doIt(DocumentEvent e) {

        try {

            Document document = e.getDocument();

            // Only the first character counts, so "12" and "1" both enable explosivesPanel; the
            // empty case must be tested first because getText(0, 1) on an empty document throws.
            if (document.getLength() > 0) {

                if (document.getText(0, 1).equals("1")) {
                    explosivesPanel.setEnabled(true);
                    radioactivePanel.setEnabled(false);
                } else if (document.getText(0, 1).equals("7")) {
                    explosivesPanel.setEnabled(false);
                    radioactivePanel.setEnabled(true);
                } else {
                    explosivesPanel.setEnabled(false);
                    radioactivePanel.setEnabled(false);
                }

            } else {
                explosivesPanel.setEnabled(false);
                radioactivePanel.setEnabled(false);
            }

        } catch (BadLocationException ey) {
            // The exception is logged rather than rethrown, which leaves the panels as they were.
            logger.error(ey, ey);
        }

    }

    public void changedUpdate(DocumentEvent e) {
        doIt(e);
    }

    public void insertUpdate(DocumentEvent e) {
        doIt(e);
    }

    public void removeUpdate(DocumentEvent e) {
        doIt(e);
    }

}
