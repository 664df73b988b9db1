/*
 * Carries one dispatch order as shown to an artisan: house address and location, amount, visit and
 * publish times as text, the owner's name, a cancel count and a list of tip notes. Plain getters
 * and setters store and return these values as given.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.house.po.LocationBean;

import java.util.List;

public class CallOrderForArtisanBean {

    private Long dispatchOrderId;//派单抢单记录id
    private String houseAddress;//房子信息
    /**
     * Location is a separate LocationBean object, and its getter and setter pass the same
     * reference in and out.
     */
    private LocationBean locationDto;
    /**
     * Amount is a boxed Long with no unit or scale defined here; it is null until set, while
     * cancelNum, a primitive int, reads 0 when unset.
     */
    private Long value;//金额
    private String appointmentVisitDate;//约工人到场时间
    private String publishTime;//整理后的创建发布时间
    private Long sptId;
    private String initiatorName;//业主昵称
    private int cancelNum;//取消次数
    /**
     * Tip notes list, null until set; getTipsNotes hands back the stored list, not a copy.
     */
    private List<TipsNoteBean> tipsNotes;

    public String getAppointmentVisitDate() {
        return appointmentVisitDate;
    }

    public int getCancelNum() {
        return cancelNum;
    }

    public Long getDispatchOrderId() {
        return dispatchOrderId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public LocationBean getLocationDto() {
        return locationDto;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public Long getSptId() {
        return sptId;
    }

    public List<TipsNoteBean> getTipsNotes() {
        return tipsNotes;
    }

    public Long getValue() {
        return value;
    }

    public void setAppointmentVisitDate(String appointmentVisitDate) {
        this.appointmentVisitDate = appointmentVisitDate;
    }

    public void setCancelNum(int cancelNum) {
        this.cancelNum = cancelNum;
    }

    public void setDispatchOrderId(Long dispatchOrderId) {
        this.dispatchOrderId = dispatchOrderId;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public void setLocationDto(LocationBean locationDto) {
        this.locationDto = locationDto;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    public void setTipsNotes(List<TipsNoteBean> tipsNotes) {
        this.tipsNotes = tipsNotes;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
