/*
 * Integration tests of TableUtils' per-date tables against the MariaDB configured in DataHost.
 * Each test builds definitions with months over the shared, mutable column and index lists and
 * calls createTable or alterTable. It then compares a sorted snapshot of each table's columns and
 * index entries, read from JDBC metadata. Table names start with a timestamp-based prefix, and the
 * three possible month tables are dropped after every test, whether or not they were created.
 */
package com.valdanix.cloud.vfs.lite.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateUtil;

import com.valdanix.cloud.vfs.lite.data.dto.ColumnDefinitionDTO;
import com.valdanix.cloud.vfs.lite.data.dto.IndexDefinitionDTO;
import com.valdanix.cloud.vfs.lite.data.dto.TableDefinitionDTO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.sql.DataSource;

import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.dialect.MariaDB103Dialect;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TableUtilsTest {

    private final DataSource dataSource = DataHost.dataSource(DataHost.URL);
    /**
     * JUnit makes a new instance for each test method, so every test gets its own prefix from the
     * current milliseconds.
     */
    private final String base = "t" + System.currentTimeMillis();
    private final List<ColumnDefinitionDTO> columns = new ArrayList<>(Arrays.asList(
        ColumnDefinitionDTO.builder().columnName("id").columnDefinition("bigint not null").build(),
        ColumnDefinitionDTO.builder().columnName("`name`").columnDefinition("varchar(64)").build()));
    private final List<IndexDefinitionDTO> indexes = new ArrayList<>(Collections.singletonList(
        IndexDefinitionDTO.builder().indexName("idx_name").columnNames(Collections.singletonList("`name`")).build()));

    @AfterEach
    void dropTables() throws Exception {
        DataHost.dropTables(dataSource, base + "_202401", base + "_202402", base + "_202403");
    }

    /**
     * last is the final month, inclusive: months("2024-02-01") covers the tables suffixed _202401
     * and _202402.
     */
    private List<TableDefinitionDTO> months(String last) {
        return Collections.singletonList(TableDefinitionDTO.builder()
            .tableName(base).tableComment("log").tableNameTemplate("{tableName}_{dateString}").tableNameDateFormat("yyyyMM")
            .tableNameDateRange(DateUtil.range(DateUtil.parseDate("2024-01-01"), DateUtil.parseDate(last), DateField.MONTH))
            .columnDefinitions(columns).indexDefinitions(indexes).build());
    }

    /**
     * A table that does not exist yields [] because both metadata queries return no rows. TreeSet
     * orders by String, where upper-case letters sort before lower-case, so PRIMARY(id) comes
     * first in the expected strings.
     */
    private String state(String table) throws Exception {
        Set<String> names = new TreeSet<>();
        try (Connection connection = dataSource.getConnection();
             ResultSet columnSet = connection.getMetaData().getColumns(connection.getCatalog(), null, table, null);
             ResultSet indexSet = connection.getMetaData().getIndexInfo(connection.getCatalog(), null, table, false, false)) {
            while (columnSet.next()) {
                names.add(columnSet.getString("COLUMN_NAME"));
            }
            while (indexSet.next()) {
                names.add(indexSet.getString("INDEX_NAME") + "(" + indexSet.getString("COLUMN_NAME") + ")");
            }
        }
        return names.toString();
    }

    @Test
    void createsAltersAndLooksUpPerDateTables() throws Exception {
        TableUtils.createTable(dataSource, months("2024-03-01"));
        for (String month : new String[] {"202401", "202402", "202403"}) {
            assertEquals("[PRIMARY(id), id, idx_name(name), name]", state(base + "_" + month));
        }

        columns.add(ColumnDefinitionDTO.builder().columnName("extra").columnDefinition("varchar(32)").build());
        indexes.add(IndexDefinitionDTO.builder().indexName("idx_extra").columnNames(Collections.singletonList("extra")).build());
        TableUtils.alterTable(dataSource, months("2024-03-01"));
        // Only the last month is checked here. The new column and index show up beside the
        // original ones.
        assertEquals("[PRIMARY(id), extra, id, idx_extra(extra), idx_name(name), name]", state(base + "_202403"));

        String table = base + "_202401";
        // The name carries the catalog of the default URL, data, before the table name. log is the
        // table comment, and VARCHAR is the reported type of extra.
        assertEquals("data." + table + " log VARCHAR", DataHost.tableInformation(new MariaDB103Dialect(), table,
            info -> info.getName() + " " + info.getComment() + " " + info.getColumn(Identifier.toIdentifier("extra")).getTypeName()));
        // DM's lookup goes by the lower-cased bare name; the plain one keeps the mapping's case
        assertNotNull(DataHost.tableInformation(new DmDialect(), table.toUpperCase(), info -> info));
        assertNull(DataHost.tableInformation(new MariaDB103Dialect(), table.toUpperCase(), info -> info));
    }

    @Test
    void secondRunsChangeNothingAndMissingDatesAreSkipped() throws Exception {
        TableUtils.createTable(dataSource, months("2024-02-01"));
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            // A row in the first table later shows that no run drops and recreates that table.
            statement.execute("insert into " + base + "_202401 (id, name) values (1, 'kept')");
        }
        columns.add(ColumnDefinitionDTO.builder().columnName("extra").columnDefinition("varchar(32)").build());
        // The range now reaches 2024-03, but no _202403 table was created. alterTable skips that
        // month instead of creating it, as the [] check below confirms.
        TableUtils.alterTable(dataSource, months("2024-03-01"));
        String altered = state(base + "_202401");
        assertTrue(altered.contains("extra"), altered);

        // id, name and extra exist now: neither run adds a column or an index twice, nor replaces a table
        TableUtils.alterTable(dataSource, months("2024-03-01"));
        TableUtils.createTable(dataSource, months("2024-02-01"));
        assertEquals(altered, state(base + "_202401"));
        assertEquals("[]", state(base + "_202403"));
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement();
             ResultSet rows = statement.executeQuery("select name from " + base + "_202401")) {
            assertTrue(rows.next() && "kept".equals(rows.getString(1)));
        }

        // MariaDB's driver without useMysqlMetadata reports "MariaDB", which is not supported
        DataSource mariaDb = DataHost.dataSource(DataHost.URL.replace("useMysqlMetadata=true", "useMysqlMetadata=false"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> TableUtils.alterTable(mariaDb, months("2024-01-01")));
        assertTrue(e.getMessage().contains("MariaDB"), e.getMessage());
    }
}
