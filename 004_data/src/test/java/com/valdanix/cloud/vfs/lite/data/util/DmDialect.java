/*
 * Stand-in for the DM (Dameng) database's Hibernate dialect, outside code that no registry serves.
 * DmUtil only matches the dialect's simple name "DmDialect", so this is MariaDB's dialect under
 * that name, and DmUtil's DM branch can be run against MariaDB.
 */
package com.valdanix.cloud.vfs.lite.data.util;

import org.hibernate.dialect.MariaDB103Dialect;

/**
 * Only the class name differs. All behaviour comes from MariaDB103Dialect.
 */
public class DmDialect extends MariaDB103Dialect {
}
