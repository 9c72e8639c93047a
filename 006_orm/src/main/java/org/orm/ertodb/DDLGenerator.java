package org.orm.ertodb;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.PostgreSQL81Dialect;
import org.orm.ermodel.ERColumn;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERSequence;
import org.orm.ermodel.ERTable;
import org.orm.ertodb.decorator.Decorator;
import org.orm.ertodb.decorator.MySQLDecorator;
import org.orm.ertodb.decorator.PostgreSQLDecorator;
import org.orm.ertodb.decorator.StandardDecorator;
import org.orm.ertodb.metadata.DatabaseMetadata;
import org.orm.ertodb.metadata.TableMetadata;

/**
 * Generates the DDL that creates, drops or updates the schema of an ER model for a Hibernate
 * dialect: tables (with primary and foreign keys), sequences, procedures and triggers.
 * <p>
 * Column types are JDBC type names turned into the database's types by the dialect. Names are
 * quoted with quote strategy 1 (reserved words and invalid names only), or 2 (all names) when an
 * update is asked for quoted names. Keywords are written in lower case, like Hibernate's own DDL.
 */
public class DDLGenerator
{
    /**
     * Quote strategy of DDLGeneratorUtil.quoteName used for create and drop.
     */
    private static final int QUOTE_STRATEGY = 1;

    /**
     * Hibernate's defaults for a column that gives no length or precision.
     */
    private static final int DEFAULT_LENGTH = 255;
    /**
     * A precision of 0 or less falls back to 19.
     */
    private static final int DEFAULT_PRECISION = 19;

    /**
     * Statements that create the whole schema: tables, then foreign keys, sequences, procedures
     * and triggers.
     */
    public DDLStatementCollection createSchema(ERModel model, Dialect dialect)
    {
        DDLStatementCollection ddl = new DDLStatementCollection();
        ERTable[] tables = model.getTables();
        for (int i = 0; i < tables.length; i++)
            ddl.add(createTable(tables[i], dialect, QUOTE_STRATEGY));
        // Foreign keys come after all tables, so a key may refer to a table declared later.
        for (int i = 0; i < tables.length; i++)
            addForeignKeys(ddl, tables[i], tables[i].getColumns(), dialect, QUOTE_STRATEGY);

        // On a dialect without sequences, the model's sequences are left out with no error.
        if (dialect.supportsSequences())
            ddl.addAll(sequenceGenerator(dialect).generateCreateDDL(model.getSequences(), QUOTE_STRATEGY));

        // Procedures and triggers are written by a dialect-specific decorator.
        Decorator decorator = getDecorator(dialect);
        ddl.addAll(decorator.decorateCreateSQL(model.getProcedures(), dialect, QUOTE_STRATEGY));
        ddl.addAll(decorator.decorateCreateSQL(model.getTriggers(), dialect, QUOTE_STRATEGY));
        return ddl;
    }

    /**
     * Statements that drop what createSchema creates, in reverse order. Foreign keys are dropped
     * before the tables where the dialect asks for it.
     */
    public DDLStatementCollection dropSchema(ERModel model, Dialect dialect)
    {
        DDLStatementCollection ddl = new DDLStatementCollection();
        Decorator decorator = getDecorator(dialect);
        // Exact reverse of createSchema: triggers, procedures, sequences, then tables.
        ddl.addAll(decorator.decorateDropSQL(model.getTriggers(), dialect, QUOTE_STRATEGY));
        ddl.addAll(decorator.decorateDropSQL(model.getProcedures(), dialect, QUOTE_STRATEGY));

        if (dialect.supportsSequences())
            ddl.addAll(sequenceGenerator(dialect).generateDropDDL(model.getSequences(), QUOTE_STRATEGY));

        ERTable[] tables = model.getTables();
        // Constraint names are rebuilt by foreignKeyName, so they match the names used at create.
        if (dialect.dropConstraints())
        {
            for (int i = tables.length - 1; i >= 0; i--)
            {
                ERColumn[] columns = tables[i].getColumns();
                for (int j = 0; j < columns.length; j++)
                {
                    if (columns[j].getRefTable() == null)
                        continue;
                    // No spaces are added here: the dialect's foreign key strings carry their own.
                    ddl.add(dialect.getAlterTableString(qualifiedName(tables[i], dialect, QUOTE_STRATEGY))
                            + dialect.getDropForeignKeyString()
                            + DDLGeneratorUtil.quoteName(foreignKeyName(tables[i], columns[j]), dialect, QUOTE_STRATEGY));
                }
            }
        }
        // Reverse add order drops a table before the tables it refers to.
        for (int i = tables.length - 1; i >= 0; i--)
            ddl.add(dialect.getDropTableString(qualifiedName(tables[i], dialect, QUOTE_STRATEGY)));
        return ddl;
    }

