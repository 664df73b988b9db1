/*
 * Builds the form for creating a new user address or editing an existing one. onCreate reads
 * addressId and initView binds views, wires listeners and picks the mode; in edit mode the address
 * comes from the intent, or the full list is fetched and initView runs again. Area, city code,
 * coordinates, community and the default flag live in the shared addressBean, filled by the
 * cascade area picker and the location screen's result, while the remaining values are read from
 * the text fields. submit validates the form, sends an add or update request and returns the
 * server data as JSON with RESULT_OK.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.core.dialog.LoadingDialog;
import app.core.lib.dialog.common.ConfirmDialog;
import app.core.lib.dialog.common.PromptDialog;
import app.base.core.util.MessageFactory;
import common.core.app.http.api.impl.city.CityApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;
import core.base.app.util.NumberUtil;

import com.core.app.network.api.common.address.AddressApi;

import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.framework.location.ui.activity.LocationActivity;
import com.soltatro.framework.network.bean.address.AddressListBean;
import com.soltatro.framework.network.bean.address.po.EditAddressBean;
import com.soltatro.framework.network.bean.base.CitySelectBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.picker.CascadePicker;
import com.soltatro.library.picker.OptionPicker;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.google.gson.Gson;
import com.ruking.frame.library.utils.RKProjectUtil;
import com.ruking.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑地址
 */
public class EditAddressActivity extends BaseThreadActivity {
    private ClearWriteEditText nameEt;
    private ClearWriteEditText mobileEt;
    private TextView cityTv;
    private ImageView cityIv;
    private TextView addressTv;
    private ImageView addressIv;
    private TextView buildingTv;
    private ClearWriteEditText buildingEt;
    private TextView inputAreaTv;
    private ClearWriteEditText inputAreaEt;
    private ImageView defaultTypeIv;
    /**
     * Null or empty means a new address; it selects the title, the back check and add versus
     * update in submit.
     */
    private String addressId;
    private TextView elevatorTv;
    private View floorLine;
    private AutoLinearLayout floorLayout;
    private ClearWriteEditText floorEt;

    /**
     * Set only in submit, from the elevator label: "无" gives 0 and any other non-empty label gives
     * 1.
     */
    Integer isElevator;
    private OptionPicker<Message> elevatorPicker;
    /**
     * Holds the values the text fields do not: area name, city code, coordinates, community,
     * default flag and delete permission.
     */
    AddressListBean addressBean;
    /**
     * Cached city tree, filled by the prefetch in initView or on first opening of the area picker;
     * filterNodes prunes its nodes in place.
     */
    private CitySelectBean citySelectBean;

