/*
 * The total is a separate long set by the caller, so nothing ties it to the size of the rows list,
 * which stays null until set.
 */
package com.melnelor.common.db.criteria;

import java.io.Serializable;
import java.util.List;

/**
 * Rows found by a search and their total count.
 */
public class QueryResult<T> implements Serializable {

    private static final long serialVersionUID = -3817199983599022078L;

    private List<T> rows;

    private long total;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
