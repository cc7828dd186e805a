/*
 * Builds three sample maps, a PageInfo for page 5 with 20 rows per page and 101 rows in total, and
 * a generic error wrapper, which it converts with fastjson. Nothing is printed or returned.
 */
package com.dalritra.mobileApp.common.util;

import com.alibaba.fastjson.JSON;
import com.dalritra.mobileApp.common.util.page.PageInfo;
import com.dalritra.mobileApp.common.util.wrapper.PageWrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.PageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App {
    public static void main(String[] args) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("userName", "张三");
            map.put("age", 18);
            list.add(map);
        }
        PageInfo pageInfo = new PageInfo(5, 20);
        // With 20 per page this gives 6 pages and start 80, and both hasPrePage and hasNextPage
        // are true.
        pageInfo.setTotalRow(101);
        PageWrapper<Object> error = PageWrapMapper.<Object>error();
        JSON.toJSON(error);
    }
}
