/*
 * Lombok bean for one review row: author, date, spec, comment texts, int flags and counters, and
 * two FileBean lists.
 */
package com.soltatro.framework.network.bean.evaluate;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

/**
 * One evaluation row.
 */
@Data
public class EvaluateAppListBean {
    private String id;
    private String avatarUrl;
    private String nickname;
    private String createDate;
    private String specsValName;
    private String evaluateComment;
    private String replyComment;
    private String addToComment;
    private int time;
    private int starLevel;
    private int isDefEvaluate;
    /**
     * isSupport is an int flag, and supportCount is a long that reads 0 when absent.
     */
    private int isSupport;
    private long supportCount;
    /**
     * The first review's images and the follow-up's images are kept in separate lists, matching
     * evaluateComment and addToComment.
     */
    private List<FileBean> evaluateImagesDtoList;
    private List<FileBean> evaluateImagesDtoAddToList;
}
