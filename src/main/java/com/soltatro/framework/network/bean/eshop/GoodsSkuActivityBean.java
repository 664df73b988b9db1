/*
 * Lombok bean; the price is text, while number and residueDate are longs that read 0 when absent.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

/**
 * The activity a SKU takes part in (typeCode 0: group buying, else a limited-time sale).
 */
@Data
public class GoodsSkuActivityBean {
    private String activityId;
    private int typeCode;
    private String activityPrice;
    private long number;
    private long residueDate;//剩余毫秒
}
