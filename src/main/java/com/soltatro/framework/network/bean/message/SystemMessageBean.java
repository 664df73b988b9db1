/*
 * Lombok bean; cmd and params are kept as raw strings and are not parsed here.
 */
package com.soltatro.framework.network.bean.message;

import lombok.Data;

/**
 * One system message of the message centre; cmd and params (JSON text) route its tap.
 */
@Data
public class SystemMessageBean {
    private String title;
    private String content;
    private String createDate;
    private String cmd;
    private String params;
}