    /**
     * Statements that bring the database on the connection up to the model: missing tables are
     * created, missing columns added (with their foreign keys), missing sequences created and
     * existing ones altered; procedures and triggers are replaced. Nothing is dropped.
     *
     * @param userName      the connecting user, taken as the schema of tables without one on
     *                      databases that store upper-case names (schema = user, e.g. Oracle);
     *                      elsewhere the connection's current schema is taken
     * @param quoted        whether all names are quoted (strategy 2) and looked up as given
     * @param tableNames    not read: all model tables are updated
     * @param sequenceNames not read: all model sequences are updated
     */
    public DDLStatementCollection updateSchema(ERModel model, Connection connection, Dialect dialect, String userName,
                                               boolean quoted, String[] tableNames, String[] sequenceNames) throws SQLException
    {
        int quoteStrategy = quoted ? 2 : QUOTE_STRATEGY;
        DDLStatementCollection ddl = new DDLStatementCollection();
        DatabaseMetadata metadata = new DatabaseMetadata(connection, dialect);
        // Tables without a schema are looked up in this schema.
        String defaultSchema = metadata.getMeta().storesUpperCaseIdentifiers() ? userName : connection.getSchema();

        List<ERTable> newTables = new ArrayList<ERTable>();
        ERTable[] tables = model.getTables();
        for (int i = 0; i < tables.length; i++)
        {
            ERTable table = tables[i];
            String schema = isEmpty(table.getSchema()) ? defaultSchema : table.getSchema();
            // When quoted is true, the name is looked up exactly as given.
            TableMetadata existing = metadata.getTableMetadata(schema, table.getName(), quoted);
            if (existing == null)
            {
                // Foreign keys of new tables are added only after all tables are handled, as in
                // createSchema.
                ddl.add(createTable(table, dialect, quoteStrategy));
                newTables.add(table);
                continue;
            }
            List<ERColumn> added = new ArrayList<ERColumn>();
            ERColumn[] columns = table.getColumns();
            for (int j = 0; j < columns.length; j++)
            {
                // Only missing columns are added; an existing column with another type, length or
                // nullability is left as it is.
                if (existing.getColumnMetadata(columns[j].getName()) == null)
                {
                    ddl.add(dialect.getAlterTableString(qualifiedName(table, dialect, quoteStrategy)) + " "
                            + dialect.getAddColumnString() + " " + columnDefinition(columns[j], dialect, quoteStrategy));
                    added.add(columns[j]);
                }
            }
            // Foreign keys only for the added columns; keys of existing columns are not touched.
            addForeignKeys(ddl, table, added.toArray(new ERColumn[added.size()]), dialect, quoteStrategy);
        }
        for (ERTable table : newTables)
            addForeignKeys(ddl, table, table.getColumns(), dialect, quoteStrategy);

        if (dialect.supportsSequences())
        {
            List<ERSequence> newSequences = new ArrayList<ERSequence>();
            List<ERSequence> oldSequences = new ArrayList<ERSequence>();
            ERSequence[] sequences = model.getSequences();
            for (int i = 0; i < sequences.length; i++)
            {
                // Looked up by name alone, without the sequence's schema.
                if (metadata.isSequence(sequences[i].getName()))
                    oldSequences.add(sequences[i]);
                else
                    newSequences.add(sequences[i]);
            }
            SequenceDDLGenerator generator = sequenceGenerator(dialect);
            ddl.addAll(generator.generateCreateDDL(newSequences.toArray(new ERSequence[newSequences.size()]), quoteStrategy));
            // Existing sequences are altered to the model's options.
            ddl.addAll(generator.generateUpdateDDL(oldSequences.toArray(new ERSequence[oldSequences.size()]), quoteStrategy));
        }

        Decorator decorator = getDecorator(dialect);
        // Procedures and triggers are replaced, not compared.
        ddl.addAll(decorator.decorateAlterSQL(model.getProcedures(), dialect, quoteStrategy));
        ddl.addAll(decorator.decorateAlterSQL(model.getTriggers(), dialect, quoteStrategy));
        return ddl;
    }

    /**
     * Keywords of the generated DDL are written in lower case.
     */
    public String convertKeywordCase(String string)
    {
        // The whole string is lower-cased, so pass only keywords, never names whose case matters.
        return string.toLowerCase();
    }

    private SequenceDDLGenerator sequenceGenerator(Dialect dialect)
    {
        SequenceDDLGenerator generator = new SequenceDDLGenerator(this);
        generator.setDialect(dialect);
        return generator;
    }

