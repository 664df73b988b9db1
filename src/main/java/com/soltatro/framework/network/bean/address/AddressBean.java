/*
 * Holds one address record as plain mutable state, read and written only through one getter and
 * setter per field, with no validation, defaults or derived values. Fields declared with boxed
 * types (uid, floor, isElevator) can be null, while the primitive int, double and boolean fields
 * fall back to 0, 0.0 or false when never set. Because isSelect is not transient, Java
 * serialization carries the UI selection flag along with the address data.
 */
package com.soltatro.framework.network.bean.address;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String id; //主键id
    /**
     * Boxed Long, so an address that was never assigned a user keeps null here rather than 0.
     */
    private Long uid; //用户标识
    private String cityCode; //城市编码
    private String cityParentCode; //市父级编号
    private String address; //详细地址
    private String ownerName; //业主姓名
    private String mobile; //业主手机号
    /**
     * Boxed, so null means no floor was set; callers that unbox it into an int must check for null
     * first.
     */
    private Integer floor; //楼层
    private String building;
    /**
     * Also boxed and nullable, unlike the int flags further down, which can only read 0 when
     * unset.
     */
    private Integer isElevator; //是否有电梯
    private String villageName; //小区名
    private String areaName; //区域名称
    /**
     * Primitive, so an address without coordinates reads 0.0 for both lat and lng, which cannot be
     * told apart from a real point at 0, 0.
     */
    private double lat; //纬度坐标值
    private double lng; //经度坐标值
    /**
     * These int flags are stored exactly as given, with no range check, and default to 0.
     */
    private int isAfferent;//主材配送范围
    private int isOutOfArea;//探勘配送范围
    private double square;//面积
    private int isDefault;//是否默认
    private int isComplete;//是否填写完整
    private int checkDel;
    /**
     * Accessed through isSelect() and setSelect(), so bean-style tools see a property named
     * select, not isSelect.
     */
    private boolean isSelect;//用于勾选地址

    /**
     * Plain ints with no own comment; like the other flags they default to 0 and are stored
     * without checks.
     */
    private int isOperationStatus;
    private int isEditableStatus;

    public String getId() {
        return id;
    }

    public Long getUid() {
        return uid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityParentCode() {
        return cityParentCode;
    }

    public String getAddress() {
        return address;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the boxed value unchanged, possibly null, so assigning it to an int can throw
     * NullPointerException.
     */
    public Integer getFloor() {
        return floor;
    }

    public String getBuilding() {
        return building;
    }

    /**
     * Same null case as getFloor: unboxing an unset value throws.
     */
    public Integer getIsElevator() {
        return isElevator;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getAreaName() {
        return areaName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getIsAfferent() {
        return isAfferent;
    }

    public int getIsOutOfArea() {
        return isOutOfArea;
    }

    public double getSquare() {
        return square;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getCheckDel() {
        return checkDel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityParentCode(String cityParentCode) {
        this.cityParentCode = cityParentCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    /**
     * Named without a get prefix because the field is a boolean, which is what makes the property
     * name select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setIsElevator(Integer isElevator) {
        this.isElevator = isElevator;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setIsAfferent(int isAfferent) {
        this.isAfferent = isAfferent;
    }

    public void setIsOutOfArea(int isOutOfArea) {
        this.isOutOfArea = isOutOfArea;
    }

    public void setSquare(double square) {
        this.square = square;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setCheckDel(int checkDel) {
        this.checkDel = checkDel;
    }

    public int getIsOperationStatus() {
        return isOperationStatus;
    }

    public void setIsOperationStatus(int isOperationStatus) {
        this.isOperationStatus = isOperationStatus;
    }

    public int getIsEditableStatus() {
        return isEditableStatus;
    }

    public void setIsEditableStatus(int isEditableStatus) {
        this.isEditableStatus = isEditableStatus;
    }
}
