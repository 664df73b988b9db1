/*
 * Shows system messages, each with a title, content and a creation date formatted by
 * DateFormatter. When a message carries a command, a tappable area is shown that hands the command
 * and its params to MessageJumper.dispatch. The list handling matches the interaction adapter:
 * addItems appends and reports the inserted range, and replaceItems swaps the list and refreshes
 * everything.
 */
package com.soltatro.library.message.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.message.SystemMessageBean;
import com.soltatro.library.R;
import com.soltatro.library.util.DateFormatter;
import com.soltatro.library.message.jump.MessageJumper;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import core.base.app.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Never null: both the constructor and replaceItems fall back to an empty list.
     */
    private List<SystemMessageBean> items;

    public SystemMessageAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<SystemMessageBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Capturing the old size first gives the correct start of the inserted range. For example,
        // 10 rows plus 4 new ones gives (10, 4).
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void replaceItems(List<SystemMessageBean> items) {
        // The caller's list is kept by reference, so later appends go into that same list.
        this.items = items == null ? (new ArrayList<>()) : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SystemViewHolder.
        SystemViewHolder viewHolder = (SystemViewHolder) holder;
        final SystemMessageBean bean = items.get(position);
        viewHolder.title.setText(bean.getTitle());
        viewHolder.content.setText(bean.getContent());
        viewHolder.timeButton.setText(DateFormatter.formatDate(bean.getCreateDate()));
        // With no command the area is hidden, so it cannot be tapped. With one, it is made visible
        // again, since a recycled row may be hidden, and it gets a listener bound to this bean.
        if (TextUtils.isEmpty(bean.getCmd())) {
            viewHolder.layout.setVisibility(View.GONE);
        } else {
            viewHolder.layout.setVisibility(View.VISIBLE);
            viewHolder.layout.setOnClickListener(view -> {
                if (!ClickGuard.canClick()) return;
                // dispatch is reached only with a non-empty cmd, so its switch never receives null
                // here. The context must be an Activity for this cast.
                MessageJumper.dispatch((Activity) context, bean.getCmd(), bean.getParams());
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new SystemViewHolder(view);
    }

    /**
     * Caches the four child views of a row so binding does no lookups.
     */
    private static class SystemViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationButton timeButton;
        private final TextView title;
        private final TextView content;
        private final AutoLinearLayout layout;

        @SuppressLint("CutPasteId")
        SystemViewHolder(View itemView) {
            super(itemView);
            timeButton = itemView.findViewById(R.id.msg_time);
            title = itemView.findViewById(R.id.msg_title);
            content = itemView.findViewById(R.id.msg_content);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
