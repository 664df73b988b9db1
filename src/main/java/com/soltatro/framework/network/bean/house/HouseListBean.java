/*
 * Holds one house entry for a list: its id, address, area and back image, with plain getters and
 * setters.
 */
package com.soltatro.framework.network.bean.house;

public class HouseListBean {
    private String address;
    private String backImage;
    /**
     * Protected rather than private, so subclasses and classes in this package can read or set it
     * directly, bypassing the setter.
     */
    protected Long houseId;
    private double square;

    public String getAddress() {
        return address;
    }

    public String getBackImage() {
        return backImage;
    }

    public Long getHouseId() {
        return houseId;
    }

    public double getSquare() {
        return square;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setSquare(double square) {
        this.square = square;
    }
}
