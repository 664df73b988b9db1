/*
 * Two requests keyed by the same city code and package-type id: one fetches the packages for that
 * city and type, the other sends the chosen package ids for them to the apply path. The list comes
 * back wrapped in PageResultBean, but no page number or size is sent here.
 */
package common.core.app.http.api.impl.skill;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.user.AllSkillPackageBean;

/**
 * Skill packages open for certification in a city, and the application for some of them.
 */
public class SkillPackageApi {

    public static void getSkillPackageList(String cityCode, String skillPackageTypeId,
                                           ResultCallback<PageResultBean<AllSkillPackageBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("skillPackageTypeId", skillPackageTypeId);
        new ApiRequest().request("/v1/app/skill/getSkillPackageList", params, callback);
    }

    public static void submitSkillPackages(String skillPackageTypeId, String cityCode, List<String> skillPackageIds,
                                           ResultCallback<?> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("skillPackageTypeId", skillPackageTypeId);
        params.put("cityCode", cityCode);
        // The ids go into the map as the List itself rather than joined into a string.
        params.put("skillPackageIds", skillPackageIds);
        new ApiRequest().request("/v1/app/skill/applySkillPackages", params, callback);
    }
}
