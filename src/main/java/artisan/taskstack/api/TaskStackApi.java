/*
 * Requests one page of task-stack entries for a house, sending the house id, a state value, the
 * page number and a fixed page size, and delivers the page through the callback.
 */
package artisan.taskstack.api;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class TaskStackApi {
    public static void searchTaskStackList(String houseId, int needPage, int pageNum, ResultCallback<PageResultBean<TaskResultListBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // The needPage argument is sent under the state key.
        params.put("state", needPage);
        params.put("pageNum", pageNum);
        // Page size is fixed at 10, so callers step only pageNum.
        params.put("pageSize", 10);

        new ApiRequest().request("/v1/artisan/taskStack/searchTaskStackList", params, callback);
    }
}
