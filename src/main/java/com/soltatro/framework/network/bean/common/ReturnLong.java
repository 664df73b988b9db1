/*
 * Wraps one boxed Long, so a missing value reads as null, not 0.
 */
package com.soltatro.framework.network.bean.common;

/**
 * A single value in the data of an answer.
 */
public class ReturnLong {
    private Long value;

    public Long getValue() {
        return value;
    }
}
