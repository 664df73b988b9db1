/*
 * Reports files uploaded by the owner app by handing the file list and callback to ApiRequest with
 * that app's callbackFile path.
 */
package core.common.app.http.api.owner.file;

import com.soltatro.framework.network.bean.resources.po.CallbackFileListBean;

import java.util.List;

import app.network.request.ApiRequest;
import core.base.app.network.callback.result.ResultCallback;

/**
 * Files of the owner app on the backend.
 */
public class OwnerFileApi {

    /** Reports uploaded files with their tags. */
    public static void callbackFile(List<CallbackFileListBean> files, ResultCallback<Object> callback) {
        // The callback is typed Object, so getDataType resolves the answer's data to Object.
        new ApiRequest().request("/v1/owner/resources/callbackFile", files, callback);
    }
}
