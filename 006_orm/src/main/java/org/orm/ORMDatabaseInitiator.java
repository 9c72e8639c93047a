package org.orm;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.hibernate.dialect.Dialect;
import org.hibernate.jdbc.Work;
import org.jboss.logging.Logger;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.handler.ERModelHandler;
import org.orm.ertodb.DDLGenerator;
import org.orm.ertodb.DDLStatementCollection;

/**
 * This class allows to initialize the database directly from the ERD model.
 * <p>
 * Methods to create or drop whole schema included. These actions are powerful but quite dangerous
 * since they interact directly with the database.
 */
public class ORMDatabaseInitiator {
    /**
     * Logs under this class's name. It records each executed statement at debug level and each
     * failed one at warn level.
     */
    private static final Logger LOG = Logger.getLogger(ORMDatabaseInitiator.class.getName());

    /**
     * Only static methods are offered, so no instance is ever created.
     */
    private ORMDatabaseInitiator() {
    }

    /**
     * Creates the whole schema to the target data source.
     *
     * @param manager persistent manager to be used for database actions (not null)
     * @throws SQLException        in case of any database error
     * @throws PersistentException in case of any persistence error
     */
    public static void createSchema(final PersistentManager manager) throws SQLException, PersistentException {
        // The model and its DDL are built before a session is opened. If loading or generating
        // fails, no session is left to close.
        ERModel model = loadERModel(manager);
        final DDLStatementCollection ddl = new DDLGenerator().createSchema(model, Dialect.getDialect(manager.getProperties()));

        final PersistentSession session = manager.getSession();
        try {
            session.doWork(new Work() {
                @Override
                public void execute(Connection connection) throws SQLException {
                    executeStatements(ddl.getAllStatements(), connection);
                }
            });
        } finally {
            // Closing in finally releases the session even when doWork throws. Failures of single
            // statements do not reach here, because executeStatements catches them.
            session.close();
        }
    }

    /**
     * Drops the whole schema from the target data source.
     *
     * @param manager persistent manager to be used for database actions (not null)
     * @throws SQLException        in case of any database error
     * @throws PersistentException in case of any persistence error
     */
    public static void dropSchema(PersistentManager manager) throws SQLException, PersistentException {
        ERModel model = loadERModel(manager);
        // Drop statements are generated from the same model file that createSchema uses. Only
        // objects described in that file are targeted.
        final String[] statements = new DDLGenerator().dropSchema(model, Dialect.getDialect(manager.getProperties())).getAllStatements();

        final PersistentSession session = manager.getSession();
        try {
            session.doWork(new Work() {
                @Override
                public void execute(Connection connection) throws SQLException {
                    executeStatements(statements, connection);
                }
            });
        } finally {
            session.close();
        }
    }

    /**
     * Updates the current schema to the target data source.
     *
     * @param manager persistent manager to be used for database actions (not null)
     * @throws SQLException        in case of any database error
     * @throws PersistentException in case of any persistence error
     */
    public static void updateSchema(PersistentManager manager) throws SQLException, PersistentException {
        ERModel model = loadERModel(manager);
        final DDLGenerator generator = new DDLGenerator();

        final PersistentSession session = manager.getSession();
        try {
            session.doWork(new Work() {
                @Override
                public void execute(Connection connection) throws SQLException {
                    Properties properties = manager.getProperties();
                    String userName = properties.getProperty("hibernate.connection.username");
                    // The update DDL is generated inside doWork because updateSchema receives the
                    // live connection. It is built against the current database rather than from
                    // the model alone.
                    executeStatements(generator.updateSchema(model, connection, Dialect
                            .getDialect(properties), userName, false, null, null)
                            .getAllStatements(), connection);
                }
            });
        } finally {
            session.close();
        }
    }

    /**
     * Execute statements in the given connection.
     *
     * @param statements statements to be executed (not null)
     * @param connection connection to be used (not null)
     * @throws SQLException in case of any database error
     */
    private static void executeStatements(String[] statements, Connection connection) throws SQLException {
        // Pending work is committed before switching to auto-commit. Each DDL statement then takes
        // effect on its own, and one failing statement cannot roll back earlier ones. Auto-commit
        // stays on after this method returns.
        if (!connection.getAutoCommit()) {
            connection.commit();
            connection.setAutoCommit(true);
        }

        Statement statement = connection.createStatement();

        for (int j = 0; j < statements.length; j++) {
            try {
                LOG.debug("Executing: " + statements[j]);
                statement.executeUpdate(statements[j]);
            } catch (Exception e) {
                LOG.warn("Error executing script", e);
            }
        }

        statement.close();
    }

    /**
     * Loads ERModel from the specified project.
     *
     * @param manager persistent manager of the project (not null)
     * @return ERModel after loading from specified location (not null)
     */
    private static ERModel loadERModel(PersistentManager manager) {
        // The model is read from a fixed location derived from the project name. For project
        // "shop" the path is "/ormmapping/shop.erd.xml".
        return new ERModelHandler().load("/ormmapping/" + manager.getProjectName() + ".erd.xml");
    }

}
