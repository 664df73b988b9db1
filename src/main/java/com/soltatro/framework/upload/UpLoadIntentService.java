/*
 * Uploads files queued in the local UpLoadEntity table from a foreground IntentService.
 * startUpload initialises the database, stores the calling Activity in a static field and starts
 * the service. onCreate builds the foreground notification from that Activity, and onHandleIntent
 * posts uploadPendingFiles to the UI thread and blocks until the run ends. Each batch posts up to
 * five rows as multipart forms to each row's own URL; on a 2xx reply, submitFileTag reports the
 * file's MD5 tag through the API chosen by app type and deletes the row on success. Every outcome
 * goes to checkBatchComplete, which either starts the next batch or stops the service and releases
 * the waiting worker thread.
 */
package com.soltatro.framework.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import core.base.app.config.AppTypeUtil;
import core.common.app.http.api.architect.file.ArchitectFileApi;
import core.common.app.http.api.groupleader.file.GroupLeaderFileApi;
import core.common.app.http.api.owner.file.OwnerFileApi;
import core.common.app.http.api.supplier.file.SupplierFileApi;
import core.base.app.network.callback.result.ResultCallback;
import core.common.app.http.base.service.FileUploadService;
import core.common.app.http.client.HttpClientFactory;
import core.common.app.http.client.HttpInterceptors;
import core.base.app.util.CollectionUtil;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.po.CallbackFileListBean;
import com.soltatro.library.db.entity.UpLoadEntity;
import com.soltatro.library.db.manager.DaoManager;
import com.soltatro.library.db.manager.DatabaseManager;
import com.ruking.frame.library.utils.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Foreground service that uploads pending UpLoadEntity rows in batches of up to 5. It stops
 * when the table is empty or finishedRounds reaches MAX_RETRY_ROUNDS.
 */
public class UpLoadIntentService extends IntentService {

    /**
     * Caps both the rows sent per batch in uploadPendingFiles and the number of outcomes
     * checkBatchComplete waits for.
     */
    private static final int UPLOAD_BATCH_SIZE = 5;   //前台长服务，同一时间上传5个

    private static final int MAX_RETRY_ROUNDS = 5;  //重试次数，超过则忽略

    /**
     * The field is static, so it outlives a service instance, and only startUpload resets it. A
     * batch adds 1 when the table held at most five rows at its start, and 1 more when all of its
     * uploads failed. Example: three rows that always fail add 2 per batch, giving 2, then 4, then
     * 6, so the third batch reaches MAX_RETRY_ROUNDS. Twelve rows that all succeed add nothing
     * until five or fewer remain.
     */
    private static int finishedRounds = 0;

    /**
     * Only startUpload sets this. onCreate uses it as the notification context and onHandleIntent
     * runs the upload on its UI thread, so it must be assigned before the service starts. A null
     * value makes onHandleIntent return at once.
     */
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;

    /**
     * The action equals the class name, and onHandleIntent ignores intents that carry any other
     * action.
     */
    public static final String ACTION_UPLOAD = UpLoadIntentService.class.getName();

    /**
     * These are per-batch counters, reset before each batch and when a batch finishes. Each
     * reported outcome adds 1 to completedCount, and a failure also adds 1 to failedCount.
     */
    private int completedCount;
    private int failedCount;

    /**
     * Counted down when the upload run started by onHandleIntent ends: nothing left to upload, or
     * stopSelf.
     */
    private CountDownLatch runEnded;

