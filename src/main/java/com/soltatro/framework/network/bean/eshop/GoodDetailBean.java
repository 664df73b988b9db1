/*
 * Top level of the goods detail answer; both parts are references and stay null when the answer
 * omits them.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

/**
 * Goods detail as the backend returns it: the goods block and its construction standards.
 */
@Data
public class GoodDetailBean {
    private GoodsInfoBean goodsInfo;
    private List<TechnologyInfo> technologyInfoList;
}
