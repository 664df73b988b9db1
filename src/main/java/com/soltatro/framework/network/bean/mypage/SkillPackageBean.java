/*
 * Holds one skill package record: its own id and name, the linked package and package-type ids,
 * names, images and colours, the city, creation date and several int codes. It implements
 * Serializable so a whole instance can be written and read back with Java serialization; every
 * field is a String or an int, so nothing in it blocks that. Members are plain fields with paired
 * getters and setters, and no value is derived or checked.
 */
package com.soltatro.framework.network.bean.mypage;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and data serialized before such a change then fails to
 * read back.
 */
public class SkillPackageBean implements Serializable {

    /**
     * bgColor, color, colourValue and skillPackageTypeColour are kept as raw strings; nothing here
     * parses them, so any format rules are up to the code that reads them.
     */
    private String bgColor;
    private int certificationGroup;
    private String cityCode;
    private String cityName;
    private String color;
    private String colourValue;
    private int confirmType;
    /**
     * createDate is a String and is never parsed here, so no date format is enforced.
     */
    private String createDate;
    /**
     * id/name and skillPackageId/skillPackageName are separate pairs; the bean keeps them
     * independent and never fills one from the other.
     */
    private String id;
    private String image;
    private String imageKey;
    /**
     * isCheckLocation is an int, not a boolean, so callers compare it against numbers.
     */
    private int isCheckLocation;
    private String name;
    private int reserveType;
    private String skillPackageId;
    private String skillPackageName;
    /**
     * skillPackageType is an int while skillPackageTypeId is a String; both are stored as given,
     * with no link kept between them.
     */
    private int skillPackageType;
    private String skillPackageTypeColour;
    private String skillPackageTypeId;
    private String skillPackageTypeImage;
    private String skillPackageTypeName;
    /**
     * status and type, like the other int codes, default to 0 when never set, and any number is
     * accepted.
     */
    private int status;
    private int type;

    public String getBgColor() {
        return bgColor;
    }

    public int getCertificationGroup() {
        return certificationGroup;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getColor() {
        return color;
    }

    public String getColourValue() {
        return colourValue;
    }

    public int getConfirmType() {
        return confirmType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageKey() {
        return imageKey;
    }

    public int getIsCheckLocation() {
        return isCheckLocation;
    }

    public String getName() {
        return name;
    }

    public int getReserveType() {
        return reserveType;
    }

    public String getSkillPackageId() {
        return skillPackageId;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public int getSkillPackageType() {
        return skillPackageType;
    }

    public String getSkillPackageTypeColour() {
        return skillPackageTypeColour;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public String getSkillPackageTypeImage() {
        return skillPackageTypeImage;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCertificationGroup(int certificationGroup) {
        this.certificationGroup = certificationGroup;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColourValue(String colourValue) {
        this.colourValue = colourValue;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setIsCheckLocation(int isCheckLocation) {
        this.isCheckLocation = isCheckLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReserveType(int reserveType) {
        this.reserveType = reserveType;
    }

    public void setSkillPackageId(String skillPackageId) {
        this.skillPackageId = skillPackageId;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public void setSkillPackageType(int skillPackageType) {
        this.skillPackageType = skillPackageType;
    }

    public void setSkillPackageTypeColour(String skillPackageTypeColour) {
        this.skillPackageTypeColour = skillPackageTypeColour;
    }

    public void setSkillPackageTypeId(String skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setSkillPackageTypeImage(String skillPackageTypeImage) {
        this.skillPackageTypeImage = skillPackageTypeImage;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
