/*
 * Keeps the host activity in context from attach onward. Every setup done in onCreateView is
 * paired with an undo in onDestroyView, so a fragment whose view is destroyed and recreated binds
 * and registers again cleanly.
 */
package com.soltatro.library.module.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates getLayoutId(), binds it through ButterKnife, then calls
 * setupViews(). Fragments with @Subscribe methods are registered with EventBus while their view lives.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. The field is not cleared when the view is
        // destroyed.
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // isRegistered prevents a second register call, which EventBus rejects with an exception
        // for a subscriber that is already registered.
        if (subscribes() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after binding, so the subclass's bound fields are already filled.
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no event handler runs against views that have just been
        // released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    private boolean subscribes() {
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
