/*
 * Lombok accessors; money is kept as text and isReceive is an int flag that reads 0 when absent.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

/**
 * A coupon batch offered on a goods.
 */
@Data
public class CouponBean {
    private String id;
    private String name;
    private String money;
    private int isReceive;
}
