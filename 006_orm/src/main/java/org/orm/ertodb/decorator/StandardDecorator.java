/*
 * Base Decorator that turns procedure and trigger models into SQL strings, one per object, with
 * keyword case governed by a flag fixed at construction. Create methods pass each object's stored
 * statements through unchanged, and drop methods are built from the qualified name. Alter methods
 * delegate to the create methods, so a subclass that overrides create also changes alter.
 */
package org.orm.ertodb.decorator;

import java.util.Vector;

import org.hibernate.dialect.Dialect;
import org.orm.ertodb.DDLGeneratorUtil;

public class StandardDecorator implements Decorator {

    /**
     * True writes keywords in upper case and false in lower case; only convertKeywordCase reads
     * it.
     */
    private final boolean _upperCaseSQL; 
    
    public StandardDecorator(boolean upperCaseSQL) {
        _upperCaseSQL = upperCaseSQL;
    }
    
    public String[] decorateCreateSQL(org.orm.ermodel.ERProcedure[] procs,
            Dialect dialect, int version) {
        Vector sqls = new Vector(procs.length);
        for (int i = 0; i < procs.length; i++) {
        	sqls.add(procs[i].getStatements());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
    }

	public String[] decorateDropSQL(org.orm.ermodel.ERProcedure[] procs,
			Dialect dialect, int version) {
        Vector sqls = new Vector(procs.length);
        for (int i = 0; i < procs.length; i++) {
			// Gives, for example, "drop function " followed by the qualified name; unlike the
			// trigger drop, no IF EXISTS clause is added here.
			sqls.add(convertKeywordCase("drop ")
                    + convertKeywordCase(procs[i].isFunction() ? "function"
                            : "procedure")
                    + " "
                    + DDLGeneratorUtil.getQualifiedName(procs[i].getSchema(), procs[i].getName(), dialect, version));
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
	}

    /**
     * decorateCreateSQL is dispatched virtually, so the MySQL and PostgreSQL subclasses return
     * their drop-then-create pairs here too.
     */
    public String[] decorateAlterSQL(org.orm.ermodel.ERProcedure[] procs,
            Dialect dialect, int version) {
        // alter is generated as a create
        return decorateCreateSQL(procs, dialect, version);
    }

    public String[] decorateAlterSQL(org.orm.ermodel.ERTrigger[] trigs,
            Dialect dialect, int version) {
        // alter is generated as a create
        return decorateCreateSQL(trigs, dialect, version);
    }
 
    public String[] decorateCreateSQL(org.orm.ermodel.ERTrigger[] trigs,
            Dialect dialect, int version) {
        Vector sqls = new Vector(trigs.length);
        for (int i = 0; i < trigs.length; i++) {
            sqls.add(trigs[i].getStatements());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
    }

	public String[] decorateDropSQL(org.orm.ermodel.ERTrigger[] trigs,
			Dialect dialect, int version) {
        Vector sqls = new Vector(trigs.length);
        for (int i = 0; i < trigs.length; i++) {
		    StringBuffer buffer = new StringBuffer(convertKeywordCase("drop trigger "));
		    // The IF EXISTS clause goes before the name, after it, or nowhere, according to the
		    // dialect's support for table drops.
		    if(dialect.supportsIfExistsBeforeTableName()) {
		        buffer.append(convertKeywordCase("if exists "));
		    }
		    buffer.append(DDLGeneratorUtil.getQualifiedName(trigs[i].getSchema(), trigs[i].getName(), dialect, version));
		    if(dialect.supportsIfExistsAfterTableName()) {
		        buffer.append(convertKeywordCase(" if exists"));
		    }
		    
		    sqls.add(buffer.toString());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
	}

    /**
     * Applied only to keyword fragments; names and statement text are appended without any case
     * change.
     */
    public String convertKeywordCase(String string) {
        if (_upperCaseSQL) {
            return string.toUpperCase();
        }
        return string.toLowerCase();
    }

}
