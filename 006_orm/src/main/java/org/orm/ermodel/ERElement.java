package org.orm.ermodel;

/**
 * A named element of an ER model (table, column, sequence, procedure, trigger, parameter).
 *
 */
public abstract class ERElement
{
    /**
     * Written into DDL through DDLGeneratorUtil.quoteName, which quotes it only as the strategy
     * asks.
     */
    private String _name;

    /**
     * @param model the model this element belongs to (not read here)
     */
    public ERElement(ERModel model)
    {
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        this._name = name;
    }
}