    public UpLoadIntentService() {
        // Names the worker thread that IntentService runs onHandleIntent on.
        super("UpLoadIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationCompat.Builder builder;
        // From API 26 a notification needs a channel, so one is registered under the class name
        // before the notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = UpLoadIntentService.class.getName();
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "channel",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(activity, CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(activity, "");
        }
        // This is called in onCreate so the service turns foreground soon after
        // startForegroundService, which the system requires.
        startForeground(1, builder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService handles intents one at a time on its worker thread, so a second start
        // waits here until the current run releases runEnded.
        if (intent != null && ACTION_UPLOAD.equals(intent.getAction())) {
            if (activity != null) {
                Logger.e("demo", "开启服务中-----服务运行中");
                // The work is posted to the UI thread and carries on through async callbacks, so
                // wait here until the run ends: the service stops once onHandleIntent returns.
                runEnded = new CountDownLatch(1);
                // The first table read in uploadPendingFiles therefore runs on the main thread.
                activity.runOnUiThread(this::uploadPendingFiles);
                try {
                    runEnded.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and returns without waiting for the run to end.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * 停用当前服务
     */
    public static void stopUpload(Activity activity) {
        Intent intent = new Intent(activity, UpLoadIntentService.class);
        intent.setAction(ACTION_UPLOAD);
        // The explicit component decides which service is stopped.
        activity.stopService(intent);
    }


    /**
     * 开启上传服务
     */
    public static void startUpload(Activity activity) {
        // Resets the shared round count so each start gets the full MAX_RETRY_ROUNDS budget.
        finishedRounds = 0;
        // The database must be ready before uploadPendingFiles calls loadAll.
        DatabaseManager.getInstance().init(activity.getApplicationContext());
        UpLoadIntentService.activity = activity;
        Intent intent = new Intent(activity, UpLoadIntentService.class);
        intent.setAction(ACTION_UPLOAD);
        // From API 26 a background start must use startForegroundService, which onCreate answers
        // with startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }


    /**
     * 表单上传单个文件
     */
    private void uploadFile(UpLoadEntity item, int size) {
        if (item == null) {
            return;
        }
        MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        Map<String, RequestBody> params = new HashMap<>();
        // Each signed form field goes as a text/plain part under the name the upload endpoint
        // expects, with its value taken straight from the stored row.
        params.put("key", RequestBody.create(mediaType, item.getObjectKey()));
        params.put("content-type", RequestBody.create(mediaType, item.getObjectContentType()));
        params.put("x-obs-acl", RequestBody.create(mediaType, item.getObjectXObsAcl()));
        params.put("policy", RequestBody.create(mediaType, item.getObjectPolicy()));
        params.put("signature", RequestBody.create(mediaType, item.getObjectSignature()));
        params.put("accessKeyId", RequestBody.create(mediaType, item.getObjectAccessKeyId()));
        // objectFileUrl is read as a local file path, and the file is streamed as the part named
        // file.
        File file = new File(item.getObjectFileUrl());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The row's objectAction is the target URL, so rows in one batch may post to different
        // hosts.
        postFile(params, body, item.getObjectAction(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Only codes 200 to 299 count as sent: 204 goes on to submitFileTag, while 403 or
                // 500 counts as a failure.
                if (HttpURLConnection.HTTP_OK <= response.code() && HttpURLConnection.HTTP_MULT_CHOICE > response.code()) {
                    // A sent file is not counted yet; the count comes when the tag callback
                    // answers.
                    submitFileTag(item, size);
                } else {
                    completedCount++;
                    failedCount++;
                    checkBatchComplete(size);
                }
                call.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                completedCount++;
                failedCount++;
                checkBatchComplete(size);
                call.cancel();
            }
        });
    }

    /**
     * 循环批次上传
     */
    private void uploadPendingFiles() {
        // The whole table is read for each batch, so rows deleted on success drop out and failed
        // rows come back in the next batch.
        List<UpLoadEntity> itemList = DaoManager.getInstance().getUploadFileDao().loadAll();
        if (itemList == null || itemList.size() <= 0) {
            Logger.e("demo", "数据库暂无数据，无需上传----->");
            // Releases onHandleIntent, after which the IntentService stops itself.
            runEnded.countDown();
        } else {
            completedCount = 0;
            failedCount = 0;
            // Sends the first min(5, size) rows and passes the full row count. Example: 7 rows
            // send rows 0 to 4 with size 7, and the batch ends after 5 outcomes.
            for (int i = 0; i < UPLOAD_BATCH_SIZE; i++) {
                if (i < itemList.size()) {
                    uploadFile(itemList.get(i), itemList.size());
                }
            }
        }
    }

    /**
     * 检查当前批次是否完成
     */
    private void checkBatchComplete(int count) {
        // With count 7 the batch is 5; with count 3 it is 3.
        int batchSize = Math.min(UPLOAD_BATCH_SIZE, count);
        if (completedCount >= batchSize) {
            // A table of at most five rows is retried whole in each batch, so every such batch
            // spends a round.
            if (count <= UPLOAD_BATCH_SIZE) {
                finishedRounds++;
            }
            // A batch with no success spends one more round.
            if (completedCount == failedCount) {
                finishedRounds++;
            }
            completedCount = 0;
            failedCount = 0;
            List<UpLoadEntity> itemList = DaoManager.getInstance().getUploadFileDao().loadAll();
            // Stops when nothing is left or the rounds are spent; otherwise the next batch starts
            // from within this callback.
            if (CollectionUtil.isEmpty(itemList)
                    || finishedRounds >= MAX_RETRY_ROUNDS) {
                stopSelf();
                // Counting down lets onHandleIntent return and its worker thread finish.
                runEnded.countDown();
                return;
            }
            uploadPendingFiles();
        }
    }

    /**
     * 上传服务端，回调标签
     */
    private void submitFileTag(UpLoadEntity item, int size) {
        List<CallbackFileListBean> cfList = new ArrayList<>();
        List<String> tagList = new ArrayList<>();
        // Builds one entry carrying the file id and a single tag, which is the stored MD5.
        tagList.add(item.getObjectMD5());
        CallbackFileListBean bean = new CallbackFileListBean();
        bean.setFileId(item.getObjectFiledId());
        bean.setTagList(tagList);
        cfList.add(bean);
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                // The row is deleted only after the tag call succeeds, so a file that was posted
                // but whose tag call failed is posted again in a later batch.
                DaoManager.getInstance().getUploadFileDao().delete(item);
                Logger.e("demo", "上传成功，删除数据库成功");
                completedCount++;
                checkBatchComplete(size);
            }

            @Override
            public void onFailed(String resultCode, String msg, Object resultJson) {
                completedCount++;
                failedCount++;
                checkBatchComplete(size);
            }
        };
        // 按应用类型选择回调接口
        switch (AppTypeUtil.getAppType()) {
            case 1:
            case 5:
                OwnerFileApi.callbackFile(cfList, callback);
                break;
            case 2:
                ArchitectFileApi.callbackFile(cfList, callback);
                break;
            case 3:
                GroupLeaderFileApi.callbackFile(cfList, callback);
                break;
            case 4:
                SupplierFileApi.callbackFile(cfList, callback);
                break;
        }
    }


    /**
     * 上传文件
     */
    private void postFile(Map<String, RequestBody> params, MultipartBody.Part filePart, String baseUrl, Callback<ResponseBody> callback) {
        // A new Retrofit is built for each file because each row has its own base URL. Each call
        // also builds a fresh OkHttpClient from the shared clientBuilder, so its 30-second
        // timeouts and disabled connection retry apply to every upload.
        new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(converterFactory)
                .build()
                .create(FileUploadService.class)
                .uploadFile("", params, filePart)
                .enqueue(callback);
    }

    /**
     * 上传文件的网络超时配置
     */
    private final OkHttpClient.Builder clientBuilder = HttpClientFactory.newClientBuilder()
            .addInterceptor(HttpInterceptors.headerInterceptor)
            .addInterceptor(HttpInterceptors.logInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false);
    /**
     * Created once per service instance and shared by every postFile call.
     */
    private final RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
    private final GsonConverterFactory converterFactory = GsonConverterFactory.create();

}
