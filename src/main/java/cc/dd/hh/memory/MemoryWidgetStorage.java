/*
 * Lazily builds one shared holder of file locations for memory data, using the application
 * registered with MemoryApi. The constructor picks a root path, derives per-process directories
 * under it, creates any that are missing, and removes a legacy folder. All fields are final, so
 * paths stay fixed for the life of the instance.
 */
package cc.dd.hh.memory;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import monitor.core.common.util.report.ReportUtils;
import sdk.apm.core.ApmGlobals;
import cc.dd.hh.cc.MemoryApi;
import cc.dd.hh.dd.StorageUtils;

import java.io.File;

public final class MemoryWidgetStorage {
    public static volatile MemoryWidgetStorage instance;
    public final File cacheDir;
    public final File festivalFile;
    public final File festivalHeapFile;
    public final File memoryDir;
    public final File memoryWidgetsDir;
    public final String rootPath;
    public final File shrinkDir;

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside it stops two threads from both constructing.
     */
    public static MemoryWidgetStorage getInstance() {
        if (instance == null) {
            synchronized (MemoryWidgetStorage.class) {
                if (instance == null) {
                    MemoryApi memoryApi = MemoryApi.getInstance();
                    ReportUtils.requireNotNull(memoryApi.application, "You must call init() first before using !!!");
                    instance = new MemoryWidgetStorage(memoryApi.application);
                }
            }
        }
        return instance;
    }

    public MemoryWidgetStorage(Context context) {
        // A non-empty name from MemoryApi replaces the default root, which is the app's
        // Android/data folder on external storage.
        String customSDCardPath = MemoryApi.getInstance().name;
        if (!TextUtils.isEmpty(customSDCardPath)) {
            this.rootPath = new File(customSDCardPath).getAbsolutePath();
        } else {
            this.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName();
        }
        String currentProcessName = ApmGlobals.getProcessName();
        // Directories are keyed by process name, e.g. root/memorywidgets/<process>, so each
        // process keeps separate files; the package name is used when the process name is null.
        if (currentProcessName != null) {
            this.memoryWidgetsDir = new File(this.rootPath + "/memorywidgets", currentProcessName);
            this.memoryDir = new File(this.rootPath + "/memory", currentProcessName);
        } else {
            this.memoryWidgetsDir = new File(this.rootPath + "/memorywidgets", context.getPackageName());
            this.memoryDir = new File(this.rootPath + "/memory", context.getPackageName());
        }
        if (!this.memoryWidgetsDir.exists()) {
            this.memoryWidgetsDir.mkdirs();
        }
        if (!this.memoryDir.exists()) {
            this.memoryDir.mkdirs();
        }
        this.cacheDir = new File(this.memoryWidgetsDir, "cache");
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
        // These two are only paths; nothing creates the files here.
        this.festivalFile = new File(this.memoryWidgetsDir, "festival.jpg");
        this.festivalHeapFile = new File(this.memoryWidgetsDir, "festival.jpg.heap");
        this.shrinkDir = new File(this.memoryWidgetsDir, "shrink");
        if (!this.shrinkDir.exists()) {
            this.shrinkDir.mkdirs();
        }
        try {
            StorageUtils.deleteRecursively(new File(this.rootPath, "memorywidget"));
        } catch (Exception e) {
            // ignored: removing the legacy directory is best effort
        }
    }

    public final boolean hasFestivalHeap() {
        // Checks the disk on every call, so the result reflects files created or removed after
        // construction.
        return new File(this.memoryWidgetsDir, "festival.jpg.heap").exists();
    }
}
