/*
 * Runnable that hands one OBS upload bean to ObsUploadService.upload on whichever executor runs
 * it.
 */
package app.upload.task;

import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.bean.UploadCacheBean;

import app.upload.service.ObsUploadService;

public class ObsUploadTask implements Runnable {

    private OBSUpLoadBean obsBean = null;
    private UploadCacheBean cacheBean;
    private UploadParamBean params = null;

    /**
     * Each constructor sets either the cache row or the caller's params; the other stays null, and
     * upload receives both.
     */
    public ObsUploadTask(OBSUpLoadBean obsBean, UploadCacheBean cacheBean) {
        this.obsBean = obsBean;
        this.cacheBean = cacheBean;
    }

    public ObsUploadTask(OBSUpLoadBean obsBean, UploadParamBean params) {
        this.obsBean = obsBean;
        this.params = params;
    }

    @Override
    public void run() {
        new ObsUploadService().upload(obsBean, cacheBean, params);
    }
}
