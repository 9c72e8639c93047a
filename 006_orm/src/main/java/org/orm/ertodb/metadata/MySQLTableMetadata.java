/*
 * MySQL table metadata that adds the table comment and refines column details that the generic
 * JDBC metadata leaves out. The constructor reads TABLE_COMMENT for the table from
 * INFORMATION_SCHEMA. initColumns first lets the base class load the columns, then runs SHOW
 * COLUMNS. It replaces enum and set type names with their full declarations and sizes them by
 * their longest member, sets integer column sizes to the declared display width, and records which
 * column is auto_increment.
 */
package org.orm.ertodb.metadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.hibernate.dialect.Dialect;
import org.jboss.logging.Logger;

public class MySQLTableMetadata extends TableMetadata {
	private static final org.jboss.logging.Logger LOG = Logger.getLogger(MySQLTableMetadata.class.getName());
	
	/**
	 * Name of the auto_increment column found by initColumns, or null if none was found; if
	 * several rows report auto_increment, the last one is kept.
	 */
	private String _autoIncrementColumn;
	
    MySQLTableMetadata(ResultSet resultSet, DatabaseMetaData meta, Connection connection, Dialect dialect) throws SQLException {
        super(resultSet, meta, connection, dialect);
		try {
			PreparedStatement stmt = connection.prepareStatement("select TABLE_COMMENT from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = ? and TABLE_NAME = ?"); 
			// The catalog field is bound as TABLE_SCHEMA. Only the first result row is used, and
			// any failure is logged as a warning and leaves remarks unchanged.
			stmt.setString(1, catalog);
			stmt.setString(2, getName());
			ResultSet rs = stmt.executeQuery();
			new ArrayList();
			if(rs.next()) {
				remarks = rs.getString("TABLE_COMMENT");
			}
			
			rs.close();
			stmt.close();
		} catch(Exception e) {
			LOG.warn(e);
		}
    }

    protected void initColumns(DatabaseMetaData meta) throws SQLException {
        super.initColumns(meta);
        
        Collection c = columns.values();
        
        // Names of enum, set and integer columns still to be refined. The remove call below both
        // tests membership and stops a name from being handled twice.
        Collection enumCols = new ArrayList();
        
        for(Iterator it = c.iterator(); it.hasNext(); ) {
            ColumnMetadata column = (ColumnMetadata) it.next();
            String typeName = column.getTypeName();
            if (typeName.equalsIgnoreCase("enum") ||
            		typeName.equalsIgnoreCase("set") ||
					typeName.equalsIgnoreCase("int") ||
            		typeName.equalsIgnoreCase("bigint") ||
					typeName.equalsIgnoreCase("smallint") ||
					typeName.equalsIgnoreCase("mediumint") ) {
            	enumCols.add(column.getName());
            }
        }
        
    	Statement stmt = null;
    	ResultSet rs = null;
        try {
			stmt = meta.getConnection().createStatement();
        	// The table name is wrapped in the driver's identifier quote string.
        	rs = stmt.executeQuery("SHOW COLUMNS FROM " + meta.getIdentifierQuoteString() + 
    										getName() + meta.getIdentifierQuoteString());        	
            while (rs.next()) {    	
            	String columnName = rs.getString("Field");
            	if (enumCols.remove(columnName)) {
                    ColumnMetadata column = getColumnMetadata(columnName);
                    String type = rs.getString("Type");
                    if (type != null && type.trim().length() > 0) {
                        if (column.getTypeName().equalsIgnoreCase("enum") ||
                        		column.getTypeName().equalsIgnoreCase("set")) {
                            column.setTypeName(type);
                            // Example: enum('a','bc') gives the inner text 'a','bc' and the tokens
                            // 'a' and 'bc', of lengths 3 and 4; subtracting 2 for the quotes gives
                            // a column size of 2.
                            if (type.indexOf('(')>0 && type.indexOf(')')>0) {
	                            String aux = type.substring(type.indexOf('(')+1, 
	                                    type.indexOf(')'));
	                            int maxLen = 0;
	                            // in this case getting max value length 
	                            for (StringTokenizer tokens = new StringTokenizer(aux, ","); tokens.hasMoreTokens(); ) {
	                                maxLen = Math.max(maxLen, tokens.nextToken().length()-2);
	                            }
	                            column.setColumnSize(maxLen);                        	
                            }
                        } else if (type.indexOf('(')>0 && type.indexOf(')')>0) {
                            column.setColumnSize(Integer.parseInt(
                                    type.substring(type.indexOf('(')+1, 
                                            type.indexOf(')'))));
                        }
                    }
            	}
            	// Checked for every column, not just the refined ones; the Extra value must equal
            	// auto_increment, apart from case.
            	if("auto_increment".equalsIgnoreCase(rs.getString("Extra"))) {
            		_autoIncrementColumn = columnName;
            	}
            }
        } catch (SQLException e) {
        	e.printStackTrace();
        } finally {
            if(rs != null) {
            	try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
            }
            if(stmt != null) {
            	try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
            }
        }
    }
	public String getAutoIncrementColumn() {
		return _autoIncrementColumn;
	}
}
