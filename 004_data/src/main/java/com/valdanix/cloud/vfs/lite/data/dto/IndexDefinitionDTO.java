/*
 * Names an index and lists the columns it covers. Instances are built only through the nested
 * Builder because the sole constructor is private. @Data adds getters, setters, equals and
 * toString.
 */
package com.valdanix.cloud.vfs.lite.data.dto;

import lombok.Data;

import java.util.List;

@Data
public class IndexDefinitionDTO {
    private String indexName;
    private List<String> columnNames;

    private IndexDefinitionDTO(Builder builder) {
        indexName = builder.indexName;
        // The list reference is stored as given, so later changes to the caller's list appear in
        // this object.
        columnNames = builder.columnNames;
    }


    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {
        private String indexName;
        private List<String> columnNames;

        private Builder() {
        }

        public Builder indexName(String val) {
            indexName = val;
            return this;
        }

        public Builder columnNames(List<String> val) {
            columnNames = val;
            return this;
        }

        public IndexDefinitionDTO build() {
            return new IndexDefinitionDTO(this);
        }
    }
}
