/*
 * Runs one pending cached upload through verifyObjectMd5 with null params, so a failure goes
 * through the retry path.
 */
package app.upload.task;

import com.soltatro.framework.network.upload.cache.db.bean.UploadCacheBean;

import app.upload.executor.ExecutorManager;
import app.upload.service.Md5UploadService;
import app.upload.cache.UploadCacheDb;

/**
 * 重试上传失败的任务
 *
 */

public class PendingUploadTask implements Runnable {

    @Override
    public void run() {
        UploadCacheBean cacheBean = UploadCacheDb.getInstance().queryPendingCache();
        if (cacheBean != null) {
            // A row whose retry time is still in the future is left for a later tick; an empty
            // table stops the retry timer.
            if (cacheBean.getNextRetryTime() <= System.currentTimeMillis()) {
                new Md5UploadService().verifyObjectMd5(cacheBean, null);
            }
        } else {
            ExecutorManager.getInstance().stopTimer();
        }
    }
}
