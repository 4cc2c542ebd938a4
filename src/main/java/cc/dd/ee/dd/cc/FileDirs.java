/*
 * Builds and caches folders under apm6 in the app's internal files directory: the root itself, a
 * flush folder, and a persistent folder named by whether this is the main process. Each getter is
 * synchronized on the class, creates its folder on the first call and returns the same File after
 * that.
 */
package cc.dd.ee.dd.cc;

import cc.dd.ee.ff.cc.FeatureFlags;
import cc.dd.ee.kk.AppContext;

import java.io.File;
import java.util.Objects;

/**
 * 文件路径管理
 */
public class FileDirs {


    public static File rootDir;

    public static synchronized File getRootDir() {
        if (rootDir == null) {
            rootDir = new File(AppContext.context.getFilesDir(), "apm6");
            if (!rootDir.exists()) {
                // The mkdirs result is not checked, so the File is cached and returned whether or
                // not the folder was created.
                rootDir.mkdirs();
            }
        }
        return rootDir;
    }

    public static File cachedDir;

    public static File flushDir;

    /**
     * flush 目录，位于根目录下
     */
    public static synchronized File getFlushDir() {
        if (flushDir == null) {
            // getRootDir locks the same class monitor, so this call re-enters the lock that is
            // already held.
            File file = new File(getRootDir(), "flush");
            if (!file.exists()) {
                file.mkdirs();
            }
            flushDir = file;
            if (AppContext.debuggable) {
                Objects.toString( flushDir);
            }

        }
        return flushDir;
    }

    /** 持久化文件目录 */
    public static File persistentDir;

    /**
     * 获取当前进程的持久化文件目录。
     *
     * <p>多进程策略：
     * <ul>
     *   <li>主进程：写入 {@code persistent/}</li>
     *   <li>子进程：写入 {@code child_process_persistent/}</li>
     * </ul>
     */
    public static synchronized File getPersistentDir() {
        // The process check runs only on the first call, and the chosen folder is kept for the
        // life of the process.
        if (persistentDir == null) {
            File file;
            //判断进程，主进程或子进程
            if (FeatureFlags.isMainProcess()) {
                file = new File(getRootDir(), "persistent");
            } else {
                file = new File(getRootDir(), "child_process_persistent");
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            persistentDir = file;
            if (AppContext.debuggable) {
                Objects.toString( persistentDir);
            }

        }
        return persistentDir;
    }

}
