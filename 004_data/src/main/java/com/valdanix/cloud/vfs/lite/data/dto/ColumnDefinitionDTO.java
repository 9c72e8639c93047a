/*
 * Pairs a column name with its definition text in a Lombok @Data bean. Instances come only from
 * the nested Builder, whose build() copies both values into a new object.
 */
package com.valdanix.cloud.vfs.lite.data.dto;

import lombok.Data;

@Data
public class ColumnDefinitionDTO {
    private String columnName;
    private String columnDefinition;

    /**
     * As the only constructor, it stops Lombok from generating one, so callers must use builder().
     * Null values pass through unchecked.
     */
    private ColumnDefinitionDTO(Builder builder) {
        setColumnName(builder.columnName);
        setColumnDefinition(builder.columnDefinition);
    }


    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {
        private String columnName;
        private String columnDefinition;

        private Builder() {
        }

        public Builder columnName(String val) {
            columnName = val;
            return this;
        }

        public Builder columnDefinition(String val) {
            columnDefinition = val;
            return this;
        }

        public ColumnDefinitionDTO build() {
            return new ColumnDefinitionDTO(this);
        }
    }
}
