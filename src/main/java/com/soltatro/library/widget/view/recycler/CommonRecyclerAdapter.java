/*
 * Base adapter that, when constructed, gives its CommonRecyclerView a grid layout manager, an
 * optional spacing decoration and itself as adapter, then loads the first data. Subclasses supply
 * getLayoutId and bindData. setData refills dataList, shows or hides the container, refreshes the
 * rows and then calls updateView. ViewHolder caches child views by id, so repeated bindData
 * lookups skip findViewById.
 */
package com.soltatro.library.widget.view.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.widget.view.CommonRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter that sets itself on its list: `count` columns (1 is a plain list) with `interval`
 * pixels between items; the container shows only while there are rows.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.ViewHolder> {
    /**
     * The adapter's own copy of the rows; after setData, edits to the caller's list do not show
     * until setData is called again.
     */
    protected final List<T> dataList = new ArrayList<>();
    protected final ViewGroup container;
    /** The list this adapter sets itself on, and its context (read by row callbacks). */
    protected final CommonRecyclerView recyclerView;
    /**
     * recyclerView must be non-null, because the constructor reads its context at once.
     */
    public final Context context;

    public CommonRecyclerAdapter(List<T> data, CommonRecyclerView recyclerView, ViewGroup container,
                                 int count, int interval) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        // A count of 0 or below becomes 1 column.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), Math.max(1, count)));
        if (interval > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Each item gets interval pixels on its right and bottom only; with 10, the
                    // first column has no left gap and the last column keeps 10 on its right.
                    outRect.set(0, 0, interval, interval);
                }
            });
        }
        // initView and the first setData (which calls updateView) run inside this super
        // constructor, before the subclass's own fields are assigned, so those overrides must not
        // rely on such fields.
        initView(recyclerView, container);
        recyclerView.setAdapter(this);
        setData(data);
    }

    protected abstract int getLayoutId();

    protected abstract void bindData(ViewHolder holder, T item, int position);

    protected void onItemClick(int position) {
    }

    protected void initView(CommonRecyclerView recyclerView, ViewGroup container) {
    }

    public void setData(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        if (container != null) {
            // Null or empty data hides the container with GONE, so it takes up no space.
            container.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
        }
        notifyDataSetChanged();
        updateView();
    }

    /** Runs after each setData, for adapters that update views outside their rows. */
    protected void updateView() {
    }

    /** This adapter, for callers that set it on a list themselves. */
    public RecyclerView.Adapter<ViewHolder> getAdapter() {
        return this;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read when the row is tapped, so a row that moved since binding reports
        // where it is now; during removal it can be NO_POSITION (-1). Each bind replaces the
        // previous listener.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The first lookup of an id stores the result. A missing id gives null and is searched
         * again next time, and the unchecked cast fails with ClassCastException at the caller when
         * V is the wrong type.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
