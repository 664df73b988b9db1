/*
 * Lombok request body: the match result id, three int switches sent as numbers, and the goods to
 * change to, each given by SKU id and virtual goods id.
 */
package com.soltatro.framework.network.bean.actuary.po;

import java.util.List;

import lombok.Data;

/**
 * Request body of a change-goods confirmation.
 */
@Data
public class ActuaryConfirmChangePo {
    /**
     * The ids are boxed Longs, so they can stay null, while the int switches default to 0.
     */
    private Long actuaryMatchResultId;
    private int forceChange;
    private int storeChangeMode;
    private int isMulti;
    private List<ConfirmChangeOnePo> changeGoods;

    @Data
    public static class ConfirmChangeOnePo {
        private Long goodsSkuId;
        private Long virtualGoodsId;
    }
}
