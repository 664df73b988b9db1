/*
 * Lombok generates accessors for the matched goods ids, name and quantity. goodsNum is a primitive
 * long, so it reads 0 when absent.
 */
package com.soltatro.framework.network.bean.actuary;

import lombok.Data;

/**
 * A goods matched into an actuary (budget) list.
 */
@Data
public class ActuaryMatchingGoodsBean {
    private String goodsId;
    private String goodsSkuId;
    private String goodsName;
    private String virtualGoodsId;
    private long goodsNum;
}
