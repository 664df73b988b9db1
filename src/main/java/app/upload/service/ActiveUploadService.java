/*
 * Sends uploaded objects to the server's MD5 verification call ("activation") and handles the
 * result. activate wraps an upload in a fresh ActiveEntity and hands it to an UploadTask: on
 * execute2 when async, or on executeIo together with the file bean and params when sync.
 * activateResources builds a one-item request, and dispatchActivate picks the API by app type.
 * With null or async params, a failure goes to retryActivate, which saves backoff state and
 * schedules activateAllPending on the heartbeat, and a success deletes the cached row. With sync
 * params, a failure is reported to the caller and the IO pool is shut down, while a success saves
 * the file under its tag and checks whether the batch is complete.
 */
package app.upload.service;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.upload.bean.CallActiveFileBean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.ActiveEntity;
import com.ruking.frame.library.utils.Logger;

import app.api.main.activate.Md5VerifyApiDefault;
import app.api.v1.activate.Md5VerifyApiV1;
import app.api.v2.activate.Md5VerifyApiV2;
import app.api.v3.activate.Md5VerifyApiV3;
import app.network.callback.ResultCallback;
import app.upload.cache.UploadCacheDb;
import app.upload.executor.ExecutorManager;
import app.upload.task.UploadTask;
import core.base.app.config.AppTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件激活逻辑
 */
public class ActiveUploadService {
    
    private static final String TAG = "UploadService-active";

    /**
     * The entity has no database id yet, with retry count and next retry time at zero;
     * retryActivate uses the missing id as the sign to look the stored row up by MD5.
     */
    private ActiveEntity buildEntity(OBSUpLoadBean uploadBean) {
        ActiveEntity entity = new ActiveEntity();
        entity.setFileId(uploadBean.getFileId());
        entity.setObjectMd5(uploadBean.getObjectMd5());
        entity.setRetryCount(0);
        entity.setNextRetryTime(0L);
        return entity;
    }

    private FileBean toFileBean(OBSUpLoadBean bean) {
        FileBean fileBean = new FileBean();
        fileBean.setObjectKey(bean.getObjectKey());
        fileBean.setObjectUrl(bean.getObjectUrl());
        return fileBean;
    }

    /**
     * An entity without an id is swapped for the stored row with the same MD5. If there is no such
     * row, nothing is retried.
     */
    private void retryActivate(ActiveEntity entity) {
        if (entity == null) return;
        if (entity.getId() == null) {
            entity = UploadCacheDb.getInstance().findActive(entity.getObjectMd5());
            if (entity == null) return;
        }

        Logger.e(TAG, "失败重试。。entity dbid->" + entity.getId());

        // Each failure raises the count by one, up to MAX_RETRY_COUNT (5), and pushes the next
        // attempt out by the backoff; for example, count 3 gives four minutes less two seconds
        // from now.
        if (entity.getRetryCount() < UploadHelper.MAX_RETRY_COUNT) {
            entity.setRetryCount(entity.getRetryCount() + 1);
            entity.setNextRetryTime(UploadHelper.nextRetryTime(entity.getRetryCount()));
            // The row is written before the heartbeat is scheduled, so the next activateAllPending
            // pass reads the new retry state.
            UploadCacheDb.getInstance().insert(entity);
            UploadCacheDb.getInstance().update(entity);
            ExecutorManager.getInstance().scheduleHeartbeat(this::activateAllPending);
        } else {
            // Once the limit is reached the counters go back to zero and the row is kept, but no
            // heartbeat is scheduled from here.
            entity.setRetryCount(0);
            entity.setNextRetryTime(0L);
            UploadCacheDb.getInstance().update(entity);
        }
    }

    /**
     * Queues one argument-less UploadTask per pending active row. A count of zero stops the
     * heartbeat, which ends the loop that retryActivate starts; a negative count does nothing.
     */
    public void activateAllPending() {
        int activeCount = UploadCacheDb.getInstance().countActive();
        if (activeCount == 0) {
            ExecutorManager.getInstance().stopHeartbeat();
            return;
        }
        if (activeCount > 0) {
            for (int i = 0; i < activeCount; i++) {
                ExecutorManager.getInstance().execute2(new UploadTask());
            }
        }
    }

