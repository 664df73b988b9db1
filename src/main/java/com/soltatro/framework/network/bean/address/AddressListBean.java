/*
 * Holds one address entry as a mutable Serializable record whose getters and setters read and
 * write the fields directly, with no checks or derived values. Unset Strings stay null, ints stay
 * 0 and doubles stay 0.0, so a zero can mean either a real value or absent data. The yes/no style
 * flags are ints, except isSelect, which is a boolean.
 */
package com.soltatro.framework.network.bean.address;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class layout; adding,
 * removing or retyping a field makes instances serialized before the change fail to deserialize.
 */
public class AddressListBean implements Serializable {

    private String address;
    private String areaName;
    private String building;
    private int checkDel;
    private String cityCode;
    private int floor;
    private int isAfferent;
    private int isDefault;
    private int isElevator;
    private int isOutOfArea;
    /**
     * Unlike the int flags, this one is a boolean and starts as false.
     */
    private boolean isSelect;
    /**
     * The id is text, not a number, so compare it with equals rather than ==.
     */
    private String id;
    /**
     * Latitude and longitude default to 0.0, which is a real coordinate, so an unset position
     * cannot be told apart from one at that point.
     */
    private double lat;
    private double lng;
    private String mobile;
    private String ownerName;
    /**
     * square is a double and floor is an int here, while EditAddressBean carries both as Strings.
     */
    private double square;
    private String villageName;

    public String getAddress() {
        return address;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBuilding() {
        return building;
    }

    public int getCheckDel() {
        return checkDel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public int getIsAfferent() {
        return isAfferent;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsElevator() {
        return isElevator;
    }

    public int getIsOutOfArea() {
        return isOutOfArea;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public double getSquare() {
        return square;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCheckDel(int checkDel) {
        this.checkDel = checkDel;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAfferent(int isAfferent) {
        this.isAfferent = isAfferent;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsElevator(int isElevator) {
        this.isElevator = isElevator;
    }

    public void setIsOutOfArea(int isOutOfArea) {
        this.isOutOfArea = isOutOfArea;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSquare(double square) {
        this.square = square;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
