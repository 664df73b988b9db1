/*
 * Describes one line in the shop cart: goods and SKU ids, image data, several price values, a
 * quantity, stock, paid add-on services and a selection flag. Most prices are kept as Strings,
 * while billRebateMoney is a Long, so any parsing or arithmetic is left to the caller. The bean
 * derives nothing: the selected add-on ids and the nested add-on list are separate fields, and
 * nothing checks that they agree. The only non-plain accessor pair is the boolean selection flag,
 * read through isSelect() and written through setSelect().
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

public class GoodsCartListBean {
    private String activityId;
    /**
     * This price and the other String prices are stored as received, with no format check, so an
     * empty or non-numeric value passes through unchanged.
     */
    private String activityPrice;
    /**
     * Unlike the String prices, this amount is a boxed Long and may be null; unboxing null throws
     * NullPointerException.
     */
    private Long billRebateMoney;
    private String endPrice;
    //商品失效原因
    private String failureCause;
    //闪购商品结束时间
    private String flashSaleEndDate;
    private String goodsCode;
    private String goodsId;
    //商品名称
    private String goodsName;
    //已经选择的增值服务码
    private List<String> goodsPaidServicePriceIds;
    private String goodsSkuId;
    private String id;
    private String imageKey;
    private String imageUrl;
    /**
     * Following JavaBeans naming, the getter isSelect() and the setter setSelect() expose this
     * field as a property called select, even though the field itself is named isSelect.
     */
    private boolean isSelect;
    private int isShowGoodsRebateLabel;
    private String marketingPrice;
    //嵌套的增值服务型号集合数组
    private List<PaidSpecsValBean> paidServicePriceList;
    private int priceType;
    private int priceTypeLabel;
    private String proposalPrice;
    /**
     * Nothing here limits this count to stockNum or keeps it above zero; any int passes through
     * the setter.
     */
    private int shopCount;
    //商品型号名称
    private String specsVal;
    //商品库存
    private int stockNum;
    private String svipPrice;
    //可用人群id
    private String userGroupId;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public Long getBillRebateMoney() {
        return billRebateMoney;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public String getFlashSaleEndDate() {
        return flashSaleEndDate;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<String> getGoodsPaidServicePriceIds() {
        return goodsPaidServicePriceIds;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getId() {
        return id;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsShowGoodsRebateLabel() {
        return isShowGoodsRebateLabel;
    }

    public String getMarketingPrice() {
        return marketingPrice;
    }

    public List<PaidSpecsValBean> getPaidServicePriceList() {
        return paidServicePriceList;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getPriceTypeLabel() {
        return priceTypeLabel;
    }

    public String getProposalPrice() {
        return proposalPrice;
    }

    public int getShopCount() {
        return shopCount;
    }

    public String getSpecsVal() {
        return specsVal;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    /**
     * Returns false until setSelect(true) is called, because a boolean field starts as false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setBillRebateMoney(Long billRebateMoney) {
        this.billRebateMoney = billRebateMoney;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setFlashSaleEndDate(String flashSaleEndDate) {
        this.flashSaleEndDate = flashSaleEndDate;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPaidServicePriceIds(List<String> goodsPaidServicePriceIds) {
        this.goodsPaidServicePriceIds = goodsPaidServicePriceIds;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsShowGoodsRebateLabel(int isShowGoodsRebateLabel) {
        this.isShowGoodsRebateLabel = isShowGoodsRebateLabel;
    }

    public void setMarketingPrice(String marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public void setPaidServicePriceList(List<PaidSpecsValBean> paidServicePriceList) {
        this.paidServicePriceList = paidServicePriceList;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setPriceTypeLabel(int priceTypeLabel) {
        this.priceTypeLabel = priceTypeLabel;
    }

    public void setProposalPrice(String proposalPrice) {
        this.proposalPrice = proposalPrice;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public void setSpecsVal(String specsVal) {
        this.specsVal = specsVal;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }
}
