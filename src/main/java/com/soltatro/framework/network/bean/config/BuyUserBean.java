/*
 * Lombok generates getters and setters for one barrage line's avatar URL, nickname and text.
 */
package com.soltatro.framework.network.bean.config;

import lombok.Data;

/**
 * One line of the "who bought" barrage.
 */
@Data
public class BuyUserBean {
    private String avatarUrl;
    private String nickname;
    private String content;
}
