/*
 * Shows a list of PoiBean rows with a single tick marking the selected one. setPois auto-selects
 * the first item, and a click moves the tick and then tells the subclass through onPoiClick.
 * Selection is kept in two places, the selectedPoi field and each bean's selected flag, and
 * selectPoi updates both together.
 */
package app.ui.poi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.library.R;

import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置列表适配器
 */
public abstract class PoiPositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * setPois replaces it with the caller's list, without copying it.
     */
    private List<PoiBean> poiList;
    private PoiBean selectedPoi;

    protected PoiPositionAdapter(@NonNull Context context) {
        this.context = context;
        this.poiList = new ArrayList<>();
    }

    /**
     * A non-empty list selects its first item and clears the flag on the previously selected bean.
     * Example: setPois([A, B]) ticks A, and clicking B then unticks A. An empty list clears
     * selectedPoi but leaves the old bean's flag set.
     */
    public void setPois(@NonNull List<PoiBean> poiList) {
        this.poiList = poiList;
        if (CollectionUtil.isNotEmpty(poiList)) {
            selectPoi(poiList.get(0));
            notifyDataSetChanged();
        } else {
            this.selectedPoi = null;
            notifyDataSetChanged();
        }
    }

    public PoiBean getSelectedPoi() {
        return selectedPoi;
    }

    @Override
    public int getItemCount() {
        return poiList != null ? poiList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder vh = (PoiViewHolder) holder;
        PoiBean poiBean = poiList.get(position);
        vh.titleView.setText(poiBean.getTitleName());
        vh.descView.setText(poiBean.getLocAddress());
        // INVISIBLE rather than GONE keeps the tick's space, so rows stay aligned.
        if (poiBean.isSelected()) {
            vh.imageView.setVisibility(View.VISIBLE);
            vh.imageView.setImageResource(R.mipmap.icon_gouxuan);
        } else {
            vh.imageView.setVisibility(View.INVISIBLE);
        }

        // The listener captures the bean bound to this position at bind time.
        vh.itemLayout.setOnClickListener(v -> {
            // A click is dropped whenever ClickGuard.canClick() returns false.
            if (!ClickGuard.canClick()) {
                return;
            }
            // Selection is updated before the callback, so getSelectedPoi already returns the
            // clicked bean inside onPoiClick.
            selectPoi(poiBean);
            onPoiClick(poiBean);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_position_list, parent, false);
        return new PoiViewHolder(view);
    }

    /**
     * Clicking the bean that is already selected clears and then resets its flag, so it stays
     * selected.
     */
    private void selectPoi(PoiBean poiBean) {
        if (this.selectedPoi != null) {
            selectedPoi.setSelected(false);
        }
        this.selectedPoi = poiBean;
        poiBean.setSelected(true);
        notifyDataSetChanged();
    }

    public abstract void onPoiClick(PoiBean poiBean);

    private static class PoiViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout itemLayout;
        private final TextView titleView;
        private final TextView descView;
        private final ImageView imageView;

        @SuppressLint("CutPasteId")
        PoiViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            titleView = itemView.findViewById(R.id.item_title);
            descView = itemView.findViewById(R.id.item_description);
            imageView = itemView.findViewById(R.id.item_imag);
        }
    }
}
