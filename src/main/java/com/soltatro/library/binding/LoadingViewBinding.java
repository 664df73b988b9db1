/*
 * Inflates loading_view_no_rootid and wraps its root without looking up any child. bind therefore
 * only checks that a view was passed and that it is an AutoLinearLayout. NoticeDialogBinding calls
 * bind on its loading view.
 */
package com.soltatro.library.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binding for R.layout.loading_view_no_rootid. It exposes only the root, through getRoot().
 */
public final class LoadingViewBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    private LoadingViewBinding(@NonNull AutoLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.loading_view_no_rootid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        // With no child lookup, this check is what stops a null argument. Casting null would
        // succeed and leave getRoot() returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null view of any other type throws ClassCastException here.
        return new LoadingViewBinding((AutoLinearLayout) rootView);
    }
}
