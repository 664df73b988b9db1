/*
 * Home screen: inflates activity_main and puts a new PersonalFragment into main_content. Because
 * replace runs on every onCreate, a recreated activity swaps a fresh fragment in for the restored
 * one.
 */
package com.lanrivia.store.ui.main;

import android.os.Bundle;

import com.lanrivia.store.R;
import com.lanrivia.store.ui.user.fragment.PersonalFragment;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

/**
 * Home: hosts the app's tab.
 */
public class MainActivity extends BaseThreadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, PersonalFragment.newInstance()).commit();
    }
}
