/*
 * Creates and maintains date-suffixed copies of tables over plain JDBC, for MySQL and DM only. For
 * each TableDefinitionDTO, both public methods walk its DateRange and turn each date into a table
 * name through the name template, opening a new connection for every name. createTable creates a
 * dated table only when metadata shows it is absent, and on DM follows this with a separate
 * comment statement. alterTable touches only dated tables that already exist, adding any
 * configured columns they lack. Each path ends in addIndexes, which reads the index metadata
 * first; getDbType chooses the dialect branch from the database product name.
 */
package com.valdanix.cloud.vfs.lite.data.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateRange;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.druid.DbType;
import com.alibaba.druid.util.JdbcUtils;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.valdanix.cloud.vfs.lite.data.dto.ColumnDefinitionDTO;
import com.valdanix.cloud.vfs.lite.data.dto.IndexDefinitionDTO;
import com.valdanix.cloud.vfs.lite.data.dto.TableDefinitionDTO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableUtils {

    private static final Logger log = LoggerFactory.getLogger(TableUtils.class);

    /**
     * 元数据中存放表名的字段
     */
    private static final String META_TABLE_NAME = "TABLE_NAME";

    /**
     * 元数据中存放字段名的字段
     */
    private static final String META_COLUMN_NAME = "COLUMN_NAME";

    /**
     * 元数据中存放索引名的字段
     */
    private static final String META_INDEX_NAME = "INDEX_NAME";

    /**
     * mysql数据库名称
     */
    private static final String DATABASE_TYPE_MYSQL = "MySQL";

    /**
     * dm数据库名称
     */
    private static final String DATABASE_TYPE_DM = "DM DBMS";

    /**
     * mysql创建表模板
     */
    private static final String CREATE_TABLE_DDL_TEMPLATE_FOR_MYSQL = "" +
        "create table if not exists {tableName} (" +
        "{columnDefinitions}," +
        "primary key (id)" +
        ") comment='{tableComment}'";

    /**
     * dm创建表模板
     */
    private static final String CREATE_TABLE_DDL_TEMPLATE_FOR_DM = "create table if not exists {tableName} ({columnDefinitions},primary key (\"id\"))";

    /**
     * DM receives the table comment as its own statement after the create statement, rather than
     * inline as in the MySQL template. It is filled from the same placeholder map.
     */
    private static final String COMMENT_TABLE_DDL_TEMPLATE_FOR_DM = "comment on table {tableName} is '{tableComment}'";

    /**
     * 创建索引模板
     */
    private static final String CREATE_INDEX_DDL_TEMPLATE = "create index {indexName} on {tableName} ({columnNames})";

    /**
     * 添加字段模板
     */
    private static final String ADD_COLUMN_DDL_TEMPLATE = "alter table {tableName} add column {columnName} {columnDefinition}";

    /**
     * 创建表
     *
     * @param dataSource
     * @param tableDefinitions
     */
    public static void createTable(DataSource dataSource, List<TableDefinitionDTO> tableDefinitions) {
        long start = System.currentTimeMillis();
        log.error("分表工具，创建分表开始");
        for (TableDefinitionDTO tableDefinition : tableDefinitions) {
            String tableName = tableDefinition.getTableName();
            String tableComment = tableDefinition.getTableComment();
            String tableNameTemplate = tableDefinition.getTableNameTemplate();
            String tableNameDateFormat = tableDefinition.getTableNameDateFormat();
            DateRange tableNameDateRange = tableDefinition.getTableNameDateRange();
            List<ColumnDefinitionDTO> columnDefinitions = tableDefinition.getColumnDefinitions();
            List<IndexDefinitionDTO> indexDefinitions = tableDefinition.getIndexDefinitions();
            // A definition with no columns is skipped, because the create template needs at least
            // one column definition.
            if (CollUtil.isEmpty(columnDefinitions)) {
                continue;
            }
            // The range object belongs to the DTO and is walked by both createTable and
            // alterTable. Rewinding it first makes each call start from the range's first date.
            tableNameDateRange.reset();
            while (tableNameDateRange.hasNext()) {
                DateTime date = tableNameDateRange.next();
                String dateString = DateUtil.format(date, tableNameDateFormat);
                Map<String, String> map = Maps.newHashMap();
                map.put("tableName", tableName);
                map.put("dateString", dateString);
                // The placeholders are filled by name from the map. For example, the template
                // {tableName}_{dateString} with table name t and format yyyyMM gives t_ followed
                // by the six-digit year and month.
                String tableNameWithDate = StrUtil.format(tableNameTemplate, map);
                // A connection is opened per dated table name and closed, with its result set,
                // when this block ends.
                try (Connection connection = dataSource.getConnection();
                     ResultSet resultSet = connection.getMetaData().getTables(connection.getCatalog(), connection.getSchema(), tableNameWithDate, null)) {
                    String metaTableName = null;
                    while (resultSet.next()) {
                        metaTableName = resultSet.getString(META_TABLE_NAME);
                    }
                    // The table is created when no row matched (metaTableName is null) or when the
                    // last matched name differs from the wanted name even ignoring case.
                    if (!StrUtil.equalsIgnoreCase(tableNameWithDate, metaTableName)) {
                        DbType dbType = getDbType(connection);
                        Map<String, String> createTableDdlMap = Maps.newHashMap();
                        String createTableDdl = null;
                        String commentTableDdl = null;
                        // On MySQL the column names are used exactly as configured, backticks
                        // included, and the comment goes inside the create statement. On DM each
                        // name is wrapped in double quotes. Both templates declare the primary key
                        // on id, so the definitions must contain a column named id; on DM it
                        // becomes the quoted identifier "id".
                        switch (dbType) {
                            case mysql:
                                createTableDdlMap.put("tableName", tableNameWithDate);
                                createTableDdlMap.put("columnDefinitions", CollUtil.join(columnDefinitions, ",", columnDefinition -> {
                                    return columnDefinition.getColumnName() + ' ' + columnDefinition.getColumnDefinition();
                                }));
                                createTableDdlMap.put("tableComment", tableComment);
                                createTableDdl = StrUtil.format(CREATE_TABLE_DDL_TEMPLATE_FOR_MYSQL, createTableDdlMap);
                                break;
                            case dm:
                                createTableDdlMap.put("tableName", tableNameWithDate);
                                createTableDdlMap.put("columnDefinitions", CollUtil.join(columnDefinitions, ",", columnDefinition -> {
                                    return appendDmEscape(columnDefinition.getColumnName()) + ' ' + columnDefinition.getColumnDefinition();
                                }));
                                createTableDdlMap.put("tableComment", tableComment);
                                createTableDdl = StrUtil.format(CREATE_TABLE_DDL_TEMPLATE_FOR_DM, createTableDdlMap);
                                commentTableDdl = StrUtil.format(COMMENT_TABLE_DDL_TEMPLATE_FOR_DM, createTableDdlMap);
                                break;
                        }
                        log.error("分表工具，创建表语句：{}", createTableDdl);
                        JdbcUtils.execute(connection, createTableDdl);
                        // Only the DM branch sets commentTableDdl, so MySQL runs a single
                        // statement here.
                        if (StrUtil.isNotBlank(commentTableDdl)) {
                            log.error("分表工具，注释表语句：{}", commentTableDdl);
                            JdbcUtils.execute(connection, commentTableDdl);
                        }
                        // Indexes are added here only for a table this call has just created.
                        addIndexes(connection, dbType, tableNameWithDate, indexDefinitions);
                    }
                } catch (Exception e) {
                    // Any failure is rethrown unchecked and stops the remaining dates and
                    // definitions. Statements that already ran stay applied.
                    throw new RuntimeException(e);
                }
            }
        }
        long end = System.currentTimeMillis();
        log.error("分表工具，创建分表结束，耗时：{}", end - start);
    }

    /**
     * 变更表
     *
     * @param dataSource
     * @param tableDefinitions
     */
    public static void alterTable(DataSource dataSource, List<TableDefinitionDTO> tableDefinitions) {
        long start = System.currentTimeMillis();
        log.error("分表工具，维护分表开始");
        for (TableDefinitionDTO tableDefinition : tableDefinitions) {
            String tableName = tableDefinition.getTableName();
            String tableNameTemplate = tableDefinition.getTableNameTemplate();
            String tableNameDateFormat = tableDefinition.getTableNameDateFormat();
            DateRange tableNameDateRange = tableDefinition.getTableNameDateRange();
            List<ColumnDefinitionDTO> columnDefinitions = tableDefinition.getColumnDefinitions();
            List<IndexDefinitionDTO> indexDefinitions = tableDefinition.getIndexDefinitions();
            if (CollUtil.isEmpty(columnDefinitions)) {
                continue;
            }
            tableNameDateRange.reset();
            while (tableNameDateRange.hasNext()) {
                DateTime date = tableNameDateRange.next();
                String dateString = DateUtil.format(date, tableNameDateFormat);
                Map<String, String> map = Maps.newHashMap();
                map.put("tableName", tableName);
                map.put("dateString", dateString);
                String tableNameWithDate = StrUtil.format(tableNameTemplate, map);
                try (Connection connection = dataSource.getConnection();
                     ResultSet resultSet = connection.getMetaData().getColumns(connection.getCatalog(), connection.getSchema(), tableNameWithDate, null)) {

                    DbType dbType = getDbType(connection);
                    Set<String> columnNames = Sets.newHashSet();
                    while (resultSet.next()) {
                        String columnName = resultSet.getString(META_COLUMN_NAME);
                        columnNames.add(columnName);
                    }
                    // Leaving the block with continue still closes the connection and result set
                    // before the next date is processed.
                    if (CollUtil.isEmpty(columnNames)) {
                        // 没有查到字段，说明该日期的表不存在，跳过
                        continue;
                    }
                    for (ColumnDefinitionDTO columnDefinitionDTO : columnDefinitions) {
                        String columnName = columnDefinitionDTO.getColumnName();
                        String columnDefinition = columnDefinitionDTO.getColumnDefinition();
                        // Backticks are stripped before the case-sensitive set lookup, so a
                        // configured `order` is compared as order. This works because metadata
                        // returns bare names.
                        String realColumnName = removeMySqlEscape(columnName);
                        if (!columnNames.contains(realColumnName)) {
                            Map<String, String> addColumnDdlMap = Maps.newHashMap();
                            // MySQL keeps the configured name, backticks included. DM gets the
                            // double-quoted form, so a configured `remark` becomes "remark".
                            switch (dbType) {
                                case mysql:
                                    addColumnDdlMap.put("tableName", tableNameWithDate);
                                    addColumnDdlMap.put("columnName", columnName);
                                    addColumnDdlMap.put("columnDefinition", columnDefinition);
                                    break;
                                case dm:
                                    addColumnDdlMap.put("tableName", tableNameWithDate);
                                    addColumnDdlMap.put("columnName", appendDmEscape(columnName));
                                    addColumnDdlMap.put("columnDefinition", columnDefinition);
                                    break;
                            }
                            String addColumnDdl = StrUtil.format(ADD_COLUMN_DDL_TEMPLATE, addColumnDdlMap);
                            log.error("分表工具，添加字段语句：{}", addColumnDdl);
                            JdbcUtils.execute(connection, addColumnDdl);
                        }
                    }
                    // This runs for every existing dated table, so indexes added to a definition
                    // after the tables were created are still created here.
                    addIndexes(connection, dbType, tableNameWithDate, indexDefinitions);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        long end = System.currentTimeMillis();
        log.error("分表工具，维护分表结束，耗时：{}", end - start);
    }

    /**
     * 新增索引
     * @param connection
     * @param dbType
     * @param tableName
     * @param indexDefinitions
     * @throws Exception
     */
    private static void addIndexes(Connection connection, DbType dbType, String tableName, List<IndexDefinitionDTO> indexDefinitions) throws Exception {
        // With no index definitions, no metadata is read and nothing is executed.
        if (CollUtil.isNotEmpty(indexDefinitions)) {
            Map<String, Set<String>> existIndexes = Maps.newHashMap();
            // Passing unique=false returns all indexes, not only unique ones. Each row describes
            // one column of one index, so the map collects index name to the set of its column
            // names.
            try (ResultSet resultSet = connection.getMetaData().getIndexInfo(connection.getCatalog(), connection.getSchema(), tableName, false, false)) {
                while (resultSet.next()) {
                    resultSet.getString(META_TABLE_NAME);
                    String indexName = resultSet.getString(META_INDEX_NAME);
                    String columnName = resultSet.getString(META_COLUMN_NAME);
                    // getOrDefault followed by put registers a new set the first time an index
                    // name appears. Later rows for the same index then add to that same set.
                    Set<String> columnNames = existIndexes.getOrDefault(indexName, Sets.newHashSet());
                    existIndexes.put(indexName, columnNames);
                    columnNames.add(columnName);
                }
            }
            for (IndexDefinitionDTO indexDefinition : indexDefinitions) {
                String indexName = indexDefinition.getIndexName();
                Map<String, String> addIndexDdlMap = Maps.newHashMap();
                switch (dbType) {
                    case mysql:
                        // On MySQL an index is skipped when one with the same name already exists
                        // on the table, whatever its columns.
                        if (existIndexes.containsKey(indexName)) {
                            continue;
                        }
                        addIndexDdlMap.put("indexName", indexName);
                        addIndexDdlMap.put("tableName", tableName);
                        addIndexDdlMap.put("columnNames", CollUtil.join(indexDefinition.getColumnNames(), ","));
                        break;
                    case dm:
                        // On DM an index is skipped when some existing index covers exactly the
                        // same set of columns, whatever its name. For example, a definition on [a,
                        // b] is skipped if any index on {a, b} exists. The names are compared as
                        // configured, unescaped and case-sensitive.
                        if (existIndexes.containsValue(Sets.newHashSet(indexDefinition.getColumnNames()))) {
                            continue;
                        }
                        addIndexDdlMap.put("indexName", indexName);
                        addIndexDdlMap.put("tableName", tableName);
                        addIndexDdlMap.put("columnNames", CollUtil.join(indexDefinition.getColumnNames(), ",", TableUtils::appendDmEscape));
                        break;
                }
                // The column list is comma-joined in definition order; on DM each name is also
                // double-quoted. For example, a, b becomes "a","b".
                String addIndexDdl = StrUtil.format(CREATE_INDEX_DDL_TEMPLATE, addIndexDdlMap);
                log.error("分表工具，添加索引语句：{}", addIndexDdl);
                JdbcUtils.execute(connection, addIndexDdl);
            }
        }
    }

    /**
     * 获取数据库类型
     *
     * @param connection
     * @return
     */
    private static DbType getDbType(Connection connection) throws Exception {
        // The product name is matched ignoring case against MySQL and DM DBMS. Any other product
        // throws, and the public methods rethrow that as a RuntimeException.
        String databaseProductName = connection.getMetaData().getDatabaseProductName();
        if (StrUtil.equalsIgnoreCase(databaseProductName, DATABASE_TYPE_MYSQL)) {
            return DbType.mysql;
        }
        if (StrUtil.equalsIgnoreCase(databaseProductName, DATABASE_TYPE_DM)) {
            return DbType.dm;
        } else {
            throw new RuntimeException("暂时还不支持数据库类型" + databaseProductName);
        }
    }

    /**
     * 去除mysql转义符
     * @param name
     * @return
     */
    private static String removeMySqlEscape(String name) {
        // Every backtick is removed, not only the enclosing pair.
        return StrUtil.removeAll(name, "`");
    }

    /**
     * 添加达梦转义符
     * @param name
     * @return
     */
    private static String appendDmEscape(String name) {
        // Backticks are dropped first, so `name` becomes "name". A name that still contains any
        // double quote after this is returned unchanged instead of being wrapped again.
        name = removeMySqlEscape(name);
        if (name.contains("\"")) {
            return name;
        } else {
            return "\"" + name + "\"";
        }
    }

}
