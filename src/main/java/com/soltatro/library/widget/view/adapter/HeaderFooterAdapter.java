/*
 * Wraps another adapter and shows the header views before its rows and the footer views after
 * them, shifting every wrapped position by the header count. Headers and footers each get their
 * own view type, counted up from two fixed bases, so onCreateViewHolder can recover the view index
 * from the type alone. Changes in the wrapped adapter are re-sent with the same shift, so updates
 * land on the right outer rows. Header and footer holders just wrap the given views and are never
 * bound.
 */
package com.soltatro.library.widget.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the header views, then the wrapped adapter's rows, then the footer views.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Headers take MIN_VALUE, MIN_VALUE+1 and so on. These stay apart from footer types only while
    // there are fewer than 1000 headers.
    private static final int HEADER = Integer.MIN_VALUE;
    private static final int FOOTER = Integer.MIN_VALUE + 1000;
    private final List<View> footerViews;
    private final List<View> headerViews;
    private final RecyclerView.Adapter adapter;

    // Footers come first in the parameters. Both lists are kept by reference, so editing them
    // later changes the counts with no notify from this adapter.
    public HeaderFooterAdapter(List<View> footerViews, List<View> headerViews, RecyclerView.Adapter adapter) {
        this.footerViews = footerViews;
        this.headerViews = headerViews;
        this.adapter = adapter;
        // A null adapter counts as zero rows, leaving only headers and footers.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // A whole-set change carries no range to shift, so everything is refreshed.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // With 2 headers, an inner change at 0 for 3 items becomes outer positions 2
                    // to 4.
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }
            });
        }
    }

    private int innerCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            // With 2 headers, position 1 gets type MIN_VALUE + 1.
            return HEADER + position;
        }
        int inner = position - headerViews.size();
        if (inner < innerCount()) {
            return adapter.getItemViewType(inner);
        }
        // With 2 headers and 5 inner rows, position 8 gives inner 6, so the type is FOOTER + 1
        // (the second footer).
        return FOOTER + inner - innerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The wrapped adapter's own types must stay out of these ranges, or its rows would be
        // created as headers or footers.
        if (viewType >= HEADER && viewType < HEADER + headerViews.size()) {
            // ViewHolder is abstract, hence the empty subclass; the header view itself becomes the
            // row.
            return new RecyclerView.ViewHolder(headerViews.get(viewType - HEADER)) { };
        }
        if (viewType >= FOOTER && viewType < FOOTER + footerViews.size()) {
            return new RecyclerView.ViewHolder(footerViews.get(viewType - FOOTER)) { };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        // Header and footer positions fall outside this range and have nothing to bind.
        if (inner >= 0 && inner < innerCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerCount() + footerViews.size();
    }
}
