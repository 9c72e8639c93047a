package org.orm.ermodel;

/**
 * Represent a database sequence. Every option is kept as the text written into the DDL; a null
 * or empty option is left out. Cycle and order are null when not given, leaving the database
 * default.
 *
 */
public class ERSequence extends ERElement
{
    private String _schema;
    /**
     * Text, so the value goes into the DDL exactly as written, with no size limit from a Java
     * number type.
     */
    private String _startWith;
    private String _incrementBy;
    private String _maxValue;
    private String _minValue;
    private String _cache;
    private String _asType;
    /**
     * May be null; unboxing isCycle() or isOrder() into a boolean then throws
     * NullPointerException.
     */
    private Boolean _cycle;
    private Boolean _order;

    public ERSequence(ERModel model)
    {
        super(model);
    }

    public String getSchema()
    {
        return _schema;
    }

    public void setSchema(String schema)
    {
        this._schema = schema;
    }

    public String getStartWith()
    {
        return _startWith;
    }

    public void setStartWith(String startWith)
    {
        this._startWith = startWith;
    }

    public String getIncrementBy()
    {
        return _incrementBy;
    }

    public void setIncrementBy(String incrementBy)
    {
        this._incrementBy = incrementBy;
    }

    public String getMaxValue()
    {
        return _maxValue;
    }

    public void setMaxValue(String maxValue)
    {
        this._maxValue = maxValue;
    }

    public String getMinValue()
    {
        return _minValue;
    }

    public void setMinValue(String minValue)
    {
        this._minValue = minValue;
    }

    public String getCache()
    {
        return _cache;
    }

    public void setCache(String cache)
    {
        this._cache = cache;
    }

    /**
     * Data type of the sequence values (DB2, SQL Server), e.g. "bigint".
     */
    public String getAsType()
    {
        return _asType;
    }

    public void setAsType(String asType)
    {
        this._asType = asType;
    }

    public Boolean isCycle()
    {
        return _cycle;
    }

    public void setCycle(Boolean cycle)
    {
        this._cycle = cycle;
    }

    public Boolean isOrder()
    {
        return _order;
    }

    public void setOrder(Boolean order)
    {
        this._order = order;
    }
}
