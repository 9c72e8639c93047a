/*
 * SQL Server table metadata that adds descriptions stored as extended properties. After the base
 * class fills in the table, the constructor reads the table-level MS_Description property into
 * remarks. After the base columns are loaded, initColumns copies each column's MS_Description onto
 * the matching ColumnMetadata. Both query fn_listextendedproperty with the schema and table name
 * embedded as escaped string literals, and any failure is printed and leaves the base values in
 * place.
 */
package org.orm.ertodb.metadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.hibernate.dialect.Dialect;

public class MSSQLTableMetadata extends TableMetadata {
    
    MSSQLTableMetadata(ResultSet resultSet, DatabaseMetaData meta, Connection connection, Dialect dialect) throws SQLException {
        super(resultSet, meta, connection, dialect);
        try {
	        Statement stmt = connection.createStatement();
	        String schema = getSchema();
	        String schemaClause;
	        // A null schema is sent as the SQL NULL keyword rather than as a quoted string.
	        if (schema == null) {
	        	schemaClause = "NULL";
	        } else {
	        	schemaClause = "'" + escapeLiteral(schema) + "'";
	        }
	        ResultSet rs = stmt.executeQuery("select name, value from fn_listextendedproperty(default, 'schema', " + schemaClause + ", 'table', '" + escapeLiteral(getName()) + "', NULL, NULL)");
	        if (rs != null) {
                try {
                    while (rs.next()) {
                        String name = rs.getString("name");
                        String value = rs.getString("value");
                        // Extended properties other than MS_Description are ignored.
                        if ("MS_Description".equals(name)) {
                            remarks = value;
                        }                                    
                    }                
                } finally {
                    rs.close();
                }
	        }
        } catch (Exception e) {
        	e.printStackTrace(); // extended properties are optional, so failures are only reported
        }
    }
    
    protected void initColumns(DatabaseMetaData meta) throws SQLException {
        super.initColumns(meta);
        try {
	        Statement stmt = meta.getConnection().createStatement();
	        String schema = getSchema();
	        String schemaClause;
	        if (schema == null) {
	        	schemaClause = "NULL";
	        } else {
	        	schemaClause = "'" + escapeLiteral(schema) + "'";
	        }
	        // Passing default for the column argument returns the properties of every column of
	        // the table, with objname carrying the column name.
	        ResultSet rs = stmt.executeQuery("select objname, name, value from fn_listextendedproperty(default, 'schema', " + schemaClause + ", 'table', '" + escapeLiteral(getName()) + "', 'column', default)");
	        if (rs != null) {
		        try {
		            while (rs.next()) {
		                String name = rs.getString("name");
		                String objName = rs.getString("objname");
		                if (objName != null) {
			                if ("MS_Description".equals(name)) {
			                    // Descriptions for columns the base class did not load are
			                    // dropped.
			                    ColumnMetadata column = getColumnMetadata(objName);
			                    if (column != null) {
			                        column.setRemarks(rs.getString("value"));
			                    }                                    
			                }
		               }
		            }
		        } finally {
		            rs.close();
		        }
	        }
        } catch (Exception e) {
            e.printStackTrace(); // extended properties are optional, so failures are only reported
        }
    }

    // doubles single quotes so the value is safe inside a SQL string literal
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
