/*
 * Mirrors a search reply: a status, and a Result holding total and the list of ListBean matches.
 */
package com.ixmedex.scaner.bean;

import java.util.List;

/**
 * The dream-search reply: a status and one page of the matches.
 */
public class SearchBean {
    /**
     * Fields that are never set keep Java defaults, 0 for the ints and null for result and list,
     * so getResult and getList can return null.
     */
    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }
}
