package org.orm.ermodel.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Path;
import java.util.Iterator;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.orm.ermodel.ERColumn;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERProcedureParameter;
import org.orm.ermodel.ERSequence;
import org.orm.ermodel.ERTable;
import org.orm.ermodel.ERTrigger;

/**
 * Job 3: write an ER model document and read it back (ERModelHandler with the procedure and
 * trigger handlers).
 */
class ERModelHandlerJobTest {

    @Test
    void writesAndReadsModel(@TempDir Path dir) throws Exception {
        ERModelHandler handler = new ERModelHandler();
        ERModel model = handler.load("/ormmapping/orm.erd.xml");
        ERProcedure proc = new ERProcedure(model);
        proc.setName("f_add");
        proc.setSchema("app");
        proc.setFunction(true);
        proc.setStatements("create function f_add(a integer, out b integer) ...");
        ERProcedureParameter param = new ERProcedureParameter(model);
        param.setName("b");
        param.setType("integer");
        param.setDirection("out");
        proc.addParameter(param);
        model.addProcedure(proc);
        ERTrigger trigger = new ERTrigger(model);
        trigger.setName("trg1");
        trigger.setSchema("");
        model.addTrigger(trigger);

        File file = dir.resolve("copy.erd.xml").toFile();
        try (Writer w = new FileWriter(file)) {
            handler.save(model, w);
        }
        ERModel copy = handler.load(file.getPath());

        ERTable item = copy.getTables()[1];
        ERColumn price = item.getColumns()[2];
        ERColumn category = item.getColumns()[3];
        assertEquals("orm_item", item.getName());
        assertEquals("NUMERIC(10,2)", price.getType() + "(" + price.getPrecision() + "," + price.getScale() + ")");
        assertTrue(item.getColumns()[0].isPrimaryKey() && !item.getColumns()[1].isNullable() && price.isNullable());
        assertEquals("orm_category.id", category.getRefTable() + "." + category.getRefColumn());
        ERSequence seq = copy.getSequences()[0];
        assertEquals("seq_orm_item 1 1", seq.getName() + " " + seq.getStartWith() + " " + seq.getIncrementBy());
        assertNull(seq.isCycle());

        ERProcedure procCopy = copy.getProcedures()[0];
        assertEquals("app.f_add", procCopy.getSchema() + "." + procCopy.getName());
        assertTrue(procCopy.isFunction());
        assertEquals(proc.getStatements(), procCopy.getStatements());
        ERProcedureParameter paramCopy = procCopy.parameterIterator().next();
        assertEquals("b integer out", paramCopy.getName() + " " + paramCopy.getType() + " " + paramCopy.getDirection());
        // an empty schema is not written; an unset statement comes back as the empty CreateStmt text
        ERTrigger triggerCopy = copy.getTriggers()[0];
        assertNull(triggerCopy.getSchema());
        assertEquals("", triggerCopy.getStatements());

        assertThrows(IllegalArgumentException.class, () -> handler.load("/ormmapping/none.erd.xml"));
    }

    @Test
    void readingRules() {
        Element el = DocumentHelper.createElement("Procedure").addAttribute("name", "p").addAttribute("function", "TRUE");
        el.addElement("Parameter").addAttribute("name", "x").addAttribute("direction", "OUT");
        el.addElement("Parameter").addAttribute("name", "y").addAttribute("direction", "inout");
        ERProcedure proc = new ERProcedureHandler().readERElement(new ERModel(), el);
        assertTrue(proc.isFunction());
        assertNull(proc.getStatements());
        Iterator<ERProcedureParameter> it = proc.parameterIterator();
        assertEquals("in", it.next().getDirection());
        assertEquals("inout", it.next().getDirection());
        assertFalse(it.hasNext());

        ERTrigger trigger = new ERTriggerHandler().readERElement(new ERModel(),
                DocumentHelper.createElement("Trigger").addAttribute("name", "t").addAttribute("schema", "s"));
        assertEquals("s", trigger.getSchema());
        assertNull(trigger.getStatements());
    }
}
