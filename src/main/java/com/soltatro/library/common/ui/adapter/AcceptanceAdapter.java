/*
 * Shows a list of ImageAttr items in a RecyclerView grid. setData copies the given items into the
 * adapter's own list and redraws, and each bind loads the item's url into the image with a default
 * placeholder. setType does not notify the adapter, so a new type reaches rows only as they are
 * next bound; call it before setData.
 */
package com.soltatro.library.common.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.photolibrary.bean.ImageAttr;
import com.soltatro.library.R;

import java.util.ArrayList;
import java.util.List;

import core.base.app.util.ImageLoader;

/**
 * Grid of images; type 1 shows each image's name under it, other types the image alone.
 */
public class AcceptanceAdapter extends RecyclerView.Adapter<AcceptanceAdapter.Holder> {
    private final Activity activity;
    /**
     * Owned by the adapter: setData clears and refills it, so later changes to the caller's list
     * do not reach the grid.
     */
    private final List<ImageAttr> data = new ArrayList<>();
    private int type;

    public AcceptanceAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<ImageAttr> list) {
        data.clear();
        // A null list leaves the grid empty instead of failing.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_goods_acceptance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageAttr attr = data.get(position);
        ImageLoader.load(holder.image, attr.url, R.mipmap.default_image);
        // The name is filled even when hidden, so switching type needs only a rebind, not new
        // data.
        holder.name.setText(attr.name);
        holder.name.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.acceptance_image);
            name = itemView.findViewById(R.id.acceptance_name);
        }
    }
}
