/*
 * Binds the load_failed_view_no_rootid layout, an AutoLinearLayout with a button, an image and two
 * text views. inflate builds the tree and calls bind. bind also accepts a tree inflated elsewhere:
 * NoticeDialogBinding passes it its load_fail view, which must then be an AutoLinearLayout holding
 * all four ids. The constructor is private, so every instance has passed the null checks in bind.
 */
package com.soltatro.library.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public final class LoadFailedViewBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    /**
     * Bound from R.id.load_failed_but.
     */
    @NonNull
    public final RKAnimationButton loadFailedButton;

    /**
     * Bound from R.id.load_failed_image.
     */
    @NonNull
    public final ImageView loadFailedImage;

    /**
     * Bound from R.id.load_failed_tv.
     */
    @NonNull
    public final TextView loadFailedText;

    /**
     * Bound from R.id.load_failed_tv2.
     */
    @NonNull
    public final TextView loadFailedSubText;

    private LoadFailedViewBinding(@NonNull AutoLinearLayout rootView, @NonNull RKAnimationButton loadFailedButton,
            @NonNull ImageView loadFailedImage, @NonNull TextView loadFailedText, @NonNull TextView loadFailedSubText) {
        this.rootView = rootView;
        this.loadFailedButton = loadFailedButton;
        this.loadFailedImage = loadFailedImage;
        this.loadFailedText = loadFailedText;
        this.loadFailedSubText = loadFailedSubText;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadFailedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadFailedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Passing attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.load_failed_view_no_rootid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadFailedViewBinding bind(@NonNull View rootView) {
        String missingId;
        // Checks run button, image, text, then sub-text. The first one missing ends the search, so
        // later ids are not looked up.
        RKAnimationButton loadFailedBut = rootView.findViewById(R.id.load_failed_but);
        if (loadFailedBut != null) {
            ImageView loadFailedImage = rootView.findViewById(R.id.load_failed_image);
            if (loadFailedImage != null) {
                TextView loadFailedTv = rootView.findViewById(R.id.load_failed_tv);
                if (loadFailedTv != null) {
                    TextView loadFailedTv2 = rootView.findViewById(R.id.load_failed_tv2);
                    if (loadFailedTv2 != null) {
                        // The cast throws ClassCastException if the root is not an
                        // AutoLinearLayout.
                        return new LoadFailedViewBinding((AutoLinearLayout) rootView, loadFailedBut,
                                loadFailedImage, loadFailedTv, loadFailedTv2);
                    }
                    missingId = "loadFailedTv2";
                } else {
                    missingId = "loadFailedTv";
                }
            } else {
                missingId = "loadFailedImage";
            }
        } else {
            missingId = "loadFailedBut";
        }
        // The message uses the local names. For example, when load_failed_tv2 is absent it says
        // loadFailedTv2, not the field name loadFailedSubText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
