package org.orm.ermodel;

/**
 * Represent a database trigger.
 *
 */
public class ERTrigger extends ERElement
{
    /**
     * Null or empty both mean no schema: the handler writes no schema attribute for either.
     */
    private String _schema;
    /**
     * Null when no CreateStmt element was read; the handler then writes an empty CreateStmt
     * element.
     */
    private String _statements;

    public ERTrigger(ERModel model)
    {
        super(model);
    }
    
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
     * Get the SQL statements to create the trigger in the database,
     * e.g. in Oracle it will start with '(CREATE OR) REPLACE TRIGGER' and
     * finished with 'END;'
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
}
