/*
 * Runs one deferred startup step chosen by the integer id given at construction. The steps are:
 * load local H5 resources into the shared cache, sync cookies, clear the student user cache,
 * notify a module change, or call the Cronet library loader. Each instance always performs the
 * same step every time it runs.
 */
package com.quavoro.baselibrary.h5;

import com.quavoro.cacheclean.CacheType;
import com.quavoro.cacheclean.SxsCacheMan;
import com.quavoro.student.user.StuUserApplication;
import com.quavoro.student.user.user.StudentUserManager;
import com.xiaojinzi.component.impl.application.ModuleManager;

import java.util.Collection;

import org.chromium.net.impl.CronetLibraryLoader;

public final class InitTaskRunner implements Runnable {

    public final int taskId;

    public InitTaskRunner(int taskId) {
        this.taskId = taskId;
    }

    // Each task id selects one deferred initialization step
    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                H5ResourceManager.cachedResources.addAll((Collection) H5ResourceManager.loadLocalResources());
                break;
            case 1:
                StuUserApplication.syncCookies();
                break;
            case 2:
                clearStudentCache();
                break;
            case 3:
                ModuleManager.notifyModuleChanged();
                break;
            // Any id outside 0 to 3, including negative ones, falls through to the Cronet loader
            // call.
            default:
                CronetLibraryLoader.OooO00o();
                break;
        }
    }

    private void clearStudentCache() {
        StudentUserManager manager = StudentUserManager.INSTANCE;
        // Any Exception from clearing is swallowed so it does not escape run().
        try {
            SxsCacheMan.clearCache(CacheType.USER_STUDENT);
        } catch (Exception e) {
        }
    }
}
