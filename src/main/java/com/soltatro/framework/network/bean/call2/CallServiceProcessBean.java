/*
 * Holds one process step of a call-service detail: its code, title, status and attached videos,
 * with accessors generated by Lombok @Data.
 */
package com.soltatro.framework.network.bean.call2;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CallServiceProcessBean implements Serializable {
    private String processCode;
    private String processDesc;
    private int processStatus;
    private String processTitle;
    private String entranceName;
    private String processId;
    private List<CallVideoBean> videoList;
}
