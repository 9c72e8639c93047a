package org.orm.ermodel;

import java.util.Iterator;
import java.util.Vector;

/**
 * Represent a database procedure.
 *
 */
public class ERProcedure extends ERElement 
{
    private String _schema;
    private String _statements;
    /**
     * A plain procedure unless set; the handler stores this as a "function" attribute of "true" or
     * "false".
     */
    private boolean _function = false;
    
    /**
     * Parameters keep the order they were added in; the handler writes and reads them in that
     * order, so positional matching relies on it.
     */
    private final Vector<ERProcedureParameter> _parameters = new Vector<ERProcedureParameter>(3);
    
    /**
     * Name of the schema (may be null).
     */
    public String getSchema()
    {
        return _schema;
    }
    
    /**
     * Set the schema name.
     */
    public void setSchema(String schema)
    {
        this._schema  = schema;
    }
    
    /**
     * Get the SQL statements to create the procedure in the database,
     * e.g. in Oracle it will start with '(CREATE OR) REPLACE PROCEDURE' and
     * finish with 'END;'
     */
    public String getStatements()
    {
        return _statements;
    }

    /**
     * Set the SQL statements
     */
    public void setStatements(String statements)
    {
        this._statements = statements;
    }
    
    public ERProcedure(ERModel model)
    {
        super(model);
    }

    public boolean isFunction()
    {
        return _function;
    }

    public void setFunction(boolean function)
    {
        this._function = function;
    }

    /**
     * Neither null nor a duplicate parameter is rejected; each call appends one more entry.
     */
    public void addParameter(ERProcedureParameter parameter)
    {
        _parameters.add(parameter);
    }
    
    public Iterator<ERProcedureParameter> parameterIterator()
    {
        return _parameters.iterator();
    }
    
    public int parameterCount()
    {
        return _parameters.size();
    }
}
