/*
 * Lombok bean that nests its own type in irtNewsDto, so one message carries a second record of the
 * same shape.
 */
package com.soltatro.framework.network.bean.message;

import lombok.Data;

/**
 * One interaction message (a reaction to a dynamic); irtNewsDto holds the dynamic it is about.
 */
@Data
public class InteractionMessageBean {
    private String newsId;
    private String avatarUrl;
    private String nickname;
    private String createDate;
    private String messageDesc;
    private String messageContent;
    private String objectUrl;
    private String realName;
    private String content;
    private int interactiveType;
    /**
     * Self-referencing field; a chain of records ends where irtNewsDto is null.
     */
    private InteractionMessageBean irtNewsDto;
}
