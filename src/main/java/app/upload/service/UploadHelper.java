/*
 * Holds the shared upload constants, the retry backoff arithmetic and the batch-completion logic.
 * The instance is a lazily created singleton guarded by double-checked locking.
 * checkAndNotifyFinished compares the number of files expected for a tag with the number saved so
 * far; when they match, it gives the map callback the files grouped by key, gives the list
 * callback a flat list, and then deletes the tag's rows. scheduleCleanup waits eight seconds on
 * execute2, clears expired rows and restarts any pending MD5 uploads and activations. buildFileMd5
 * hashes a local file and records its name and suffix.
 */
package app.upload.service;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.ruking.frame.library.utils.Logger;

import app.network.callback.ResultCallback;
import app.upload.cache.UploadCacheDb;
import app.upload.executor.ExecutorManager;
import common.util.Md5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 上传服务核心工具类
 */
public class UploadHelper {

    public static final String JPG_SUFFIX = "jpg";
    public static final int REQUEST_CODE = 100110;
    public static final int MAX_RETRY_COUNT = 5;
    /**
     * One minute in milliseconds, the base unit of the backoff.
     */
    public static final long BASE_DELAY_MS = 60 * 1000;

    /**
     * volatile makes a fully built instance visible to threads that skip the lock in getInstance.
     */
    public static volatile UploadHelper instance;

    private UploadHelper() {}

    public static UploadHelper getInstance() {
        if (instance == null) {
            synchronized (UploadHelper.class) {
                if (instance == null) {
                    instance = new UploadHelper();
                }
            }
        }
        return instance;
    }

    // 第 n 次重试延迟 2^(n-1) 分钟，提前 2 秒
    public static long retryDelay(int retryCount) {
        // A count below 1 means no delay. Otherwise: count 1 gives 60000 − 2000 = 58000 ms, and
        // count 5 gives 60000 × 16 − 2000 = 958000 ms.
        if (retryCount < 1) return 0;
        return BASE_DELAY_MS * (1 << (retryCount - 1)) - 2000L;
    }

    /**
     * The result is an absolute time in epoch milliseconds, not a delay.
     */
    public static long nextRetryTime(int retryCount) {
        return retryDelay(retryCount) + System.currentTimeMillis();
    }

    public String newUuid() {
        return UUID.randomUUID().toString();
    }

    public void checkAndNotifyFinished(UploadParamBean params) {
        if (params == null) return;
        String tag = params.getTag();
        
        // The expected total comes from the tag's count, while the saved total is the number of
        // file beans across all keys of the map.
        int totalCount = UploadCacheDb.getInstance().countByTag(tag);
        Map<Integer, CopyOnWriteArrayList<FileBean>> map =
                UploadCacheDb.getInstance().getFilesByTag(tag);

        int filesTotal = 0;
        Iterator<Map.Entry<Integer, CopyOnWriteArrayList<FileBean>>> iter =
                map.entrySet().iterator();
        while (iter.hasNext()) {
            filesTotal += iter.next().getValue().size();
        }

        // Nothing is reported until every expected file is saved; for example, with 3 expected and
        // 2 saved, the method returns.
        if (filesTotal != totalCount) return;

        if (params.getCallbackMap() != null) {
            // Each key's list is copied into a plain ArrayList before it is handed to the caller.
            ConcurrentHashMap<Integer, List<FileBean>> bookMap = new ConcurrentHashMap<>();
            Iterator<Map.Entry<Integer, CopyOnWriteArrayList<FileBean>>> iter2 =
                    map.entrySet().iterator();
            while (iter2.hasNext()) {
                Map.Entry<Integer, CopyOnWriteArrayList<FileBean>> entry = iter2.next();
                List<FileBean> beanList = new ArrayList<>(entry.getValue());
                bookMap.put(entry.getKey(), beanList);
            }
            ResultBean<Map<Integer, List<FileBean>>> result = new ResultBean<>();
            result.setCode("00000000");
            result.setData(bookMap);
            params.getCallbackMap().onSuccess(result);
        }

        // When both callbacks are set, both receive a result.
        if (params.getCallback() != null) {
            List<FileBean> beanList = new ArrayList<>();
            Iterator<Map.Entry<Integer, CopyOnWriteArrayList<FileBean>>> iter3 =
                    map.entrySet().iterator();
            while (iter3.hasNext()) {
                beanList.addAll(iter3.next().getValue());
            }
            ResultBean<List<FileBean>> result = new ResultBean<>();
            result.setCode("00000000");
            result.setData(beanList);
            params.getCallback().onSuccess(result);
        }

        // The tag's rows are deleted only after the callbacks have been called.
        UploadCacheDb.getInstance().deleteByTag(tag);
    }

    public void scheduleCleanup() {
        ExecutorManager.getInstance().execute2(() -> {
            try {
                // An interruption is only logged; the cleanup still runs.
                Thread.sleep(8 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            UploadCacheDb.getInstance().cleanupExpired();

            Logger.e(TAG, "FilesMd5EntityNum:" + UploadCacheDb.getInstance().countFileMd5());
            // Pending MD5 uploads are dispatched first, then pending activations, each only when
            // its count is above zero.
            if (UploadCacheDb.getInstance().countFileMd5() > 0) {
                new Md5UploadService().dispatchPendingTasks();
            }

            Logger.e(TAG, "ActiveEntityNum:" + UploadCacheDb.getInstance().countActive());
            if (UploadCacheDb.getInstance().countActive() > 0) {
                new ActiveUploadService().activateAllPending();
            }
        });
    }

    public ResultCallback resolveCallback(UploadParamBean params) {
        if (params.getCallback() != null) return params.getCallback();
        if (params.getCallbackMap() != null) return params.getCallbackMap();
        return null;
    }

    private static final String TAG = "UploadService";

    public FileMd5Bean buildFileMd5(String imgPath) {
        FileMd5Bean fileMd5Bean = null;
        try {
            File file = new File(imgPath);
            // Only FileNotFoundException is caught, so a missing file gives a null result.
            String md5 = Md5Util.md5(new FileInputStream(file));
            String shortName = new File(imgPath).getName();
            // The suffix is the text after the last dot in the file name; without one it is jpg.
            String[] segments = shortName.split("\\.");
            String suffix = JPG_SUFFIX;
            // For "a.tar.gz" the suffix is "gz". For ".hidden" the pieces are "" and "hidden",
            // giving "hidden". For "a." the trailing empty piece is dropped, leaving one piece, so
            // the suffix stays "jpg".
            if (segments.length > 1) {
                suffix = segments[segments.length - 1];
            }
            fileMd5Bean = new FileMd5Bean();
            fileMd5Bean.setObjectMd5(md5);
            fileMd5Bean.setObjectName(shortName);
            fileMd5Bean.setObjectSuffix(suffix);
            fileMd5Bean.setImgPath(imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.e("BuildFileMd5Task", "makeFileMd5Error :path is-> " + imgPath);
        }
        // Callers get null when the file could not be opened.
        return fileMd5Bean;
    }
}
