/*
 * Describes one past call: its address, call date as text, id and a list of
 * CallSkillPackageTypeBean entries, with plain accessors that store and return values unchanged.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

public class CallRecordBean {
    private String address;
    private String callDate;
    private Long callRecordId;//呼叫id
    /**
     * getSptList returns this list reference itself, and the field is null until setSptList is
     * called.
     */
    private List<CallSkillPackageTypeBean> sptList;

    public String getAddress() {
        return address;
    }

    public String getCallDate() {
        return callDate;
    }

    public Long getCallRecordId() {
        return callRecordId;
    }

    public List<CallSkillPackageTypeBean> getSptList() {
        return sptList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setCallRecordId(Long callRecordId) {
        this.callRecordId = callRecordId;
    }

    public void setSptList(List<CallSkillPackageTypeBean> sptList) {
        this.sptList = sptList;
    }
}
