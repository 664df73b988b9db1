/*
 * Shows a developer settings screen whose rows read and change DebugSettings. For settings that
 * affect requests, it calls ApiConfig.reload so the network configuration picks them up. init
 * binds the row views and click handlers, and initView sets the title and calls refreshSwitches,
 * which redraws each switch image and value text from DebugSettings. Handlers that change a
 * setting redraw afterwards, either directly, through a picker callback or through RouteTagDialog;
 * leaving debug mode finishes the screen instead. Every click is dropped when ClickGuard.canClick
 * returns false.
 */
package com.soltatro.framework.debug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.DebugSettings;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;

import core.base.app.config.network.ApiConfig;
import core.base.app.config.picker.DebugPickerDialogs;
import core.base.app.dialog.alert.AlertDialogBuilder;
import core.base.app.util.ClickGuard;

public class DebugActivity extends BaseThreadActivity {
    /**
     * Each switch row shows switch_open or switch_shut; the text views show the current values.
     */
    private ImageView backButton, devModeSwitch, previewSwitch, tagSwitch, logSwitch;
    private TextView titleText, versionText, envText, routeTagText, channelText;

    private void init() {
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        devModeSwitch = findViewById(R.id.layout01_image);
        versionText = findViewById(R.id.layout02_text);
        envText = findViewById(R.id.layout03_text);
        previewSwitch = findViewById(R.id.layout04_image);
        routeTagText = findViewById(R.id.layout05_text);
        tagSwitch = findViewById(R.id.layout06_image);
        logSwitch = findViewById(R.id.layout07_image);
        channelText = findViewById(R.id.layout08_text);
        findViewById(R.id.back).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            onBackPressed();
        });
        findViewById(R.id.layout01).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            // Turning debug mode off asks for confirmation and closes the screen; turning it on
            // happens at once and redraws in place.
            if (DebugSettings.getInstance().isDebugMode()) {
                new AlertDialogBuilder(activity).setMessage("是否确定退去开发者模式？").setConfirmListener((v) -> {
                    DebugSettings.getInstance().exitDebugMode();
                    // Reloaded after exitDebugMode, so the configuration is rebuilt from the
                    // updated settings.
                    ApiConfig.reload();
                    finish();
                }).show();
            } else {
                DebugSettings.getInstance().setDebugMode(true);
                ApiConfig.reload();
                refreshSwitches();
                initTag();
            }
        });

        findViewById(R.id.layout02).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            // The screen is not redrawn here; the picker's callback does it.
            DebugPickerDialogs.showVersionPicker(activity, (v) -> refreshSwitches());
        });

        findViewById(R.id.layout03).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            DebugPickerDialogs.showEnvironmentPicker(activity, (v) -> refreshSwitches());
        });

        findViewById(R.id.layout04).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            // Flips the stored flag with no ApiConfig reload, unlike the debug-mode, route-tag and
            // log rows.
            DebugSettings.getInstance().setPreviewEnabled(!DebugSettings.getInstance().isPreviewEnabled());
            refreshSwitches();
        });

        findViewById(R.id.layout05).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            // The dialog gets this activity so its confirm can call refreshSwitches; the current
            // tag pre-fills the input.
            new RouteTagDialog(this, activity)
                    .setTitleText("Route Tag")
                    .setHintText("请输入调试路由标签（为空走默认）")
                    .setInputText(DebugSettings.getInstance().getRouteTag())
                    .showDialog();
        });

        findViewById(R.id.layout08).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            DebugPickerDialogs.showChannelPicker(activity, (v) -> refreshSwitches());
        });

        findViewById(R.id.layout06).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            // The setting is stored as closed, so the switch is drawn open when isTagClosed is
            // false.
            DebugSettings.getInstance().setTagClosed(!DebugSettings.getInstance().isTagClosed());
            refreshSwitches();
        });

        findViewById(R.id.layout07).setOnClickListener((view) -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            // The log state is saved and the API configuration reloaded before initTag and the
            // redraw run.
            boolean isOpen = !DebugSettings.getInstance().isLogEnabled();
            DebugSettings.getInstance().setLogEnabled(isOpen);
            ApiConfig.reload();
            initTag();
            refreshSwitches();
        });

    }

    /**
     * 初始化界面
     */
    private void initView() {
        backButton.setImageResource(R.mipmap.artisan_03);
        titleText.setText("开发者");
        titleText.setVisibility(View.VISIBLE);
        refreshSwitches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before init, since init looks up views by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        init();
        initView();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DebugActivity.class));
    }

    /**
     * Package-private so RouteTagDialog in the same package can call it after a confirm.
     */
    final void refreshSwitches() {
        final DebugSettings settings = DebugSettings.getInstance();

        if (settings.isDebugMode()) {
            devModeSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            devModeSwitch.setImageResource(R.mipmap.switch_shut);
        }
        versionText.setText(settings.getVersion());
        envText.setText(settings.getEnvironment());
        if (settings.isPreviewEnabled()) {
            previewSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            previewSwitch.setImageResource(R.mipmap.switch_shut);
        }
        routeTagText.setText(settings.getRouteTag());
        if (!settings.isTagClosed()) {
            tagSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            tagSwitch.setImageResource(R.mipmap.switch_shut);
        }
        if (settings.isLogEnabled()) {
            logSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            logSwitch.setImageResource(R.mipmap.switch_shut);
        }
        // Only types 0, 1 and 2 have labels; any other value leaves the previous text in place.
        switch (settings.getMiniProgramType()) {
            case 0:
                channelText.setText("正式版（线上版）");
                break;
            case 1:
                channelText.setText("测试版（小程序开发版）");
                break;
            case 2:
                channelText.setText("体验版（小程序对外测试版）");
                break;
        }
    }
}
