/*
 * getList returns the stored list as is, or null when the answer had none.
 */
package com.soltatro.framework.network.bean.common;

import java.util.List;

/**
 * A list in the data of an answer.
 */
public class ReturnList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
