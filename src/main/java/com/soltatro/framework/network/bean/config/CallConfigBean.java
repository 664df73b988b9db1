/*
 * One first-level title with its lock-icon flag and second-level items; Lombok generates
 * accessors, equals and hashCode.
 */
package com.soltatro.framework.network.bean.config;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CallConfigBean {

    private String firstTitle;
    private int isShowIcon;//0不加锁 1加锁

    private List<CallConfigItemBean> secondTitles;

}
