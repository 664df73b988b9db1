package com.soltatro.library.widget.sku.bean;

/**
 * The SKU picked in the SKU selector.
 */
public class Sku {
    private String id;
    private String goodsId;
    private int goodsNum;

    public Sku(String id, String goodsId, int goodsNum) {
        this.id = id;
        this.goodsId = goodsId;
        this.goodsNum = goodsNum;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }
}
