/*
 * Registers a fixed list of return codes with ErrorCodeCache when the class is first loaded, and
 * offers the startup entry points for the map foundation layer. init runs initCaches first, then
 * starts the system parameter query through SysParamCache. initCaches starts the GRS URL cache,
 * initializes the shared AppExecutor and installs a global RxJava error handler.
 */
package com.huawei.hms.maps.foundation;

import com.huawei.hms.maps.foundation.cache.ErrorCodeCache;
import com.huawei.hms.maps.foundation.cache.GrsCache;
import com.huawei.hms.maps.foundation.cache.SysParamCache;
import com.huawei.hms.maps.foundation.consts.ReturnCodes;
import com.huawei.hms.maps.foundation.utils.AppExecutor;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class FoundationHelper {
    static {
        // Runs once, when the JVM first initializes this class, so the codes are in ErrorCodeCache
        // before any method here returns; a lookup made before that point gets an "Unknown Code"
        // placeholder instead.
        ErrorCodeCache.register(ReturnCodes.SUCCESS);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_2);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_3);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_4);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_5);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_6);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_7);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_8);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_9);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_10);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_11);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_12);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_13);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_14);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_15);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_16);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_17);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_18);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_19);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_20);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_21);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_22);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_23);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_24);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_25);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_26);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_27);
        ErrorCodeCache.register(ReturnCodes.RETURN_CODE_28);
    }

    /**
     * Each call replaces the current global handler with a new instance. The handler only logs at
     * debug level and does not rethrow, so errors that reach it are not propagated.
     */
    public static void setUndeliverableHandler() {
        // Installs the global RxJava error handler
        RxJavaPlugins.OooO00o = new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable obj) {
                Throwable throwable = (Throwable) obj;
                // For an UndeliverableException the wrapped cause is logged rather than the
                // wrapper itself.
                String message = throwable instanceof UndeliverableException ? "Undeliverable Exception = " + ((UndeliverableException) throwable).getCause() : "unknown exception = " + throwable;
                LogM.d("FoundationHelper", message);
            }
        };
    }

    public static void init() {
        initCaches();
        SysParamCache.ensureInitialized();
    }

    /**
     * Can be called on its own, without the system parameter query. GrsCache.init ignores repeat
     * calls, while the error handler is reinstalled on every call.
     */
    public static void initCaches() {
        GrsCache.init();
        AppExecutor.getInstance().init();
        setUndeliverableHandler();
    }
}
