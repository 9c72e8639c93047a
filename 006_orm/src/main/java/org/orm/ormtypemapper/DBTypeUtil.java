/*
 * Static lookups over the DBType table held by DBTypeRepository. They resolve a type from a Java
 * type name, a Hibernate or NHibernate type name, a SQL type code, a repository ID, or a column's
 * name, length and scale. Each scan runs over a fresh copy of the repository array from
 * getDBTypes, and most scans return the first match in repository order. An int column type ID
 * selects which DB type, name and length a DBType reports. The remaining helpers classify types by
 * type group, derive default lengths and flags from those per-column values, and name common
 * java.sql.Types codes.
 */
package org.orm.ormtypemapper;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class DBTypeUtil {
  public static DBType[] getDBTypes() {
    DBType[] oDBTypes = DBTypeRepository.instance().getDBTypes();
    DBType[] oTempDBTypes = new DBType[oDBTypes.length];
    // The copy lets callers reorder or overwrite slots without touching the repository's own
    // array; the DBType objects themselves are shared.
    System.arraycopy(oDBTypes, 0, oTempDBTypes, 0, oDBTypes.length);
    return oTempDBTypes;
  }

  public static DBType getDBTypeByID(int iID) {
    // The map is keyed by Integer, so the int is boxed first; an ID absent from the map yields
    // null.
    return (DBType) DBTypeRepository.instance().getDBTypesMap().get(new Integer(iID));
  }

  public static DBType getDBTypeByJava(String sJavaType, String sArrayLevel) {
    // sJavaType must not be null, since equals is called on it; sArrayLevel may be null or empty.
    String sJavaShortType;

    // If the type is byte and there is an array level, then we want to return
    // an array of byte
    if (sJavaType.equals("byte") && sArrayLevel != null && sArrayLevel.length() > 0) {
      // For example "byte" with "[]" becomes "byte[]", so it is looked up as a byte-array name
      // rather than as scalar byte.
      sJavaShortType = sJavaType + sArrayLevel;
    } else if ("Calendar".equals(sJavaType) || "GregorianCalendar".equals(sJavaType)
        || "java.util.Calendar".equals(sJavaType) || "java.util.GregorianCalendar".equals(sJavaType)) {
      // All four calendar spellings, short or qualified, are looked up as "Timestamp".
      sJavaShortType = "Timestamp";
    } else {
      sJavaShortType = sJavaType;
    }

    DBType[] aoDBTypes = getDBTypes();
    for (int x = 0; x < aoDBTypes.length; x++) {
      String sCurType = aoDBTypes[x].getJavaType();
      // First pass: the repository's short form of the normalized name is compared, ignoring case,
      // with each entry's Java type.
      if (getJavaShortType(sJavaShortType).equalsIgnoreCase(sCurType)) {
        return aoDBTypes[x];
      }
    }

    // Second pass, reached only when no Java type matched: the wrapper type is compared with both
    // the normalized name and its short form.
    for (int x = 0; x < aoDBTypes.length; x++) {
      String sCurType = aoDBTypes[x].getJavaWrapperType();
      if (sCurType.equalsIgnoreCase(sJavaShortType) || sCurType.equalsIgnoreCase(getJavaShortType(sJavaShortType))) {
        return aoDBTypes[x];
      }
    }

    return null;
  }

  public static DBType[] getDBTypesByJava(String sJavaType, String sArrayLevel) {
    // Collects every match; contains keeps an entry that passes both tests from appearing twice,
    // and Java-type matches come before wrapper-only matches.
    List tmpList = new ArrayList();
    String sJavaShortType;

    // If the type is byte and there is an array level, then we want to return
    // an array of byte
    if (sJavaType.equals("byte") && (sArrayLevel != null && sArrayLevel.length() > 0)) {
      sJavaShortType = sJavaType + sArrayLevel;
    } else if ("Calendar".equals(sJavaType) || "GregorianCalendar".equals(sJavaType)
        || "java.util.Calendar".equals(sJavaType) || "java.util.GregorianCalendar".equals(sJavaType)) {
      sJavaShortType = "Timestamp";
    } else {
      sJavaShortType = sJavaType;
    }

    DBType[] aoDBTypes = getDBTypes();
    for (int x = 0; x < aoDBTypes.length; x++) {
      String sCurType = aoDBTypes[x].getJavaType();
      if (getJavaShortType(sJavaShortType).equalsIgnoreCase(sCurType) && !tmpList.contains(aoDBTypes[x])) {
        tmpList.add(aoDBTypes[x]);
      }
    }

    for (int x = 0; x < aoDBTypes.length; x++) {
      String sCurType = aoDBTypes[x].getJavaWrapperType();
      // Unlike getDBTypeByJava, this pass compares the wrapper type with the normalized name only,
      // not with its short form.
      if (sCurType.equalsIgnoreCase(sJavaShortType) && !tmpList.contains(aoDBTypes[x])) {
        tmpList.add(aoDBTypes[x]);
      }
    }

    DBType[] aoRetDBTypes = (DBType[]) tmpList.toArray(new DBType[tmpList.size()]);
    return aoRetDBTypes;
  }

  public static DBType getDBTypeByHibernate(String sHibernateType) {
    DBType[] dbTypes = getDBTypes();
    for (int x = 0; x < dbTypes.length; x++) {
      // Case-insensitive; the first entry in repository order wins, and null is returned when none
      // matches.
      if (dbTypes[x].getHibernateType().equalsIgnoreCase(sHibernateType))
        return dbTypes[x];
    }

    return null;
  }

  public static DBType getDBTypeByNHibernate(String sNHibernateType) {
    DBType[] dbTypes = getDBTypes();
    for (int x = 0; x < dbTypes.length; x++) {
      // Same scan as getDBTypeByHibernate, on the NHibernate type name.
      if (dbTypes[x].getNHibernateType().equalsIgnoreCase(sNHibernateType))
        return dbTypes[x];
    }

    return null;
  }

  /**
   * Candidates are entries whose per-column DB type or type name equals the name. An equal length
   * returns at once. Otherwise the scan keeps the first entry of length -1, the best larger entry
   * and the largest smaller one, and prefers them in that order. Column IDs are tried as iSqlType,
   * then 1, stopping at the first ID with any candidate.
   */
  public static DBType getDBTypeByDB(int iSqlType, String sTypeName, int iLength, int iScale) {
    DBType exactMatch = null;
    DBType biggerMatch = null;
    DBType closestSmaller = null;

    // Trimming lets a name with surrounding blanks match.
    String sClosestArg = sTypeName.trim();

    //special case for Informix numeric including dates
    if (iSqlType == 2048) {
      if (sClosestArg.equals("float")) {
        sClosestArg = "informix_float";
      } else if (sClosestArg.equals("datetime")) {
        // These two lengths select a narrower name and also reset the length, so later comparisons
        // use 0 or 5 instead of the raw value.
        if (iLength == 1642) {
          sClosestArg = "datetime hour to second";
          iLength = 0;
        } else if (iLength == 4879) {
          sClosestArg = "datetime year to fraction";
          iLength = 5;
        }
      }
    }

    DBType[] aoDBTypes = getDBTypes();
    int[] aoTypes = new int[] { iSqlType, 1 };
    //special case: for type 33554432 with varchar only type 1 is searched
    if (iSqlType == 33554432) {
      if ("varchar".equals(sClosestArg)) {
        aoTypes = new int[] { 1 };
      }
    }

    for (int i = 0; i < aoTypes.length; i++) {
      int iType = aoTypes[i];

      for (int x = 0; x < aoDBTypes.length; x++) {
        String sCurDBType = aoDBTypes[x].getDBType(iType);
        String sCurTypeName = aoDBTypes[x].getDBTypeName(iType);
        if (sCurDBType.equalsIgnoreCase(sClosestArg) || sCurTypeName.equalsIgnoreCase(sClosestArg)) {
          //only check the scale when scale > 0
          if (aoDBTypes[x].isDecimal() || iScale == 0) {
            int iCompareToLength = aoDBTypes[x].getDBLength(iType);
            // A requested length of -1 matches an entry of length 0, as does an exactly equal
            // length.
            if (iCompareToLength == iLength || (iCompareToLength == 0 && iLength == -1)) {
              //a type whose DBType for type 8 is uniqueidentifier only matches a uniqueidentifier argument
              if ("uniqueidentifier".equals(sClosestArg) || !"uniqueidentifier".equals(aoDBTypes[x].getDBType(8))) {
                //special case for number(1) without scale: keep as fallback instead of returning it
                if (iType == 16 && "number".equals(sClosestArg) && iLength == 1 && iScale == 0) {
                  // Only the first such entry is kept; continue lets a later entry match outright.
                  if (closestSmaller == null)
                    closestSmaller = aoDBTypes[x];
                  continue;
                }

                return aoDBTypes[x];
              }
            } else if (iCompareToLength == -1) {
              // The first entry of length -1 is kept and is preferred over every size-based
              // fallback for this column ID.
              if (exactMatch == null) {
                exactMatch = aoDBTypes[x];
              }
            } else {
              // With a non-zero request the smallest larger entry is kept, with request 0 the
              // largest: request 50 with 255 then 100 keeps 100; request 0 with 100 then 255 keeps
              // 255.
              if (iCompareToLength > iLength) {
                if (biggerMatch == null) {
                  biggerMatch = aoDBTypes[x];
                } else if (iLength != 0
                    && biggerMatch.getDBLength(iType) > iCompareToLength) {
                  biggerMatch = aoDBTypes[x];
                } else if (iLength == 0 && iCompareToLength > biggerMatch.getDBLength(iType)) {
                  biggerMatch = aoDBTypes[x];
                }
              } else {
                // The largest smaller entry is kept, e.g. request 50 with entries 10 and 30 keeps
                // 30.
                if (closestSmaller == null) {
                  closestSmaller = aoDBTypes[x];
                } else if (iCompareToLength > closestSmaller.getDBLength(iType)) {
                  closestSmaller = aoDBTypes[x];
                }
              }
            }
          }
        }
      }

      // Each return needs a recorded candidate, so a pass with none moves on to the next column
      // ID.
      if (exactMatch != null) {
        return exactMatch;
      }

      if (biggerMatch != null) {
        return biggerMatch;
      }

      if (closestSmaller != null) {
        // for type 16 with length above 19 and no scale, a type group 4 match is replaced by the type of SQL type 2
        if (iSqlType == 16 && iLength > 19 && iScale == 0
            && closestSmaller.getTypeGroup() == 4) {
          closestSmaller = getDBTypeBySQLType(2);
        }
        return closestSmaller;
      }
    }

    //if we cannot find a match in the outer loop, we use the number 0 instead of iScale and try again
    if (iScale == 0) {
      return null;
    } else {
      // The retry passes the trimmed, remapped name and any adjusted length; with scale 0 it
      // cannot recurse again.
      return getDBTypeByDB(iSqlType, sClosestArg, iLength, 0);
    }

  }

  public static DBType getDBTypeBySQLType(int iType) {
    DBType[] aoDBTypes = getDBTypes();
    for (int x = 0; x < aoDBTypes.length; x++) {
      if (aoDBTypes[x].getSqlType() == iType)
        return aoDBTypes[x];
    }

    return null;
  }

  
  /**
   * Returns the int DBType.
   */
  public static DBType getIntDBType() {
    // A null array level means the byte-array rule cannot apply.
    return DBTypeUtil.getDBTypeByJava("int", null);
  }

  
  /**
   * Checks if the type with the given ID belongs to type group 1, 2, 3 or 4.
   *
   * @param iTypeID int
   */
  public static boolean isIntType(int iTypeID) {
    // The ID must be in the repository map, as the result is dereferenced without a null check.
    DBType dbtype = DBTypeUtil.getDBTypeByID(iTypeID);
    if (dbtype.getTypeGroup() == 4
        || dbtype.getTypeGroup() == 3
        || dbtype.getTypeGroup() == 2
        || dbtype.getTypeGroup() == 1)
      return true;
    else
      return false;
  }

  
  /////////////////////////////////////////////////////////////////////////
  // Function for checking if a type is a numeric type
  /////////////////////////////////////////////////////////////////////////
  public static boolean isNumericType(int iTypeID) {
    DBType dbtype = DBTypeUtil.getDBTypeByID(iTypeID);
    // Groups 1 to 4 match isIntType; 5 to 7 are added here, and any other group returns false.
    switch (dbtype.getTypeGroup()) {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
      return true;
    default:
      return false;
    }
  }

  
  /**
   * Gets the full Java type name for the given type.
   */
  public static String getJavaFullType(String sType) {
    return DBTypeRepository.instance().getJavaFullType(sType);
  }


  /**
   * Gets the short Java type name for the given type.
   */
  public static String getJavaShortType(String sType) {
    return DBTypeRepository.instance().getJavaShortType(sType);
  }


  //////////////////////////////////////////////////
  //
  //  Give the JDBC type name for JDBC type ID
  //
  //////////////////////////////////////////////////

  private static Hashtable JDBC_TYPE_NAME_MAP;

  static {
    // Filled once at class load; only these sixteen codes have names.
    JDBC_TYPE_NAME_MAP = new Hashtable();
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.BIT), "BIT");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.FLOAT), "FLOAT");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.DOUBLE), "DOUBLE");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.TINYINT), "TINYINT");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.SMALLINT), "SMALLINT");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.INTEGER), "INTEGER");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.NUMERIC), "NUMERIC");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.BIGINT), "BIGINT");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.DATE), "DATE");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.TIME), "TIME");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.TIMESTAMP), "TIMESTAMP");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.BLOB), "BLOB");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.VARCHAR), "VARCHAR");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.CLOB), "CLOB");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.VARBINARY), "VARBINARY");
    JDBC_TYPE_NAME_MAP.put(new Integer(Types.CHAR), "CHAR");
  }

  public static String getJDBCTypeName(int nJDBCTypeID) {
    // Codes not in the table, such as Types.DECIMAL or Types.BOOLEAN, give null.
    return (String) JDBC_TYPE_NAME_MAP.get(new Integer(nJDBCTypeID));
  }


  //////////////////////////////////////////////////
  //  Check if it is a column of unique identifier type for SQL Server
  //////////////////////////////////////////////////
  public static boolean isUniqueIdentifier(int nTypeID) {
    // Compares the ID with 48 alone; no repository lookup is made.
    return (nTypeID == 48);
  }

  /////////////////////////////////////////////////////////////////////////
  // generate proper default length for specified column DBType
  /////////////////////////////////////////////////////////////////////////
  public static int generateDefaultLength(int iColumnTypeID, DBType dBType) {
    // Only a length of -1 is replaced, by the type's default length and then per-column
    // adjustments; any other length is returned unchanged.
    int iLength = dBType.getDBLength(iColumnTypeID);
    if (iLength == -1) {
      //get default length
      iLength = dBType.getDefaultLength();
      if (dBType.getTypeGroup() == 7
          && iColumnTypeID == 16384 && iLength > 18) {
        // For example a default of 38 becomes 18; defaults of 18 or less stay.
        iLength = 18;
      } else if (iColumnTypeID == 1024) {
        //use 254 instead of 255 as the maximum length of CHAR
        if ("char".equals(dBType.getDBType(iColumnTypeID)))
          iLength = 254;
        else if ("graphic".equals(dBType.getDBType(iColumnTypeID)))
          iLength = 127;
      } else if ((iColumnTypeID == 2
          || iColumnTypeID == 1048576
          || iColumnTypeID == 16777216)
          && "binary".equals(dBType.getDBType(iColumnTypeID))) {
        // This branch is tested before the group 15/10 branch, so a "binary" type under column ID
        // 1048576 gets 255 even in those groups.
        iLength = 255;
      } else if (iColumnTypeID == 1048576
          && (dBType.getTypeGroup() == 15
          || dBType.getTypeGroup() == 10)) {
        iLength = 0;
      } else if (iColumnTypeID == 256 && "time".equals(dBType.getDBType(iColumnTypeID))) {
        iLength = 0;
      }
    }

    return iLength;
  }

  /////////////////////////////////////////////////////////////////////////
  // a given type has scale (i.e. 18, 3) or not
  /////////////////////////////////////////////////////////////////////////
  public static boolean isDecimal(int iColumnTypeID, String sClosestArg) {
    // Uses the same name test as getDBTypeByDB, trying iColumnTypeID then 1, and returns true on
    // the first matching decimal entry; the name is not trimmed here.
    DBType[] aoDBTypes = getDBTypes();
    int[] aoTypes = new int[] { iColumnTypeID, 1 };
    for (int i = 0; i < aoTypes.length; i++) {
      int iType = aoTypes[i];

      for (int x = 0; x < aoDBTypes.length; x++) {
        String sCurDBType = aoDBTypes[x].getDBType(iType);
        String sCurTypeName = aoDBTypes[x].getDBTypeName(iType);
        if (sCurDBType.equalsIgnoreCase(sClosestArg) || sCurTypeName.equalsIgnoreCase(sClosestArg)) {
          if (aoDBTypes[x].isDecimal())
            return true;
        }
      }
    }
    return false;
  }

  /////////////////////////////////////////////////////////////////////////
  // a given type allows zero length or not
  /////////////////////////////////////////////////////////////////////////
  public static boolean isAllowZeroLength(int iColumnTypeID, DBType dbType) {
    if (iColumnTypeID == 16) {
      // Under column ID 16 only groups 15 and 10 allow zero length.
      return (dbType.getTypeGroup() == 15
          || dbType.getTypeGroup() == 10);
    } else if (iColumnTypeID == 8
        || iColumnTypeID == 2097152) {
      // Under these two column IDs the type name decides, not the group.
      String sDBTypeName = dbType.getDBTypeName(iColumnTypeID);
      return ("time".equals(sDBTypeName) || "datetime2".equals(sDBTypeName) || "datetimeoffset".equals(sDBTypeName));
    } else
      return false;
  }

  /////////////////////////////////////////////////////////////////////////
  // a given type has length ( scale ), e.g. char(20)
  /////////////////////////////////////////////////////////////////////////
  public static boolean hasLengthSpecifier(int iColumnTypeID, DBType dBType) {
    // Any non-zero length counts, so a length of -1 also reports true.
    return (dBType.getDBLength(iColumnTypeID) != 0);
  }

  /////////////////////////////////////////////////////////////////////////
  // a given type can be used to create FULLTEXT index or not
  /////////////////////////////////////////////////////////////////////////
  public static boolean isValidForFullTextIndex(int iColumnTypeID) {
    // An unknown ID returns false; otherwise the name under column ID 2097152 is tested, whatever
    // ID the caller passed.
    DBType dbType = getDBTypeByID(iColumnTypeID);
    if (dbType != null) {
      String sTypeName = dbType.getDBTypeName(2097152);
      return ("char".equals(sTypeName) || "varchar".equals(sTypeName) 
            || "nchar".equals(sTypeName) || "nvarchar".equals(sTypeName)
            || "text".equals(sTypeName)) || "ntext".equals(sTypeName)
            || "image".equals(sTypeName) || "xml".equals(sTypeName)
            || "varbinary".equals(sTypeName);
    } else
      return false;
  }
}
