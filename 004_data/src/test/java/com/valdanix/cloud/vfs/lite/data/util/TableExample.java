/*
 * Runs the monthly-table utilities end to end against the configured MariaDB and prints what the
 * metadata lookup sees. It drops any earlier example tables and creates them from one definition.
 * It then appends a column and an index to that definition's lists, alters the tables, and reads
 * back one month through DataHost.tableInformation.
 */
package com.valdanix.cloud.vfs.lite.data.util;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateUtil;

import com.valdanix.cloud.vfs.lite.data.dto.ColumnDefinitionDTO;
import com.valdanix.cloud.vfs.lite.data.dto.IndexDefinitionDTO;
import com.valdanix.cloud.vfs.lite.data.dto.TableDefinitionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.dialect.MariaDB103Dialect;
import org.hibernate.tool.schema.extract.spi.IndexInformation;

/**
 * Against the local MariaDB: creates the monthly tables example_log_202401..202403, adds a column and
 * an index to the definition and runs alterTable, then prints what DmUtil.getTableInformation finds
 * for the Hibernate table example_log_202401.
 */
public class TableExample {

    public static void main(String[] args) throws Exception {
        DataSource dataSource = DataHost.dataSource(DataHost.URL);
        // Dropping first makes creation start from no tables, so repeated runs print the same
        // result.
        DataHost.dropTables(dataSource, "example_log_202401", "example_log_202402", "example_log_202403");

        // The lists are mutable because a column and an index are appended after the tables exist.
        // The name column is written quoted with backticks.
        List<ColumnDefinitionDTO> columns = new ArrayList<>(Arrays.asList(
            ColumnDefinitionDTO.builder().columnName("id").columnDefinition("bigint not null").build(),
            ColumnDefinitionDTO.builder().columnName("`name`").columnDefinition("varchar(64) comment 'name'").build()));
        List<IndexDefinitionDTO> indexes = new ArrayList<>(Collections.singletonList(
            IndexDefinitionDTO.builder().indexName("idx_name").columnNames(Collections.singletonList("`name`")).build()));
        TableDefinitionDTO definition = TableDefinitionDTO.builder()
            .tableName("example_log")
            .tableComment("example log")
            .tableNameTemplate("{tableName}_{dateString}")
            .tableNameDateFormat("yyyyMM")
            .tableNameDateRange(DateUtil.range(DateUtil.parseDate("2024-01-01"), DateUtil.parseDate("2024-03-01"), DateField.MONTH))
            .columnDefinitions(columns)
            .indexDefinitions(indexes)
            .build();
        List<TableDefinitionDTO> definitions = Collections.singletonList(definition);

        TableUtils.createTable(dataSource, definitions);
        columns.add(ColumnDefinitionDTO.builder().columnName("extra").columnDefinition("varchar(32)").build());
        indexes.add(IndexDefinitionDTO.builder().indexName("idx_extra").columnNames(Collections.singletonList("extra")).build());
        TableUtils.alterTable(dataSource, definitions);

        // The MariaDB dialect takes DmUtil's plain lookup, so the lower-case name as created is
        // the one that matches.
        String information = DataHost.tableInformation(new MariaDB103Dialect(), "example_log_202401", table -> {
            StringBuilder text = new StringBuilder("getTableInformation(example_log_202401): ")
                .append(table.getName()).append(", comment '").append(table.getComment()).append("'");
            // Columns are asked for by their bare names. The backticks used in the definition are
            // not part of the name the metadata reports.
            for (String column : new String[] {"id", "name", "extra"}) {
                text.append("\n  column ").append(column).append(' ')
                    .append(table.getColumn(Identifier.toIdentifier(column)).getTypeName());
            }
            for (IndexInformation index : table.getIndexes()) {
                text.append("\n  index ").append(index.getIndexIdentifier()).append(' ').append(index.getIndexedColumns().size()).append(" column(s)");
            }
            return text.toString();
        });
        System.out.println(information);
    }
}
