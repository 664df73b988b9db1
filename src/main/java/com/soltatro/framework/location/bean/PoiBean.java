/*
 * Holds one place: display strings, an AMap LatLonPoint and a list-selection flag. It is
 * Parcelable, so it can be passed between components. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. CREATOR is the hook the platform calls to rebuild
 * single instances and arrays.
 */
package com.soltatro.framework.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * 位置选择页的一个地点：名称、城市、区、地址、坐标，以及列表里是否选中。
 */
public class PoiBean implements Parcelable {
    private String titleName;
    private String cityName;
    private String ad;
    private String snippet;
    private LatLonPoint point;
    private String locAddress;
    private boolean selected;

    public PoiBean() {
    }

    /**
     * Read order must match writeToParcel field for field; a new field has to go at the same
     * position in both.
     */
    protected PoiBean(Parcel in) {
        titleName = in.readString();
        cityName = in.readString();
        ad = in.readString();
        snippet = in.readString();
        // LatLonPoint's class loader is given so the nested parcelable can be resolved when read
        // back.
        point = in.readParcelable(LatLonPoint.class.getClassLoader());
        locAddress = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        selected = in.readByte() != 0;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    /**
     * snippet has a setter but no getter here, yet it is still written to and read from the
     * parcel.
     */
    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public String getLocAddress() {
        return locAddress;
    }

    public void setLocAddress(String locAddress) {
        this.locAddress = locAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleName);
        dest.writeString(cityName);
        dest.writeString(ad);
        dest.writeString(snippet);
        // The caller's flags are passed through to the nested point.
        dest.writeParcelable(point, flags);
        dest.writeString(locAddress);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };
}
