/*
 * One second-level call option with its template id and titles; Lombok generates the accessors.
 */
package com.soltatro.framework.network.bean.config;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CallConfigItemBean {
    private String callConfigId;
    private String secondTitle;
    private String secondTitleDesc;
    private String sptId;
    private String sptTitle;
    /**
     * Because the field is a boolean whose name starts with "is", Lombok names its accessors
     * isSelect() and setSelect().
     */
    private boolean isSelect;

}
