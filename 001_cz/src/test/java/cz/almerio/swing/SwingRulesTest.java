package cz.almerio.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.almerio.swing.ui.PsDocument;
import cz.almerio.swing.ui.PsDocumentFilterInteger;
import cz.almerio.swing.ui.PsDocumentFilterLong;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.goods.container.ContainerNumberValidator;
import cz.almerio.swing.ui.form.searching2.AbstractSearchableTableModel2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Rules the jobs rest on: container check digit, numeric fields, picker selection.
 */
class SwingRulesTest {

    @Test
    void containerNumberNeedsOwnerCategorySerialAndIso6346CheckDigit() {
        assertTrue(ContainerNumberValidator.isValid("CSQU3054383"));
        assertTrue(ContainerNumberValidator.isValid("MSKU9070323"));
        assertFalse(ContainerNumberValidator.isValid("CSQU3054384"), "wrong check digit");
        assertFalse(ContainerNumberValidator.isValid("CSQX3054383"), "category must be U, J or Z");
        assertFalse(ContainerNumberValidator.isValid("CSQU305438"), "too short");
    }

    @Test
    void numericFieldsTakeDigitsOnlyWithinTheirTypeRange() {
        PsTextField pieces = new PsTextField();
        pieces.setDocument(new PsDocument(new PsDocumentFilterInteger()));
        pieces.setText("12a");
        assertNull(pieces.getInteger(), "text with a letter is refused as a whole");
        pieces.setText("999999999");
        assertEquals(999999999, pieces.getInteger());
        pieces.setText("9999999999");
        assertEquals(999999999, pieces.getInteger(), "more digits than an int holds are refused");

        PsTextField activity = new PsTextField();
        activity.setDocument(new PsDocument(new PsDocumentFilterLong()));
        activity.setText("123456789012345678");
        assertEquals(123456789012345678L, activity.getLong());
    }

    @Test
    void pickedRowGoesToTheObserversAndNoSelectionToNone() {
        AbstractSearchableTableModel2<String> model = new AbstractSearchableTableModel2<String>("code", new String[] {"Code"}) {
            @Override
            public void filter(String startsWith) {
                list = new ArrayList<>();
                for (String code : Arrays.asList("DEHAM", "DEBRV", "CNSHA")) {
                    if (code.startsWith(startsWith)) {
                        list.add(code);
                    }
                }
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return list.get(rowIndex);
            }
        };
        List<Object> picked = new ArrayList<>();
        model.addObserver((o, arg) -> picked.add(arg));

        model.filter("DE");
        assertEquals(2, model.getRowCount());
        model.setSelectedRow(-1);
        model.setSelectedRow(1);
        assertEquals(Arrays.asList("DEBRV"), picked);
        model.resetData();
        assertEquals(0, model.getRowCount());
    }
}
