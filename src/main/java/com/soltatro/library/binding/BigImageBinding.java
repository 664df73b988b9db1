/*
 * Binds the activity_big_img layout, an AutoLinearLayout root holding a SubsamplingScaleImageView.
 * inflate builds the tree and hands it to bind, which finds the image view by id and keeps it with
 * the root.
 */
package com.soltatro.library.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public final class BigImageBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final SubsamplingScaleImageView bigLongImageView;

    private BigImageBinding(@NonNull AutoLinearLayout rootView, @NonNull SubsamplingScaleImageView bigLongImageView) {
        this.rootView = rootView;
        this.bigLongImageView = bigLongImageView;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is attached afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_big_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigImageBinding bind(@NonNull View rootView) {
        SubsamplingScaleImageView bigLongImageView = rootView.findViewById(R.id.big_long_imageView);
        if (bigLongImageView == null) {
            // The message names bigLongImageView, the field name, not the resource id
            // big_long_imageView.
            throw new NullPointerException("Missing required view with ID: ".concat("bigLongImageView"));
        }
        // Throws ClassCastException if the root is not an AutoLinearLayout, even when the image
        // view was found.
        return new BigImageBinding((AutoLinearLayout) rootView, bigLongImageView);
    }
}
