/*
 * Wraps one boxed Integer, so a missing value reads as null, not 0.
 */
package com.soltatro.framework.network.bean.common;

/**
 * A single value in the data of an answer.
 */
public class ReturnInt {
    private Integer value;

    public Integer getValue() {
        return value;
    }
}
