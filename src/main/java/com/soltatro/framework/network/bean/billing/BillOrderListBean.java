/*
 * Plain serializable holder for one row of the outbound and inbound order lists, with a getter and
 * setter per field and no logic. goodsTotal holds a different count depending on which list the
 * row came from, so its meaning depends on that list context. Fields after the inbound divider
 * stay null or 0 in rows that never set them. The two nested lists are stored and returned as the
 * very references passed in.
 */
package com.soltatro.framework.network.bean.billing;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 出入库订单列表实体
 */
public class BillOrderListBean implements Serializable {

    //出入库主表id
    private String id;
    //房子id
    private String houseId;
    //业务单号
    private String bizId;
    //建材商店名
    private String realName;
    //商品图片
    private List<FileBean> goodsImages;
    //订单发送时间
    private String createDate;
    //出入库状态
    private int finishStatus;
    //发货方式
    private int sendType;
    //发送方式名称
    private String sendTypeName;
    //出库列表用商品数量，入库列表用领取数量
    private int goodsTotal;

    //技能包标签
    private List<SkillPackageBean> artisanSptLabel;


    //===================入库=================================
    //发货人
    private String sendName;
    //入库类型
    private int billType;
    //出入库记录单号
    private String billingId;
    //是否已扫描
    private int isScan;

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean; null if never
     * set.
     */
    public List<SkillPackageBean> getArtisanSptLabel() {
        return artisanSptLabel;
    }

    /**
     * Keeps the caller's list by reference rather than copying it; Java serialization of the bean
     * then also serializes its elements, which fails unless SkillPackageBean is serializable.
     */
    public void setArtisanSptLabel(List<SkillPackageBean> artisanSptLabel) {
        this.artisanSptLabel = artisanSptLabel;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Int flag that defaults to 0 when the row carries no inbound data.
     */
    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * One field serves both lists, so a screen reading it must know which list it is showing.
     */
    public int getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getSendTypeName() {
        return sendTypeName;
    }

    public void setSendTypeName(String sendTypeName) {
        this.sendTypeName = sendTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Same sharing as the skill package labels: the returned list is the stored one and may be
     * null.
     */
    public List<FileBean> getGoodsImages() {
        return goodsImages;
    }

    /**
     * Serialization also needs FileBean to be serializable, since the list elements are written
     * with the bean.
     */
    public void setGoodsImages(List<FileBean> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBillingId() {
        return billingId;
    }

    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    /**
     * Defaults to 0 when unset; the code gives no meaning to any value.
     */
    public int getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    /**
     * Inbound-only field; outbound rows leave it at 0.
     */
    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }
}
