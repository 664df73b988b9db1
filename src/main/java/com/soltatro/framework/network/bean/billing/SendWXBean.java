/*
 * Pairs an int type with the id of a stock in/out record. Unlike the address and bill beans it is
 * not Serializable, and type defaults to 0.
 */
package com.soltatro.framework.network.bean.billing;

/**
 * 微信发货实体
 */
public class SendWXBean {

    //类型
    private int type;

    //出入库Id
    private String sendId;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }
}
