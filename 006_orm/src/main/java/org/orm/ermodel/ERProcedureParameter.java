package org.orm.ermodel;

/**
 * A parameter of an ERProcedure: name, SQL type and direction ("in", "out" or "inout").
 *
 */
public class ERProcedureParameter extends ERElement
{
    private String _type;
    /**
     * "in" unless set.
     */
    private String _direction = "in";

    public ERProcedureParameter(ERModel model)
    {
        super(model);
    }

    public String getType()
    {
        return _type;
    }

    public void setType(String type)
    {
        this._type = type;
    }

    public String getDirection()
    {
        return _direction;
    }

    public void setDirection(String direction)
    {
        this._direction = direction;
    }
}
