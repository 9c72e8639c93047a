/*
 * Builds Querydsl paths for BaseTreeModel, adding its six tree properties to the inherited
 * BaseModel ones. Inherited properties are not created again: they are copied from a QBaseModel
 * built over this same path, so a field such as id resolves against this query type's alias. Tree
 * paths are created directly by name and must match the field names. The static instance gives a
 * default root named baseTreeModel, and the constructors mirror those of QBaseModel.
 */
package com.dradanex.cloudt.common.base;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QBaseTreeModel is a Querydsl query type for BaseTreeModel
 */
public class QBaseTreeModel extends EntityPathBase<BaseTreeModel> {

    private static final long serialVersionUID = 1989766807L;

    /**
     * As with QBaseModel, a second alias needs a new instance with its own variable name.
     */
    public static final QBaseTreeModel baseTreeModel = new QBaseTreeModel("baseTreeModel");

    /**
     * Field initializers run in order of declaration, so this must come before the inherited
     * fields; placed after them, _super would still be null and construction would throw a
     * NullPointerException.
     */
    public final QBaseModel _super = new QBaseModel(this);

    //inherited
    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    //inherited
    public final NumberPath<Long> belongOrgId = _super.belongOrgId;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Integer> depth = createNumber("depth", Integer.class);

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final NumberPath<Integer> lft = createNumber("lft", Integer.class);

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    /**
     * The name pId must match the entity's field name for the path to resolve.
     */
    public final NumberPath<Long> pId = createNumber("pId", Long.class);

    //inherited
    public final StringPath remark = _super.remark;

    public final NumberPath<Integer> rgt = createNumber("rgt", Integer.class);

    public final NumberPath<Long> rootId = createNumber("rootId", Long.class);

    //inherited
    public final NumberPath<Long> secBuId = _super.secBuId;

    //inherited
    public final NumberPath<Long> secOuId = _super.secOuId;

    //inherited
    public final NumberPath<Long> secUserId = _super.secUserId;

    public final NumberPath<Integer> sortNo = createNumber("sortNo", Integer.class);

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final NumberPath<Long> tenantOrgId = _super.tenantOrgId;

    //inherited
    public final StringPath updater = _super.updater;

    public QBaseTreeModel(String variable) {
        super(BaseTreeModel.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reusing the given path's type lets a subclass path act as this query type.
     */
    public QBaseTreeModel(Path<? extends BaseTreeModel> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBaseTreeModel(PathMetadata metadata) {
        super(BaseTreeModel.class, metadata);
    }

}