    /**
     * The request always holds one file: its file id, with a tag list made of just its MD5.
     */
    private List<CallActiveFileBean> buildActiveFileList(ActiveEntity entity) {
        List<CallActiveFileBean> fileList = new ArrayList<>();
        List<String> tagList = new ArrayList<>();
        tagList.add(entity.getObjectMd5());

        CallActiveFileBean file = new CallActiveFileBean();
        file.setFileId(entity.getFileId());
        file.setTagList(tagList);
        fileList.add(file);
        return fileList;
    }

    /**
     * The async path passes only the entity; the sync path also passes the file bean and params,
     * so the callbacks can report to the caller.
     */
    public void activate(OBSUpLoadBean uploadBean, UploadParamBean paramBean) {
        if (paramBean.isAsync()) {
            ExecutorManager.getInstance().execute2(new UploadTask(buildEntity(uploadBean)));
        } else {
            ExecutorManager.getInstance().executeIo(
                    new UploadTask(buildEntity(uploadBean), toFileBean(uploadBean), paramBean));
        }
    }

    /**
     * Passing null params sends both callbacks down the async branch: a failure retries and a
     * success deletes the cached row.
     */
    public void activate(ActiveEntity entity) {
        activateResources(entity, null, null);
    }

    public void activateResources(ActiveEntity entity, FileBean fileBean, UploadParamBean params) {
        List<CallActiveFileBean> fileList = buildActiveFileList(entity);

        dispatchActivate(fileList, new ResultCallback<Object>() {
            @Override
            public void onFailed(String code, String msg, Object data) {
                Logger.e(TAG, "callActivate-onFail: " + code + "--" + msg);
                if (params == null || params.isAsync()) {
                    retryActivate(entity);
                    return;
                }
                ResultCallback resultCallback = resolveCallback(params);
                if (resultCallback != null) {
                    resultCallback.onFailed(code, msg, data);
                }
                // The IO pool is shut down only on the sync path, after the caller has been told
                // of the failure.
                ExecutorManager.getInstance().shutdownIoPool();
            }

            @Override
            public void onSuccess(ResultBean<Object> result) {
                Logger.e(TAG, " onSuccess in  callActivateResources");
                if (params == null || params.isAsync()) {
                    if (UploadCacheDb.getInstance().deleteActivated(entity) > 0) {
                        Logger.e(TAG, "上传激活成功，删除数据库成功 in Activate");
                    }
                    return;
                }
                // With sync params but no file bean, nothing is saved and the batch is never
                // checked for completion.
                if (fileBean == null) return;
                List<FileBean> fileBeanList = new ArrayList<>();
                fileBeanList.add(fileBean);
                // The file is saved under the tag before the check, so checkAndNotifyFinished
                // counts it.
                UploadCacheDb.getInstance().saveFiles(params.getTag(), params.getType(), fileBeanList);
                UploadHelper.getInstance().checkAndNotifyFinished(params);
            }
        });
    }

    /**
     * The list callback wins over the map callback when both are set.
     */
    private ResultCallback resolveCallback(UploadParamBean params) {
        if (params.getCallback() != null) return params.getCallback();
        if (params.getCallbackMap() != null) return params.getCallbackMap();
        return null;
    }

    // 按应用类型选择激活接口
    private void dispatchActivate(List<CallActiveFileBean> fileList,
                                   ResultCallback<Object> callback) {
        // App types 1 and 5 share the default API. Any other value makes no call, so neither
        // callback fires.
        switch (AppTypeUtil.getAppType()) {
            case 1:
            case 5:
                Md5VerifyApiDefault.verify(fileList, callback);
                break;
            case 2:
                Md5VerifyApiV1.verify(fileList, callback);
                break;
            case 3:
                Md5VerifyApiV2.verify(fileList, callback);
                break;
            case 4:
                Md5VerifyApiV3.verify(fileList, callback);
                break;
        }
    }
}
