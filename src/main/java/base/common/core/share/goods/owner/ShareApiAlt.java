/*
 * Forwards owner-app goods shares unchanged to ShareApi.shareGoods, so both apps open the same
 * chooser with the same text and extras.
 */
package base.common.core.share.goods.owner;

import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;

import base.common.core.share.goods.merchant.ShareApi;

/**
 * Shares a goods of the owner app (app types 1 and 5) through the system share sheet.
 */
public class ShareApiAlt {

    public static void shareGoods(String goodsId, String activityId, String name, String imgUrl,
                                  GoodsInfoBean.GoodsSkuBean skuBean) {
        ShareApi.shareGoods(goodsId, activityId, name, imgUrl, skuBean);
    }
}
