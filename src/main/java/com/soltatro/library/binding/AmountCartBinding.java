/*
 * Wraps the view_amount_cart layout and exposes its decrease button, increase button and amount
 * field next to the root. Both inflate overloads end in bind, so each instance comes from a tree
 * where all three ids were found. Callers can also pass bind a tree that was inflated elsewhere.
 */
package com.soltatro.library.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class AmountCartBinding implements ViewBinding {

    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView btnDecrease;

    @NonNull
    public final ImageView btnIncrease;

    @NonNull
    public final EditText etAmount;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private AmountCartBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView btnDecrease,
                              @NonNull ImageView btnIncrease, @NonNull EditText etAmount) {
        this.rootView = rootView;
        this.btnDecrease = btnDecrease;
        this.btnIncrease = btnIncrease;
        this.etAmount = etAmount;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // With a non-null parent, the inflater gives the root layout params suited to that parent
        // even though attachToRoot is false. Attaching is done separately below.
        View root = inflater.inflate(R.layout.view_amount_cart, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountCartBinding bind(@NonNull View rootView) {
        String missingId;
        ImageView btnDecrease = rootView.findViewById(R.id.btnDecrease);
        if (btnDecrease != null) {
            ImageView btnIncrease = rootView.findViewById(R.id.btnIncrease);
            if (btnIncrease != null) {
                EditText etAmount = rootView.findViewById(R.id.etAmount);
                if (etAmount != null) {
                    // The root must be an AutoLinearLayout, or this cast throws
                    // ClassCastException.
                    return new AmountCartBinding((AutoLinearLayout) rootView, btnDecrease, btnIncrease, etAmount);
                }
                missingId = "etAmount";
            } else {
                missingId = "btnIncrease";
            }
        } else {
            missingId = "btnDecrease";
        }
        // Lookups run decrease, increase, then amount, so only the first absent id is named. If
        // btnDecrease is missing, the message ends in btnDecrease even when the others are missing
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
