/*
 * Computes MD5s for a set of local file paths on the shared worker pool, stores each file as an
 * upload cache row, then asks the server which files need uploading and hands those to
 * ObsUploadService. verifyAndUpload picks a parallel or sequential MD5 pass; both need every path
 * to yield an MD5 before anything is cached, else the caller's callback gets a failure.
 * verifyObjectMd5 runs per cached file; when called with null params, a failure goes to
 * retryUpload, which raises the row's retry count and starts the one-minute timer. That timer runs
 * dispatchPendingTasks, which queues PendingUploadTasks that call verifyObjectMd5 again with null
 * params.
 */
package app.upload.service;

import android.text.TextUtils;
import android.util.Log;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.bean.UploadCacheBean;
import com.ruking.frame.library.utils.Logger;

import core.base.app.config.AppTypeUtil;
import app.upload.executor.ExecutorManager;
import app.upload.task.Md5Task;
import app.upload.task.PendingUploadTask;
import app.api.base.upload.Md5VerifyApi;
import app.api.second.upload.Md5VerifyApiV1;
import app.api.third.upload.Md5VerifyApiV2;
import app.api.fourth.upload.Md5VerifyApiV3;
import app.network.callback.ResultCallback;
import app.upload.cache.UploadCacheDb;
import core.base.app.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;

/**
 * 上传前做md5验证和上传startUploadGroup缓存
 */

public class Md5UploadService {

    private final static String TAG = "UploadService-md5";

    /**
     * Used to look up the caller's callback from params; resolveCallback may return null, so each
     * use checks first.
     */
    private final UploadHelper md5Helper;

    public Md5UploadService() {
        this.md5Helper = UploadHelper.getInstance();
    }

