package com.dradanex.cloudt.example;

import com.dradanex.cloudt.common.base.BaseModel;
import com.dradanex.cloudt.common.convert.BooleanToIntegerConverter;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Where;

/**
 * An entity of the host application built on the library's BaseModel: id from IdGenerator, tenant
 * filters, soft delete, and a Boolean stored as 0/1.
 * <p>
 * Hibernate 5.6 reads @Where only from the entity class itself, not from a @MappedSuperclass, so
 * BaseModel's soft-delete clause is repeated here (the tenant @Filter/@FilterDef do carry over).
 */
@Entity
@Where(clause = "delete_flag = 0 or delete_flag is null")
@Table(name = "cloudt_example_document")
public class ExampleDocument extends BaseModel {
    private static final long serialVersionUID = 1L;

    @Column
    private String title;

    @Column
    @Convert(converter = BooleanToIntegerConverter.class)
    private Boolean published;

    /**
     * JPA requires a no-argument constructor. Protected keeps application code on the public one.
     */
    protected ExampleDocument() {
    }

    public ExampleDocument(String title, Boolean published, Long tenantId) {
        this.title = title;
        this.published = published;
        // The tenant filter compares against this value, so every row needs one.
        setTenantId(tenantId);
    }

    public String getTitle() {
        return title;
    }

    public Boolean getPublished() {
        return published;
    }
}
