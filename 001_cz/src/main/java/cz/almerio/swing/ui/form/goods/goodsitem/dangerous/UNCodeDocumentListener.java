/*
 * Once a watched code field holds four or more characters, this listener gives
 * textFieldCriticalIndex a red border if the text is in a fixed list. It then looks up Dgcode
 * records whose uncode is "UN" plus the text. On a single match it fills the class and description
 * fields and selects the packing group. Every DocumentListener callback goes through doIt, so each
 * edit repeats the query.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Dgcode;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;

class UNCodeDocumentListener implements DocumentListener {

    private Logger logger = Logger.getLogger(getClass());

    private JTextField textFieldCriticalIndex;
    private JTextField textFieldIMDGClass;
    private JTextField textFieldIMDGDescription;
    private PackingGroupComboBox comboBoxPackingGroup;

    /**
     * These codes are compared with the whole field text, without the "UN" prefix; a match turns
     * the critical-index border red.
     */
    private List<String> uncodes = Arrays.asList("2977", "3324", "3325", "3326", "3327", "3328", "3329", "3330", "3331", "3333");

    UNCodeDocumentListener(JTextField textFieldCriticalIndex,
                           JTextField textFieldIMDGClass, JTextField textFieldIMDGDescription, PackingGroupComboBox comboBoxPackingGroup) {

        this.textFieldCriticalIndex = textFieldCriticalIndex;
        this.textFieldIMDGClass = textFieldIMDGClass;
        this.textFieldIMDGDescription = textFieldIMDGDescription;
        this.comboBoxPackingGroup = comboBoxPackingGroup;
    }

    private void doIt(DocumentEvent e) {

        Document document = e.getDocument();

        // Shorter text changes nothing, not even the border.
        if (document.getLength() < 4)
            return;

        try {
            String text = document.getText(0, document.getLength());

            if (uncodes.contains(text)) {

                textFieldCriticalIndex.setBorder(BorderFactory.createLineBorder(Color.RED));

            } else {
                textFieldCriticalIndex.setBorder(UIManager.getBorder("TextField.border"));
            }

            logger.info("UNCode : UN" + text);

            // With no wildcard added, the text 1203 matches only an uncode of exactly UN1203.
            SimpleExpression restriction = Restrictions.like("uncode", "UN" + text);
            DetachedCriteria crit = DetachedCriteria.forClass(Dgcode.class).add(restriction);

            List<Dgcode> list = DAOFactory.getInstance().getDgcodeDAO().findByCriteria(crit);

            logger.info("list.size(): " + list.size());

            // Zero or several matches leave the class, description and packing group as they were.
            if (list.size() != 1)
                return;

            Dgcode dgcode = list.get(0);

            if (textFieldIMDGClass != null) {

                logger.info("textFieldIMDGClass != null");

                textFieldIMDGClass.setText(dgcode.getClass_());
                textFieldIMDGDescription.setText(dgcode.getDescription());

                // The package group number is used as the item index, so it must be 0 to 3,
                // matching PackingGroupComboBox's order; other values make JComboBox throw
                // IllegalArgumentException.
                comboBoxPackingGroup.setSelectedIndex(dgcode.getPackagegroup());

            } else {
                logger.info("textFieldIMDGClass == null");
            }

        } catch (BadLocationException e1) {
            logger.error(e1, e1);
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
