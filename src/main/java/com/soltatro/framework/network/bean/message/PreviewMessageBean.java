/*
 * Lombok bean with a single int count that reads 0 when absent.
 */
package com.soltatro.framework.network.bean.message;

import lombok.Data;

/**
 * The message preview: how many messages the user has not read yet.
 */
@Data
public class PreviewMessageBean {
    private int unreadCount;
}
