/*
 * Sets up the SDK's foundation, app-info, GRS and auth caches. initGrs first cancels any earlier
 * pending run, then runs prepareCache on an RxJava IO thread. The boolean result is delivered on
 * the Android main thread to initCacheAndAuth, which calls startAuth. startAuth initializes
 * FoundationHelper, AppInfoCache and AuthCache in that order, and AuthCache runs only while
 * isAuthInit is false. resetAuthFlag lets the next run initialize AuthCache again, and every error
 * is logged instead of being rethrown.
 */
package com.huawei.hms.maps.adv.cache;

import com.huawei.hms.maps.auth.cache.AuthCache;
import com.huawei.hms.maps.foundation.FoundationHelper;
import com.huawei.hms.maps.foundation.cache.AppInfoCache;
import com.huawei.hms.maps.foundation.cache.GrsCache;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CacheInit {
    /**
     * The zero-length array serves only as a monitor, so two initGrs calls cannot replace
     * initDisposable at the same time.
     */
    private static final byte[] lock = new byte[0];
    private static Disposable initDisposable;
    /**
     * This is set only after AuthCache.init returns, so if that init throws, the flag stays false
     * and the next startAuth tries again.
     */
    private static boolean isAuthInit = false;

    public static void initCacheAndAuth(boolean isFullSdk) {
        if (isFullSdk) {
            startAuth(true);
        } else {
            startAuth(false);
        }
    }

    public static boolean isCacheReady() {
        return prepareCache();
    }

    private static void startAuth(boolean isFullSdk) {
        try {
            FoundationHelper.init();
            AppInfoCache.init();
            initAuthCache();
        } catch (Throwable e) {
            LogM.e("InitCache", "startAuth error!");
        }
    }

    public static void initGrs() {
        synchronized (lock) {
            LogM.d("InitCache", "Grs is not init, start init.");
            // Cancelling the earlier subscription first means only the latest call's cache result
            // goes on to start auth.
            disposeQuery();
            // prepare the cache on the io thread, then start auth on the main thread
            initDisposable = Observable.fromCallable(CacheInit::isCacheReady)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CacheInit::initCacheAndAuth,
                            throwable -> LogM.e("InitCache", "initGrs error!"));
        }
    }

    public static void resetAuthFlag() {
        isAuthInit = false;
    }

    private static boolean prepareCache() {
        GrsCache.init();
        // This always returns true, so the subscriber always receives true; if GrsCache.init
        // throws, the error callback runs instead.
        return true;
    }

    private static void initAuthCache() {
        if (isAuthInit) return;
        AuthCache.init();
        isAuthInit = true;
    }

    private static void disposeQuery() {
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
            initDisposable = null;
            LogM.d("InitCache", "disposable SysParamQuery");
        }
    }

}
