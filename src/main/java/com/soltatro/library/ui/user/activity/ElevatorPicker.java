package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.os.Message;

import com.soltatro.library.picker.OptionPicker;

import java.util.List;

/**
 * Elevator yes/no for the address being edited: what is the value (1 有, 0 无), obj the label.
 */
class ElevatorPicker extends OptionPicker<Message> {
    private final EditAddressActivity owner;

    ElevatorPicker(EditAddressActivity owner, Activity activity, String title, List<Message> data) {
        super(activity, title, data);
        this.owner = owner;
    }

    @Override
    protected String getItemName(Message item) {
        return String.valueOf(item.obj);
    }

    @Override
    protected void onSelected(Message item) {
        owner.addressBean.setIsElevator(item.what);
        owner.updateElevatorView();
    }
}
