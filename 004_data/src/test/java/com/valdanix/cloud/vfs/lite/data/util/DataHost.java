/*
 * Gives the tests and the example one place to reach the MariaDB server. Connection settings are
 * resolved once into URL, USER and PASSWORD, and DataSources are built from them. tableInformation
 * builds its own short-lived Hibernate service registry from the same settings and extracts the
 * default namespace's table information. It passes that to DmUtil.getTableInformation with a new
 * mapping table, and the caller's reader turns the result into a value before everything is
 * released.
 */
package com.valdanix.cloud.vfs.lite.data.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.sql.DataSource;

import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.boot.model.relational.Namespace;
import org.hibernate.boot.model.relational.internal.SqlStringGenerationContextImpl;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.MariaDB103Dialect;
import org.hibernate.engine.jdbc.env.spi.JdbcEnvironment;
import org.hibernate.mapping.Table;
import org.hibernate.resource.transaction.spi.DdlTransactionIsolator;
import org.hibernate.tool.schema.extract.spi.DatabaseInformation;
import org.hibernate.tool.schema.extract.spi.TableInformation;
import org.hibernate.tool.schema.internal.Helper;
import org.hibernate.tool.schema.internal.HibernateSchemaManagementTool;
import org.hibernate.tool.schema.spi.SchemaManagementTool;
import org.mariadb.jdbc.MariaDbDataSource;

/**
 * The MariaDB that the tests and the example use: system properties data.url / data.user /
 * data.password, else env DATA_URL / DATA_USER / DATA_PASSWORD, else the local server.
 * useMysqlMetadata=true makes MariaDB's driver report the product name "MySQL".
 */
final class DataHost {

    static {
        // Hibernate's logging goes through slf4j-simple like the rest (see simplelogger.properties)
        System.setProperty("org.jboss.logging.provider", "slf4j");
    }

    /**
     * Each setting is resolved once when the class initialises, so setting the system property
     * later does not change these constants.
     */
    static final String URL = setting("data.url", "jdbc:mariadb://localhost:3306/data?useMysqlMetadata=true");
    static final String USER = setting("data.user", "test");
    static final String PASSWORD = setting("data.password", "test");

    private DataHost() {
    }

    private static String setting(String name, String defaultValue) {
        // The environment name comes from the property name, so data.url becomes DATA_URL. A
        // system property wins over it, and the default is used only when both are absent.
        String env = System.getenv(name.toUpperCase().replace('.', '_'));
        return System.getProperty(name, env != null ? env : defaultValue);
    }

    /**
     * The checked SQLException from the constructor is rethrown unchecked, so this can be called
     * from field initializers.
     */
    static DataSource dataSource(String url) {
        try {
            MariaDbDataSource dataSource = new MariaDbDataSource(url);
            dataSource.setUser(USER);
            dataSource.setPassword(PASSWORD);
            return dataSource;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    static void dropTables(DataSource dataSource, String... tableNames) throws SQLException {
        // One statement serves every drop. The names go into the SQL as given, and if exists lets
        // callers list tables that were never created.
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            for (String tableName : tableNames) {
                statement.execute("drop table if exists " + tableName);
            }
        }
    }

    /**
     * Reads the database's tables the way Hibernate's schema migrator does (the tables information
     * of the default namespace) and hands DmUtil the mapping table named tableName.
     */
    static <R> R tableInformation(Dialect dialect, String tableName, Function<TableInformation, R> reader) {
        Map<String, Object> settings = new HashMap<>();
        settings.put(AvailableSettings.URL, URL);
        settings.put(AvailableSettings.USER, USER);
        settings.put(AvailableSettings.PASS, PASSWORD);
        // The registry always uses the MariaDB dialect. The dialect argument reaches only DmUtil,
        // so it chooses the lookup and not how the metadata is read.
        settings.put(AvailableSettings.DIALECT, MariaDB103Dialect.class.getName());
        StandardServiceRegistry registry = new StandardServiceRegistryBuilder().applySettings(settings).build();
        try {
            Metadata metadata = new MetadataSources(registry).buildMetadata();
            Namespace namespace = metadata.getDatabase().getDefaultNamespace();
            // A mapping table named exactly tableName, with its case kept, is what DmUtil matches
            // against the extracted tables.
            Table table = namespace.createTable(Identifier.toIdentifier(tableName), false);
            HibernateSchemaManagementTool tool = (HibernateSchemaManagementTool) registry.getService(SchemaManagementTool.class);
            DdlTransactionIsolator isolator = tool.getDdlTransactionIsolator(tool.resolveJdbcContext(settings));
            DatabaseInformation databaseInformation = Helper.buildDatabaseInformation(registry, isolator,
                SqlStringGenerationContextImpl.fromConfigurationMap(registry.getService(JdbcEnvironment.class), metadata.getDatabase(), settings), tool);
            try {
                // The reader runs while the extraction resources are still open. Cleanup comes
                // before release, so metadata access is closed before its connection goes.
                return reader.apply(DmUtil.getTableInformation(dialect, databaseInformation.getTablesInformation(namespace), table));
            } finally {
                databaseInformation.cleanup();
                isolator.release();
            }
        } finally {
            // The registry is destroyed even when extraction or the reader throws, so each call
            // starts from fresh settings.
            StandardServiceRegistryBuilder.destroy(registry);
        }
    }
}
