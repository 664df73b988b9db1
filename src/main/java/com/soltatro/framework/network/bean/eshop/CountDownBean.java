/*
 * Keeps a remaining time together with the TagTextView that shows it, with Lombok accessors for
 * both.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.library.widget.view.TagTextView;

import lombok.Data;

/**
 * Remaining time of a countdown and the view that shows it.
 */
@Data
public class CountDownBean {
    private long downTime;
    private TagTextView timeTextView;
}
