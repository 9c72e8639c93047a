/*
 * Builds MySQL DDL for stored procedures, functions and triggers, overriding the pass-through
 * behaviour of StandardDecorator. Each create method emits, for each object, a DROP ... IF EXISTS
 * on its qualified name followed by the object's own create text, so the returned array holds 2n
 * entries in drop, create order. Each drop method emits only the drop statements. Keyword case
 * follows the upper-case flag given to the constructor.
 */
package org.orm.ertodb.decorator;

import java.util.Vector;

import org.hibernate.dialect.Dialect;
import org.orm.ertodb.DDLGeneratorUtil;

public class MySQLDecorator extends StandardDecorator {

    public MySQLDecorator(boolean upperCaseSQL) {
        super(upperCaseSQL);
    }

    /**
     * Entries alternate: index 2i drops procs[i] and index 2i+1 is its stored statements, so a
     * routine that already exists is removed before its create text runs and the create does not
     * fail on a duplicate name.
     */
    public String[] decorateCreateSQL(org.orm.ermodel.ERProcedure[] procs,
            Dialect dialect, int version) {
        Vector sqls = new Vector(procs.length * 2);
        for (int i = 0; i < procs.length; i++) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(convertKeywordCase("DROP "));
            // isFunction picks the keyword because MySQL drops functions and procedures with
            // different statements.
            buffer.append(convertKeywordCase(procs[i].isFunction() ? "FUNCTION "
                    : "PROCEDURE "));
            buffer.append(convertKeywordCase("IF EXISTS "));
            buffer.append(DDLGeneratorUtil.getQualifiedName(procs[i].getSchema(), procs[i].getName(), dialect, version));
            sqls.add(buffer.toString());
            sqls.add(procs[i].getStatements());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
    }

    /**
     * Same pairing as for procedures: a DROP TRIGGER IF EXISTS ahead of each trigger's create
     * text, 2n entries in all.
     */
    public String[] decorateCreateSQL(org.orm.ermodel.ERTrigger[] trigs,
            Dialect dialect, int version) {
        Vector sqls = new Vector(trigs.length * 2);
        for (int i = 0; i < trigs.length; i++) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(convertKeywordCase("DROP TRIGGER "));
            buffer.append(convertKeywordCase("IF EXISTS "));
            buffer.append(DDLGeneratorUtil.getQualifiedName(trigs[i].getSchema(), trigs[i].getName(), dialect, version));
            sqls.add(buffer.toString());
            sqls.add(trigs[i].getStatements());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
    }

	/**
	 * One drop per procedure, in input order; IF EXISTS keeps each statement from failing when the
	 * routine is absent.
	 */
	public String[] decorateDropSQL(org.orm.ermodel.ERProcedure[] procs,
			Dialect dialect, int version) {
        Vector sqls = new Vector(procs.length);
        for (int i = 0; i < procs.length; i++) {
		    StringBuffer buffer = new StringBuffer();
			buffer.append(convertKeywordCase("DROP ")); 
			buffer.append(convertKeywordCase(procs[i].isFunction() ? "FUNCTION " : "PROCEDURE "));
			buffer.append(convertKeywordCase("IF EXISTS "));         
			buffer.append(DDLGeneratorUtil.getQualifiedName(procs[i].getSchema(), procs[i].getName(), dialect, version));
		    sqls.add(buffer.toString());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
	}

	public String[] decorateDropSQL(org.orm.ermodel.ERTrigger[] trigs,
			Dialect dialect, int version) {
        Vector sqls = new Vector(trigs.length);
        for (int i = 0; i < trigs.length; i++) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(convertKeywordCase("DROP TRIGGER "));
            buffer.append(convertKeywordCase("IF EXISTS "));
            buffer.append(DDLGeneratorUtil.getQualifiedName(trigs[i].getSchema(), trigs[i].getName(), dialect, version));
            sqls.add(buffer.toString());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
	}

}
