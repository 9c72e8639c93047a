package org.orm.ermodel;

/**
 * Represent a table column. The type is a JDBC type name (a field of java.sql.Types such as
 * "VARCHAR" or "DECIMAL"); the dialect turns it and the length, precision and scale into the
 * database's own type. A column with a referenced table is a foreign key to that table's
 * referenced column.
 *
 */
public class ERColumn extends ERElement
{
    private String _type;
    /**
     * 0 means not given: DDLGenerator then uses 255 for length and 19 for precision; the scale is
     * passed on as it is.
     */
    private int _length;
    private int _precision;
    private int _scale;
    /**
     * True unless set; the reader sets false only for nullable="false".
     */
    private boolean _nullable = true;
    private boolean _primaryKey;
    /**
     * With no refColumn, the foreign key refers to the referenced table's primary key.
     */
    private String _refTable;
    private String _refColumn;

    public ERColumn(ERModel model)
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

    public int getLength()
    {
        return _length;
    }

    public void setLength(int length)
    {
        this._length = length;
    }

    public int getPrecision()
    {
        return _precision;
    }

    public void setPrecision(int precision)
    {
        this._precision = precision;
    }

    public int getScale()
    {
        return _scale;
    }

    public void setScale(int scale)
    {
        this._scale = scale;
    }

    /**
     * Primary key columns are never nullable, whatever was set.
     */
    public boolean isNullable()
    {
        return _nullable && !_primaryKey;
    }

    public void setNullable(boolean nullable)
    {
        this._nullable = nullable;
    }

    public boolean isPrimaryKey()
    {
        return _primaryKey;
    }

    public void setPrimaryKey(boolean primaryKey)
    {
        this._primaryKey = primaryKey;
    }

    /**
     * Name of the referenced table (in the same schema), or null for no foreign key.
     */
    public String getRefTable()
    {
        return _refTable;
    }

    public void setRefTable(String refTable)
    {
        this._refTable = refTable;
    }

    public String getRefColumn()
    {
        return _refColumn;
    }

    public void setRefColumn(String refColumn)
    {
        this._refColumn = refColumn;
    }
}
