package com.tortetro.cjg.util.json;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The paging part of a list reply: total rows, rows per page, total pages and the page served.
 */
public class PageInfo {

    @JSONField(name = "iTotalRowCount")
    private int totalRowCount;

    @JSONField(name = "iPageRowCount")
    private int pageRowCount;

    @JSONField(name = "iTotalPageCount")
    private int totalPageCount;

    @JSONField(name = "iRequestPageNum")
    private int requestPageNum;

    public int getTotalRowCount() {
        return totalRowCount;
    }

    public void setTotalRowCount(int totalRowCount) {
        this.totalRowCount = totalRowCount;
    }

    public int getPageRowCount() {
        return pageRowCount;
    }

    public void setPageRowCount(int pageRowCount) {
        this.pageRowCount = pageRowCount;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public int getRequestPageNum() {
        return requestPageNum;
    }

    public void setRequestPageNum(int requestPageNum) {
        this.requestPageNum = requestPageNum;
    }
}
