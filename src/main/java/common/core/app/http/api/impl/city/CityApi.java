/*
 * Two parameterless requests under /v1/app/city, each with a new empty map: one returns a list of
 * CityBean and the other a single CitySelectBean tree.
 */
package common.core.app.http.api.impl.city;

import com.soltatro.framework.network.bean.base.CitySelectBean;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import java.util.HashMap;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

/**
 * 城市
 */
public class CityApi {

    /** The open cities. */
    public static void getCityList(ResultCallback<ReturnList<CityBean>> callback) {
        // Each call sends a fresh empty map, so nothing is kept between calls.
        new ApiRequest().request("/v1/app/city/getCityList", new HashMap<String, Object>(), callback);
    }

    /** The city tree (province, city, district) for choosing an address. */
    public static void getCitySelect(ResultCallback<CitySelectBean> callback) {
        new ApiRequest().request("/v1/app/city/getCitySelect", new HashMap<String, Object>(), callback);
    }
}
