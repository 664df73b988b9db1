/*
 * Binds the dialog_notice layout, whose root is an RKAnimationConstraintLayout. bind finds the
 * confirm button, scroll view, inner linear layout and two text views directly. It hands the
 * load_fail and loading views to LoadFailedViewBinding.bind and LoadingViewBinding.bind, so the
 * result nests those two bindings. Each nested bind runs as soon as its view is found, before the
 * later lookups. A problem inside one of those views is therefore reported by that nested bind's
 * exception, not by this method's message.
 */
package com.soltatro.library.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.soltatro.library.widget.view.MyScrollView;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationConstraintLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class NoticeDialogBinding implements ViewBinding {

    @NonNull
    private final RKAnimationConstraintLayout rootView;

    /**
     * Bound from R.id.confirm.
     */
    @NonNull
    public final RKAnimationButton confirm;

    /**
     * Nested binding over the load_fail view. That view's children are reached through this
     * binding's own fields.
     */
    @NonNull
    public final LoadFailedViewBinding loadFailLayout;

    /**
     * Nested binding over the loading view, exposing only that view as its root.
     */
    @NonNull
    public final LoadingViewBinding loadingLayout;

    /**
     * Bound from R.id.ok_layout.
     */
    @NonNull
    public final MyScrollView okLayout;

    /**
     * Bound from R.id.root_layout. This is a separate field from rootView, which getRoot()
     * returns.
     */
    @NonNull
    public final AutoLinearLayout rootLayout;

    /**
     * Bound from R.id.text_content.
     */
    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView title;

    private NoticeDialogBinding(@NonNull RKAnimationConstraintLayout rootView, @NonNull RKAnimationButton confirm,
            @NonNull LoadFailedViewBinding loadFailLayout, @NonNull LoadingViewBinding loadingLayout,
            @NonNull MyScrollView okLayout, @NonNull AutoLinearLayout rootLayout, @NonNull TextView textContent,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.loadFailLayout = loadFailLayout;
        this.loadingLayout = loadingLayout;
        this.okLayout = okLayout;
        this.rootLayout = rootLayout;
        this.textContent = textContent;
        this.title = title;
    }

    @Override
    @NonNull
    public RKAnimationConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. attachToParent true then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeDialogBinding bind(@NonNull View rootView) {
        String missingId;
        RKAnimationButton confirm = rootView.findViewById(R.id.confirm);
        if (confirm != null) {
            // Only a plain View is needed here, because LoadFailedViewBinding.bind checks its type
            // and children.
            View loadFail = rootView.findViewById(R.id.load_fail);
            if (loadFail != null) {
                // Can throw a NullPointerException naming a missing child of load_fail, or a
                // ClassCastException if load_fail is not an AutoLinearLayout. Either happens
                // before loading and the later views are checked.
                LoadFailedViewBinding binding_loadFailLayout = LoadFailedViewBinding.bind(loadFail);
                View loading = rootView.findViewById(R.id.loading);
                if (loading != null) {
                    // Throws ClassCastException if the loading view is not an AutoLinearLayout. A
                    // non-null view is all the null check inside needs.
                    LoadingViewBinding binding_loadingLayout = LoadingViewBinding.bind(loading);
                    MyScrollView okLayout = rootView.findViewById(R.id.ok_layout);
                    if (okLayout != null) {
                        AutoLinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
                        if (rootLayout != null) {
                            TextView textContent = rootView.findViewById(R.id.text_content);
                            if (textContent != null) {
                                TextView title = rootView.findViewById(R.id.title);
                                if (title != null) {
                                    // The root must be an RKAnimationConstraintLayout, or this
                                    // cast throws ClassCastException.
                                    return new NoticeDialogBinding((RKAnimationConstraintLayout) rootView,
                                            confirm, binding_loadFailLayout, binding_loadingLayout, okLayout,
                                            rootLayout, textContent, title);
                                }
                                missingId = "title";
                            } else {
                                missingId = "textContent";
                            }
                        } else {
                            missingId = "rootLayout";
                        }
                    } else {
                        missingId = "okLayout";
                    }
                } else {
                    missingId = "loading";
                }
            } else {
                missingId = "loadFail";
            }
        } else {
            missingId = "confirm";
        }
        // Only the first missing id in lookup order is reported. For example, loadFail is named
        // when load_fail is absent, even if title is absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
