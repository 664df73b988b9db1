/*
 * Shows AMap PoiItem search results as rows with a title and a description line, and forwards row
 * clicks to the subclass through onItemClick. Unlike the position list, it keeps no selection
 * state.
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

import com.amap.api.services.core.PoiItem;
import com.soltatro.library.R;

import core.base.app.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表适配器
 */
public abstract class PoiSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<PoiItem> items;

    protected PoiSearchAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(@NonNull List<PoiItem> items) {
        // The caller's list is held by reference and replaced wholesale, then the whole list is
        // redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder vh = (SearchViewHolder) holder;
        PoiItem poiItem = items.get(position);
        vh.titleView.setText(poiItem.getTitle());
        // The city, district and snippet are joined with no separators. By Java string
        // concatenation, a null from any getter shows as "null".
        vh.descView.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        // GONE hides the icon and removes its space, since search rows never show a tick.
        vh.imageView.setVisibility(View.GONE);
        vh.itemLayout.setOnClickListener(v -> {
            // Clicks rejected by ClickGuard.canClick() never reach onItemClick.
            if (!ClickGuard.canClick()) return;
            onItemClick(poiItem);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared choice layout must contain the four ids looked up in SearchViewHolder.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rk_dialog_item_choice_desc, parent, false);
        return new SearchViewHolder(view);
    }

    protected abstract void onItemClick(PoiItem poiItem);

    private static class SearchViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout itemLayout;
        private final TextView titleView;
        private final TextView descView;
        private final ImageView imageView;

        @SuppressLint("CutPasteId")
        SearchViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            titleView = itemView.findViewById(R.id.item_title);
            descView = itemView.findViewById(R.id.item_description);
            imageView = itemView.findViewById(R.id.item_imag);
        }
    }
}
