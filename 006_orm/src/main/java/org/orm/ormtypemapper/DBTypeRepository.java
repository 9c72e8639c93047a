package org.orm.ormtypemapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The type table, read once from the class path resource "dbtypes.txt" beside this class.
 */
public class DBTypeRepository {
  private static DBTypeRepository oInstance = null;

  /**
   * Database codes that are a version or variant of another one, whose forms they use where they
   * have none of their own: SQL Server 2012 (2097152) of SQL Server (8), MariaDB (16777216) and
   * 1048576 of MySQL (2), Redshift (33554432) of PostgreSQL (256). Any other code falls back to
   * standard SQL (1).
   */
  private static final Map<Integer, Integer> BASE_DB_TYPES = new HashMap<Integer, Integer>();

  static {
    BASE_DB_TYPES.put(Integer.valueOf(2097152), Integer.valueOf(8));
    BASE_DB_TYPES.put(Integer.valueOf(16777216), Integer.valueOf(2));
    BASE_DB_TYPES.put(Integer.valueOf(1048576), Integer.valueOf(2));
    BASE_DB_TYPES.put(Integer.valueOf(33554432), Integer.valueOf(256));
  }

  /**
   * Packages tried, in order, for a short Java type name.
   */
  private static final String[] JAVA_PACKAGES = { "java.lang.", "java.math.", "java.sql.", "java.util." };

  private final DBType[] aoDBTypes;
  /**
   * A LinkedHashMap, so iterating the map keeps the order of the file.
   */
  private final Map<Integer, DBType> oDBTypesMap = new LinkedHashMap<Integer, DBType>();

  private DBTypeRepository() {
    List<DBType> oTypes = new ArrayList<DBType>();
    InputStream oIn = DBTypeRepository.class.getResourceAsStream("dbtypes.txt");
    if (oIn == null)
      throw new IllegalStateException("dbtypes.txt not found");
    try {
      BufferedReader oReader = new BufferedReader(new InputStreamReader(oIn, StandardCharsets.UTF_8));
      try {
        String sLine;
        while ((sLine = oReader.readLine()) != null) {
          sLine = sLine.trim();
          if (sLine.length() > 0 && !sLine.startsWith("#"))
            oTypes.add(parse(sLine));
        }
      } finally {
        oReader.close();
      }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read dbtypes.txt", e);
    }
    aoDBTypes = oTypes.toArray(new DBType[oTypes.size()]);
    for (int i = 0; i < aoDBTypes.length; i++)
      oDBTypesMap.put(Integer.valueOf(aoDBTypes[i].getID()), aoDBTypes[i]);
  }

  private static DBType parse(String sLine) {
    // Fields split on '|': ID, Java type, wrapper type, Hibernate type, NHibernate type,
    // java.sql.Types code, type group, decimal flag and default length, then one form for each
    // field from index 9 on.
    String[] asFields = sLine.split("\\|");
    Map<Integer, String[]> oForms = new HashMap<Integer, String[]>();
    for (int i = 9; i < asFields.length; i++) {
      // A form is code:type:length, with an optional fourth part for the reported name that
      // defaults to the type. For example, "256:integer:0:int4" gives { "integer", "int4", "0" }.
      String[] asForm = asFields[i].split(":");
      String sName = asForm.length > 3 ? asForm[3] : asForm[1];
      // A later form with the same code replaces the earlier one.
      oForms.put(Integer.valueOf(asForm[0]), new String[] { asForm[1], sName, asForm[2] });
    }
    // Too few fields, or text where a number is expected, throws here and makes instance() fail.
    return new DBType(Integer.parseInt(asFields[0]), asFields[1], asFields[2], asFields[3], asFields[4],
        Integer.parseInt(asFields[5]), Integer.parseInt(asFields[6]), Boolean.parseBoolean(asFields[7]),
        Integer.parseInt(asFields[8]), oForms);
  }

  /**
   * Synchronized so that concurrent first calls read dbtypes.txt only once.
   */
  public static synchronized DBTypeRepository instance() {
    if (oInstance == null)
      oInstance = new DBTypeRepository();
    return oInstance;
  }

  static int getBaseDBType(int iDBType) {
    Integer oBase = BASE_DB_TYPES.get(Integer.valueOf(iDBType));
    return oBase == null ? 1 : oBase.intValue();
  }

  public DBType[] getDBTypes() {
    // The array itself is returned, not a copy.
    return aoDBTypes;
  }

  /**
   * Types keyed by Integer ID.
   */
  public Map getDBTypesMap() {
    return oDBTypesMap;
  }

  /**
   * "BigDecimal" gives "java.math.BigDecimal"; primitive, array and qualified names are returned
   * as given, and so is a name found in none of java.lang, java.math, java.sql and java.util.
   */
  public String getJavaFullType(String sType) {
    // sType must not be null or empty, as charAt(0) needs a first character.
    if (sType.indexOf('.') >= 0 || sType.endsWith("[]") || Character.isLowerCase(sType.charAt(0)))
      return sType;
    for (int i = 0; i < JAVA_PACKAGES.length; i++) {
      try {
        // The first package holding the class wins, so "Date" gives java.sql.Date rather than
        // java.util.Date. Class.forName also initializes the class it finds.
        return Class.forName(JAVA_PACKAGES[i] + sType).getName();
      } catch (ClassNotFoundException e) {
        // try the next package
      }
    }
    return sType;
  }

  /**
   * "java.math.BigDecimal" gives "BigDecimal"; a name without a package is returned as given.
   */
  public String getJavaShortType(String sType) {
    return sType.substring(sType.lastIndexOf('.') + 1);
  }
}
