/*
 * Getter-only row bean, so nothing in this class changes its fields after they are filled.
 */
package com.soltatro.framework.network.bean.pay;

/**
 * One row of a record list (PutForwardRecordAdapter). For certification records (type 2) name is
 * the skill package applied for and state the audit state (1 under review, 2 certified, 3 failed).
 */
public class PutForwardBean {
    private String id;
    private String name;
    private String cityName;
    private String createDate;
    /**
     * state is an int, so a missing value reads 0, which is none of the listed audit states.
     */
    private int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getState() {
        return state;
    }
}
