/*
 * Binds the layout_but_label layout, whose root is an RKAnimationButton. inflate creates the tree
 * without attaching it and calls bind, which looks up the view with id rkButLabel and keeps it
 * beside the root.
 */
package com.soltatro.library.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;

public final class ButtonLabelBinding implements ViewBinding {

    @NonNull
    private final RKAnimationButton rootView;

    /**
     * Holds the view found under R.id.rkButLabel; bind's comment covers when this is the root
     * itself.
     */
    @NonNull
    public final RKAnimationButton button;

    private ButtonLabelBinding(@NonNull RKAnimationButton rootView, @NonNull RKAnimationButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public RKAnimationButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself. addView below does that when asked, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_but_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonLabelBinding bind(@NonNull View rootView) {
        // findViewById also matches the view it is called on. If the root carries this id, button
        // and the view returned by getRoot() are the same object.
        RKAnimationButton rkButLabel = rootView.findViewById(R.id.rkButLabel);
        if (rkButLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rkButLabel"));
        }
        // Throws ClassCastException if the passed root is not an RKAnimationButton, even when a
        // matching view was found.
        return new ButtonLabelBinding((RKAnimationButton) rootView, rkButLabel);
    }
}
