package com.soltatro.library.widget.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for lists inside a scrolling parent: LinearLayoutManager measures
 * itself (auto-measure), so a wrap-content RecyclerView takes the full height of its items.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