    //并发计算文件路径的 md5
    public void verifyConcurrently(final UploadParamBean params) {
        // The whole pass runs on the worker pool, so the method returns at once and results arrive
        // only through callbacks.
        ExecutorManager.getInstance().execute(() -> {
            CompletionService<FileMd5Bean> completionService = new ExecutorCompletionService<>(
                    ExecutorManager.getInstance().getWorkerPool());
            int len = params.getPaths().size();
            for (String path : params.getPaths()) {
                // Submitting every path before taking any lets the MD5s run in parallel; take then
                // yields them in finishing order, so fileMd5List is not in path order.
                completionService.submit(new Md5Task(path));
            }
            ArrayList<FileMd5Bean> fileMd5List = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // A failed or interrupted task is only logged and skipped, which leaves the list
                // one short.
                try {
                    Future<FileMd5Bean> future = completionService.take();
                    FileMd5Bean fileMd5 = future.get();
                    if (fileMd5 != null) {
                        fileMd5List.add(fileMd5);
                    }
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // All-or-nothing: with 4 paths and one null MD5 the list holds 3, 3 != 4, so nothing
            // is cached and the caller gets onFailed with empty code and message.
            if (fileMd5List.size() == len) {
                List<UploadCacheBean> uploadCacheList = toCacheBeans(fileMd5List);
                //缓存数据库
                UploadCacheDb.getInstance().insertAll(uploadCacheList);
                // Rows are inserted before verification so that retryUpload can later find each
                // one by its MD5, because these beans carry no id.
                for (UploadCacheBean cacheBean : uploadCacheList) {
                    verifyObjectMd5(cacheBean, params);
                }
            } else {
                //计算md5失败
                if (md5Helper.resolveCallback(params) != null) {
                    md5Helper.resolveCallback(params).onFailed("", "");
                }
            }
        });
    }

    //顺序计算文件路径的 md5
    public void verifySerially(final UploadParamBean params) {
        ExecutorManager.getInstance().execute(() -> {
            ArrayList<FileMd5Bean> fileMd5List = new ArrayList<>();
            for (String path : params.getPaths()) {
                // Same per-path MD5 as Md5Task, computed one after another on this single worker
                // thread.
                FileMd5Bean fileMd5 = UploadHelper.getInstance().buildFileMd5(path);
                if (fileMd5 != null) {
                    fileMd5List.add(fileMd5);
                }
            }
            // With an empty path list both sides are 0, so an empty list is cached, nothing is
            // verified and no callback fires.
            if (fileMd5List.size() == params.getPaths().size()) {
                List<UploadCacheBean> uploadCacheList = toCacheBeans(fileMd5List);
                //缓存数据库
                UploadCacheDb.getInstance().insertAll(uploadCacheList);
                for (UploadCacheBean cacheBean : uploadCacheList) {
                    verifyObjectMd5(cacheBean, params);
                }
            } else {
                //计算md5失败
                if (md5Helper.resolveCallback(params) != null) {
                    md5Helper.resolveCallback(params).onFailed("", "");
                }
            }
        });
    }

    /**
     * 验证文件Md5得到OBSUpLoadBean
     * 并缓存上传参数到数据库
     * 开始上传
     *
     * @param params 上传参数
     */
    public void verifyAndUpload(final UploadParamBean params) {
        // Three or more paths take the parallel pass; zero to two paths take the sequential one.
        if (params.getPaths().size() >= 3) {
            verifyConcurrently(params);
        } else {
            verifySerially(params);
        }
    }

    /**
     * 重试上传
     * 失败加入数据库用于稍后上传
     * 更新数据库的重试次数
     *
     * @param cacheBean 上传的参数
     */
    private void retryUpload(UploadCacheBean cacheBean) {
        if (cacheBean == null) return;
        // Beans built by toCacheBean have no id, so the stored row is reloaded by MD5; if none is
        // found, no retry is recorded.
        if (cacheBean.getId() == null) {
            cacheBean = UploadCacheDb.getInstance().queryByMd5(cacheBean.getObjectMd5());
            if (cacheBean == null) {
                return;
            }
        }
        // Example: a row at retry count 0 becomes 1, gets its next time from nextRetryTime(1), is
        // written back, and the timer is asked to start (ignored if already running); at the limit
        // both retry fields are reset to 0 and no timer is requested.
        if (cacheBean.getRetryCount() < UploadHelper.MAX_RETRY_COUNT) {
            cacheBean.setRetryCount(cacheBean.getRetryCount() + 1);
            cacheBean.setNextRetryTime(UploadHelper.nextRetryTime(cacheBean.getRetryCount()));
            UploadCacheDb.getInstance().save(cacheBean);
            UploadCacheDb.getInstance().update(cacheBean);
            ExecutorManager.getInstance().scheduleTimer(this::dispatchPendingTasks);
        } else {
            //超过失败不再继续上传
            cacheBean.setRetryCount(0);
            cacheBean.setNextRetryTime(0L);
            UploadCacheDb.getInstance().update(cacheBean);
        }
    }

    /**
     * 获取待上传任务
     */
    public void dispatchPendingTasks() {
        // When nothing is pending the timer stops itself, so a later retryUpload can start it
        // again.
        int count = UploadCacheDb.getInstance().countPending();
        if (count == 0) {
            ExecutorManager.getInstance().stopTimer();
            return;
        }
        for (int i = 0; i < count; i++) {
            // One task per pending row; each task fetches its own row from the database rather
            // than receiving one.
            ExecutorManager.getInstance().execute(new PendingUploadTask());
        }
    }

    private List<UploadCacheBean> toCacheBeans(List<FileMd5Bean> fileBeanList) {
        List<UploadCacheBean> cacheBeans = new ArrayList<>();
        for (FileMd5Bean fileBean : fileBeanList) {
            cacheBeans.add(toCacheBean(fileBean));
        }
        return cacheBeans;
    }

    private UploadCacheBean toCacheBean(FileMd5Bean fileBean) {
        UploadCacheBean cacheBean = new UploadCacheBean();
        cacheBean.setImgPath(fileBean.getImgPath());
        cacheBean.setObjectName(fileBean.getObjectName());
        cacheBean.setObjectSuffix(fileBean.getObjectSuffix());
        cacheBean.setObjectMd5(fileBean.getObjectMd5());
        cacheBean.setRetryCount(0);
        // Fresh retry state and no id, which is why retryUpload reloads the row by MD5.
        cacheBean.setNextRetryTime(0L);
        return cacheBean;
    }

    /**
     * 验证 Md5，成功后上传，失败则重试或通知失败
     *
     * @param cacheBean 缓存的上传文件信息
     * @param params    上传参数
     */
    public void verifyObjectMd5(final UploadCacheBean cacheBean, final UploadParamBean params) {
        // A row with no local path cannot be uploaded, so it is deleted and no callback fires.
        if (TextUtils.isEmpty(cacheBean.getImgPath())) {
            UploadCacheDb.getInstance().delete(cacheBean);
            return;
        }
        List<FileMd5Bean> fileMd5List = new ArrayList<>();
        fileMd5List.add(toFileMd5Bean(cacheBean));
        verifyMd5Group(fileMd5List, new ResultCallback<ReturnList<OBSUpLoadBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<OBSUpLoadBean>> resultBean) {
                ReturnList<OBSUpLoadBean> returnList = resultBean.getData();
                Logger.e(TAG, "realVerifyByMd5Group onsuccess");
                if (returnList != null && !CollectionUtil.isEmpty(returnList.getList())) {
                    List<OBSUpLoadBean> obsUpLoadBeanList = returnList.getList();
                    Log.e(TAG, "startUploadGroup cuccess in VerifyObjectMd5Service");
                    // Only beans that carry a server action remain, each paired with its local
                    // path.
                    List<OBSUpLoadBean> uploadBeanList = attachLocalPaths(obsUpLoadBeanList, fileMd5List);
                    // Null params means the call came from PendingUploadTask, so the cache row is
                    // passed on instead of a caller.
                    if (params == null) {
                        new ObsUploadService().uploadAllWithCache(uploadBeanList, cacheBean);
                    } else if (params.isAsync()) {
                        // Async callers get the files' keys and URLs saved and are notified before
                        // the upload starts; this FileBean list covers every returned bean, not
                        // only those that need uploading.
                        List<FileBean> fileBeanList = new ArrayList<>();
                        for (OBSUpLoadBean uploadBean : obsUpLoadBeanList) {
                            fileBeanList.add(new FileBean(uploadBean.getObjectKey(), uploadBean.getObjectUrl()));
                        }
                        UploadCacheDb.getInstance().saveFiles(params.getTag(), params.getType(), fileBeanList);
                        UploadHelper.getInstance().checkAndNotifyFinished(params);
                        new ObsUploadService().uploadAllWithCache(uploadBeanList, cacheBean);
                    } else {
                        new ObsUploadService().uploadAll(uploadBeanList, params);
                    }
                } else {
                    Logger.e(TAG, "realVerifyByMd5Group onfail data is null");
                    // An empty reply counts as failure: retries go back through retryUpload,
                    // callers get onFailed with empty code and message.
                    if (params == null) {
                        retryUpload(cacheBean);
                    } else {
                        if (md5Helper.resolveCallback(params) != null) {
                            md5Helper.resolveCallback(params).onFailed("", "");
                        }
                    }
                }
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                Logger.e(TAG, " realVerifyByMd5Group onfail " + msg);
                if (params == null) {
                    retryUpload(cacheBean);
                } else {
                    if (md5Helper.resolveCallback(params) != null) {
                        md5Helper.resolveCallback(params).onFailed(code, msg, data);
                    }
                }
            }
        });
    }

    /**
     * 获取批量Md5检验信息
     *
     * @param fileMd5List md5
     * @param callback    回调
     */
    public void verifyMd5Group(List<FileMd5Bean> fileMd5List, ResultCallback<ReturnList<OBSUpLoadBean>> callback) {
        // App types 1 and 5 share the base API; any other value sends no request and the callback
        // is never called.
        switch (AppTypeUtil.getAppType()) {
            case 1:
                Md5VerifyApi.verifyMd5("", fileMd5List, callback);
                break;
            case 2:
                Md5VerifyApiV1.verifyMd5("", fileMd5List, callback);
                break;
            case 3:
                Md5VerifyApiV2.verifyMd5("", fileMd5List, callback);
                break;
            case 4:
                Md5VerifyApiV3.verifyMd5("", fileMd5List, callback);
                break;
            case 5:
                Md5VerifyApi.verifyMd5("", fileMd5List, callback);
                break;
        }
    }

    /**
     * 转换cache bean
     *
     * @param cacheBean cache bean
     * @return FileMd5Bean
     */
    private FileMd5Bean toFileMd5Bean(UploadCacheBean cacheBean) {
        FileMd5Bean fileMd5Bean = new FileMd5Bean();
        fileMd5Bean.setImgPath(cacheBean.getImgPath());
        fileMd5Bean.setObjectMd5(cacheBean.getObjectMd5());
        fileMd5Bean.setObjectName(cacheBean.getObjectName());
        fileMd5Bean.setObjectSuffix(cacheBean.getObjectSuffix());
        return fileMd5Bean;
    }

    /**
     * 验证成功后
     * 将文件路径对应的MD5结果加入网络返回的OBSUpLoadBean
     * OBSUpLoadBean中的Md5用来和对应的path关联
     *
     * @param obsUpLoadBeanList OBSUpLoadBean
     * @param fileMd5List       FileMd5Bean
     * @return 有上传动作的bean
     */
    public List<OBSUpLoadBean> attachLocalPaths(List<OBSUpLoadBean> obsUpLoadBeanList,
                                                List<FileMd5Bean> fileMd5List) {
        List<OBSUpLoadBean> needUploadBeans = new ArrayList<>();
        for (OBSUpLoadBean obsUpLoadBean : obsUpLoadBeanList) {
            if (!TextUtils.isEmpty(obsUpLoadBean.getAction())) {
                // Example: beans with MD5 A (action set) and B (empty action) yield only A, with
                // the path of the file whose MD5 is A; if several files match, the last one sets
                // the path.
                for (FileMd5Bean fileMd5 : fileMd5List) {
                    if (fileMd5.getObjectMd5().equals(obsUpLoadBean.getObjectMd5())) {
                        obsUpLoadBean.setLocalFilePath(fileMd5.getImgPath());
                    }
                }
                needUploadBeans.add(obsUpLoadBean);
            }
        }
        return needUploadBeans;
    }

}
