/*
 * Holds paging state whose derived fields are filled only by setTotalRow. currentPage and pageSize
 * must therefore be set first, and changing them later does not recompute the derived values.
 */
package com.dalritra.mobileApp.common.util.page;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class PageInfo {
    private boolean hasPrePage;
    private boolean hasNextPage;
    private long currentPage = 1;//默认当前第一页
    private long totalRow;
    private long pageSize = 20;//默认查询20条
    private long totalPage;
    private long start;

    public void setTotalRow(long totalRow) {
        this.totalRow = totalRow;
        long row = totalRow / pageSize;
        // Rounds up, so 101 rows at 20 per page gives 5 + 1 = 6 pages. A pageSize of 0 throws
        // ArithmeticException.
        this.totalPage = totalRow % pageSize == 0 ? row : row + 1;
        this.hasNextPage = currentPage < totalPage;
        this.hasPrePage = currentPage > 1;
        // Zero-based offset of the first row on the current page, for example 20 * (5 - 1) = 80.
        this.start = pageSize * (currentPage - 1);
    }

    public PageInfo(long currentPage) {
        this.currentPage = currentPage;
    }

    public PageInfo(long currentPage, long pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
