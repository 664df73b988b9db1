/*
 * Describes a goods group for an address: its name and type, a category list with the selected
 * category id, matched goods, an intro block, flags and a set of money amounts. The totals and
 * fees are independent boxed Long fields, and none is computed from another here, so changing a
 * fee does not update any total. Every Long may be null, and an int flag reads as 0 when it is
 * never set. Lists and nested beans are stored and returned by reference, with no copying.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.actuary.ActuaryMatchingGoodsBean;
import com.soltatro.framework.network.bean.config.SecondCategoryBean;

import java.util.List;

public class GroupGoodsBean {
    private String addressId;
    /**
     * Nothing checks that selectSecondCategoryId names an entry in this list; the two fields are
     * set on their own.
     */
    private List<SecondCategoryBean> categoryList;
    /**
     * This fee, porterageFee and subsidyFee are separate from the totals below; none of the totals
     * here is built from them.
     */
    private Long freightFee;
    //商品组名称
    private String goodsGroupName;
    //商品组总价
    private Long goodsGroupTotalPrice;
    //商品组类型
    private int goodsGroupType;
    //商品总价
    private Long goodsTotalPrice;
    private IntroduceInfoBean introduceInfo;
    //是否有商品购买记录
    private int isHasGoodsPurchase;
    //是否有待发货商品
    private int isHasWaitDeliverGoods;
    private int isInvalid;
    //是否剩余购买
    private int isSurplusPurchase;
    private int isUseWaitDeliver;
    /**
     * Like the other Long amounts, this may be null; code that does arithmetic on it has to handle
     * null before it unboxes the value.
     */
    private Long lessPayMoney;
    //匹配商品组id
    private String matchGoodsGroupId;
    //匹配商品组商品
    private List<ActuaryMatchingGoodsBean> matchGoodsList;
    /**
     * StagesBean has a field with the same name, but nothing in this class links a group to a
     * stage entry.
     */
    private String matchStageId;
    private Long porterageFee;
    private String selectSecondCategoryId;
    /**
     * A plain int with no range check; what each value means is not defined here.
     */
    private int skipPage;
    //阶段商品组总价
    private Long stageGoodsTotalPrice;
    private Long subsidyFee;

    public String getAddressId() {
        return addressId;
    }

    public List<SecondCategoryBean> getCategoryList() {
        return categoryList;
    }

    public Long getFreightFee() {
        return freightFee;
    }

    public String getGoodsGroupName() {
        return goodsGroupName;
    }

    public Long getGoodsGroupTotalPrice() {
        return goodsGroupTotalPrice;
    }

    public int getGoodsGroupType() {
        return goodsGroupType;
    }

    public Long getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public IntroduceInfoBean getIntroduceInfo() {
        return introduceInfo;
    }

    public int getIsHasGoodsPurchase() {
        return isHasGoodsPurchase;
    }

    public int getIsHasWaitDeliverGoods() {
        return isHasWaitDeliverGoods;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public int getIsSurplusPurchase() {
        return isSurplusPurchase;
    }

    public int getIsUseWaitDeliver() {
        return isUseWaitDeliver;
    }

    public Long getLessPayMoney() {
        return lessPayMoney;
    }

    public String getMatchGoodsGroupId() {
        return matchGoodsGroupId;
    }

    public List<ActuaryMatchingGoodsBean> getMatchGoodsList() {
        return matchGoodsList;
    }

    public String getMatchStageId() {
        return matchStageId;
    }

    public Long getPorterageFee() {
        return porterageFee;
    }

    public String getSelectSecondCategoryId() {
        return selectSecondCategoryId;
    }

    public int getSkipPage() {
        return skipPage;
    }

    public Long getStageGoodsTotalPrice() {
        return stageGoodsTotalPrice;
    }

    public Long getSubsidyFee() {
        return subsidyFee;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCategoryList(List<SecondCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setFreightFee(Long freightFee) {
        this.freightFee = freightFee;
    }

    public void setGoodsGroupName(String goodsGroupName) {
        this.goodsGroupName = goodsGroupName;
    }

    public void setGoodsGroupTotalPrice(Long goodsGroupTotalPrice) {
        this.goodsGroupTotalPrice = goodsGroupTotalPrice;
    }

    public void setGoodsGroupType(int goodsGroupType) {
        this.goodsGroupType = goodsGroupType;
    }

    public void setGoodsTotalPrice(Long goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public void setIntroduceInfo(IntroduceInfoBean introduceInfo) {
        this.introduceInfo = introduceInfo;
    }

    public void setIsHasGoodsPurchase(int isHasGoodsPurchase) {
        this.isHasGoodsPurchase = isHasGoodsPurchase;
    }

    public void setIsHasWaitDeliverGoods(int isHasWaitDeliverGoods) {
        this.isHasWaitDeliverGoods = isHasWaitDeliverGoods;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setIsSurplusPurchase(int isSurplusPurchase) {
        this.isSurplusPurchase = isSurplusPurchase;
    }

    public void setIsUseWaitDeliver(int isUseWaitDeliver) {
        this.isUseWaitDeliver = isUseWaitDeliver;
    }

    public void setLessPayMoney(Long lessPayMoney) {
        this.lessPayMoney = lessPayMoney;
    }

    public void setMatchGoodsGroupId(String matchGoodsGroupId) {
        this.matchGoodsGroupId = matchGoodsGroupId;
    }

    public void setMatchGoodsList(List<ActuaryMatchingGoodsBean> matchGoodsList) {
        this.matchGoodsList = matchGoodsList;
    }

    public void setMatchStageId(String matchStageId) {
        this.matchStageId = matchStageId;
    }

    public void setPorterageFee(Long porterageFee) {
        this.porterageFee = porterageFee;
    }

    public void setSelectSecondCategoryId(String selectSecondCategoryId) {
        this.selectSecondCategoryId = selectSecondCategoryId;
    }

    public void setSkipPage(int skipPage) {
        this.skipPage = skipPage;
    }

    public void setStageGoodsTotalPrice(Long stageGoodsTotalPrice) {
        this.stageGoodsTotalPrice = stageGoodsTotalPrice;
    }

    public void setSubsidyFee(Long subsidyFee) {
        this.subsidyFee = subsidyFee;
    }
}
