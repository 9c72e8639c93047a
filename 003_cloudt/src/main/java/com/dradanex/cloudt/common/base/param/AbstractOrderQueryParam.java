/*
 * Turns the page number, page size and column orders inherited from OrderQueryParam into Spring
 * paging and QueryDSL ordering. getPageRequest builds the sorted PageRequest, both fillOrders
 * forms read its sort to add order clauses to a JPAQuery, and setPaging applies offset and limit.
 * Callers pick a fillOrders form by whether sort columns are plain entity properties or
 * alias-qualified HQL paths.
 */
package com.dradanex.cloudt.common.base.param;

import com.dradanex.cloudt.common.base.ApiCode;
import com.dradanex.cloudt.common.exception.BusinessException;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.querydsl.core.types.Order;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.PathBuilderValidator;
import com.querydsl.jpa.impl.JPAQuery;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serial;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("可排序查询参数对象")
public abstract class AbstractOrderQueryParam extends OrderQueryParam {
    @Serial
    private static final long serialVersionUID = 57714391204790143L;

    @JsonIgnore
    public PageRequest getPageRequest() {
        // Null or empty orders give an unsorted request, entries with a blank column are dropped,
        // and isAsc picks ascending or descending.
        List<Sort.Order> orderBy = CollectionUtils.isEmpty(this.getOrders()) ? new ArrayList<>() : this.getOrders().stream()
                .filter(item -> StringUtils.hasText(item.getColumn()))
                .map(item -> new Sort.Order(item.isAsc() ? Sort.Direction.ASC : Sort.Direction.DESC, item.getColumn()))
                .collect(Collectors.toList());
        // The page is zero-based, as in setPaging, and PageRequest.of rejects a negative page or a
        // size below one.
        return PageRequest.of(this.getCurrent(), this.getSize(), Sort.by(orderBy));
    }

    /**
     * 根据实体的查询对象填充排序规则，排序字段为该实体的属性名
     *
     * @param query      JPAQuery实例
     * @param rootEntity 实体的查询对象
     */
    @JsonIgnore
    public void fillOrders(JPAQuery<?> query, EntityPathBase<?> rootEntity) {
        PageRequest pageRequest = getPageRequest();

        // PathBuilderValidator.FIELDS checks each property name against the fields of the query
        // object's class before it becomes a path.
        PathBuilder<?> pathBuilder = new PathBuilder<>(rootEntity.getClass(), rootEntity.getMetadata(),
                PathBuilderValidator.FIELDS);

        pageRequest.getSort().forEach(order -> query.orderBy(new OrderSpecifier(
                order.isAscending() ? Order.ASC : Order.DESC, pathBuilder.get(order.getProperty()))));
    }

    /**
     * 填充排序规则，排序字段须为“对象名称.字段名称”，对象名称对应HQL的关联对象名
     *
     * @param query JPAQuery实例
     */
    @JsonIgnore
    public void fillOrders(JPAQuery<?> query) {
        getPageRequest().getSort().forEach(order -> {
            String[] fields = order.getProperty().split("\\.");
            // For example, "o.createTime" orders by createTime on alias o, a bare "createTime"
            // throws, and in "a.b.c" the third part is ignored. Orders added before a throwing
            // entry stay on the query.
            if (fields.length > 1 && isIdentifier(fields[0]) && isIdentifier(fields[1])) {
                PathBuilder<?> pathBuilder = new PathBuilder<>(Object.class, fields[0]);
                query.orderBy(new OrderSpecifier(order.isAscending() ? Order.ASC : Order.DESC, pathBuilder.get(fields[1])));
            } else {
                throw new BusinessException(ApiCode.PARAMETER_PARSE_EXCEPTION, "排序字段需要指定所属hql的实体对象，对象名称.字段名称");
            }
        });
    }

    private static boolean isIdentifier(String name) {
        return name.matches("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*");
    }

    @JsonIgnore
    public void setPaging(JPAQuery<?> query){
        // The cast to long comes before the multiply, so current 3 and size 20 give offset 60
        // without int overflow on large pages.
        query.offset((long) this.getCurrent() * this.getSize());
        query.limit(this.getSize());
    }

}
