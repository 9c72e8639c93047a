/*
 * Maps a Hibernate dialect class name to the integer database type code used by the ERM model. A
 * lazily created singleton holds two tables. The first is a fixed table from dialect class names
 * to codes, filled once in the constructor. The second is a mutable table of version overrides,
 * keyed by those codes and filled by mapVersion. getDBType looks up the dialect's code and returns
 * the override if one is registered, so overrides affect every later lookup on the shared
 * instance. The two-argument form checks the JDBC driver class name before the dialect.
 */
package org.orm.ertodb;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.hibernate.dialect.Cache71Dialect;
import org.hibernate.dialect.DB2390Dialect;
import org.hibernate.dialect.DB2400Dialect;
import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.DerbyDialect;
import org.hibernate.dialect.FirebirdDialect;
import org.hibernate.dialect.FrontBaseDialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.dialect.InformixDialect;
import org.hibernate.dialect.Ingres10Dialect;
import org.hibernate.dialect.Ingres9Dialect;
import org.hibernate.dialect.IngresDialect;
import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.MySQL5InnoDBDialect;
import org.hibernate.dialect.MySQL5MyISAMDialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.MySQLInnoDBDialect;
import org.hibernate.dialect.MySQLMyISAMDialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.Oracle12cDialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.Oracle9Dialect;
import org.hibernate.dialect.Oracle9iDialect;
import org.hibernate.dialect.OracleDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.ProgressDialect;
import org.hibernate.dialect.RedshiftDialect;
import org.hibernate.dialect.SQLServer2005Dialect;
import org.hibernate.dialect.SQLServer2008Dialect;
import org.hibernate.dialect.SQLServer2012Dialect;
import org.hibernate.dialect.SQLServerDialect;
import org.hibernate.dialect.SQLiteDialect;
import org.hibernate.dialect.Sybase11Dialect;
import org.hibernate.dialect.SybaseAnywhereDialect;
import org.hibernate.dialect.SybaseDialect;

public class DialectDBTypeMapper
{
    /**
     * Created on the first call to instance() and shared by every caller after that.
     */
    private static DialectDBTypeMapper _instance = null;
    
    /**
     * Keys are fully qualified names from Class.getName, so a lookup has to pass that exact
     * string. Several dialects of one family share a code, for example all six Oracle dialects map
     * to 16.
     */
    private Map<String, Integer> _dialectDBMap;
    
	/**
	 * Maps a main code to the code returned in its place; after mapVersion(16, x), every Oracle
	 * dialect lookup returns x.
	 */
	private Map<Integer, Integer> _versionMap = new HashMap<Integer, Integer>();
    
