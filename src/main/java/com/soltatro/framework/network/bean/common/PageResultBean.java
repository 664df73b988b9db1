/*
 * Holds one page of items with its page number and total page count; only the list and the
 * last-page test are exposed.
 */
package com.soltatro.framework.network.bean.common;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageResultBean<T> {
    private List<T> list;
    private int pageNum;
    private int pages;

    public List<T> getList() {
        return list;
    }

    /**
     * Example: pageNum 3 of pages 3 is the last page; an answer with both left at 0 also counts as
     * last.
     */
    public boolean isLastPage() {
        return pageNum >= pages;
    }
}
