/*
 * Wraps the message endpoints: a preview, paged lists of system and interaction messages, and
 * deletion of a system message. Each method builds a new map, adds paging fields or an id, and
 * passes the path, the map and the callback to a new ApiRequest. Results come back only through
 * the callback, and no state is shared between calls.
 */
package app.api.message;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.message.InteractionMessageBean;
import com.soltatro.framework.network.bean.message.PreviewMessageBean;
import com.soltatro.framework.network.bean.message.SystemMessageBean;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息相关
 */
public class MessageApi {

    /***获取消息预览*/
    public static void getMessagePreview(ResultCallback<PreviewMessageBean> callback) {
        // The preview takes no arguments, yet an empty map is still built and passed instead of
        // null, so it uses the same request call shape as every other method.
        Map<String, Object> map = new HashMap<>();
        new ApiRequest().request("/v1/app/message/getMessagePreview", map, callback);
    }
    /**系统消息列表查询*/
    public static void querySysMsg(int pageNum, ResultCallback<PageResultBean<SystemMessageBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // Both message lists fix pageSize at 10, so callers control only pageNum. The system list
        // and the interaction list sit under different path roots.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/sysMessage/querySysMsg", map, callback);
    }
    /***互动消息列表查询*/
    public static void queryInteractiveNewsPage(int pageNum, ResultCallback<PageResultBean<InteractionMessageBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new ApiRequest().request("/v1/app/news/queryInteractiveNewsPage", map, callback);
    }
    /***删除系统消息*/
    public static void deleteSysMsg(String id, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        // Deletion sends a single String id under the "id" key and expects no typed result, only
        // an Object callback.
        map.put("id", id);
        new ApiRequest().request("/v1/app/sysMessage/deleteSysMsg", map, callback);
    }


}
