/*
 * Chains up to three SingleChoiceDialog instances. show() opens level one with the root list, and
 * each pick opens a new dialog for the picked item's children, carrying the earlier picks along.
 * The whole path lives in the dialog closures, and the picker itself keeps no selection.
 */
package com.soltatro.library.picker;

import android.app.Activity;

import com.soltatro.framework.network.bean.base.CitySelectBean;
import com.soltatro.library.dialog.SingleChoiceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a path of three levels (e.g. province, city, district): each level is a list of the
 * previous pick's children; the third pick hands all three to onSelected.
 */
public abstract class CascadePicker<T> {
    private final Activity activity;
    private final String title;
    private final List<T> data;

    public CascadePicker(Activity activity, String title, List<T> data) {
        this.activity = activity;
        this.title = title;
        this.data = data;
    }

    protected abstract String getItemName(T item);

    protected abstract void onSelected(T level1, T level2, T level3);

    /**
     * The children of a node; city tree nodes keep them in nodeCityList.
     */
    @SuppressWarnings("unchecked")
    protected List<T> getChildren(T item) {
        // Other item types have no children unless a subclass overrides this method.
        if (item instanceof CitySelectBean.NodeCityListBean) {
            return (List<T>) ((CitySelectBean.NodeCityListBean) item).getNodeCityList();
        }
        return null;
    }

    public void show() {
        showLevel(data, null, null);
    }

    private void showLevel(List<T> items, T level1, T level2) {
        // A null list becomes an empty one, so picking a node without children opens an empty
        // dialog, and the chain stops there without reaching onSelected.
        new SingleChoiceDialog<T>(activity, title, items == null ? new ArrayList<>() : items) {
            @Override
            protected String getItemText(T item) {
                return getItemName(item);
            }

            @Override
            protected void onItemSelected(T item, int index) {
                // The level is read from the carried values. Picking a province with (null, null)
                // opens its cities as (province, null); a city then opens districts as (province,
                // city); a district ends the chain.
                if (level1 == null) {
                    showLevel(getChildren(item), item, null);
                } else if (level2 == null) {
                    showLevel(getChildren(item), level1, item);
                } else {
                    onSelected(level1, level2, item);
                }
            }
        }.show();
    }
}
