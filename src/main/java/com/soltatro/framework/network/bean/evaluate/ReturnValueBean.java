/*
 * Lombok bean holding one int, which reads 0 when absent.
 */
package com.soltatro.framework.network.bean.evaluate;

import lombok.Data;

/**
 * Answer of a like toggle: 1 liked, 0 not.
 */
@Data
public class ReturnValueBean {
    private int isSupport;
}
