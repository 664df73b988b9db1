/*
 * Shows interaction messages in a RecyclerView with one row per bean. Each row shows the sender's
 * avatar, name, time, description and optional content, plus a preview of the linked dynamic when
 * there is one. addItems appends to the backing list and announces only the new range, while
 * replaceItems swaps the whole list and redraws everything. Each bind sets every view again
 * because rows are recycled. Tapping the button or the row opens the dynamic detail for the bean's
 * newsId unless interactiveType is 2, so the context passed in must be an Activity for the cast in
 * the click handler to hold.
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

import com.soltatro.framework.network.bean.message.InteractionMessageBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.message.activity.DynamicDetailActivity;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import core.base.app.util.ClickGuard;
import core.base.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InteractionMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Not final because replaceItems swaps the reference while addItems appends in place. It is
     * never null, because the constructor and replaceItems both substitute an empty list.
     */
    private List<InteractionMessageBean> items;

    public InteractionMessageAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<InteractionMessageBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // The start index is taken before addAll, so the inserted range begins at the old size.
        // For example, 5 rows plus 3 new ones gives notifyItemRangeInserted(5, 3). A null argument
        // becomes an empty list and an insert of 0 rows.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void replaceItems(List<InteractionMessageBean> items) {
        // The caller's list is kept by reference, so a later addItems appends into that same list
        // object.
        this.items = items == null ? (new ArrayList<>()) : items;
        // A full refresh is used because nothing relates positions in the old list to the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates InteractionViewHolder.
        InteractionViewHolder viewHolder = (InteractionViewHolder) holder;
        final InteractionMessageBean bean = items.get(position);
        ImageLoader.load(viewHolder.icon, bean.getAvatarUrl(), false);
        viewHolder.name.setText(bean.getNickname());
        viewHolder.time.setText(bean.getCreateDate());
        viewHolder.state.setText(bean.getMessageDesc());
        // Null or empty content hides the title. The else branch sets VISIBLE again, because a
        // recycled row may still be GONE from an earlier message.
        if (TextUtils.isEmpty(bean.getMessageContent())) {
            viewHolder.title.setVisibility(View.GONE);
        } else {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(bean.getMessageContent());
        }

        InteractionMessageBean irtNewsDto = bean.getIrtNewsDto();
        // The preview image prefers objectUrl and falls back to the avatar URL. The name prefers
        // realName and falls back to nickname when realName is empty. Without a dynamic they are
        // cleared, so a recycled row does not show the previous message's dynamic.
        if (irtNewsDto != null) {
            if (!TextUtils.isEmpty(irtNewsDto.getObjectUrl())) {
                ImageLoader.load(viewHolder.image, irtNewsDto.getObjectUrl(), false);
            } else {
                ImageLoader.load(viewHolder.image, irtNewsDto.getAvatarUrl(), false);
            }
            viewHolder.workerName.setText(TextUtils.isEmpty(irtNewsDto.getRealName()) ? irtNewsDto.getNickname() : irtNewsDto.getRealName());
            viewHolder.workerDynamic.setText(irtNewsDto.getContent());
        } else {
            // Glide's clear also cancels any load still running for this view, so an image
            // requested for a previous message cannot land here later.
            Glide.with(viewHolder.image).clear(viewHolder.image);
            viewHolder.workerName.setText(null);
            viewHolder.workerDynamic.setText(null);
        }

        // interactiveType 2 does not open the dynamic detail
        View.OnClickListener listener = v -> {
            if (!ClickGuard.canClick()) return;
            if (bean.getInteractiveType() == 2) return;
            DynamicDetailActivity.start((Activity) context, bean.getNewsId());
        };

        // The button and the whole row share one listener. It is replaced on every bind, so a
        // recycled row never keeps the handler of the bean it showed before.
        viewHolder.button.setOnClickListener(listener);
        viewHolder.layout.setOnClickListener(listener);


        // The button is shown only when a tap can lead somewhere, matching the listener's type-2
        // check. The row itself still gets the listener, which returns early for type 2.
        if (bean.getInteractiveType() != 2) {
            viewHolder.button.setVisibility(View.VISIBLE);
        } else {
            viewHolder.button.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_interaction_message, parent, false);
        return new InteractionViewHolder(view);
    }

    /**
     * Looks up each child view once per row, so binding never searches the view tree.
     */
    private static class InteractionViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView icon;
        private final TextView name;
        private final TextView state;
        private final RKAnimationButton button;
        private final TextView time;
        private final TextView title;
        private final RKAnimationImageView image;
        private final TextView workerName;
        private final TextView workerDynamic;
        private final AutoLinearLayout layout;

        @SuppressLint("CutPasteId")
        InteractionViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            name = itemView.findViewById(R.id.item_name);
            state = itemView.findViewById(R.id.item_state);
            button = itemView.findViewById(R.id.item_but);
            time = itemView.findViewById(R.id.item_time);
            title = itemView.findViewById(R.id.item_title);
            image = itemView.findViewById(R.id.item_img);
            workerName = itemView.findViewById(R.id.item_worker_name);
            workerDynamic = itemView.findViewById(R.id.item_worker_dynamic);
            layout = itemView.findViewById(R.id.main_layout);
        }
    }
}
