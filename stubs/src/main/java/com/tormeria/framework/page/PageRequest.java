package com.tormeria.framework.page;

import java.io.Serializable;

/**
 * Stand-in for the framework library's paged query (com.tormeria.framework), written from its callers.
 */
public class PageRequest<T> implements Serializable {

    private int pageNum = 1;
    private int pageSize = 10;
    private T query;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public T getQuery() {
        return query;
    }

    public void setQuery(T query) {
        this.query = query;
    }
}
