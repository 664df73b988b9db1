/*
 * Describes one call service entry: address, date and customer, a status code with its display
 * texts, cancel reasons from both sides, a skip flag and display colours. All values sit behind
 * plain getters and setters that keep them exactly as set.
 */
package com.soltatro.framework.network.bean.call;

public class CallServiceListBean {

    /**
     * The two cancel reasons are independent strings and may both be null; nothing here records
     * which side cancelled.
     */
    private String artisanCancelReason;
    private String callAddress;
    private String callDate;
    private String callServiceStatusDesc;
    /**
     * The raw int code and the ready-made texts in callStatusDesc and callServiceStatusDesc are
     * never derived from one another here, so they can disagree if they are set separately.
     */
    private int callStatus;
    private String callStatusDesc;
    private String customerCancelReason;
    private String customerName;
    /**
     * Boxed id, null when unset.
     */
    private Long grabOrderItemId;
    /**
     * Primitive int flag that reads 0 when never set; any int is stored as given.
     */
    private int isSkipDetails;
    /**
     * Colours are kept as raw strings, and this class does no parsing or validation of their
     * format.
     */
    private String sptBgColor;
    private String sptColor;
    private String sptName;

    public String getArtisanCancelReason() {
        return artisanCancelReason;
    }

    public String getCallAddress() {
        return callAddress;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getCallServiceStatusDesc() {
        return callServiceStatusDesc;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public String getCallStatusDesc() {
        return callStatusDesc;
    }

    public String getCustomerCancelReason() {
        return customerCancelReason;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Long getGrabOrderItemId() {
        return grabOrderItemId;
    }

    public int getIsSkipDetails() {
        return isSkipDetails;
    }

    public String getSptBgColor() {
        return sptBgColor;
    }

    public String getSptColor() {
        return sptColor;
    }

    public String getSptName() {
        return sptName;
    }

    public void setArtisanCancelReason(String artisanCancelReason) {
        this.artisanCancelReason = artisanCancelReason;
    }

    public void setCallAddress(String callAddress) {
        this.callAddress = callAddress;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setCallServiceStatusDesc(String callServiceStatusDesc) {
        this.callServiceStatusDesc = callServiceStatusDesc;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallStatusDesc(String callStatusDesc) {
        this.callStatusDesc = callStatusDesc;
    }

    public void setCustomerCancelReason(String customerCancelReason) {
        this.customerCancelReason = customerCancelReason;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGrabOrderItemId(Long grabOrderItemId) {
        this.grabOrderItemId = grabOrderItemId;
    }

    public void setIsSkipDetails(int isSkipDetails) {
        this.isSkipDetails = isSkipDetails;
    }

    public void setSptBgColor(String sptBgColor) {
        this.sptBgColor = sptBgColor;
    }

    public void setSptColor(String sptColor) {
        this.sptColor = sptColor;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }
}
