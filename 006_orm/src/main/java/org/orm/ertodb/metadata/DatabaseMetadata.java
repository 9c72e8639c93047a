/*
 * Wraps a JDBC connection and a dialect to answer questions about what already exists in the
 * database. Sequence names are read once at construction and held upper-cased. Table and view
 * metadata are looked up on demand through DatabaseMetaData.getTables, built by MetadataFactory,
 * and cached in one map keyed by upper-cased names, so later calls skip the query. getAllTables
 * bypasses that cache and builds fresh metadata for every table it lists.
 */
package org.orm.ertodb.metadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.RedshiftDialect;
import org.orm.ertodb.DialectDBTypeMapper;
import org.orm.ertodb.SQLReservedWordChecker;

public class DatabaseMetadata {
	
	/**
	 * Cache of found TableMetadata, keyed "SCHEMA.TABLE" in upper case, or just "TABLE" when no
	 * schema is given; views share this map under their upper-cased name. Misses are not stored,
	 * so a table that is not found is queried again on every call.
	 */
	private final Map tables = new HashMap();

	private final Set sequences = new HashSet();

	private DatabaseMetaData meta;

	private final Dialect _dialect;
	private final Connection _connection;
	
	public DatabaseMetadata(Connection connection, Dialect dialect) throws SQLException {
		_connection = connection;
        _dialect = dialect;
		meta = connection.getMetaData();
		initSequences(connection, dialect);
	}
	
	/**
	 * Returns null when tableName is null or no table of that name exists. The lookup name is
	 * folded to the case the database stores unquoted identifiers in: for example, orders becomes
	 * ORDERS when storesUpperCaseIdentifiers is true, while quoted names and reserved words keep
	 * their given case.
	 */
	public TableMetadata getTableMetadata(String schema, String tableName, boolean quoted) throws SQLException {
		TableMetadata metadata = null;
		if(tableName != null) {
			// avoid duplicate query
			metadata = (TableMetadata)tables.get((schema==null?"":schema.toUpperCase()+".") + tableName.toUpperCase());
			if(metadata != null) return metadata;
			String[] types = {"TABLE"};
			ResultSet rs = null;
			try {
				// match the identifier case the database stores
				String schemaPattern = schema;
				if(meta.storesUpperCaseIdentifiers()) {
					schemaPattern = (schema == null)?null:schema.toUpperCase();
				} else if(storesLowerCaseIdentifiers()) {
					schemaPattern = (schema == null)?null:schema.toLowerCase();
				}
				
				if(!SQLReservedWordChecker.getInstance().isReservedWord(tableName) && !quoted) {
					if(meta.storesUpperCaseIdentifiers()) {
						rs = meta.getTables(null, schemaPattern, (tableName == null)?null:tableName.toUpperCase(), types);
					} else if(storesLowerCaseIdentifiers()){
						rs = meta.getTables(null, schemaPattern, (tableName == null)?null:tableName.toLowerCase(), types);
					} else {
						rs = meta.getTables(null, schemaPattern, tableName, types);
					}
				} else {
				    // quoted or reserved names are looked up exactly as given
				    rs = meta.getTables(null, schemaPattern, tableName, types);
				}
				// getTables treats the name as a pattern in which _ and % are wildcards, so rows
				// are filtered again by a case-insensitive name match, and the first match wins.
				while(rs.next()) {
					// the returned name may differ in case from the requested one
					if(tableName.equalsIgnoreCase(rs.getString("TABLE_NAME"))) {
						metadata = MetadataFactory.createTableMetadata(rs, meta, _connection, _dialect);
						tables.put((schema==null?"":schema.toUpperCase()+".") + tableName.toUpperCase(), metadata);
						break;
					}
				}
			} finally {
				if(rs != null) {
					rs.close();
				}
			}
		}
		return metadata;
	}
	
	/**
	 * Redshift is treated as storing lower-case identifiers regardless of what its driver metadata
	 * reports.
	 */
	private boolean storesLowerCaseIdentifiers() throws SQLException {
	    if(_dialect instanceof RedshiftDialect) {
	        return true;
	    }
	    return meta.storesLowerCaseIdentifiers();
	}

	/**
	 * Lists views in every schema and takes the first one whose name matches case-insensitively;
	 * returns null for a null or unknown name.
	 */
	public TableMetadata getViewMetadata(String viewName) throws SQLException {
		TableMetadata metadata = null;
		if(viewName != null) {
			// avoid duplicate query
			metadata = (TableMetadata)tables.get(viewName.toUpperCase());
			if(metadata != null) return metadata;
			String[] types = {"VIEW"};
			ResultSet rs = null;
			try {
				rs = meta.getTables(null, null, null, types);
				while(rs.next()) {
					// the returned name may differ in case from the requested one
					if(viewName.equalsIgnoreCase(rs.getString("TABLE_NAME"))) {
						metadata = MetadataFactory.createTableMetadata(rs, meta, _connection, _dialect);
						tables.put(viewName.toUpperCase(), metadata);
						break;
					}
				}
			} finally {
				if(rs != null) {
					rs.close();
				}
			}
		}
		return metadata;
	}

	/**
	 * Skipped when the dialect has no sequence query. Names are trimmed and upper-cased so that
	 * isSequence can compare them case-insensitively.
	 */
	private void initSequences(Connection connection, Dialect dialect)
			throws SQLException {
		String sql = dialect.getQuerySequencesString();
		if (sql == null)
			return;// not supported!
		Statement st = null;
		ResultSet rs = null;
		try {
			st = connection.createStatement();
			rs = st.executeQuery(sql);
			while (rs.next())
				sequences.add(rs.getString(1).trim().toUpperCase());
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * @return true if this db has a sequence matching key
	 */
	public boolean isSequence(Object key) {
		// Non-string keys are never sequences; the key is upper-cased to match the stored names.
		return key instanceof String
				&& sequences.contains(((String) key).toUpperCase());
	}

	/**
	 * @return true if this db has a table matching key
	 * @throws SQLException 
	 */
	public boolean isTable(Object key) throws SQLException {
		// Passes no schema, so getTables searches every schema and the result is cached under the
		// bare upper-cased name.
		return key instanceof String
			&& getTableMetadata(null, (String)key, false) != null;
	}

    public TableMetadata [] getAllTables() {
        return getAllTables(null);
    }

    /**
     * A null schema lists tables from all schemas. An SQLException is printed and whatever was
     * collected before it is returned, possibly an empty array.
     */
    public TableMetadata [] getAllTables(String schema) {
        List resultList = new ArrayList();
        try {
        	ResultSet result = meta.getTables(null, schema, null, new String[] { "TABLE" });
    		// dbType comes from the dialect's class name and is used only for the sys-schema skip
    		// below.
    		int dbType = DialectDBTypeMapper.instance().getDBType(_dialect.getClass().getName());
        	
            while (result.next()) {
    			result.getString("TABLE_NAME");
    			// for these database types, tables in the "sys" schema are skipped
    			if (dbType == 8 || dbType == 2097152) {
    				if ("sys".equals(result.getString("TABLE_SCHEM"))) {
    					continue;
    				}
    			}
                resultList.add(MetadataFactory.createTableMetadata(result, meta, _connection, _dialect));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return (TableMetadata[]) resultList.toArray(new TableMetadata[resultList.size()]);
    }

	public DatabaseMetaData getMeta() {
		return meta;
	}

}
