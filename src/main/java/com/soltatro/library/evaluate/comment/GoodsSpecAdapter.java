/*
 * Binds like CategoryAdapter through EvaluateListAdapter.bindGoodDetail, and also keeps the
 * screen's list type in a final package-private field.
 */
package com.soltatro.library.evaluate.comment;

import android.view.ViewGroup;

import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.library.widget.view.CommonRecyclerView;

/**
 * The evaluation list of a goods with category goods type "2", as goods detail shows it. Its type
 * is the screen's list type (EvaluateSupportEventCallback posts the like event for type 3).
 */
public class GoodsSpecAdapter extends EvaluateListAdapter {
    /**
     * Fixed at construction, so a different type needs a new adapter.
     */
    final int type;

    public GoodsSpecAdapter(CommonRecyclerView recyclerView, ViewGroup container, int count, int interval, int type) {
        super(recyclerView, container, count, interval);
        this.type = type;
    }

    public void setData(GoodDetailBean goodDetail) {
        bindGoodDetail(goodDetail);
    }
}
