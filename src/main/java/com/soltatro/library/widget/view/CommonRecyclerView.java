/*
 * RecyclerView that keeps header and footer view lists and, when any exist, hands the caller's
 * adapter to a HeaderFooterAdapter built by wrapAdapter. setAdapter and the add methods work
 * together through wrappedAdapter. Views added before an adapter only fill the lists, and the next
 * setAdapter wraps. Views added later either wrap a plain adapter on the spot or make an existing
 * wrapper redraw. SpaceItemDecoration adds vertical gaps around items.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.widget.view.adapter.HeaderFooterAdapter;

import java.util.ArrayList;

/**
 * 自定义RecyclerView,提供快捷方法添加headerView 和 footerView
 */
public class CommonRecyclerView extends RecyclerView {

    /**
     * footerview 的集合
     */
    private final ArrayList<View> footerViews = new ArrayList<>();
    /**
     * headerview的集合
     */
    private final ArrayList<View> headerViews = new ArrayList<>();
    /**
     * 配置了多类型头尾选项的适配器
     */
    private Adapter wrappedAdapter;

    public CommonRecyclerView(@NonNull Context context) {
        super(context);

    }

    public CommonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public CommonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * 添加头部View
     *
     * @param view
     */
    public void addHeaderView(View view) {
        // Adding a view when no adapter is set only stores it; it appears once setAdapter runs.
        this.headerViews.add(view);
        // A plain adapter is wrapped and set again; an existing HeaderFooterAdapter shares the
        // lists and is only told to redraw.
        if (wrappedAdapter != null && !(wrappedAdapter instanceof HeaderFooterAdapter)) {
            refreshAdapter();
        } else if (wrappedAdapter != null) {
            wrappedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加底部View
     *
     * @param view
     */
    public void addFooterView(View view) {
        this.footerViews.add(view);
        if (wrappedAdapter != null && !(wrappedAdapter instanceof HeaderFooterAdapter)) {
            refreshAdapter();
        } else if (wrappedAdapter != null) {
            wrappedAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 重新配置，刷新
     */
    private void refreshAdapter() {
        // Wraps the current adapter; the lists go in by reference, so later additions reach the
        // same wrapper.
        wrappedAdapter = wrapAdapter(footerViews, headerViews, wrappedAdapter);
        super.setAdapter(wrappedAdapter);
    }

    /**
     * Subclasses can override this to build the wrapper differently; every wrapping path goes
     * through it.
     */
    protected HeaderFooterAdapter wrapAdapter(ArrayList<View> footerViews, ArrayList<View> headerViews, Adapter adapter) {
        return new HeaderFooterAdapter(footerViews, headerViews, adapter);
    }


    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // With no headers or footers the adapter is set unwrapped, so getAdapter returns it
        // directly.
        if (footerViews.size() > 0 || headerViews.size() > 0) {
            wrappedAdapter = wrapAdapter(footerViews, headerViews, adapter);
        } else {
            wrappedAdapter = adapter;
        }
        super.setAdapter(wrappedAdapter);
    }

    /**
     * Gives every item spacing px above and below, so adjacent items end up twice spacing apart.
     * The first item gets offset px above instead.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;
        private final int offset;

        public SpaceItemDecoration(int spacing,int offset) {
            this.spacing = spacing;
            this.offset=offset;
        }

        @Override
        public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = spacing;
            outRect.bottom = spacing;
            // The position is in the parent's adapter, so when headers are wrapped in, the first
            // header rather than the first data item gets offset; a view with no adapter position
            // (-1) keeps spacing.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = offset;
            }
        }
    }
}
