/*
 * Converts database procedures between ERProcedure objects and dom4j XML elements, in both
 * directions and with one layout. createElement writes a Procedure element holding a name, an
 * optional schema, a function flag, a CreateStmt child and one Parameter child per parameter.
 * readERElement rebuilds an ERProcedure from that layout. The handler keeps no state between
 * calls. A procedure written with an empty schema reads back with a null schema, and a null
 * statement reads back as the empty CreateStmt text.
 */
package org.orm.ermodel.handler;

import java.util.Iterator;

import org.dom4j.Attribute;
import org.dom4j.Branch;
import org.dom4j.Element;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERProcedureParameter;

/**
 * Read/Write DOM elements that represents ERProcedure 
 *
 */
public class ERProcedureHandler
{
    /**
     * Convert an ERProcedure element to a DOM element.
     */
    public Element createElement(Branch root, ERProcedure proc)
    {
        Element elem = root.addElement("Procedure").addAttribute("name", proc.getName());

        // A null or empty schema leaves the attribute out, so readERElement later leaves the
        // schema null.
        if (proc.getSchema() != null && proc.getSchema().length() > 0)
            elem.addAttribute("schema", proc.getSchema());

        // Stored as "true" or "false"; readERElement accepts "true" in any letter case.
        elem.addAttribute("function", String.valueOf(proc.isFunction()));
        
        // Create statement
        Element subElem = elem.addElement("CreateStmt");
        // CreateStmt is added even when there are no statements, so an element written here always
        // has that child when it is read back.
        if (proc.getStatements() != null)
            subElem.setText(proc.getStatements());
        
        // Parameter(s)
        Iterator<ERProcedureParameter> it = proc.parameterIterator();
        if (it != null)
        {
            Element pe = null;
            while (it.hasNext())
            {
                ERProcedureParameter p = it.next();
                // Parameters are written in the order they were added, and readERElement adds them
                // back in document order, so the order survives a round trip.
                pe = elem.addElement("Parameter");
                pe.addAttribute("name",p.getName());
                pe.addAttribute("type",p.getType());
                pe.addAttribute("direction", p.getDirection());
            }
        }
        
        return elem;
    }
    

    /**
     * Read a procedure definition in an ERM document.
     * 
     * @param model the ERModule
     * @param elem the xml element
     * @return an ERProcedure
     */
    public ERProcedure readERElement(ERModel model, Element elem)
    {
        ERProcedure triger = new ERProcedure(model);
        triger.setName(elem.attributeValue("name"));
        
        Attribute schemaAttr = elem.attribute("schema");
        if (schemaAttr != null)
            triger.setSchema(schemaAttr.getValue());
        
        // A missing attribute or any value other than "true" (ignoring case) gives a procedure
        // rather than a function.
        triger.setFunction("true".equalsIgnoreCase(elem.attributeValue("function")));

        // Statement
        Element subElem = elem.element("CreateStmt");
        if (subElem != null)
            triger.setStatements(subElem.getText());
        
        // Parameter(s)
        Iterator parameterIt = elem.elementIterator("Parameter");
        if (parameterIt != null)
        {
            while (parameterIt.hasNext())
            {
                Element paramEl = (Element)parameterIt.next();
                ERProcedureParameter param = new ERProcedureParameter(model);
                param.setName(paramEl.attributeValue("name"));
                param.setType(paramEl.attributeValue("type"));
                String dir = paramEl.attributeValue("direction"); 
                // The match is case-sensitive: a missing direction, "OUT" or any unknown value
                // falls through to "in".
                if ("out".equals(dir))
                    param.setDirection("out");
                else
                    if ("inout".equals(dir))
                        param.setDirection("inout");
                    else
                        param.setDirection("in");
                
                triger.addParameter(param);
            }
        }
        

        return triger;
    }

}
