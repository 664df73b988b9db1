/*
 * Wraps the address endpoints: each call builds a new ApiRequest for a fixed /v1/app/address path
 * and hands the result to the caller's callback. getAllAddressList sends an empty parameter map.
 * getAddressList forwards the caller's page map, such as the pageNum and pageSize map from
 * LoadStateController.getPageParams. Add and update send the EditAddressBean itself, and delete
 * wraps the id under the "id" key.
 */
package com.core.app.network.api.common.address;

import java.util.HashMap;
import java.util.Map;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import com.soltatro.framework.network.bean.address.AddressListBean;
import com.soltatro.framework.network.bean.address.po.EditAddressBean;
import com.soltatro.framework.network.bean.common.PageResultBean;

/**
 * The user's addresses: list (all at once or by page), add, update, delete.
 */
public class AddressApi {

    public static void getAllAddressList(ResultCallback<PageResultBean<AddressListBean>> callback) {
        new ApiRequest().request("/v1/app/address/getAllAddressList", new HashMap<String, Object>(), callback);
    }

    public static void getAddressList(Map<String, Object> pageParams, ResultCallback<PageResultBean<AddressListBean>> callback) {
        new ApiRequest().request("/v1/app/address/getAddressList", pageParams, callback);
    }

    public static void addAddress(EditAddressBean bean, ResultCallback callback) {
        new ApiRequest().request("/v1/app/address/addAddress", bean, callback);
    }

    public static void updateAddress(EditAddressBean bean, ResultCallback callback) {
        new ApiRequest().request("/v1/app/address/updateAddress", bean, callback);
    }

    public static void deleteAddress(String id, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new ApiRequest().request("/v1/app/address/deleteAddress", params, callback);
    }
}
