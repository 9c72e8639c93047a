/*
 * Finds the schema metadata Hibernate already holds for a mapped table. If the dialect's class
 * simple name is exactly DmDialect, the lookup uses a different key.
 */
package com.valdanix.cloud.vfs.lite.data.util;

import cn.hutool.core.util.StrUtil;

import org.hibernate.dialect.Dialect;
import org.hibernate.mapping.Table;
import org.hibernate.tool.schema.extract.spi.NameSpaceTablesInformation;
import org.hibernate.tool.schema.extract.spi.TableInformation;

public class DmUtil {

    public static TableInformation getTableInformation(Dialect dialect,
                                                       final NameSpaceTablesInformation tablesMetadata,
                                                       final Table table) {
        if (isDmDialect(dialect)) {
            final String tableName = table.getQualifiedTableName().getTableName().getText();
            // The lookup uses only the unqualified table name, lowercased, and ignores catalog and
            // schema. For example, a table mapped as ORDER_ITEM is looked up as order_item.
            return tablesMetadata.getTableInformation(tableName.toLowerCase());
        } else {
            return tablesMetadata.getTableInformation(table);
        }
    }

    private static Boolean isDmDialect(Dialect dialect) {
        return StrUtil.equals(dialect.getClass().getSimpleName(), "DmDialect");
    }
}
