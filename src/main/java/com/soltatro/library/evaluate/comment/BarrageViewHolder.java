/*
 * Serves as the banner library's page holder. createView builds one single-line white TextView and
 * keeps it in a field, and UpdateUI fills that same view for the page's buyer, so createView must
 * run before UpdateUI.
 */
package com.soltatro.library.evaluate.comment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.soltatro.framework.network.bean.config.BuyUserBean;

/**
 * One page of the "who bought" barrage: the buyer's name and what was bought.
 */
public class BarrageViewHolder implements Holder<BuyUserBean> {
    private TextView textView;

    @Override
    public View createView(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        textView.setSingleLine(true);
        return textView;
    }

    @Override
    public void UpdateUI(Context context, int position, BuyUserBean data) {
        // A null nickname or content prints as the text "null" through string concatenation.
        textView.setText(data.getNickname() + " " + data.getContent());
    }
}
