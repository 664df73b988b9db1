/*
 * Carries the billing and stage data for one house and address: ids, a list of actuary tables, a
 * list of stages, a steward id and several int flags. The class only stores what its setters
 * receive and hands it back from the getters, with no checks and no values derived from other
 * fields. The two lists are stored and returned by reference, so a change to a list that a getter
 * returns also changes what this bean holds.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.actuary.ActuaryTableGoodsListBean;

import java.util.List;

public class BillStageBean {
    private String acceptFormId;
    /**
     * The list is not copied on set or on get, and it stays null until setActuaryTables is called.
     */
    private List<ActuaryTableGoodsListBean> actuaryTables;
    private String addressId;
    private int bizType;
    private String houseId;
    /**
     * Flags in this class are ints rather than booleans, so they can hold values other than 0 and
     * 1, and an unset flag reads as 0.
     */
    private int isAuditActuary;
    //是否有旧概算清单
    private int isHasOldActuaryTable;
    private int isShowPlan;
    private int isShowSwitchButton;
    /**
     * Each entry is a StagesBean; nothing here keeps the stage list consistent with the actuary
     * tables or with the flags above.
     */
    private List<StagesBean> stages;
    /**
     * A boxed Long, so it may be null; unboxing a null value into a long throws
     * NullPointerException.
     */
    private Long stewardSptId;
    private String villageBuildingName;

    public String getAcceptFormId() {
        return acceptFormId;
    }

    public List<ActuaryTableGoodsListBean> getActuaryTables() {
        return actuaryTables;
    }

    public String getAddressId() {
        return addressId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getIsAuditActuary() {
        return isAuditActuary;
    }

    public int getIsHasOldActuaryTable() {
        return isHasOldActuaryTable;
    }

    public int getIsShowPlan() {
        return isShowPlan;
    }

    public int getIsShowSwitchButton() {
        return isShowSwitchButton;
    }

    public List<StagesBean> getStages() {
        return stages;
    }

    public Long getStewardSptId() {
        return stewardSptId;
    }

    public String getVillageBuildingName() {
        return villageBuildingName;
    }

    public void setAcceptFormId(String acceptFormId) {
        this.acceptFormId = acceptFormId;
    }

    public void setActuaryTables(List<ActuaryTableGoodsListBean> actuaryTables) {
        this.actuaryTables = actuaryTables;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIsAuditActuary(int isAuditActuary) {
        this.isAuditActuary = isAuditActuary;
    }

    public void setIsHasOldActuaryTable(int isHasOldActuaryTable) {
        this.isHasOldActuaryTable = isHasOldActuaryTable;
    }

    public void setIsShowPlan(int isShowPlan) {
        this.isShowPlan = isShowPlan;
    }

    public void setIsShowSwitchButton(int isShowSwitchButton) {
        this.isShowSwitchButton = isShowSwitchButton;
    }

    public void setStages(List<StagesBean> stages) {
        this.stages = stages;
    }

    public void setStewardSptId(Long stewardSptId) {
        this.stewardSptId = stewardSptId;
    }

    public void setVillageBuildingName(String villageBuildingName) {
        this.villageBuildingName = villageBuildingName;
    }
}
