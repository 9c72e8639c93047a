package org.orm.ertodb;

import java.util.ArrayList;
import java.util.List;

/**
 * The DDL statements generated for a model, in execution order.
 */
public class DDLStatementCollection
{
    /**
     * Kept in the order added, which is the order the statements are run.
     */
    private final List<String> _statements = new ArrayList<String>();

    /**
     * Null or blank statements (an unset procedure body, an unsupported sequence) are skipped.
     */
    public void add(String statement)
    {
        if (statement != null && statement.trim().length() > 0)
            _statements.add(statement);
    }

    public void addAll(String[] statements)
    {
        if (statements != null)
            for (int i = 0; i < statements.length; i++)
                add(statements[i]);
    }

    public String[] getAllStatements()
    {
        // A new array on each call, so changing it leaves the collection as it is.
        return _statements.toArray(new String[_statements.size()]);
    }
}
