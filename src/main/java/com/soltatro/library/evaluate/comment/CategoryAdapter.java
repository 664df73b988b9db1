/*
 * Thin subclass of EvaluateListAdapter: the constructor forwards the list sizing arguments, and
 * setData hands the whole goods detail to the parent's bindGoodDetail for binding.
 */
package com.soltatro.library.evaluate.comment;

import android.view.ViewGroup;

import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.library.widget.view.CommonRecyclerView;

/**
 * The evaluation list of a service goods (category goods type other than "2").
 */
public class CategoryAdapter extends EvaluateListAdapter {

    /**
     * @param type the list type the screen passes (1); one layout serves every type
     */
    public CategoryAdapter(CommonRecyclerView recyclerView, ViewGroup container, int count, int interval, int type) {
        super(recyclerView, container, count, interval);
    }

    public void setData(GoodDetailBean goodDetail) {
        bindGoodDetail(goodDetail);
    }
}