    private DialectDBTypeMapper()
    {
        _dialectDBMap = new Hashtable<String, Integer>();
        // Each code is a distinct power of two, from 2 up to 33554432, so no two families share a
        // bit.
        _dialectDBMap.put(OracleDialect.class.getName(), Integer.valueOf(16));
        _dialectDBMap.put(Oracle9Dialect.class.getName(),Integer.valueOf(16));
        _dialectDBMap.put(Oracle8iDialect.class.getName(),Integer.valueOf(16));
        _dialectDBMap.put(Oracle9iDialect.class.getName(),Integer.valueOf(16));
        _dialectDBMap.put(Oracle10gDialect.class.getName(),Integer.valueOf(16));
        _dialectDBMap.put(Oracle12cDialect.class.getName(),Integer.valueOf(16));
        _dialectDBMap.put(HSQLDialect.class.getName(), Integer.valueOf(32));
        _dialectDBMap.put(MySQLDialect.class.getName(),Integer.valueOf(2));
        _dialectDBMap.put(MySQLInnoDBDialect.class.getName(),Integer.valueOf(2));
        _dialectDBMap.put(MySQL5Dialect.class.getName(), Integer.valueOf(2));
        _dialectDBMap.put(MySQL5InnoDBDialect.class.getName(), Integer.valueOf(2));
        _dialectDBMap.put(MySQLMyISAMDialect.class.getName(),Integer.valueOf(2));
        _dialectDBMap.put(MySQL5MyISAMDialect.class.getName(), Integer.valueOf(2));
        _dialectDBMap.put(SQLServerDialect.class.getName(),Integer.valueOf(8));
        _dialectDBMap.put(SQLServer2005Dialect.class.getName(),Integer.valueOf(8));
        _dialectDBMap.put(SQLServer2008Dialect.class.getName(),Integer.valueOf(8));
        _dialectDBMap.put(SQLServer2012Dialect.class.getName(),Integer.valueOf(8));
        
        _dialectDBMap.put(Sybase11Dialect.class.getName(), Integer.valueOf(64));
        _dialectDBMap.put(SybaseDialect.class.getName(), Integer.valueOf(64));
        
        _dialectDBMap.put(SybaseAnywhereDialect.class.getName(), Integer.valueOf(128));

        _dialectDBMap.put(DerbyDialect.class.getName(), Integer.valueOf(512));

        _dialectDBMap.put(DB2Dialect.class.getName(), Integer.valueOf(1024));
        _dialectDBMap.put(DB2400Dialect.class.getName(), Integer.valueOf(1024));
        _dialectDBMap.put(DB2390Dialect.class.getName(), Integer.valueOf(1024));

        _dialectDBMap.put(PostgreSQLDialect.class.getName(), Integer.valueOf(256));        

        _dialectDBMap.put(InformixDialect.class.getName(), Integer.valueOf(2048));  

        _dialectDBMap.put(IngresDialect.class.getName(), Integer.valueOf(4096));
        _dialectDBMap.put(Ingres9Dialect.class.getName(), Integer.valueOf(4096));
        // Ingres10Dialect gets its own code, 8388608, separate from the 4096 that the two older
        // Ingres dialects share.
        _dialectDBMap.put(Ingres10Dialect.class.getName(), Integer.valueOf(8388608));

        _dialectDBMap.put(ProgressDialect.class.getName(), Integer.valueOf(8192));
        _dialectDBMap.put(FirebirdDialect.class.getName(), Integer.valueOf(16384));

        _dialectDBMap.put(FrontBaseDialect.class.getName(), Integer.valueOf(65536));
        _dialectDBMap.put(Cache71Dialect.class.getName(), Integer.valueOf(131072));
        _dialectDBMap.put(SQLiteDialect.class.getName(), Integer.valueOf(262144));
        _dialectDBMap.put(H2Dialect.class.getName(), Integer.valueOf(524288));

		_dialectDBMap.put(RedshiftDialect.class.getName(), Integer.valueOf(33554432));
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized DialectDBTypeMapper instance()
    {
        if (_instance == null)
            _instance = new DialectDBTypeMapper();
        return _instance;
    }
    
	/**
	 * Indicate what is the db type for a major version of a main db type.
	 */
	public void mapVersion(int mainDBType, int versionDBType)
	{
		// Calling again with the same mainDBType replaces the earlier override. Integer keys
		// compare by value, so lookups with other Integer objects still match.
		_versionMap.put(new Integer(mainDBType), new Integer(versionDBType));
	}
    
    /**
     * Find and return Erm database type from hibernate dialect
     */
    public int getDBType(String dialect)
    {
        // The dialect must be one of the class names registered in the constructor.
        Integer iType = _dialectDBMap.get(dialect);
        
		// The override wins over the table value: MySQL5Dialect maps to 2, but after mapVersion(2,
		// y) the method returns y.
		Integer version = _versionMap.get(iType);
		if (version != null)
			return version.intValue();

        return iType.intValue();
    }

    /**
     * Find and return Erm database type from hibernate dialect
     */
    public int getDBType(String dialect, String jdbcDriver)
    {
		// Checked before the dialect lookup, so the MariaDB driver yields 16777216 whatever the
		// dialect, and no version override applies to that code. A null driver name simply fails
		// the equals test.
		if ("org.mariadb.jdbc.Driver".equals(jdbcDriver))
		{	// MariaDB is recognized by its JDBC driver
			return 16777216;
		}
		// Any other driver, including null, is resolved from the dialect alone.
		return getDBType(dialect);
    }
}
