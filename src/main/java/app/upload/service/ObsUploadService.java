/*
 * Uploads local files to object storage as multipart form posts, then passes each successful
 * upload on to activation. uploadAllWithCache queues one ObsUploadTask per bean with the cached
 * MD5 row on execute2; uploadAll queues them on executeIo with the caller's params. upload first
 * checks that the local file exists and drops the cached row if it does not. It then posts the
 * signed form fields and the file to the bean's action URL. On a 2xx reply the async path records
 * an ActiveEntity, triggers activateAllPending and deletes the uploaded MD5 row, while the sync
 * path calls ActiveUploadService.activate. On an error status or a transport failure the async
 * path calls retryUpload, which backs off and schedules Md5UploadService.dispatchPendingTasks on
 * the timer; the sync path reports code "99999999" and shuts down the IO pool.
 */
package app.upload.service;

import android.util.Log;

import androidx.annotation.NonNull;

import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.ActiveEntity;
import com.soltatro.framework.network.upload.cache.db.entity.FilesMd5Entity;
import com.ruking.frame.library.utils.Logger;

import app.http.HttpClientFactory;
import app.http.config.HttpClientConfig;
import app.network.api.UploadApi;
import app.network.callback.ResultCallback;
import app.upload.cache.UploadCacheDb;
import app.upload.executor.ExecutorManager;
import app.upload.task.ObsUploadTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OBS文件上传
 */
public class ObsUploadService {
    
    private static final String TAG = "UploadService-obs";

    /**
     * One builder serves all requests. OkHttp's silent retry on connection failure is turned off,
     * so retries happen only through retryUpload's counted backoff.
     */
    private final OkHttpClient.Builder httpClientBuilder = HttpClientFactory.newBuilder(120L)
            .connectionSpecs(HttpClientConfig.CONNECTION_SPEC)
            .retryOnConnectionFailure(false);
    /**
     * The factories are created once and reused by the Retrofit instance that each request builds.
     */
    private final RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
    private final GsonConverterFactory converterFactory = GsonConverterFactory.create();

    /**
     * Only the eleven fields listed are carried into the new bean.
     */
    private OBSUpLoadBean copyBean(OBSUpLoadBean source) {
        OBSUpLoadBean bean = new OBSUpLoadBean();
        bean.setAccessKey(source.getAccessKey());
        bean.setAction(source.getAction());
        bean.setContentType(source.getContentType());
        bean.setFileId(source.getFileId());
        bean.setObjectUrl(source.getObjectUrl());
        bean.setObjectKey(source.getObjectKey());
        bean.setObjectMd5(source.getObjectMd5());
        bean.setSignature(source.getSignature());
        bean.setPolicy(source.getPolicy());
        bean.setXobsAcl(source.getXobsAcl());
        bean.setLocalFilePath(source.getLocalFilePath());
        return bean;
    }

    /**
     * These are the fields of a policy-signed form upload, each sent as a UTF-8 text part.
     */
    private Map<String, RequestBody> buildFormParts(OBSUpLoadBean bean) {
        MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("key", RequestBody.create(mediaType, bean.getObjectKey()));
        params.put("content-type", RequestBody.create(mediaType, bean.getContentType()));
        params.put("x-obs-acl", RequestBody.create(mediaType, bean.getXobsAcl()));
        params.put("policy", RequestBody.create(mediaType, bean.getPolicy()));
        params.put("signature", RequestBody.create(mediaType, bean.getSignature()));
        params.put("accessKeyId", RequestBody.create(mediaType, bean.getAccessKey()));
        return params;
    }

    // 缓存上传
    public void uploadAllWithCache(List<OBSUpLoadBean> uploadList,
                                   FilesMd5Entity cache) {
        // These tasks carry the cached MD5 row and no params, so upload treats them as async.
        for (OBSUpLoadBean bean : uploadList) {
            ExecutorManager.getInstance().execute2(new ObsUploadTask(bean, cache));
        }
    }

    // 批量上传
    public void uploadAll(List<OBSUpLoadBean> uploadList, UploadParamBean paramBean) {
        // These tasks carry the caller's params and run on the IO pool, so a sync failure can shut
        // that pool down.
        for (OBSUpLoadBean bean : uploadList) {
            ExecutorManager.getInstance().executeIo(new ObsUploadTask(bean, paramBean));
        }
    }

    // 构建上传请求
    private void enqueueRequest(Map<String, RequestBody> params,
                                MultipartBody.Part filePart,
                                String uploadUrl,
                                Callback<ResponseBody> callback) {
        // The bean's action URL becomes the Retrofit base URL, and the empty relative path posts
        // to it directly. Retrofit requires a base URL that ends in '/'.
        new Retrofit.Builder()
                .baseUrl(uploadUrl)
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(converterFactory)
                .build()
                .create(UploadApi.class)
                .upload("", params, filePart)
                .enqueue(callback);
    }

