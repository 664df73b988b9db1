/*
 * Callable that builds one path's MD5 bean, letting the parallel pass in Md5UploadService submit
 * each path to a completion service.
 */
package app.upload.task;

import com.soltatro.framework.network.upload.bean.FileMd5Bean;

import app.upload.service.UploadHelper;

import java.util.concurrent.Callable;

/**
 * 多线程计算文件路径的Md5任务
 *
 */

public class Md5Task implements Callable<FileMd5Bean> {

    private String path;

    public Md5Task(String path) {
        this.path = path;
    }

    @Override
    public FileMd5Bean call() throws Exception {
        return UploadHelper.getInstance().buildFileMd5(path);
    }
}
