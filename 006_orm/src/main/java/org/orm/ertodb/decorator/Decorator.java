package org.orm.ertodb.decorator;

import org.hibernate.dialect.Dialect;

/**
 * Turns the procedures and triggers of a model into the statements that create, drop or alter
 * them on one kind of database. The last argument is the quote strategy of
 * DDLGeneratorUtil.quoteName.
 */
public interface Decorator {

    /**
     * Null or blank entries in a returned array are skipped when they are added through
     * DDLStatementCollection.addAll.
     */
    String[] decorateCreateSQL(org.orm.ermodel.ERProcedure[] procs, Dialect dialect, int version);

    String[] decorateDropSQL(org.orm.ermodel.ERProcedure[] procs, Dialect dialect, int version);

    String[] decorateAlterSQL(org.orm.ermodel.ERProcedure[] procs, Dialect dialect, int version);

    String[] decorateCreateSQL(org.orm.ermodel.ERTrigger[] trigs, Dialect dialect, int version);

    String[] decorateDropSQL(org.orm.ermodel.ERTrigger[] trigs, Dialect dialect, int version);

    String[] decorateAlterSQL(org.orm.ermodel.ERTrigger[] trigs, Dialect dialect, int version);
}
