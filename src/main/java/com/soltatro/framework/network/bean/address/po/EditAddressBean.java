/*
 * Carries the fields for editing one address, all typed as String, with no checks, defaults or
 * conversions. It mirrors most AddressListBean fields but keeps floor, coordinates, square and the
 * two flags as text. It omits address, checkDel, isAfferent, isOutOfArea and isSelect, and unlike
 * AddressListBean it is not Serializable. Filling it from an AddressListBean needs explicit
 * conversion: floor 3 becomes "3". Any field that is never set stays null.
 */
package com.soltatro.framework.network.bean.address.po;

/**
 * 编辑施工地址信息
 */

public class EditAddressBean {

    private String areaName;
    private String building;
    private String cityCode;
    /**
     * floor is text here, so any numeric check or arithmetic must parse it first and handle a null
     * or non-numeric value.
     */
    private String floor;
    private String id;
    /**
     * The default and elevator flags are text here, whereas AddressListBean holds them as ints.
     */
    private String isDefault;
    private String isElevator;
    /**
     * Coordinates are text, so this class adds or loses no precision: whatever string is set is
     * returned unchanged.
     */
    private String lat;
    private String lng;
    private String mobile;
    private String ownerName;
    private String square;
    private String villageName;

    public String getAreaName() {
        return areaName;
    }

    public String getBuilding() {
        return building;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsElevator() {
        return isElevator;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getSquare() {
        return square;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsElevator(String isElevator) {
        this.isElevator = isElevator;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
