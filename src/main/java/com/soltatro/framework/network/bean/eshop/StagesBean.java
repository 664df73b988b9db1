/*
 * Describes one stage entry from the stages list of BillStageBean: a name, two icons, a match id,
 * a stage price total and several int flags. The class stores and returns each value as given,
 * without checking or deriving anything. Its selection flag is an int, while GoodsCartListBean
 * uses a boolean for its own selection state, so the two cannot be treated alike.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;

public class StagesBean {
    private FileBean callIcon;
    //是否呼叫
    private int isCall;
    private int isMatch;
    /**
     * An int, so any value can be stored here; an unset flag reads as 0, not false.
     */
    private int isSelect;
    private int isShowArrow;
    private String matchStageId;
    /**
     * Boxed Long values such as this one and stageGoodsTotalPrice may be null, and unboxing null
     * throws NullPointerException.
     */
    private Long sptId;
    /**
     * Kept as given; it is not the sum of anything held in this class, and GroupGoodsBean's field
     * of the same name is not linked to it.
     */
    private Long stageGoodsTotalPrice;
    private FileBean stageIcon;
    private String stageName;

    public FileBean getCallIcon() {
        return callIcon;
    }

    public int getIsCall() {
        return isCall;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public int getIsShowArrow() {
        return isShowArrow;
    }

    public String getMatchStageId() {
        return matchStageId;
    }

    public Long getSptId() {
        return sptId;
    }

    public Long getStageGoodsTotalPrice() {
        return stageGoodsTotalPrice;
    }

    public FileBean getStageIcon() {
        return stageIcon;
    }

    public String getStageName() {
        return stageName;
    }

    public void setCallIcon(FileBean callIcon) {
        this.callIcon = callIcon;
    }

    public void setIsCall(int isCall) {
        this.isCall = isCall;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setIsShowArrow(int isShowArrow) {
        this.isShowArrow = isShowArrow;
    }

    public void setMatchStageId(String matchStageId) {
        this.matchStageId = matchStageId;
    }

    public void setSptId(Long sptId) {
        this.sptId = sptId;
    }

    public void setStageGoodsTotalPrice(Long stageGoodsTotalPrice) {
        this.stageGoodsTotalPrice = stageGoodsTotalPrice;
    }

    public void setStageIcon(FileBean stageIcon) {
        this.stageIcon = stageIcon;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
