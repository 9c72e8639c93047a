/*
 * Describes a table as a Lombok @Data bean built only through the nested Builder: its name,
 * comment, date-related naming settings, and its column and index definitions. Each builder method
 * stores one value and returns the builder for chaining. build() then passes all seven values
 * through the setters into a new instance. Nothing is validated or defaulted, so any field left
 * unset stays null.
 */
package com.valdanix.cloud.vfs.lite.data.dto;

import cn.hutool.core.date.DateRange;
import lombok.Data;

import java.util.List;

@Data
public class TableDefinitionDTO {
    private String tableName;
    private String tableComment;
    private String tableNameDateFormat;
    /**
     * Hutool's iterable range of dates, from a start to an end by a step unit.
     */
    private DateRange tableNameDateRange;
    private String tableNameTemplate;
    private List<ColumnDefinitionDTO> columnDefinitions;
    private List<IndexDefinitionDTO> indexDefinitions;

    /**
     * The lists are assigned by reference, so several objects built from one builder share the
     * same column and index lists.
     */
    private TableDefinitionDTO(Builder builder) {
        setTableName(builder.tableName);
        setTableComment(builder.tableComment);
        setTableNameDateFormat(builder.tableNameDateFormat);
        setTableNameDateRange(builder.tableNameDateRange);
        setTableNameTemplate(builder.tableNameTemplate);
        setColumnDefinitions(builder.columnDefinitions);
        setIndexDefinitions(builder.indexDefinitions);
    }


    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {
        private String tableName;
        private String tableComment;
        private String tableNameDateFormat;
        private DateRange tableNameDateRange;
        private String tableNameTemplate;
        private List<ColumnDefinitionDTO> columnDefinitions;
        private List<IndexDefinitionDTO> indexDefinitions;

        private Builder() {
        }

        public Builder tableName(String val) {
            tableName = val;
            return this;
        }

        public Builder tableComment(String val) {
            tableComment = val;
            return this;
        }

        public Builder tableNameDateFormat(String val) {
            tableNameDateFormat = val;
            return this;
        }

        public Builder tableNameDateRange(DateRange val) {
            tableNameDateRange = val;
            return this;
        }

        public Builder tableNameTemplate(String val) {
            tableNameTemplate = val;
            return this;
        }

        public Builder columnDefinitions(List<ColumnDefinitionDTO> val) {
            columnDefinitions = val;
            return this;
        }

        public Builder indexDefinitions(List<IndexDefinitionDTO> val) {
            indexDefinitions = val;
            return this;
        }

        /**
         * Can be called repeatedly; each call yields a distinct object holding the builder's
         * current values.
         */
        public TableDefinitionDTO build() {
            return new TableDefinitionDTO(this);
        }
    }
}
