/*
 * Builds PostgreSQL DDL for functions and triggers. Routines are always dropped as functions with
 * an argument type list, since PostgreSQL identifies a function by its name plus its argument
 * types. Triggers are dropped with an ON clause naming their table, which is recovered by parsing
 * the trigger's create text. Create methods return a drop followed by the create text for each
 * object, 2n entries in all, and drop methods return one statement per object. Every drop ends
 * with CASCADE so dependent objects are dropped as well.
 */
package org.orm.ertodb.decorator;

import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.dialect.Dialect;
import org.orm.ertodb.DDLGeneratorUtil;

public class PostgreSQLDecorator extends StandardDecorator {

    public PostgreSQLDecorator(boolean upperCaseSQL) {
        super(upperCaseSQL);
    }

    /**
     * For a function whose parameters have types int4 and, as out, varchar, the first entry is
     * DROP FUNCTION IF EXISTS, the qualified name, then (int4,out varchar) CASCADE; the second
     * entry is the stored create text.
     */
    public String[] decorateCreateSQL(org.orm.ermodel.ERProcedure[] procedures,
            Dialect dialect, int version) {
        Vector sqls = new Vector(procedures.length * 2);
        for (int i = 0; i < procedures.length; i++) {
            StringBuffer buffer = new StringBuffer(
                    convertKeywordCase("DROP FUNCTION IF EXISTS "));
            buffer.append(DDLGeneratorUtil.getQualifiedName(procedures[i].getSchema(), procedures[i].getName(), dialect, version));
            buffer.append("(");
            Iterator parameterIterator = procedures[i].parameterIterator();
            // A null iterator still yields an empty list, "()", which matches a function taking no
            // arguments.
            if (parameterIterator != null) {
            	boolean isFirst = true;
                while (parameterIterator.hasNext()) {
                    org.orm.ermodel.ERProcedureParameter element = (org.orm.ermodel.ERProcedureParameter) parameterIterator
                            .next();
                    if (isFirst) {
                    	isFirst = false;
                    } else {
                    	buffer.append(",");
                    }
                    // Only a direction equal to exactly "out" (case-sensitive) is written before
                    // the type; any other direction contributes just the type.
                    if ("out".equals(element.getDirection())) {
                        buffer.append(element.getDirection()).append(' ');
                    }
                    buffer.append(element.getType());
                }
            }
            buffer.append(")");
            buffer.append(convertKeywordCase(" CASCADE"));
            sqls.add(buffer.toString());
            sqls.add(procedures[i].getStatements());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
    }
    
	/**
	 * Builds the same signature as the create variant but emits only the drop statements, one per
	 * procedure.
	 */
	public String[] decorateDropSQL(org.orm.ermodel.ERProcedure[] procs,
			Dialect dialect, int version) {
        Vector sqls = new Vector(procs.length);
        for (int i = 0; i < procs.length; i++) {
            StringBuffer buffer = new StringBuffer(convertKeywordCase(
                    "DROP FUNCTION IF EXISTS ")
                    + DDLGeneratorUtil.getQualifiedName(procs[i].getSchema(), procs[i].getName(), dialect, version));	
            buffer.append("(");
            Iterator parameterIterator = procs[i].parameterIterator();
            if (parameterIterator != null) {
            	boolean isFirst = true;
                while (parameterIterator.hasNext()) {
                    org.orm.ermodel.ERProcedureParameter element = (org.orm.ermodel.ERProcedureParameter) parameterIterator
                            .next();
                    if (isFirst) {
                    	isFirst = false;
                    } else {
                    	buffer.append(",");
                    }
                    if ("out".equals(element.getDirection())) {
                        buffer.append(element.getDirection()).append(' ');
                    }
                    buffer.append(element.getType());
                }
            }
            buffer.append(")");
            buffer.append(convertKeywordCase(" CASCADE"));
            sqls.add(buffer.toString());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
	}

    public String[] decorateCreateSQL(org.orm.ermodel.ERTrigger[] triggers,
            Dialect dialect, int version) {
        Vector sqls = new Vector(triggers.length * 2);
        for (int i = 0; i < triggers.length; i++) {
            StringBuffer buffer = new StringBuffer(
                    convertKeywordCase("DROP TRIGGER IF EXISTS "));
            buffer.append(DDLGeneratorUtil.quoteName(triggers[i].getName(), dialect, version));
            buffer.append(convertKeywordCase(" ON "));
            // The schema qualifies the table in the ON clause, while the trigger name itself is
            // only quoted.
            buffer.append(tableName(triggers[i], dialect, version));
            buffer.append(convertKeywordCase(" CASCADE"));
            sqls.add(buffer.toString());
            sqls.add(triggers[i].getStatements());
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
    }

	/**
	 * Produces the same DROP TRIGGER ... ON table CASCADE text as the first entry of each create
	 * pair, one per trigger.
	 */
	public String[] decorateDropSQL(org.orm.ermodel.ERTrigger[] triggers,
			Dialect dialect, int version) {
        Vector sqls = new Vector(triggers.length);
        for (int i = 0; i < triggers.length; i++) {

            sqls.add(convertKeywordCase("DROP TRIGGER IF EXISTS ")
                    + DDLGeneratorUtil.quoteName(triggers[i].getName(), dialect, version)
                    + convertKeywordCase(" ON ")
                    + tableName(triggers[i], dialect, version)
                    + convertKeywordCase(" CASCADE"));
        }
        return (String[]) sqls.toArray(new String[sqls.size()]);
	}

    /**
     * The table parsed out of the trigger's create text, qualified with the schema the text gives,
     * else with the trigger's (a PostgreSQL trigger name takes no schema; its table does).
     */
    private static String tableName(org.orm.ermodel.ERTrigger trigger, Dialect dialect, int version) {
        // Example: text containing " ON public.orders FOR EACH ROW" gives "public.orders", split
        // at the last dot into schema public and table orders; a bare "orders" has no dot and
        // takes the trigger's schema.
        String table = extraTableNameFromCreateStatement(trigger.getStatements());
        int dot = table == null ? -1 : table.lastIndexOf('.');
        return DDLGeneratorUtil.getQualifiedName(dot < 0 ? trigger.getSchema() : table.substring(0, dot),
                dot < 0 ? table : table.substring(dot + 1), dialect, version);
    }

    /**
     * Extracts the table name following "on" from a create trigger statement,
     * or null if none is found.
     */
    public static String extraTableNameFromCreateStatement(String statements) {
        String tableName = null;
        // Finds the first "on" that has whitespace on both sides, ignoring case, and captures the
        // shortest run up to the next whitespace character. The name therefore ends at the first
        // space, tab or newline after it, and an "on" at the very start of the text is not found.
        Pattern pattern = Pattern.compile("\\son\\s(.+?)\\s", java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(statements);
        if (matcher.find()) {
            tableName = matcher.group(1);
        }
        return tableName;
    }   
}
