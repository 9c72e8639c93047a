/*
 * Builds Procedure and Trigger elements in memory with dom4j and reads them through
 * ERProcedureHandler and ERTriggerHandler against a fresh ERModel, checking how attribute values
 * are normalized; no database is involved.
 */
package org.orm.ermodel.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERProcedureParameter;
import org.orm.ermodel.ERTrigger;

/**
 * Read the procedure and trigger elements of an ER model document.
 */
class ERModelHandlerJobTest {

    @Test
    void readingRules() {
        // The function attribute is given in upper case as TRUE and is still read as true.
        Element el = DocumentHelper.createElement("Procedure").addAttribute("name", "p").addAttribute("function", "TRUE");
        el.addElement("Parameter").addAttribute("name", "x").addAttribute("direction", "OUT");
        el.addElement("Parameter").addAttribute("name", "y").addAttribute("direction", "inout");
        ERProcedure proc = new ERProcedureHandler().readERElement(new ERModel(), el);
        assertTrue(proc.isFunction());
        // With no statements child element the statements stay null rather than becoming an empty
        // string.
        assertNull(proc.getStatements());
        Iterator<ERProcedureParameter> it = proc.parameterIterator();
        // Parameters come back in document order; the upper-case OUT is expected to read as in,
        // while the lower-case inout is kept as given.
        assertEquals("in", it.next().getDirection());
        assertEquals("inout", it.next().getDirection());
        assertFalse(it.hasNext());

        ERTrigger trigger = new ERTriggerHandler().readERElement(new ERModel(),
                DocumentHelper.createElement("Trigger").addAttribute("name", "t").addAttribute("schema", "s"));
        // A trigger keeps its schema attribute and, like the procedure, has null statements when
        // none are given.
        assertEquals("s", trigger.getSchema());
        assertNull(trigger.getStatements());
    }
}
