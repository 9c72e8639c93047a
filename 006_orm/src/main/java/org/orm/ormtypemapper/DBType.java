package org.orm.ormtypemapper;

import java.util.Map;

/**
 * One type of the type table: its Java, Hibernate and JDBC sides and its form on each database
 * (keyed by the database type codes of DialectDBTypeMapper). A database without a form of its
 * own uses its base database's form (DBTypeRepository), and finally the standard SQL form
 * (code 1).
 */
public class DBType {
  private final int iID;
  private final String sJavaType;
  private final String sJavaWrapperType;
  private final String sHibernateType;
  private final String sNHibernateType;
  private final int iSqlType;
  private final int iTypeGroup;
  private final boolean bDecimal;
  private final int iDefaultLength;
  /**
   * Forms keyed by database code: { type, type name, length }.
   */
  private final Map<Integer, String[]> oForms;

  DBType(int iID, String sJavaType, String sJavaWrapperType, String sHibernateType, String sNHibernateType,
      int iSqlType, int iTypeGroup, boolean bDecimal, int iDefaultLength, Map<Integer, String[]> oForms) {
    this.iID = iID;
    this.sJavaType = sJavaType;
    this.sJavaWrapperType = sJavaWrapperType;
    this.sHibernateType = sHibernateType;
    this.sNHibernateType = sNHibernateType;
    this.iSqlType = iSqlType;
    this.iTypeGroup = iTypeGroup;
    this.bDecimal = bDecimal;
    this.iDefaultLength = iDefaultLength;
    // The form map is kept as given, not copied.
    this.oForms = oForms;
  }

  public int getID() {
    return iID;
  }

  public String getJavaType() {
    return sJavaType;
  }

  public String getJavaWrapperType() {
    return sJavaWrapperType;
  }

  public String getHibernateType() {
    return sHibernateType;
  }

  public String getNHibernateType() {
    return sNHibernateType;
  }

  /**
   * The type as written in DDL on that database, e.g. "varchar2" for Oracle (16).
   */
  public String getDBType(int iDBType) {
    return getForm(iDBType)[0];
  }

  /**
   * The type as the database reports it, e.g. "int4" for PostgreSQL (256).
   */
  public String getDBTypeName(int iDBType) {
    return getForm(iDBType)[1];
  }

  /**
   * 0 when the type takes no length, -1 when it takes one, else its fixed length.
   */
  public int getDBLength(int iDBType) {
    // The third form field must parse as an integer, such as "0" or "-1".
    return Integer.parseInt(getForm(iDBType)[2]);
  }

  public boolean isDecimal() {
    return bDecimal;
  }

  public int getTypeGroup() {
    return iTypeGroup;
  }

  /**
   * The java.sql.Types code.
   */
  public int getSqlType() {
    return iSqlType;
  }

  public int getDefaultLength() {
    return iDefaultLength;
  }

  private String[] getForm(int iDBType) {
    Integer oCode = Integer.valueOf(iDBType);
    // Follows base codes until one has a form or code 1 is reached. For example, 16777216 without
    // a form tries 2, then 1. If code 1 has no form either, the result is null and the getters
    // throw NullPointerException.
    while (!oForms.containsKey(oCode) && oCode.intValue() != 1) {
      oCode = Integer.valueOf(DBTypeRepository.getBaseDBType(oCode.intValue()));
    }
    return oForms.get(oCode);
  }
}
