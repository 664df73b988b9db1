/*
 * Wraps one string value, which is null when the answer had none.
 */
package com.soltatro.framework.network.bean.common;

/**
 * A single value in the data of an answer.
 */
public class ReturnString {
    private String value;

    public String getValue() {
        return value;
    }
}
