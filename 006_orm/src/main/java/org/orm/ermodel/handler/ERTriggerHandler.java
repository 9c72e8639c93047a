package org.orm.ermodel.handler;

import org.dom4j.Attribute;
import org.dom4j.Branch;
import org.dom4j.Element;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERTrigger;

/**
 * Read/Write DOM elements that represents ERTrigger 
 *
 */
public class ERTriggerHandler
{
    /**
     * Convert an ERTrigger element to a DOM element.
     */
    public Element createElement(Branch root, ERTrigger trigger)
    {
        Element elem = root.addElement("Trigger").addAttribute("name", trigger.getName());

        // Null and empty schema are both left out, so an empty schema reads back as null.
        if (trigger.getSchema() != null && trigger.getSchema().length() > 0)
            elem.addAttribute("schema", trigger.getSchema());
        
        // Written even when there are no statements, so readERElement always finds a CreateStmt
        // element for documents made here.
        Element subElem = elem.addElement("CreateStmt");
        if (trigger.getStatements() != null)
            subElem.setText(trigger.getStatements());
        
        return elem;
    }
    

    /**
     * Read a trigger definition in an ERM document.
     * 
     * @param model the ERModule
     * @param elem the xml element
     * @return an ERTrigger
     */
    public ERTrigger readERElement(ERModel model, Element elem)
    {
        ERTrigger triger = new ERTrigger(model);
        triger.setName(elem.attributeValue("name"));
        
        Attribute schemaAttr = elem.attribute("schema");
        if (schemaAttr != null)
            triger.setSchema(schemaAttr.getValue());

        
        Element subElem = elem.element("CreateStmt");
        // Without a CreateStmt element the statements stay null; with an empty one they become the
        // element's text.
        if (subElem != null)
            triger.setStatements(subElem.getText());
        
        return triger;
    }

}