    public void upload(OBSUpLoadBean uploadBean,
                       FilesMd5Entity cacheBean,
                       UploadParamBean paramBean) {
        // A bean with no local path can never be sent, so its cached MD5 row is removed instead of
        // being retried.
        if (uploadBean.getLocalFilePath() == null) {
            Log.e(TAG, "localFileUrl is null");
            if (UploadCacheDb.getInstance().deleteFilesMd5(cacheBean) > 0) {
                Logger.e(TAG, "文件被移除，清除数据库 be localFileUrl is null");
            }
            return;
        }

        File file = new File(uploadBean.getLocalFilePath());
        if (!file.exists()) {
            if (UploadCacheDb.getInstance().deleteFilesMd5(cacheBean) > 0) {
                Logger.e(TAG, "文件被移除，清除数据库 be file is no exists");
            }
            return;
        }

        Logger.e(TAG, "callOBSUpLoadDataGroup: start upload......");

        // The whole file is sent under the form field "file", using its own file name.
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody fileBody = RequestBody.create(mediaType, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Map<String, RequestBody> formParts = buildFormParts(uploadBean);

        enqueueRequest(formParts, filePart, uploadBean.getAction(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Any status from 200 to 299 counts as success; 204, for example, passes, but 304
                // goes to the failure branch.
                if (200 <= response.code() && 300 > response.code()) {
                    Logger.e(TAG, " onSuccess in  callOBSUpLoadDataGroup");
                    if (paramBean == null || paramBean.isAsync()) {
                        // The entity is stored first, so the activateAllPending call that follows
                        // counts it and queues a task for it.
                        ActiveEntity entity = buildEntity(uploadBean);
                        UploadCacheDb.getInstance().addActive(entity);
                        new ActiveUploadService().activateAllPending();
                        if (UploadCacheDb.getInstance().deleteUploadedFilesMd5(cacheBean) > 0) {
                            Logger.e(TAG, "上传OBS成功，删除数据库成功 in callOBSUpLoadDataGroup");
                        }
                    } else {
                        // The sync path skips the cache and activates directly with the caller's
                        // params.
                        new ActiveUploadService().activate(uploadBean, paramBean);
                    }
                } else {
                    Logger.e(TAG, " onFailure in callOBSUpLoadDataGroup :" + response.message());
                    // The async error path returns before call.cancel below. The sync path reports
                    // a fixed code, whatever the HTTP status was.
                    if (paramBean == null || paramBean.isAsync()) {
                        retryUpload(cacheBean);
                        return;
                    } else {
                        ResultCallback resultCallback = resolveCallback(paramBean);
                        if (resultCallback != null) {
                            resultCallback.onFail("99999999", "obs error");
                        }
                        ExecutorManager.getInstance().shutdownIoPool();
                    }
                }
                call.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable error) {
                Logger.e(TAG, " onFailure in  callOBSUpLoadDataGroup" + error.getMessage());
                if (paramBean == null || paramBean.isAsync()) {
                    retryUpload(cacheBean);
                } else {
                    ResultCallback resultCallback = resolveCallback(paramBean);
                    if (resultCallback != null) {
                        resultCallback.onFail("99999999", "obs error");
                    }
                    ExecutorManager.getInstance().shutdownIoPool();
                }
            }
        });
    }

    /**
     * Works like retryActivate but on the cached MD5 row. An unstored row is looked up by MD5, and
     * up to MAX_RETRY_COUNT attempts are made, each pushed out by the backoff. Later attempts are
     * driven by a timer that re-dispatches all pending MD5 uploads, not only this one.
     */
    private void retryUpload(FilesMd5Entity cacheBean) {
        if (cacheBean == null) return;
        if (cacheBean.getId() == null) {
            cacheBean = UploadCacheDb.getInstance().findFilesMd5(cacheBean.getObjectMd5());
            if (cacheBean == null) return;
        }

        Logger.e(TAG, "失败重试。。entity dbid->" + cacheBean.getId());

        if (cacheBean.getRetryCount() < UploadHelper.MAX_RETRY_COUNT) {
            cacheBean.setRetryCount(cacheBean.getRetryCount() + 1);
            cacheBean.setNextRetryTime(UploadHelper.nextRetryTime(cacheBean.getRetryCount()));
            UploadCacheDb.getInstance().insert(cacheBean);
            UploadCacheDb.getInstance().update(cacheBean);
            ExecutorManager.getInstance().scheduleTimer(() -> new Md5UploadService().dispatchPendingTasks());
        } else {
            // After the last attempt the counters are reset and the row is kept, with no timer
            // scheduled.
            cacheBean.setRetryCount(0);
            cacheBean.setNextRetryTime(0L);
            UploadCacheDb.getInstance().update(cacheBean);
        }
    }

    private ResultCallback resolveCallback(UploadParamBean params) {
        if (params.getCallback() != null) return params.getCallback();
        if (params.getCallbackMap() != null) return params.getCallbackMap();
        return null;
    }

    /**
     * Same construction as in ActiveUploadService: no id, zero retry state. Here it is stored
     * through addActive right after it is built.
     */
    private ActiveEntity buildEntity(OBSUpLoadBean uploadBean) {
        ActiveEntity entity = new ActiveEntity();
        entity.setFileId(uploadBean.getFileId());
        entity.setObjectMd5(uploadBean.getObjectMd5());
        entity.setRetryCount(0);
        entity.setNextRetryTime(0L);
        return entity;
    }
}
