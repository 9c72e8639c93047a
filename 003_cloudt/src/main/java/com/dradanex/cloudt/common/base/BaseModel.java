/*
 * Defines the columns shared by every entity built on it: a generated id, tenant and organization
 * ownership, creation and update audit data, a soft-delete flag and data-ownership ids.
 * Hibernate's @Where clause always hides rows whose delete_flag is set to a non-zero value. The
 * two tenant filters add conditions only when a session enables them by name and binds their
 * parameter. AuditingEntityListener is registered for every subclass, and each setter returns the
 * instance so calls can be chained. Equality and hashing rest on the id alone.
 */
package com.dradanex.cloudt.common.base;

import com.dradanex.cloudt.common.annotation.Comment;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.ParamDef;
import org.hibernate.annotations.Where;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

/**
 * 数据表模型基类
 */
@MappedSuperclass
@EntityListeners(AuditingEntityListener.class)
@Filters({
        // Declaring the filters here only attaches them to each subclass entity; they add nothing
        // to the SQL until a session enables one and binds its parameter.
        @Filter(name = "filterByTenantId"),
        @Filter(name = "filterByTenantOrgId")
})
@FilterDefs({
        // Each definition pairs a long parameter with a column test; for example, enabling
        // filterByTenantId with tenant_id bound to 5 adds the condition 5 = tenant_id to queries
        // on the entity.
        @FilterDef(name = "filterByTenantId",
                parameters = {@ParamDef(name = "tenant_id", type = "long")},
                defaultCondition = ":tenant_id = tenant_id"),

        @FilterDef(name = "filterByTenantOrgId",
                parameters = {@ParamDef(name = "tenant_org_id", type = "long")},
                defaultCondition = ":tenant_org_id = tenant_org_id")
})
@Where(clause = "delete_flag = 0 or delete_flag is null")
public abstract class BaseModel implements Serializable {
    private static final long serialVersionUID = -6696939650444719776L;

    // The id comes from the generator class named in the strategy, registered under the name
    // el-id, rather than from a database sequence or identity column.
    @Comment("记录唯一ID")
    @Column
    @Id
    @GeneratedValue(generator = "el-id", strategy = GenerationType.AUTO)
    @GenericGenerator(name = "el-id", strategy = "com.dradanex.cloudt.core.provider.IdGenerator")
    private Long id;

    // updatable = false keeps the tenant fixed after insert, because update statements never write
    // this column; the same holds for the other fields marked this way.
    @Comment(value = "所属租户ID", defaultValue = "-1")
    @Column(updatable = false)
    private Long tenantId;

    @Comment(value = "所属组织ID")
    @Column(updatable = false)
    private Long belongOrgId;

    @Comment(value = "租户组织ID")
    @Column(updatable = false)
    private Long tenantOrgId;

    @Comment(value = "备注")
    @Column
    private String remark;

    @Comment(value = "记录创建者ID")
    @Column(updatable = false)
    private Long createUserId;

    // Unlike createUserId and createTime, this column has no updatable = false, so an update does
    // write it.
    @Comment(value = "记录创建者")
    @Column
    private String creator;

    @Comment(value = "记录创建时间")
    @Column(updatable = false)
    private LocalDateTime createTime;

    @Comment(value = "记录最后更新者ID")
    @Column
    private Long modifyUserId;

    @Comment(value = "记录最后更新者")
    @Column
    private String updater;

    @Comment(value = "记录最后更新时间")
    @Column
    private LocalDateTime modifyTime;

    // Starting at 0 lets a new record pass the @Where clause; any non-zero value, such as 1, hides
    // the row from entity queries, while null keeps it visible.
    @Comment(value = "删除标记", defaultValue = "0")
    @Column
    private Integer deleteFlag = 0;

    // This is mapped as a plain column with no @Version, so its value is whatever callers set.
    @Comment(value = "锁版本")
    @Column
    private Integer auditDataVersion;

    @Comment(value = "数据归属组织id")
    @Column
    private Long secBuId;

    @Comment(value = "数据归属雇员id")
    @Column
    private Long secUserId;

    @Comment(value = "数据归属公司id")
    @Column
    private Long secOuId;

    // Identity is the database id alone; an unsaved entity with a null id equals only itself.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseModel)) return false;
        BaseModel baseModel = (BaseModel) o;
        // The instanceof test accepts any BaseModel subclass, so two objects of different entity
        // types that both have id 7 compare equal.
        return getId() != null && Objects.equals(getId(), baseModel.getId());
    }

    @Override
    public int hashCode() {
        // The hash follows the id, so it changes when an id is first assigned; an object put in a
        // hash set before then may not be found afterwards.
        return Objects.hash(id);
    }

    public Long getId() {
        return id;
    }

    // Chained setters return BaseModel, so a subclass setter can't follow them in a chain without
    // a cast.
    public BaseModel setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public BaseModel setTenantId(Long tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public Long getBelongOrgId() {
        return belongOrgId;
    }

    public BaseModel setBelongOrgId(Long belongOrgId) {
        this.belongOrgId = belongOrgId;
        return this;
    }

    public Long getTenantOrgId() {
        return tenantOrgId;
    }

    public BaseModel setTenantOrgId(Long tenantOrgId) {
        this.tenantOrgId = tenantOrgId;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public BaseModel setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public BaseModel setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
        return this;
    }

    public String getCreator() {
        return creator;
    }

    public BaseModel setCreator(String creator) {
        this.creator = creator;
        return this;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public BaseModel setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
        return this;
    }

    public Long getModifyUserId() {
        return modifyUserId;
    }

    public BaseModel setModifyUserId(Long modifyUserId) {
        this.modifyUserId = modifyUserId;
        return this;
    }

    public String getUpdater() {
        return updater;
    }

    public BaseModel setUpdater(String updater) {
        this.updater = updater;
        return this;
    }

    public LocalDateTime getModifyTime() {
        return modifyTime;
    }

    public BaseModel setModifyTime(LocalDateTime modifyTime) {
        this.modifyTime = modifyTime;
        return this;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public BaseModel setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
        return this;
    }

    public Integer getAuditDataVersion() {
        return auditDataVersion;
    }

    public BaseModel setAuditDataVersion(Integer auditDataVersion) {
        this.auditDataVersion = auditDataVersion;
        return this;
    }

    public Long getSecBuId() {
        return secBuId;
    }

    public BaseModel setSecBuId(Long secBuId) {
        this.secBuId = secBuId;
        return this;
    }

    public Long getSecUserId() {
        return secUserId;
    }

    public BaseModel setSecUserId(Long secUserId) {
        this.secUserId = secUserId;
        return this;
    }

    public Long getSecOuId() {
        return secOuId;
    }

    public BaseModel setSecOuId(Long secOuId) {
        this.secOuId = secOuId;
        return this;
    }
}
