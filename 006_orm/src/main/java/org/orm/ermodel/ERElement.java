package org.orm.ermodel;

/**
 * A named element of an ER model (table, column, sequence, procedure, trigger, parameter).
 *
 */
public abstract class ERElement
{
    /**
     * The model this element belongs to.
     */
    private final ERModel _model;
    private String _name;

    public ERElement(ERModel model)
    {
        this._model = model;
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
