/*
 * Holds one city or region node with its codes, names, flags and child nodes, and moves it between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR rebuilds instances from a parcel,
 * and it also rebuilds each entry of nodeCityList, so a whole tree of nodes is flattened and
 * restored recursively.
 */
package com.soltatro.framework.network.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CityBean implements Parcelable {

    /**
     * Boxed Long so the id can be null; the parcel code writes a presence byte before it.
     */
    private Long cityId;

    private String cityCode;

    private String cityName;
    //城市父级编码
    private String cityParentCode;

    //城市首字母
    private String initials;
    //1表示叶子节点，0非叶子节点
    private int leaf;
    //1-5
    private int level;

    private String mark;

    //0禁用 1启用
    private int isAppUsing;
    //0禁用 1启用
    private int isArtisanUsing;

    /**
     * Child nodes of the same type, so nodes form a tree; the list may be null until set.
     */
    private List<CityBean> nodeCityList;

    public String getCityCode() {
        return cityCode;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityParentCode() {
        return cityParentCode;
    }

    public String getInitials() {
        return initials;
    }

    public int getIsAppUsing() {
        return isAppUsing;
    }

    public int getIsArtisanUsing() {
        return isArtisanUsing;
    }

    public int getLeaf() {
        return leaf;
    }

    public int getLevel() {
        return level;
    }

    public String getMark() {
        return mark;
    }

    public List<CityBean> getNodeCityList() {
        return nodeCityList;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityParentCode(String cityParentCode) {
        this.cityParentCode = cityParentCode;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setIsAppUsing(int isAppUsing) {
        this.isAppUsing = isAppUsing;
    }

    public void setIsArtisanUsing(int isArtisanUsing) {
        this.isArtisanUsing = isArtisanUsing;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNodeCityList(List<CityBean> nodeCityList) {
        this.nodeCityList = nodeCityList;
    }

    /**
     * Leaves every object field null and every int at 0 until the setters fill them.
     */
    public CityBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker byte 0 records a null cityId and 1 means a long follows, because writeLong cannot
        // carry null; the constructor checks the same byte before reading.
        if (this.cityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.cityId);
        }
        // Writes must stay in exactly the order the Parcel constructor reads them; adding or
        // moving a field on only one side shifts every later read onto the wrong value.
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.cityParentCode);
        dest.writeString(this.initials);
        dest.writeInt(this.leaf);
        dest.writeInt(this.level);
        dest.writeString(this.mark);
        dest.writeInt(this.isAppUsing);
        dest.writeInt(this.isArtisanUsing);
        // writeTypedList writes each child through its own writeToParcel, so the whole subtree is
        // written here; a null list is written as a length of -1.
        dest.writeTypedList(this.nodeCityList);
    }

    /**
     * Reverses writeToParcel field by field and is reached through CREATOR.
     */
    protected CityBean(Parcel in) {
        if (in.readByte() == 0) {
            this.cityId = null;
        } else {
            this.cityId = in.readLong();
        }
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.cityParentCode = in.readString();
        this.initials = in.readString();
        this.leaf = in.readInt();
        this.level = in.readInt();
        this.mark = in.readString();
        this.isAppUsing = in.readInt();
        this.isArtisanUsing = in.readInt();
        // Each child is rebuilt by CREATOR, which calls this constructor again; a stored length of
        // -1 gives back a null list instead of an empty one.
        this.nodeCityList = in.createTypedArrayList(CREATOR);
    }

    /**
     * Required by Parcelable; serves both outside readers and the nested nodeCityList read above.
     */
    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