    private Decorator getDecorator(Dialect dialect)
    {
        // Subclasses match too, so dialects built on these two get the same decorator.
        if (dialect instanceof MySQLDialect)
            return new MySQLDecorator(false);
        if (dialect instanceof PostgreSQL81Dialect)
            return new PostgreSQLDecorator(false);
        return new StandardDecorator(false);
    }

    private String createTable(ERTable table, Dialect dialect, int quoteStrategy)
    {
        // E.g. columns id (key) and name give "create table item (id <type> not null, name <type>,
        // primary key (id))" plus the dialect's table type string.
        StringBuilder sql = new StringBuilder(dialect.getCreateTableString()).append(' ')
                .append(qualifiedName(table, dialect, quoteStrategy)).append(" (");
        List<String> keys = new ArrayList<String>();
        ERColumn[] columns = table.getColumns();
        for (int i = 0; i < columns.length; i++)
        {
            if (i > 0)
                sql.append(", ");
            sql.append(columnDefinition(columns[i], dialect, quoteStrategy));
            if (columns[i].isPrimaryKey())
                keys.add(DDLGeneratorUtil.quoteName(columns[i].getName(), dialect, quoteStrategy));
        }
        // Several key columns form one composite key, in column order.
        if (!keys.isEmpty())
            sql.append(", primary key (").append(String.join(", ", keys)).append(')');
        return sql.append(')').append(dialect.getTableTypeString()).toString();
    }

    private String columnDefinition(ERColumn column, Dialect dialect, int quoteStrategy)
    {
        String sql = DDLGeneratorUtil.quoteName(column.getName(), dialect, quoteStrategy) + " " + columnType(column, dialect);
        // Primary key columns always get "not null", because isNullable is false for them.
        return column.isNullable() ? sql : sql + " not null";
    }

    /**
     * A JDBC type name goes through the dialect; any other type text is written as given.
     */
    private String columnType(ERColumn column, Dialect dialect)
    {
        int code;
        try
        {
            // The name is upper-cased, so "varchar" and "VARCHAR" both match; a column without a
            // type throws NullPointerException here.
            code = Types.class.getField(column.getType().toUpperCase()).getInt(null);
        }
        catch (NoSuchFieldException e)
        {
            // Text that is not a java.sql.Types field, e.g. "text", is written as it is, and
            // length, precision and scale are ignored.
            return column.getType();
        }
        catch (IllegalAccessException e)
        {
            return column.getType();
        }
        // E.g. VARCHAR with length 0 asks the dialect for length 255; DECIMAL with precision 0
        // asks for precision 19.
        int length = column.getLength() > 0 ? column.getLength() : DEFAULT_LENGTH;
        int precision = column.getPrecision() > 0 ? column.getPrecision() : DEFAULT_PRECISION;
        return dialect.getTypeName(code, length, precision, column.getScale());
    }

    private void addForeignKeys(DDLStatementCollection ddl, ERTable table, ERColumn[] columns, Dialect dialect, int quoteStrategy)
    {
        for (int i = 0; i < columns.length; i++)
        {
            ERColumn column = columns[i];
            if (column.getRefTable() == null)
                continue;
            // With no refColumn, the list is empty and the last argument is true, so the key
            // refers to the primary key.
            String[] refColumns = column.getRefColumn() == null ? new String[0]
                    : new String[] {DDLGeneratorUtil.quoteName(column.getRefColumn(), dialect, quoteStrategy)};
            // The referenced table takes this table's schema, so foreign keys stay within one
            // schema.
            ddl.add(dialect.getAlterTableString(qualifiedName(table, dialect, quoteStrategy))
                    + dialect.getAddForeignKeyConstraintString(
                            DDLGeneratorUtil.quoteName(foreignKeyName(table, column), dialect, quoteStrategy),
                            new String[] {DDLGeneratorUtil.quoteName(column.getName(), dialect, quoteStrategy)},
                            DDLGeneratorUtil.getQualifiedName(table.getSchema(), column.getRefTable(), dialect, quoteStrategy),
                            refColumns, column.getRefColumn() == null));
        }
    }

    private static String foreignKeyName(ERTable table, ERColumn column)
    {
        // E.g. table orders, column customer_id give fk_orders_customer_id; the name is unique per
        // table and column.
        return "fk_" + table.getName() + "_" + column.getName();
    }

    private static String qualifiedName(ERTable table, Dialect dialect, int quoteStrategy)
    {
        return DDLGeneratorUtil.getQualifiedName(table.getSchema(), table.getName(), dialect, quoteStrategy);
    }

    private static boolean isEmpty(String value)
    {
        return value == null || value.length() == 0;
    }
}