    /**
     * Can run twice for one screen: loadAddress calls it again once the bean is found, which binds
     * the views and listeners anew.
     */
    private void initView() {
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        TextView menuText = findViewById(R.id.menuText);

        nameEt = findViewById(R.id.name_et);
        mobileEt = findViewById(R.id.mobile_et);
        cityTv = findViewById(R.id.city_tv);
        cityIv = findViewById(R.id.city_iv);
        addressTv = findViewById(R.id.address_tv);
        addressIv = findViewById(R.id.address_iv);
        LinearLayout addressLayout = findViewById(R.id.address_layout);
        LinearLayout cityLayout = findViewById(R.id.city_layout);
        buildingTv = findViewById(R.id.building_tv);
        buildingEt = findViewById(R.id.building_et);
        inputAreaTv = findViewById(R.id.inputArea_tv);
        inputAreaEt = findViewById(R.id.inputArea_et);
        defaultTypeIv = findViewById(R.id.defaultType_iv);
        LinearLayout defaultTypeLayout = findViewById(R.id.defaultType_layout);
        Button btn = findViewById(R.id.btn);
        elevatorTv = findViewById(R.id.elevator_tv);
        LinearLayout elevatorLayout = findViewById(R.id.elevator);
        floorEt = findViewById(R.id.floor_et);
        floorLayout = findViewById(R.id.floor);
        floorLine = findViewById(R.id.floor_line);

        back.setImageResource(R.mipmap.artisan_03);
        title.setText(TextUtils.isEmpty(addressId) ? "新建地址" : "编辑地址");
        btn.setText("保存");
        title.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            onBackPressed();
        });
        elevatorLayout.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) return;
            // Built once on first tap and reused, so later taps show the same picker.
            if (elevatorPicker == null){
                List<Message> list=new ArrayList<>();
                list.add(MessageFactory.create(1, "有"));
                list.add(MessageFactory.create(0, "无"));
                elevatorPicker=new ElevatorPicker(this,activity, "有无电梯",list);
            }
            elevatorPicker.show();
        });

        //删除地址
        menuText.setText("删除");
        menuText.setVisibility(View.VISIBLE);
        menuText.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            new ConfirmDialog(activity).setTitle("确定要删除该地址吗？")
                    .setCancelable(false)
                    .setConfirmTextColor("#E90000")
                    .setConfirmText("删除")
                    .setOnConfirmListener(view -> {
                        // Only a checkDel of 1 allows the delete request; any other value just
                        // shows the toast.
                        if (addressBean.getCheckDel()==1){
                            LoadingDialog.show(activity, R.string.remove);
                            AddressApi.deleteAddress(addressBean.getId(),new DeleteAddressCallback(this));
                        }else {
                            ToastUtil.show(activity, "该地址已创建为房子，不可删除");
                        }
                    })
                    .show();
        });
        btn.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            submit();
        });
        addressLayout.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // The community needs an area first, because onActivityResult compares the chosen
            // place against addressBean's area name.
            if (addressBean == null || TextUtils.isEmpty(addressBean.getAreaName())){
                ToastUtil.show(activity, "请先选择所在地区");
                return;
            }
            LocationActivity.launch(activity, 1);
        });
        cityLayout.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            showCityPicker();
        });
        defaultTypeLayout.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // Any value other than 1 becomes 1, so 1 turns to 0 and 0 turns to 1; the switch image
            // follows the new value.
            addressBean.setIsDefault(addressBean.getIsDefault() == 1 ? 0 : 1);
            if (addressBean.getIsDefault() == 1) defaultTypeIv.setImageResource(R.mipmap.switch_on);
            else defaultTypeIv.setImageResource(R.mipmap.switch_off);
        });
        // A non-empty id means editing. The bean is read from the "listBean" extra, which
        // startWithBean puts and start does not; without it the address is loaded first.
        if (!TextUtils.isEmpty(addressId)) {
            addressBean = (AddressListBean) getIntent().getSerializableExtra("listBean");
            if (addressBean == null) {
                loadAddress();
                return;
            }
            // With checkDel 0 the location fields are locked, while name, mobile and the default
            // switch stay editable.
            if (addressBean.getCheckDel()==0){//不可删除的地址，位置信息不可修改
                cityLayout.setClickable(false);
                addressLayout.setClickable(false);
                buildingEt.setFocusable(false);
                inputAreaEt.setFocusable(false);
                elevatorLayout.setClickable(false);
                floorEt.setFocusable(false);
            }
            fillForm();
        } else {
            // Runs while addressBean is still null, so the elevator label is empty and the floor
            // row hidden; submit then refuses to save until an elevator choice is made.
            updateElevatorView();
            addressBean = new AddressListBean();
            // New addresses start out as the default.
            addressBean.setIsDefault(1);
        }
        // Prefetch so the area picker can open without waiting; showCityPicker fetches again if
        // this has not arrived.
        loadCitySelect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 1099 with RESULT_OK is taken; others just reach the
        // base class.
        if (requestCode == 1099 && resultCode == Activity.RESULT_OK) {
            try {
                PoiBean bean = data.getParcelableExtra("data");
                // The area check runs only when area name, city name and district are all
                // non-empty; for area "广东省深圳市南山区" a place in "深圳市" passes, while one whose city
                // and district both fall outside it brings up the dialog.
                if (bean != null && addressBean != null) {
                    //判断所选择的小区是否在所在地区内
                    if (!TextUtils.isEmpty(addressBean.getAreaName()) && !TextUtils.isEmpty(bean.getCityName())
                            && !TextUtils.isEmpty(bean.getAd())
                            && !addressBean.getAreaName().contains(bean.getCityName())
                            && !addressBean.getAreaName().contains(bean.getAd())
                    ) {
                        new ConfirmDialog(activity).setTitle("所选择的小区与所在的地区不符")
                                .setCancelText("返回")
                                .setCancelable(false)
                                .setConfirmText("重新选择")
                                .setOnConfirmListener(view -> LocationActivity.launch(activity, 1))
                                .show();
                        return;
                    }
                    // A place without a point throws here; the catch below swallows it and the
                    // form keeps its old community.
                    addressBean.setLat(bean.getPoint().getLatitude());
                    addressBean.setLng(bean.getPoint().getLongitude());
                    addressBean.setVillageName(bean.getTitleName());
                    addressTv.setText(bean.getTitleName());
                }
            } catch (Exception e) {
                // Any failure, such as missing result data, is printed and leaves the form
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A new address counts as changed only if name, mobile or building is non-empty, or the
        // area parses above 0. Area, community, elevator and default are not checked. While the
        // address of start's id is still loading, back just closes.
        if (TextUtils.isEmpty(addressId)) {
            //如果是添加地址
            if (!TextUtils.isEmpty(nameEt.getText().toString())) {
                showUnsavedDialog();
                return;
            }
            if (!TextUtils.isEmpty(mobileEt.getText().toString())) {
                showUnsavedDialog();
                return;
            }
            if (!TextUtils.isEmpty(buildingEt.getText().toString())) {
                showUnsavedDialog();
                return;
            }
            // Unparsable text counts as 0, so "12abc" or an empty field do not trigger the dialog.
            double buildingAreaEtKey = 0d;
            try {
                //获取输入框内的数字
                buildingAreaEtKey = Double.parseDouble(inputAreaEt.getText().toString().trim());
            } catch (Exception e) {
                //非数字时按0处理
            }
            if (buildingAreaEtKey > 0) {
                showUnsavedDialog();
                return;
            }
        } else if (addressBean != null) {
            //如果是编辑地址
            if (!nameEt.getText().toString().equals(addressBean.getOwnerName())) {
                // In edit mode each text is compared with the loaded bean using equals; a null
                // bean field never equals the field's text, so it also counts as a change.
                showUnsavedDialog();
                return;
            }
            if (!mobileEt.getText().toString().equals(addressBean.getMobile())) {
                showUnsavedDialog();
                return;
            }
            if (!buildingEt.getText().toString().equals(addressBean.getBuilding())) {
                showUnsavedDialog();
                return;
            }
            double buildingAreaEtKey = 0d;
            try {
                //获取输入框内的数字
                buildingAreaEtKey = Double.parseDouble(inputAreaEt.getText().toString().trim());
            } catch (Exception e) {
                //非数字时按0处理
            }
            // For a loaded square of 88.5, typing "88.5" passes, while clearing the field parses
            // to 0 and brings up the dialog.
            if (buildingAreaEtKey != addressBean.getSquare()) {
                showUnsavedDialog();
                return;
            }
        }
        // Reached when nothing counts as changed, or while the address is still loading and
        // addressBean is null.
        super.onBackPressed();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // Read before initView, because the title and the mode choice there depend on it.
        addressId = getIntent().getStringExtra("addressId");
        initView();
    }

    /**
     * Puts no bean, so a non-empty id is resolved through loadAddress; a null id opens an empty
     * form. The caller gets request code 4374 back.
     */
    public static void start(Activity activity, String addressId) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("addressId", addressId);
        activity.startActivityForResult(intent, 4374);
    }

    /**
     * Finds the address of this id in the full list and builds the form again with it. A failed
     * load shows its message and closes; an id no longer listed closes too.
     */
    private void loadAddress() {
        AddressApi.getAllAddressList(new ResultCallback<PageResultBean<AddressListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AddressListBean>> resultBean) {
                if (resultBean.getData() != null && resultBean.getData().getList() != null) {
                    for (AddressListBean bean : resultBean.getData().getList()) {
                        if (addressId.equals(bean.getId())) {
                            // Storing the found bean as the extra lets the second initView take
                            // the bean branch instead of loading again.
                            getIntent().putExtra("listBean", bean);
                            initView();
                            return;
                        }
                    }
                }
                // Reached when the list is empty or has no matching id.
                onError("00009999");
            }

            @Override
            public void onFailed(String code, String msg, Object obj) {
                if (!TextUtils.isEmpty(msg)) ToastUtil.show(activity, msg);
                finish();
            }
        });
    }

    /**
     * Failures are ignored here; showCityPicker retries when the user opens the area picker.
     */
    private void loadCitySelect() {
        CityApi.getCitySelect(new ResultCallback<CitySelectBean>() {

            @Override
            public void onFailed(String code, String msg, Object obj) {
            }

            @Override
            public void onSuccess(ResultBean<CitySelectBean> resultBean) {
                if (resultBean.getData() != null) {
                    EditAddressActivity.this.citySelectBean = resultBean.getData();
                }
            }
        });
    }

    /**
     * "不保存" closes without saving; "保存" runs submit, which keeps the screen open with a toast if
     * validation fails.
     */
    private void showUnsavedDialog() {
        new ConfirmDialog(activity).setMessage("修改的信息还未保存，是否保存本次编辑？")
                .setCancelText("不保存")
                .setOnCancelListener(view -> finish())
                .setConfirmText("保存")
                .setOnConfirmListener(view -> submit())
                .show();
    }

    /**
     * Copies the bean into the form. Each text field is filled only while empty, so text already
     * typed is kept, and the clear icons start hidden.
     */
    @SuppressLint("SetTextI18n")
    private void fillForm() {
        // The floor is shown only for addresses without an elevator and with a floor of 0 or
        // above.
        if (addressBean.getIsElevator() == 0 && addressBean.getFloor() >= 0 && floorEt.length() == 0) {
            floorEt.setText(addressBean.getFloor() + "");
            floorEt.setSelection(floorEt.length());
        }
        floorEt.setClearIconVisible(false);

        if (!TextUtils.isEmpty(addressBean.getOwnerName()) && nameEt.length() == 0) {
            nameEt.setText(addressBean.getOwnerName());
            nameEt.setSelection(nameEt.length());
        }
        nameEt.setClearIconVisible(false);

        if (!TextUtils.isEmpty(addressBean.getMobile()) && mobileEt.length() == 0) {
            mobileEt.setText(addressBean.getMobile());
            mobileEt.setSelection(mobileEt.length());
        }
        mobileEt.setClearIconVisible(false);

        if (!TextUtils.isEmpty(addressBean.getAreaName())) cityTv.setText(addressBean.getAreaName());
        if (!TextUtils.isEmpty(addressBean.getVillageName())) addressTv.setText(addressBean.getVillageName());

        if (!TextUtils.isEmpty(addressBean.getBuilding()) && buildingEt.length() == 0) {
            buildingTv.setText(addressBean.getBuilding());
            buildingEt.setText(addressBean.getBuilding());
            buildingEt.setSelection(buildingEt.length());
        }
        buildingEt.setClearIconVisible(false);

        // A square of 0 is treated as unset and leaves the field empty; other values are formatted
        // by NumberUtil for both the label and the input.
        if (addressBean.getSquare() != 0 && inputAreaEt.length() == 0) {
            inputAreaTv.setText(NumberUtil.format(addressBean.getSquare()));
            inputAreaEt.setText(NumberUtil.format(addressBean.getSquare()));
            inputAreaEt.setSelection(inputAreaEt.length());
        }
        inputAreaEt.setClearIconVisible(false);

        if (addressBean.getIsDefault() == 1) defaultTypeIv.setImageResource(R.mipmap.switch_on);
        else defaultTypeIv.setImageResource(R.mipmap.switch_off);
        cityIv.setVisibility(View.VISIBLE);
        addressIv.setVisibility(View.VISIBLE);
        buildingEt.setVisibility(View.VISIBLE);
        inputAreaEt.setVisibility(View.VISIBLE);

        // The read-only labels are hidden and the inputs shown, so the copies in the labels are
        // never visible here.
        buildingTv.setVisibility(View.GONE);
        inputAreaTv.setVisibility(View.GONE);

        updateElevatorView();
    }

    /**
     * Hands over the bean directly, so edit mode skips the list request; request code 4374 as in
     * start.
     */
    public static void startWithBean(Activity activity, String addressId, AddressListBean bean) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("listBean", bean);
        activity.startActivityForResult(intent, 4374);
    }

    /**
     * A null bean empties the label and hides the floor row; an isElevator of 0 shows "无" with the
     * floor row, and any other value shows "有".
     */
    final void updateElevatorView() {
        if (addressBean == null) {
            elevatorTv.setText("");
            floorLayout.setVisibility(View.GONE);
            floorLine.setVisibility(View.GONE);
            return;
        }

        if (addressBean.getIsElevator() == 0) {
            elevatorTv.setText("无");
            floorLayout.setVisibility(View.VISIBLE);
            floorLine.setVisibility(View.VISIBLE);
        } else {
            elevatorTv.setText("有");
            floorLayout.setVisibility(View.GONE);
            floorLine.setVisibility(View.GONE);
            // With an elevator the floor is forced to "0", which submit then sends as the floor.
            floorEt.setText("0");
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing that field's hint as
     * the toast; only then is the request built.
     */
    @SuppressLint("SetTextI18n")
    private void submit() {
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtil.show(activity, nameEt.getHint().toString());
            return;
        }
        if (!new RKProjectUtil().checkPhoneNumber(mobileEt.getText().toString().trim())) {
            ToastUtil.show(activity, mobileEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(cityTv.getText().toString().trim())) {
            ToastUtil.show(activity, cityTv.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(addressTv.getText().toString().trim())) {
            ToastUtil.show(activity, addressTv.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(buildingEt.getText().toString().trim())) {
            ToastUtil.show(activity, buildingEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(inputAreaEt.getText().toString().trim())) {
            ToastUtil.show(activity, inputAreaEt.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(elevatorTv.getText().toString().trim())) {
            ToastUtil.show(activity, "请选择是否有电梯");
            return;
        }
        // The elevator value comes from the label text, not from addressBean, so it follows
        // whatever label the picker last set.
        isElevator = "无".equals(elevatorTv.getText().toString().trim()) ? 0 : 1;
        if (isElevator == 0 && TextUtils.isEmpty(floorEt.getText().toString().trim())) {
            ToastUtil.show(activity, floorEt.getHint().toString());
            return;
        }
        // An unparsable area falls back to 0, and the double is sent as text, so "88" goes out as
        // "88.0".
        double buildingSize = 0;
        try {
            buildingSize = Double.parseDouble(inputAreaEt.getText().toString().trim());
        } catch (Exception e) {
            //非数字时按0处理
        }
        LoadingDialog.show(activity, R.string.submit);
        ResultCallback callBack = new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> object) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "保存成功");
                Intent intent = new Intent();
                // The server data is passed back as JSON in the "data" extra, and the activity
                // closes.
                intent.putExtra("data", new Gson().toJson(object.getData()));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(String code, String msg, Object obj) {
                LoadingDialog.dismiss();
                new PromptDialog(activity).setTitle(getString(R.string.prompt_message)).setMessage(msg).show();
            }
        };
        EditAddressBean bean = new EditAddressBean();
        bean.setAreaName(cityTv.getText().toString().trim());
        bean.setBuilding(buildingEt.getText().toString().trim());
        // The city code comes from the area picker or the loaded bean, not from the area text,
        // which is taken from the label.
        bean.setCityCode(addressBean.getCityCode());
        bean.setFloor(floorEt.getText().toString().trim());
        bean.setId(addressBean.getId());
        bean.setIsDefault(addressBean.getIsDefault() + "");
        bean.setIsElevator(isElevator + "");
        bean.setLat(addressBean.getLat() + "");
        bean.setLng(addressBean.getLng() + "");
        bean.setMobile(mobileEt.getText().toString().trim());
        bean.setOwnerName(nameEt.getText().toString().trim());
        bean.setSquare(buildingSize + "");
        bean.setVillageName(addressTv.getText().toString().trim());

        // A non-empty id sends an update, otherwise an add, both with the same callback.
        if (!TextUtils.isEmpty(addressId)) AddressApi.updateAddress(bean, callBack);
        else AddressApi.addAddress(bean, callBack);
    }

    /**
     * Uses the cached city tree if present, otherwise fetches it, caches it and then opens the
     * picker.
     */
    public void showCityPicker() {
        if (citySelectBean == null) {
            CityApi.getCitySelect(new ResultCallback<CitySelectBean>() {
                @Override
                public void onSuccess(ResultBean<CitySelectBean> resultBean) {
                    if (resultBean.getData() != null) {
                        citySelectBean = resultBean.getData();
                        showAreaPicker(citySelectBean);
                    } else {
                        ToastUtil.show(activity, "未获取到城市数据");
                    }
                }

                @Override
                public void onFailed(String code, String msg, Object obj) {
                    ToastUtil.show(activity, msg);
                }
            });
        } else {
            showAreaPicker(citySelectBean);
        }
    }

    private void showAreaPicker(CitySelectBean citySelectBean) {
        if (CollectionUtil.isEmpty(citySelectBean.getList())) {
            ToastUtil.show(activity, "未获取到地址信息");
            return;
        }
        // Only the nodes under the first entry of the tree are offered, pruned to complete
        // province, city and district chains.
        List<CitySelectBean.NodeCityListBean> data = filterNodes(citySelectBean.getList().get(0).getNodeCityList(), 1);
        if (CollectionUtil.isEmpty(data)) {
            ToastUtil.show(activity, "未获取到地址信息");
            return;
        }
        new CascadePicker<CitySelectBean.NodeCityListBean>(activity, "选择所在地区", data) {

            @Override
            protected String getItemName(CitySelectBean.NodeCityListBean item) {
                return item.getCityName();
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void onSelected(CitySelectBean.NodeCityListBean provinceItem, CitySelectBean.NodeCityListBean cityItem, CitySelectBean.NodeCityListBean areaItem) {
                if (provinceItem == null || cityItem == null || areaItem == null) return;
                // The three names are joined without separators, e.g. "广东省" + "深圳市" + "南山区" gives
                // "广东省深圳市南山区", and the district's code becomes the city code.
                addressBean.setAreaName(provinceItem.getCityName() + cityItem.getCityName() + areaItem.getCityName());
                addressBean.setCityCode(areaItem.getCityCode());
                cityTv.setText(provinceItem.getCityName() + cityItem.getCityName() + areaItem.getCityName());
            }
        }.show();
    }

    /**
     * Walks the tree to depth 3: nodes at level 3 are kept as they are, while a node at level 1 or
     * 2 is kept only if its own pruned children are non-empty. A city with no districts is
     * dropped, and so is a province left with no cities.
     */
    private List<CitySelectBean.NodeCityListBean> filterNodes(List<CitySelectBean.NodeCityListBean> data, int level) {
        if (CollectionUtil.isEmpty(data)) return new ArrayList<>(0);
        List<CitySelectBean.NodeCityListBean> newData = new ArrayList<>();
        for (CitySelectBean.NodeCityListBean item : data) {
            if (level == 3) {//因为三级
                newData.add(item);
            } else {//递归筛选下一级，无下级数据的节点不追加
                List<CitySelectBean.NodeCityListBean> nodeCityList
                        = filterNodes(item.getNodeCityList(), level + 1);
                if (CollectionUtil.isNotEmpty(nodeCityList)) {
                    // Replaces the children in place, so the cached tree stays pruned; pruning it
                    // again leaves it the same.
                    item.setNodeCityList(nodeCityList);
                    newData.add(item);
                }
            }
        }
        return newData;
    }
}
