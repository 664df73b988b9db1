/*
 * id, name and remark are read-only here; only the select flag has a setter.
 */
package com.soltatro.framework.network.bean.user;

/**
 * A skill package offered for certification in a city. select is the row's tick on the client.
 */
public class AllSkillPackageBean {
    private String id;
    private String skillPackageName;
    private String skillPackageRemark;
    /**
     * A new instance starts with select false, and the flag changes only through setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public String getSkillPackageRemark() {
        return skillPackageRemark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
