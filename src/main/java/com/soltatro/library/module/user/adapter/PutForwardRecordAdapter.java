/*
 * Holds its own copy of the records and binds each one to a row. type is read at every bind, so
 * set it before setList; rows already on screen change only when they rebind.
 */
package com.soltatro.library.module.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.base.app.util.ClickGuard;

import com.soltatro.framework.network.bean.pay.PutForwardBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.user.activity.SkillRecordDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Record rows: name, city, date and state. With type 2 (certification records) the state is the
 * audit state and a tap opens the record's detail.
 */
public class PutForwardRecordAdapter extends RecyclerView.Adapter<PutForwardRecordAdapter.ViewHolder> {
    private final Activity activity;
    private final List<PutForwardBean> list = new ArrayList<>();
    /**
     * Defaults to 0. Only the value 2 changes the binding.
     */
    private int type;

    public PutForwardRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<PutForwardBean> data) {
        list.clear();
        // A null list clears the rows.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_put_forward_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PutForwardBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.cityName.setText(bean.getCityName());
        holder.time.setText(bean.getCreateDate());
        if (type == 2) {
            holder.state.setText(auditStateText(bean.getState()));
            // The click opens the detail screen by the id of the bean captured at this bind.
            holder.itemView.setOnClickListener(v -> {
                if (!ClickGuard.canClick()) return;
                SkillRecordDetailsActivity.start(activity, bean.getId());
            });
        }
    }

    /**
     * Maps audit state codes 1, 2 and 3 to their labels. Any other value, including 0, gives an
     * empty text, so the state view shows nothing.
     */
    private static String auditStateText(int state) {
        switch (state) {
            case 1:
                return "审核中";
            case 2:
                return "认证成功";
            case 3:
                return "认证失败";
            default:
                return "";
        }
    }

    /**
     * Finds the four text views once per inflated row, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cityName;
        final TextView time;
        final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            cityName = itemView.findViewById(R.id.city_name);
            time = itemView.findViewById(R.id.time);
            state = itemView.findViewById(R.id.state);
        }
    }
}
