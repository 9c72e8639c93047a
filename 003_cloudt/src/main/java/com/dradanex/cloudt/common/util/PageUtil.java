/*
 * Pages a list in memory by slicing it, and wraps paged results as maps with content and
 * totalElements entries.
 */
package com.dradanex.cloudt.common.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;

public class PageUtil extends cn.hutool.core.util.PageUtil {

    public static List toPage(int page, int size, List list) {
        // Pages are zero-based: page 2 with size 10 gives fromIndex 20 and toIndex 30.
        int fromIndex = page * size;
        int toIndex = page * size + size;

        // When fromIndex equals the list size, execution falls through to the next branch, and
        // subList(size, size) returns an empty list.
        if(fromIndex > list.size()){
            return new ArrayList();
        } else if(toIndex >= list.size()) {
            // The end is clamped to the list size: with 25 items, page 2 and size 10, this returns
            // indices 20 to 24. subList returns a view backed by the input list, not a copy.
            return list.subList(fromIndex,list.size());
        } else {
            return list.subList(fromIndex,toIndex);
        }
    }

    /**
     * 页面返回对象
     * @param page 分页结果
     * @return 包含content和totalElements的Map
     */
    public static Map<String, Object> toPage(Page page) {
        // LinkedHashMap keeps content ahead of totalElements in iteration order.
        Map<String, Object> map = new LinkedHashMap<>(2);
        map.put("content", page.getContent());
        map.put("totalElements", page.getTotalElements());
        return map;
    }

    /**
     * 页面返回对象
     * @param content 内容
     * @param totalElements 总数
     * @return 包含content和totalElements的Map
     */
    public static Map<String, Object> toPage(Object content, Object totalElements) {
        Map<String, Object> map = new LinkedHashMap<>(2);
        map.put("content", content);
        map.put("totalElements", totalElements);
        return map;
    }
}
