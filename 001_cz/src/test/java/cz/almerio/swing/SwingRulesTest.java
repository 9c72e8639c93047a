/*
 * Checks, without a database, the container-number validator and the document filters that keep
 * numeric text fields within their type.
 */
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
import cz.almerio.swing.ui.form.goods.goodsitem.dangerous.PsDocumentFilterFlashpoint;

import org.junit.jupiter.api.Test;

/**
 * Rules the jobs rest on: container check digit, numeric fields.
 */
class SwingRulesTest {

    @Test
    void containerNumberNeedsOwnerCategorySerialAndIso6346CheckDigit() {
        // Each invalid case changes exactly one thing from the valid number, first the last digit
        // and then the fourth letter, so each assertion isolates one rule.
        assertTrue(ContainerNumberValidator.isValid("CSQU3054383"));
        assertFalse(ContainerNumberValidator.isValid("CSQU3054384"), "wrong check digit");
        assertFalse(ContainerNumberValidator.isValid("CSQX3054383"), "category must be U, J or Z");
    }

    @Test
    void numericFieldsTakeDigitsOnlyWithinTheirTypeRange() {
        PsTextField pieces = new PsTextField();
        pieces.setDocument(new PsDocument(new PsDocumentFilterInteger()));
        // The filter refuses the whole insert, so the field stays empty and getInteger() returns
        // null rather than 12.
        pieces.setText("12a");
        assertNull(pieces.getInteger(), "text with a letter is refused as a whole");
        pieces.setText("999999999");
        assertEquals(999999999, pieces.getInteger());
        // Ten nines exceed Integer.MAX_VALUE (2147483647), so this text is refused and the earlier
        // 999999999 remains.
        pieces.setText("9999999999");
        assertEquals(999999999, pieces.getInteger(), "more digits than an int holds are refused");

        PsTextField activity = new PsTextField();
        activity.setDocument(new PsDocument(new PsDocumentFilterLong()));
        // Eighteen digits fit in a long, whose maximum has 19 digits, but not in an int.
        activity.setText("123456789012345678");
        assertEquals(123456789012345678L, activity.getLong());

        PsTextField flashpoint = new PsTextField();
        flashpoint.setDocument(new PsDocument(new PsDocumentFilterFlashpoint()));
        flashpoint.setText("-");
        // The caret sits after the sign, so the paste inserts at position 1 next to an existing
        // "-".
        flashpoint.setCaretPosition(1);
        flashpoint.replaceSelection("12");
        assertEquals("-12", flashpoint.getText(), "digits pasted after the sign go in once");
        flashpoint.selectAll();
        flashpoint.replaceSelection("-5");
        assertEquals("-5", flashpoint.getText(), "a signed value pasted over the whole field keeps its sign");
    }
}
