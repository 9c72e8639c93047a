/*
 * Turns an XML ER model document into an ERModel. load finds the document on the class path or
 * else as a file, parses it with dom4j and hands the root to readModel. readModel reads Table,
 * Sequence, Procedure and Trigger children in that fixed order, keeping document order within each
 * kind. Tables and sequences are built here attribute by attribute, while procedures and triggers
 * are delegated to their handlers. A missing numeric attribute becomes 0, and a missing cycle or
 * order becomes null.
 */
package org.orm.ermodel.handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.orm.ermodel.ERColumn;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERSequence;
import org.orm.ermodel.ERTable;

/**
 * Read an ER model document:
 * <pre>
 * &lt;Model&gt;
 *   &lt;Table name= schema=?&gt;
 *     &lt;Column name= type= length=? precision=? scale=? nullable=? primaryKey=? refTable=? refColumn=?/&gt;*
 *   &lt;/Table&gt;*
 *   &lt;Sequence name= schema=? startWith=? incrementBy=? minValue=? maxValue=? cache=? asType=? cycle=? order=?/&gt;*
 *   &lt;Procedure .../&gt;* (ERProcedureHandler)
 *   &lt;Trigger .../&gt;* (ERTriggerHandler)
 * &lt;/Model&gt;
 * </pre>
 *
 */
public class ERModelHandler
{
    /**
     * One handler of each kind serves every load call of this instance.
     */
    private final ERProcedureHandler _procedureHandler = new ERProcedureHandler();
    private final ERTriggerHandler _triggerHandler = new ERTriggerHandler();

    /**
     * Load a model from a class path resource, or else from a file of that path.
     *
     * @param path e.g. "/ormmapping/shop.erd.xml"
     * @throws IllegalArgumentException if neither exists or the document cannot be read
     */
    public ERModel load(String path)
    {
        // A path starting with / is looked up from the class path root; without it, the lookup is
        // relative to this class's package.
        InputStream in = ERModelHandler.class.getResourceAsStream(path);
        try
        {
            if (in == null)
            {
                File file = new File(path);
                // Directories and missing paths both fail here.
                if (!file.isFile())
                    throw new IllegalArgumentException("ER model not found: " + path);
                in = new FileInputStream(file);
            }
            // The inner try closes the stream after parsing, also when parsing fails. An
            // IOException from close is reported like a read error.
            try
            {
                return readModel(new SAXReader().read(in).getRootElement());
            }
            finally
            {
                in.close();
            }
        }
        catch (DocumentException e)
        {
            throw new IllegalArgumentException("Cannot read ER model " + path, e);
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Cannot read ER model " + path, e);
        }
    }

    private ERModel readModel(Element root)
    {
        ERModel model = new ERModel();

        // Only direct children with exactly this element name are read, and any other elements are
        // ignored.
        for (Iterator<Element> it = root.elementIterator("Table"); it.hasNext();)
        {
            Element tableEl = it.next();
            ERTable table = new ERTable(model);
            table.setName(tableEl.attributeValue("name"));
            table.setSchema(tableEl.attributeValue("schema"));
            for (Iterator<Element> colIt = tableEl.elementIterator("Column"); colIt.hasNext();)
            {
                Element colEl = colIt.next();
                ERColumn column = new ERColumn(model);
                column.setName(colEl.attributeValue("name"));
                column.setType(colEl.attributeValue("type"));
                column.setLength(intValue(colEl.attributeValue("length")));
                column.setPrecision(intValue(colEl.attributeValue("precision")));
                column.setScale(intValue(colEl.attributeValue("scale")));
                // The column is nullable unless the attribute is false in any case. A missing
                // value, or text such as no, leaves the column nullable.
                column.setNullable(!"false".equalsIgnoreCase(colEl.attributeValue("nullable")));
                // Only true, in any case, marks a key. ERColumn then reports the column as not
                // nullable, whatever was set above.
                column.setPrimaryKey("true".equalsIgnoreCase(colEl.attributeValue("primaryKey")));
                column.setRefTable(colEl.attributeValue("refTable"));
                column.setRefColumn(colEl.attributeValue("refColumn"));
                table.addColumn(column);
            }
            model.addTable(table);
        }

        for (Iterator<Element> it = root.elementIterator("Sequence"); it.hasNext();)
        {
            Element seqEl = it.next();
            ERSequence sequence = new ERSequence(model);
            sequence.setName(seqEl.attributeValue("name"));
            sequence.setSchema(seqEl.attributeValue("schema"));
            sequence.setStartWith(seqEl.attributeValue("startWith"));
            sequence.setIncrementBy(seqEl.attributeValue("incrementBy"));
            sequence.setMinValue(seqEl.attributeValue("minValue"));
            sequence.setMaxValue(seqEl.attributeValue("maxValue"));
            sequence.setCache(seqEl.attributeValue("cache"));
            sequence.setAsType(seqEl.attributeValue("asType"));
            sequence.setCycle(booleanValue(seqEl.attributeValue("cycle")));
            sequence.setOrder(booleanValue(seqEl.attributeValue("order")));
            model.addSequence(sequence);
        }

        // Procedures and triggers are added after tables and sequences, regardless of where they
        // appear in the document.
        for (Iterator<Element> it = root.elementIterator("Procedure"); it.hasNext();)
            model.addProcedure(_procedureHandler.readERElement(model, it.next()));

        for (Iterator<Element> it = root.elementIterator("Trigger"); it.hasNext();)
            model.addTrigger(_triggerHandler.readERElement(model, it.next()));

        return model;
    }

    private static int intValue(String value)
    {
        // Surrounding spaces are trimmed, so " 12 " gives 12. A non-numeric value such as 12px
        // throws NumberFormatException, an IllegalArgumentException that leaves load without the
        // path in its message.
        return (value == null || value.trim().length() == 0) ? 0 : Integer.parseInt(value.trim());
    }

    /**
     * A missing attribute gives null (database default).
     */
    private static Boolean booleanValue(String value)
    {
        // Boolean.valueOf gives true only for true in any case, so yes gives false rather than
        // null.
        return value == null ? null : Boolean.valueOf(value);
    }
}
