/*
 * A serializable value object that carries one data-permission constraint: the data role it
 * belongs to, the domain, table and field it applies to (with the field's type and UDC codes and a
 * default value), a comparison operator, and the constraint values. Callers fill it through
 * setters and read it through getters; nothing is computed from the fields. equals, hashCode and
 * toString each walk the same seventeen fields in declaration order, so two instances count as
 * equal only when every field matches. Swagger annotations describe each property, and Jackson
 * writes metaColumnId as a JSON string.
 */
package com.dradanex.cloudt.system.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Swagger model metadata only; the title and description appear in the generated API documentation
 * and do not affect serialization or equality.
 */
@ApiModel(value = "业务数据权限约束",
        description = "业务数据权限约束")
public class SysBizDataConstraintVO implements Serializable {

    /**
     * Fixed serial version so Java serialization keeps accepting earlier serialized instances;
     * changing it makes those fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 9171917438699985947L;

    /**
     * ToStringSerializer makes Jackson emit this Long as a JSON string, for example
     * "1234567890123456789" rather than a bare number, so JavaScript clients, whose numbers are
     * exact only up to 2^53, do not round large IDs.
     */
    @ApiModelProperty("元数据列的记录ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long metaColumnId;

    @ApiModelProperty("数据角色编码")
    private String dataRoleCode;

    @ApiModelProperty("数据角色名称")
    private String dataRoleName;

    /**
     * This field and the ones below it through defaultValue have package-private access rather
     * than private, so classes in this package can assign them directly without the setters;
     * equals, hashCode and toString still read them through the getters.
     */
    @ApiModelProperty("领域编码")
    String domainCode;

    @ApiModelProperty("领域名称")
    String domainName;

    @ApiModelProperty("表编码")
    String tableCode;

    @ApiModelProperty("表名称")
    String tableName;

    @ApiModelProperty("表字段编码")
    String fieldCode;

    @ApiModelProperty("字段名称")
    String fieldCaption;

    @ApiModelProperty("字段类型")
    String fieldType;

    /**
     * Logical field type, kept separate from fieldType; udcDomainCode and udcCode below sit
     * alongside it, and this class does not check that they agree with it.
     */
    @ApiModelProperty("逻辑字段类型META:FLDTYPE")
    String fieldUdcType;

    @ApiModelProperty("UDC的Domain Code")
    String udcDomainCode;

    @ApiModelProperty("UDC的UDC Code")
    String udcCode;

    @ApiModelProperty("默认值")
    String defaultValue;

    @ApiModelProperty("比较符编码")
    private String compareOpCode;

    @ApiModelProperty("比较符名称")
    private String compareOpName;

    /**
     * Holds several values as one comma-separated string; this class never splits or normalises
     * it, so "a,b" and "a, b" are different values for equals and hashCode.
     */
    @ApiModelProperty("约束值, 多值采用逗号分隔")
    private String constraintValues;

    /**
     * The getters return the stored reference or null unchanged, and equals, hashCode and toString
     * go through them, so a subclass overriding a getter also changes those three methods.
     */
    public Long getMetaColumnId() {
        return metaColumnId;
    }

    public String getDataRoleCode() {
        return dataRoleCode;
    }

    public String getDataRoleName() {
        return dataRoleName;
    }

    public String getDomainCode() {
        return domainCode;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getTableCode() {
        return tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public String getFieldCaption() {
        return fieldCaption;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldUdcType() {
        return fieldUdcType;
    }

    public String getUdcDomainCode() {
        return udcDomainCode;
    }

    public String getUdcCode() {
        return udcCode;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getCompareOpCode() {
        return compareOpCode;
    }

    public String getCompareOpName() {
        return compareOpName;
    }

    public String getConstraintValues() {
        return constraintValues;
    }

    /**
     * The setters do no validation: null, empty or duplicate values are stored as given, and any
     * such value simply takes part in equality as is.
     */
    public void setMetaColumnId(Long metaColumnId) {
        this.metaColumnId = metaColumnId;
    }

    public void setDataRoleCode(String dataRoleCode) {
        this.dataRoleCode = dataRoleCode;
    }

    public void setDataRoleName(String dataRoleName) {
        this.dataRoleName = dataRoleName;
    }

    public void setDomainCode(String domainCode) {
        this.domainCode = domainCode;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setFieldCaption(String fieldCaption) {
        this.fieldCaption = fieldCaption;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldUdcType(String fieldUdcType) {
        this.fieldUdcType = fieldUdcType;
    }

    public void setUdcDomainCode(String udcDomainCode) {
        this.udcDomainCode = udcDomainCode;
    }

    public void setUdcCode(String udcCode) {
        this.udcCode = udcCode;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setCompareOpCode(String compareOpCode) {
        this.compareOpCode = compareOpCode;
    }

    public void setCompareOpName(String compareOpName) {
        this.compareOpName = compareOpName;
    }

    public void setConstraintValues(String constraintValues) {
        this.constraintValues = constraintValues;
    }

    /**
     * Null-safe, field-by-field equality: identity short-circuits to true, a non-instance gives
     * false, then each of the seventeen fields is compared in declaration order and the first
     * mismatch returns false. Two nulls count as equal; a null and a non-null do not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysBizDataConstraintVO)) return false;
        final SysBizDataConstraintVO other = (SysBizDataConstraintVO) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to reject plain instances keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        // Compares through Long.equals, so two separate Long objects holding the same value match,
        // which a reference comparison with == would not guarantee outside the small cached range.
        final Object this$metaColumnId = this.getMetaColumnId();
        final Object other$metaColumnId = other.getMetaColumnId();
        if (this$metaColumnId == null ? other$metaColumnId != null : !this$metaColumnId.equals(other$metaColumnId))
            return false;
        final Object this$dataRoleCode = this.getDataRoleCode();
        final Object other$dataRoleCode = other.getDataRoleCode();
        if (this$dataRoleCode == null ? other$dataRoleCode != null : !this$dataRoleCode.equals(other$dataRoleCode))
            return false;
        final Object this$dataRoleName = this.getDataRoleName();
        final Object other$dataRoleName = other.getDataRoleName();
        if (this$dataRoleName == null ? other$dataRoleName != null : !this$dataRoleName.equals(other$dataRoleName))
            return false;
        final Object this$domainCode = this.getDomainCode();
        final Object other$domainCode = other.getDomainCode();
        if (this$domainCode == null ? other$domainCode != null : !this$domainCode.equals(other$domainCode))
            return false;
        final Object this$domainName = this.getDomainName();
        final Object other$domainName = other.getDomainName();
        if (this$domainName == null ? other$domainName != null : !this$domainName.equals(other$domainName))
            return false;
        final Object this$tableCode = this.getTableCode();
        final Object other$tableCode = other.getTableCode();
        if (this$tableCode == null ? other$tableCode != null : !this$tableCode.equals(other$tableCode)) return false;
        final Object this$tableName = this.getTableName();
        final Object other$tableName = other.getTableName();
        if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
        final Object this$fieldCode = this.getFieldCode();
        final Object other$fieldCode = other.getFieldCode();
        if (this$fieldCode == null ? other$fieldCode != null : !this$fieldCode.equals(other$fieldCode)) return false;
        final Object this$fieldCaption = this.getFieldCaption();
        final Object other$fieldCaption = other.getFieldCaption();
        if (this$fieldCaption == null ? other$fieldCaption != null : !this$fieldCaption.equals(other$fieldCaption))
            return false;
        final Object this$fieldType = this.getFieldType();
        final Object other$fieldType = other.getFieldType();
        if (this$fieldType == null ? other$fieldType != null : !this$fieldType.equals(other$fieldType)) return false;
        final Object this$fieldUdcType = this.getFieldUdcType();
        final Object other$fieldUdcType = other.getFieldUdcType();
        if (this$fieldUdcType == null ? other$fieldUdcType != null : !this$fieldUdcType.equals(other$fieldUdcType))
            return false;
        final Object this$udcDomainCode = this.getUdcDomainCode();
        final Object other$udcDomainCode = other.getUdcDomainCode();
        if (this$udcDomainCode == null ? other$udcDomainCode != null : !this$udcDomainCode.equals(other$udcDomainCode))
            return false;
        final Object this$udcCode = this.getUdcCode();
        final Object other$udcCode = other.getUdcCode();
        if (this$udcCode == null ? other$udcCode != null : !this$udcCode.equals(other$udcCode)) return false;
        final Object this$defaultValue = this.getDefaultValue();
        final Object other$defaultValue = other.getDefaultValue();
        if (this$defaultValue == null ? other$defaultValue != null : !this$defaultValue.equals(other$defaultValue))
            return false;
        final Object this$compareOpCode = this.getCompareOpCode();
        final Object other$compareOpCode = other.getCompareOpCode();
        if (this$compareOpCode == null ? other$compareOpCode != null : !this$compareOpCode.equals(other$compareOpCode))
            return false;
        final Object this$compareOpName = this.getCompareOpName();
        final Object other$compareOpName = other.getCompareOpName();
        if (this$compareOpName == null ? other$compareOpName != null : !this$compareOpName.equals(other$compareOpName))
            return false;
        final Object this$constraintValues = this.getConstraintValues();
        final Object other$constraintValues = other.getConstraintValues();
        if (this$constraintValues == null ? other$constraintValues != null : !this$constraintValues.equals(other$constraintValues))
            return false;
        // Reached only after every field matched; adding a field means adding a check here and a
        // term in hashCode, or equal objects could hash differently.
        return true;
    }

    /**
     * Hook for equals: any instance of this class or a subclass passes by default.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SysBizDataConstraintVO;
    }

    /**
     * Combines the same seventeen fields that equals checks, so equal objects always get equal
     * hashes. Starting at 1, each step multiplies by 59 and adds the field's hash, or 43 for null.
     * With every field null, the first step gives 1*59+43 = 102 and the second gives 102*59+43 =
     * 6061. Int overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $metaColumnId = this.getMetaColumnId();
        // Long.hashCode folds the high 32 bits into the low ones, so a small ID such as 5
        // contributes 5.
        result = result * PRIME + ($metaColumnId == null ? 43 : $metaColumnId.hashCode());
        final Object $dataRoleCode = this.getDataRoleCode();
        result = result * PRIME + ($dataRoleCode == null ? 43 : $dataRoleCode.hashCode());
        final Object $dataRoleName = this.getDataRoleName();
        result = result * PRIME + ($dataRoleName == null ? 43 : $dataRoleName.hashCode());
        final Object $domainCode = this.getDomainCode();
        result = result * PRIME + ($domainCode == null ? 43 : $domainCode.hashCode());
        final Object $domainName = this.getDomainName();
        result = result * PRIME + ($domainName == null ? 43 : $domainName.hashCode());
        final Object $tableCode = this.getTableCode();
        result = result * PRIME + ($tableCode == null ? 43 : $tableCode.hashCode());
        final Object $tableName = this.getTableName();
        result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
        final Object $fieldCode = this.getFieldCode();
        result = result * PRIME + ($fieldCode == null ? 43 : $fieldCode.hashCode());
        final Object $fieldCaption = this.getFieldCaption();
        result = result * PRIME + ($fieldCaption == null ? 43 : $fieldCaption.hashCode());
        final Object $fieldType = this.getFieldType();
        result = result * PRIME + ($fieldType == null ? 43 : $fieldType.hashCode());
        final Object $fieldUdcType = this.getFieldUdcType();
        result = result * PRIME + ($fieldUdcType == null ? 43 : $fieldUdcType.hashCode());
        final Object $udcDomainCode = this.getUdcDomainCode();
        result = result * PRIME + ($udcDomainCode == null ? 43 : $udcDomainCode.hashCode());
        final Object $udcCode = this.getUdcCode();
        result = result * PRIME + ($udcCode == null ? 43 : $udcCode.hashCode());
        final Object $defaultValue = this.getDefaultValue();
        result = result * PRIME + ($defaultValue == null ? 43 : $defaultValue.hashCode());
        final Object $compareOpCode = this.getCompareOpCode();
        result = result * PRIME + ($compareOpCode == null ? 43 : $compareOpCode.hashCode());
        final Object $compareOpName = this.getCompareOpName();
        result = result * PRIME + ($compareOpName == null ? 43 : $compareOpName.hashCode());
        final Object $constraintValues = this.getConstraintValues();
        // Field order matters here: swapping two fields' positions changes the resulting hash even
        // when the values are the same.
        result = result * PRIME + ($constraintValues == null ? 43 : $constraintValues.hashCode());
        return result;
    }

    /**
     * Lists all seventeen fields by name in declaration order, so nothing is masked; a null field
     * prints as the text null, and the output is meant for logs and debugging, not parsing.
     */
    @Override
    public String toString() {
        return "SysBizDataConstraintVO(metaColumnId=" + this.getMetaColumnId() + ", dataRoleCode=" + this.getDataRoleCode() + ", dataRoleName=" + this.getDataRoleName() + ", domainCode=" + this.getDomainCode() + ", domainName=" + this.getDomainName() + ", tableCode=" + this.getTableCode() + ", tableName=" + this.getTableName() + ", fieldCode=" + this.getFieldCode() + ", fieldCaption=" + this.getFieldCaption() + ", fieldType=" + this.getFieldType() + ", fieldUdcType=" + this.getFieldUdcType() + ", udcDomainCode=" + this.getUdcDomainCode() + ", udcCode=" + this.getUdcCode() + ", defaultValue=" + this.getDefaultValue() + ", compareOpCode=" + this.getCompareOpCode() + ", compareOpName=" + this.getCompareOpName() + ", constraintValues=" + this.getConstraintValues() + ")";
    }
}
