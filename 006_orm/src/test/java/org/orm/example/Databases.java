/*
 * Supplies the connection settings and small JDBC helpers shared by the tests and the example.
 * postgres and mariadb each resolve URL, user and password through setting and pack them, with a
 * fixed dialect and driver class, into Hibernate properties. connect reads the same keys back, and
 * builder feeds the whole set to Hibernate's service registry. exec and value run raw SQL on a
 * connection the caller owns and closes.
 */
package org.orm.example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.SessionFactoryBuilder;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;

/**
 * Connection settings of the tests and the example: system property, else environment variable,
 * else the local default (PostgreSQL database orm postgres/postgres, MariaDB database orm
 * test/test).
 */
public final class Databases {

    private Databases() {
    }

    /**
     * A system property wins over an environment variable, which wins over the default; an empty
     * string set in either place still counts as a value.
     */
    public static String setting(String property, String env, String defaultValue) {
        String value = System.getProperty(property);
        if (value == null) {
            value = System.getenv(env);
        }
        return value != null ? value : defaultValue;
    }

    /**
     * Hibernate properties for the local PostgreSQL (dialect mapped by DialectDBTypeMapper).
     */
    public static Properties postgres() {
        return properties(setting("orm.pg.url", "ORM_PG_URL", "jdbc:postgresql://localhost:5432/orm"),
                setting("orm.pg.user", "ORM_PG_USER", "postgres"),
                setting("orm.pg.password", "ORM_PG_PASSWORD", "postgres"),
                "org.hibernate.dialect.PostgreSQLDialect", "org.postgresql.Driver");
    }

    /**
     * Hibernate properties for the local MariaDB.
     */
    public static Properties mariadb() {
        // MariaDB is addressed through a MySQL InnoDB dialect together with the MariaDB driver.
        return properties(setting("orm.my.url", "ORM_MY_URL", "jdbc:mariadb://localhost:3306/orm"),
                setting("orm.my.user", "ORM_MY_USER", "test"),
                setting("orm.my.password", "ORM_MY_PASSWORD", "test"),
                "org.hibernate.dialect.MySQL5InnoDBDialect", "org.mariadb.jdbc.Driver");
    }

    /**
     * The keys are Hibernate's standard connection settings, so the same object serves both the
     * registry in builder and connect.
     */
    private static Properties properties(String url, String user, String password, String dialect, String driver) {
        Properties props = new Properties();
        props.setProperty("hibernate.connection.driver_class", driver);
        props.setProperty("hibernate.connection.url", url);
        props.setProperty("hibernate.connection.username", user);
        props.setProperty("hibernate.connection.password", password);
        props.setProperty("hibernate.dialect", dialect);
        return props;
    }

    /**
     * A session factory builder over the given settings with the given entity classes.
     */
    public static SessionFactoryBuilder builder(Properties props, Class<?>... entities) {
        // The registry is built from all the properties and each entity class is added as
        // annotated; with no classes the metadata maps nothing.
        MetadataSources sources = new MetadataSources(new StandardServiceRegistryBuilder().applySettings(props).build());
        for (Class<?> entity : entities) {
            sources.addAnnotatedClass(entity);
        }
        return sources.buildMetadata().getSessionFactoryBuilder();
    }

    public static Connection connect(Properties props) throws SQLException {
        // Only URL, user and password are read; DriverManager finds the driver on the classpath
        // rather than through the driver_class property.
        return DriverManager.getConnection(props.getProperty("hibernate.connection.url"),
                props.getProperty("hibernate.connection.username"), props.getProperty("hibernate.connection.password"));
    }

    public static void exec(Connection c, String... sqls) throws SQLException {
        // All statements share one Statement and run in the given order; the first failure throws
        // and the rest are skipped. The Statement is closed, but the connection stays open.
        try (Statement st = c.createStatement()) {
            for (String sql : sqls) {
                st.execute(sql);
            }
        }
    }

    /**
     * The first column of the first row, or null.
     */
    public static Object value(Connection c, String sql) throws SQLException {
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Only the first row is read, and any further rows are ignored.
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
