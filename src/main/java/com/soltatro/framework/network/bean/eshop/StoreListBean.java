/*
 * Lombok bean; distance is a double and reads 0 when absent.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

/**
 * A store near a location; distance in metres.
 */
@Data
public class StoreListBean {
    private String id;
    private String name;
    private String address;
    private double distance;
}
