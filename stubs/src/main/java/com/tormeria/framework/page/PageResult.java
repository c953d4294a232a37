package com.tormeria.framework.page;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the framework library's page of results (com.tormeria.framework), written from its callers.
 */
public class PageResult<T> implements Serializable {

    private int pageNum;
    private int pageSize;
    private long total;
    private List<T> content;

    public PageResult() {
    }

    public PageResult(Integer pageNum, Integer pageSize) {
        this.pageNum = pageNum == null ? 0 : pageNum;
        this.pageSize = pageSize == null ? 0 : pageSize;
    }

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

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
