/*
 * Fetches the details of one skill certification record by id, sending the id as the only
 * parameter and expecting a SkillRecordDetail in the answer.
 */
package core.common.lib.http.api.service.user;

import java.util.HashMap;
import java.util.Map;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

import com.soltatro.framework.network.bean.user.SkillRecordDetail;

/**
 * Skill certification records.
 */
public class SkillApi {

    public static void getSkillRecordDetail(String id, ResultCallback<SkillRecordDetail> callback) {
        Map<String, Object> params = new HashMap<>();
        // A null id is still put under "id", since HashMap accepts null values.
        params.put("id", id);
        new ApiRequest().request("/v1/app/skill/getSkillRecordDetail", params, callback);
    }
}
