package cz.almerio.swing.ui.form;

import javax.swing.JTabbedPane;

/**
 * This is extended class for the {@link JTabbedPane}, contains abstract method save.
 */
public abstract class AbstractTabbedForm extends JTabbedPane {

    /**
     * Update actual model item.
     * 
     * @throws UpdateItemException
     */
    public abstract void save() throws UpdateItemException;

}
