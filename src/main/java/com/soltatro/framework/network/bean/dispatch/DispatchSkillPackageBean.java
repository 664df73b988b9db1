/*
 * Holds one skill package's dispatch settings for a craftsman as a mutable record: ids, a type
 * name, an auto-dispatch flag and two order counts. Each field is reached only through its getter
 * and setter, with no checks or derived values, so any int that is never set reads as 0.
 */
package com.soltatro.framework.network.bean.dispatch;

public class DispatchSkillPackageBean {
    private int autoOrder;// 是否自动派单
    private String craftsmanId;
    private int currentMethods; //当前单量
    private String id;
    /**
     * Nothing here compares currentMethods with this upper limit or stops it going past it, so a
     * caller that relies on that limit must check it itself.
     */
    private int methods; //上限单量
    private String skillPackageId;
    private String skillPackageTypeName;

    public int getAutoOrder() {
        return autoOrder;
    }

    public String getCraftsmanId() {
        return craftsmanId;
    }

    public int getCurrentMethods() {
        return currentMethods;
    }

    public String getId() {
        return id;
    }

    public int getMethods() {
        return methods;
    }

    public String getSkillPackageId() {
        return skillPackageId;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public void setAutoOrder(int autoOrder) {
        this.autoOrder = autoOrder;
    }

    public void setCraftsmanId(String craftsmanId) {
        this.craftsmanId = craftsmanId;
    }

    public void setCurrentMethods(int currentMethods) {
        this.currentMethods = currentMethods;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethods(int methods) {
        this.methods = methods;
    }

    public void setSkillPackageId(String skillPackageId) {
        this.skillPackageId = skillPackageId;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }
}
