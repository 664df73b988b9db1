/*
 * Lombok bean with a title, an int category type and icon entries that each carry a name, text and
 * icon URL. The category type is an int here, while GoodsInfoBean keeps it as text.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

/**
 * Service safeguard strip of a goods detail.
 */
@Data
public class GoodsSafeguardMessageBean {
    private String title;
    private int categoryGoodsType;
    private List<IconConfig> goodsIconConfigList;

    @Data
    public static class IconConfig {
        private String name;
        private String content;
        private String iconUrl;
    }
}
