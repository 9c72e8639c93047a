package org.orm.ermodel;

import java.util.Vector;

/**
 * Represent a database table and its columns, in column order.
 *
 */
public class ERTable extends ERElement
{
    /**
     * Null or empty means the connection's default schema.
     */
    private String _schema;
    /**
     * Add order is the column order of CREATE TABLE and of its primary key clause.
     */
    private final Vector<ERColumn> _columns = new Vector<ERColumn>();

    public ERTable(ERModel model)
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

    public void addColumn(ERColumn column)
    {
        _columns.add(column);
    }

    public ERColumn[] getColumns()
    {
        return _columns.toArray(new ERColumn[_columns.size()]);
    }
}
