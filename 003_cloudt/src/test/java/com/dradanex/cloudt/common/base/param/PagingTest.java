/*
 * Checks zero-based paging in PageUtil and in the search parameter. It turns sort items into a
 * Spring PageRequest and into Querydsl order-by clauses, and refuses sort columns that are unknown
 * or have no alias.
 */
package com.dradanex.cloudt.common.base.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradanex.cloudt.common.base.QBaseTreeModel;
import com.dradanex.cloudt.common.exception.BusinessException;
import com.dradanex.cloudt.common.util.PageUtil;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

class PagingTest {

    /**
     * List.of rejects null elements, so every order passed in must be non-null.
     */
    private static ComSearchParam param(int current, int size, OrderItem... orders) {
        ComSearchParam param = new ComSearchParam();
        param.setCurrent(current);
        param.setSize(size);
        param.setOrders(List.of(orders));
        return param;
    }

    private static OrderItem order(String column, boolean asc) {
        OrderItem item = new OrderItem();
        item.setColumn(column);
        item.setAsc(asc);
        return item;
    }

    @Test
    void pageUtilCutsZeroBasedPages() {
        List<Integer> items = IntStream.range(0, 25).boxed().collect(Collectors.toList());
        // Page 2 of size 10 starts at index 20. Only 25 items exist, so it holds 20 to 24, and
        // page 3, starting at 30, is empty.
        assertEquals(List.of(20, 21, 22, 23, 24), PageUtil.toPage(2, 10, items));
        assertEquals(List.of(), PageUtil.toPage(3, 10, items));
    }

    @Test
    void queryParamSortsAndPagesAQuery() {
        // The blank column is skipped; the other two keep their order and direction.
        ComSearchParam param = param(2, 20, order("createTime", false), order(" ", true), order("sortNo", true));
        assertEquals(PageRequest.of(2, 20, Sort.by(Sort.Order.desc("createTime"), Sort.Order.asc("sortNo"))), param.getPageRequest());

        JPAQuery<?> query = new JPAQuery<Void>().from(QBaseTreeModel.baseTreeModel);
        param.fillOrders(query, QBaseTreeModel.baseTreeModel);
        // The offset is current times size, 2 × 20 = 40, and the limit is the size.
        param.setPaging(query);
        assertTrue(query.toString().endsWith("order by baseTreeModel.createTime desc, baseTreeModel.sortNo asc"), query.toString());
        assertEquals(40L, query.getMetadata().getModifiers().getOffset());
        assertEquals(20L, query.getMetadata().getModifiers().getLimit());
    }

    @Test
    void unknownOrBareSortPropertiesAreRefused() {
        JPAQuery<?> query = new JPAQuery<Void>().from(QBaseTreeModel.baseTreeModel);
        // A property that QBaseTreeModel does not have is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> param(0, 10, order("nope", true)).fillOrders(query, QBaseTreeModel.baseTreeModel));

        JPAQuery<?> hql = new JPAQuery<Void>();
        // Without an entity path the column is used as written, so an aliased name like d.title
        // works, while a bare title is refused with BusinessException.
        param(0, 10, order("d.title", false)).fillOrders(hql);
        assertTrue(hql.toString().endsWith("order by d.title desc"), hql.toString());
        assertThrows(BusinessException.class, () -> param(0, 10, order("title", true)).fillOrders(hql));
    }
}
