package com.valdanix.cloud.vfs.lite.data.util;

import org.hibernate.dialect.MariaDB103Dialect;

/**
 * A dialect with the simple name DmUtil looks for (the DM Hibernate dialect is not part of this
 * project), so its DM branch can be run against MariaDB.
 */
public class DmDialect extends MariaDB103Dialect {
}
