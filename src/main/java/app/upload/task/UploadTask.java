/*
 * Runnable that either activates resources for a given cache row, file and params, or, when built
 * with no arguments, serves as the heartbeat job.
 */
package app.upload.task;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.bean.ActiveCacheBean;

import app.upload.service.ActiveUploadService;
import app.upload.executor.ExecutorManager;
import app.upload.cache.UploadCacheDb;

public class UploadTask implements Runnable {

    private ActiveCacheBean cacheBean = null;
    private UploadParamBean params = null;
    private FileBean fileBean = null;

    public UploadTask(ActiveCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    public UploadTask(ActiveCacheBean cacheBean, FileBean fileBean, UploadParamBean params) {
        this.cacheBean = cacheBean;
        this.params = params;
        this.fileBean = fileBean;
    }

    public UploadTask() {

    }

    @Override
    public void run() {
        // Heartbeat mode: fetch one active cache row, stop the heartbeat if none is left, and
        // activate it only once its next time has passed; the local cacheBean shadows the null
        // field.
        if (cacheBean == null) {
            ActiveCacheBean cacheBean = UploadCacheDb.getInstance().queryActiveCache();
            if (cacheBean == null) {
                ExecutorManager.getInstance().stopHeartbeat();
                return;
            }
            if (cacheBean.getNextTime() < System.currentTimeMillis()) {
                new ActiveUploadService().activate(cacheBean);
            }
        } else {
            new ActiveUploadService().activateResources(cacheBean, fileBean, params);
        }
    }

}
