/*
 * RecyclerView adapter that leaves navigation and reloading to its subclass. The three abstract
 * hooks receive the row's bean, and onDataChanged is the only signal after a delete; the adapter
 * never removes the row itself. The adapter owns its list: setList replaces it, addList appends,
 * and both treat null as nothing.
 */
package com.soltatro.library.module.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.dialog.LoadingDialog;
import app.core.lib.dialog.common.ConfirmDialog;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;

import com.core.app.network.api.common.address.AddressApi;
import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.address.AddressListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Address rows: a tap on the row goes to onItemClick, "编辑" to onEditClick. In the choosing modes
 * (fromType != 0) the row of the selected id, or a bean flagged as selected, is ticked. The row's
 * swipe menu deletes the address (an address already made a house cannot be deleted) and then
 * calls onDataChanged.
 */
public abstract class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private final Activity activity;
    private final int fromType;
    private final List<AddressListBean> list = new ArrayList<>();
    /**
     * Id of the chosen address. It is compared with TextUtils.equals, so null matches only a bean
     * whose id is also null.
     */
    private String selectedId;

    public AddressAdapter(Activity activity, int fromType) {
        this.activity = activity;
        this.fromType = fromType;
    }

    /**
     * Takes effect at the next bind. No notify is sent here, so call it before setList, or rows
     * already shown keep their old tick.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setList(List<AddressListBean> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public void addList(List<AddressListBean> data) {
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    protected abstract void onEditClick(AddressListBean bean);

    protected abstract void onItemClick(AddressListBean bean);

    protected abstract void onDataChanged();

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressListBean bean = list.get(position);
        // Resets the swipe offset, because a recycled holder may still be shifted open from the
        // row it showed before.
        holder.content.setTranslationX(0);
        holder.name.setText(bean.getOwnerName() + "  " + bean.getMobile());
        // Area, village and building are joined with no separators, and null parts are dropped.
        holder.address.setText(join(bean.getAreaName(), bean.getVillageName(), bean.getBuilding()));
        holder.defaultTv.setVisibility(bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        // For example, with fromType 1 and selectedId "7", the row with id "7" is ticked even when
        // its isSelect flag is false. With fromType 0 no row is ticked.
        boolean selected = fromType != 0 && (bean.getIsSelect() || TextUtils.equals(selectedId, bean.getId()));
        // INVISIBLE rather than GONE keeps the tick's space, so ticked and unticked rows line up.
        holder.select.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Listeners are replaced at every bind and capture this bind's bean, so a recycled holder
        // never acts on the row it showed before.
        holder.content.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            onItemClick(bean);
        });
        holder.edit.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            onEditClick(bean);
        });
        holder.delete.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            delete(bean);
        });
    }

    private void delete(AddressListBean bean) {
        new ConfirmDialog(activity).setTitle("确定要删除该地址吗？")
                .setConfirmTextColor("#E90000")
                .setConfirmText("删除")
                .setOnConfirmListener(view -> {
                    // The check runs only after the user confirms, so a non-deletable address
                    // still shows the dialog. Only checkDel == 1 lets the request go out.
                    if (bean.getCheckDel() != 1) {
                        ToastUtil.show(activity, "该地址已创建为房子，不可删除");
                        return;
                    }
                    // Both callbacks dismiss the loading dialog, so it closes whether the delete
                    // succeeds or fails.
                    LoadingDialog.show(activity, R.string.remove);
                    AddressApi.deleteAddress(bean.getId(), new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(ResultBean<Object> resultBean) {
                            LoadingDialog.dismiss();
                            // The adapter's own list is left as it is. The row disappears only
                            // when the subclass reloads the data.
                            onDataChanged();
                        }

                        @Override
                        public void onFailed(String code, String msg, Object data) {
                            LoadingDialog.dismiss();
                            ToastUtil.show(activity, msg);
                        }
                    });
                })
                .show();
    }

    /**
     * For example, ("North", null, "B3") gives "NorthB3", and all nulls give an empty string.
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Looks the row views up once per holder. content is the layer whose translation is reset on
     * every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View content;
        final TextView name;
        final TextView address;
        final TextView defaultTv;
        final ImageView select;
        final TextView edit;
        final TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content_layout);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            defaultTv = itemView.findViewById(R.id.default_tv);
            select = itemView.findViewById(R.id.select_iv);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
