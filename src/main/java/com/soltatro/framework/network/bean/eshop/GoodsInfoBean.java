/*
 * Mirrors the goods block of a detail answer as Lombok beans. It holds descriptive fields, one SKU
 * next to the full SKU list, image lists, attribute pairs, coupons, barrage lines and several
 * nested info blocks. The nested static classes only describe the shapes of those blocks. Prices
 * and fees are kept as strings, so the client does no rounding on them. Counts and flags are
 * primitives that read 0 when absent.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.config.BuyUserBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;

import java.util.List;

import lombok.Data;

/**
 * The goods block of a goods detail.
 */
@Data
public class GoodsInfoBean {
    private String goodsId;
    private String goodsName;
    private String storeId;
    private String storeName;
    private String imAccount;
    private String unselectedAttrName;
    private String categoryGoodsType;
    private int shelfStatus;//上架状态 2 上架
    private long warrantyDays;
    private String afterSalesRemark;
    private String valuationDesc;
    private int isInviteBill;
    private int productLabel;
    private String billSptId;
    private String billSptName;
    private String callTitle;
    private int isTurnOn;
    private String callSptId;
    private long orderNumber;
    /**
     * Boxed, so an absent activity type stays null, unlike the int flags around it.
     */
    private Integer activityTypeCode;
    private ActivityGroupDetails activityGroupDetails;
    private FreightInfo freightInfo;
    private PorterageInfo porterageInfo;
    private GoodsEvaluateBean goodsEvaluate;
    /**
     * A single goodsSku is held alongside goodsSkuList, and both are kept exactly as sent.
     */
    private GoodsSkuBean goodsSku;
    private List<GoodsSkuBean> goodsSkuList;
    private List<GoodsAttrBean> goodsAttrList;
    /**
     * The same image bean shape serves both the main images and the detail images.
     */
    private List<GoodsImagesListBean> goodsImagesList;
    private List<GoodsImagesListBean> goodsDetailImagesList;
    private List<CouponBean> couponBatchList;
    private List<BuyUserBean> activityBarrageList;
    private BannerDto bannerDto;
    private GoodsSafeguardMessageBean goodsSafeguardMessageDto;

    @Data
    public static class GoodsSkuBean {
        private String goodsSkuId;
        private String goodsId;
        private String goodsName;
        private String imageUrl;
        /**
         * stockNum is an int, so a missing stock reads as 0.
         */
        private int stockNum;
        private String marketingPrice;
        private String svipPrice;
        private String rebatePrice;
        private String billRebateMoney;
        private int isShowGoodsRebateLabel;
        private int priceTypeLabel;
        private GoodsSkuActivityBean goodsSkuActivity;
        /**
         * Each entry is one spec name and value pair describing this SKU.
         */
        private List<GoodsSkuMmSpecsValListBean> goodsSkuMmSpecsValList;
    }

    @Data
    public static class GoodsSkuMmSpecsValListBean {
        private String specsName;
        private String specsValName;
    }

    @Data
    public static class GoodsImagesListBean {
        private String imageUrl;
    }

    @Data
    public static class GoodsAttrBean {
        private String attrName;
        private String attrValue;
    }

    @Data
    public static class FreightInfo {
        /**
         * freeShipping is an int flag, while the fee and threshold fields are text.
         */
        private int freeShipping;
        private String freightAddressArea;
        private String giveOnceFee;
        private String fullMoneyGiveOnce;
    }

    @Data
    public static class PorterageInfo {
        private String entryFeeStr;
        private String everyFloorFeeStr;
    }

    @Data
    public static class BannerDto {
        private String activityUrl;
        private String guideText;
    }

    @Data
    public static class ActivityGroupDetails {
        private int groupNumber;
        private int joinNumber;
        private String activityPrice;
    }
}
