/*
 * Holds the data shown on a house's home page: names, area, counters, cover and back images, two
 * option lists and a set of int flags. All members are plain fields with matching getters and
 * setters; nothing is computed, checked or copied, so lists and FileBean objects are shared by
 * reference with the caller.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.OptionBean;

import java.util.List;

public class HouseHomePageBean {
    /**
     * Counters such as this one are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int attentionNum;
    private FileBean backImage;
    private int browseNum;
    /**
     * The Long ids and totals are boxed, so unlike the int fields they stay null when never set,
     * and unboxing such a null into a long throws.
     */
    private Long handpickId;
    private int houseImageNum;
    private String houseName;
    private Long houseOrderTotal;
    private Long id;
    /**
     * Holds a single FileBean, like backImage; nothing in the bean relates the two.
     */
    private FileBean images;
    /**
     * These is-prefixed fields are ints, not booleans; the bean stores whatever number it is
     * given, so any meaning of specific values lives with the callers.
     */
    private int isAttention;
    private int isAuthorization;
    private int isOwner;
    private int isShowActuary;
    private int isShowBuild;
    private int isShowCalculate;
    private int isShowDrawing;
    private String nickName;
    /**
     * selectList holds OptionBean objects and selects holds plain strings; the bean keeps the two
     * independent and never checks that they match in size or content.
     */
    private List<OptionBean> selectList;
    private List<String> selects;
    /**
     * Area is a double, so it may carry a fractional part; it is stored and returned without
     * rounding.
     */
    private double square;
    private String villageName;

    public int getAttentionNum() {
        return attentionNum;
    }

    public FileBean getBackImage() {
        return backImage;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public Long getHandpickId() {
        return handpickId;
    }

    public int getHouseImageNum() {
        return houseImageNum;
    }

    public String getHouseName() {
        return houseName;
    }

    public Long getHouseOrderTotal() {
        return houseOrderTotal;
    }

    public Long getId() {
        return id;
    }

    public FileBean getImages() {
        return images;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getIsAuthorization() {
        return isAuthorization;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsShowActuary() {
        return isShowActuary;
    }

    public int getIsShowBuild() {
        return isShowBuild;
    }

    public int getIsShowCalculate() {
        return isShowCalculate;
    }

    public int getIsShowDrawing() {
        return isShowDrawing;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's state too.
     */
    public List<OptionBean> getSelectList() {
        return selectList;
    }

    public List<String> getSelects() {
        return selects;
    }

    public double getSquare() {
        return square;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setBackImage(FileBean backImage) {
        this.backImage = backImage;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setHandpickId(Long handpickId) {
        this.handpickId = handpickId;
    }

    public void setHouseImageNum(int houseImageNum) {
        this.houseImageNum = houseImageNum;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseOrderTotal(Long houseOrderTotal) {
        this.houseOrderTotal = houseOrderTotal;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(FileBean images) {
        this.images = images;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsAuthorization(int isAuthorization) {
        this.isAuthorization = isAuthorization;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsShowActuary(int isShowActuary) {
        this.isShowActuary = isShowActuary;
    }

    public void setIsShowBuild(int isShowBuild) {
        this.isShowBuild = isShowBuild;
    }

    public void setIsShowCalculate(int isShowCalculate) {
        this.isShowCalculate = isShowCalculate;
    }

    public void setIsShowDrawing(int isShowDrawing) {
        this.isShowDrawing = isShowDrawing;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSelectList(List<OptionBean> selectList) {
        this.selectList = selectList;
    }

    public void setSelects(List<String> selects) {
        this.selects = selects;
    }

    public void setSquare(double square) {
        this.square = square;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
