/*
 * Holds four system parameters with defaults of 10 for the batch size, 60000 ms for the wait
 * duration, TRUE for the vector CDN flag and null for the website URL, and overwrites them from a
 * single asynchronous query. ensureInitialized starts that query once, guarded by a double-checked
 * lock on the volatile initialized flag. ResponseHandler then applies the returned list through
 * handleParams and disposes the query, while ErrorHandler clears the flag so the next getter call
 * starts a new query. Getters without the Raw suffix trigger ensureInitialized but do not wait, so
 * they return the defaults until the response arrives on the main thread; the Raw getters never
 * start a query.
 */
package com.huawei.hms.maps.foundation.cache;

import android.text.TextUtils;

import app.callables.ResultCallable;
import app.common.support.AppHelpers;

import com.huawei.hms.maps.foundation.client.sysparam.dto.QuerySysParamResponseDTO;
import com.huawei.hms.maps.foundation.client.sysparam.dto.SystemParamDTO;
import com.huawei.hms.maps.foundation.consts.ReturnCodes;
import com.huawei.hms.maps.utils.LogM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SysParamCache {
    /**
     * Observer of the in-flight query, kept so cancelQuery can dispose it. Null when none has been
     * started or after cancelQuery disposed it.
     */
    private static Disposable disposable = null;
    private static volatile boolean initialized = false;
    private static final byte[] lock = new byte[0];
    /**
     * The batch size and wait duration keep these defaults unless the response carries a positive
     * value for them.
     */
    private static int mapReportBatchNum = 10;
    private static int mapReportWaitDuration = 60000;
    private static String petalMapsWebsiteUrl;
    private static Boolean vectorCdnEnable = Boolean.TRUE;

    public static class ErrorHandler implements Consumer<Throwable> {
        private ErrorHandler() {
        }

        @Override
        public void accept(Object obj) {
            Throwable throwable = (Throwable) obj;
            LogM.e("SysParamCache", "errorMessage is " + throwable.getMessage());
            // Clearing the flag lets the next non-Raw getter call start a fresh query.
            setInitialized(false);
            cancelQuery();
        }
    }

    public static class ResponseHandler implements Consumer<QuerySysParamResponseDTO> {
        private ResponseHandler() {
        }

        @Override
        public void accept(Object obj) {
            QuerySysParamResponseDTO querySysParamResponseDTO = (QuerySysParamResponseDTO) obj;
            String returnCode = querySysParamResponseDTO.getReturnCode();
            // On a non-success code the parameters keep their values and the query is not disposed
            // here. The flag is not cleared either, so getters do not start another query.
            if (!ReturnCodes.SUCCESS.matches(returnCode)) {
                LogM.e("SysParamCache", AppHelpers.newStringBuilder("query system param failed. returnCode : ", returnCode, " , returnDesc : ").append(querySysParamResponseDTO.getReturnDesc()).toString());
                return;
            }
            SysParamCache.handleParams(querySysParamResponseDTO.getSystemParams());
            LogM.d("SysParamCache", "param cache ,mapReportBatchNum: " + SysParamCache.getMapReportBatchNumRaw() + " , mapReportWaitDuration: " + SysParamCache.getMapReportWaitDurationRaw() + " , VectorCdnEnable: " + SysParamCache.getVectorCdnEnableRaw() + " , petalMapsWebsiteUrl : " + SysParamCache.getPetalMapsWebsiteUrlRaw());
            SysParamCache.cancelQuery();
        }
    }

    public static void cancelQuery() {
        disposeQuery();
    }

    /**
     * Skips a null or already-disposed observer; in the latter case the field is left as it is.
     */
    private static void disposeQuery() {
        Disposable current = disposable;
        if (current == null || current.isDisposed()) {
            return;
        }
        disposable.dispose();
        disposable = null;
        LogM.d("SysParamCache", "disposable SysParamQuery");
    }

    public static void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized (lock) {
            // Checked again under the lock because another thread may have finished initialization
            // between the first check and acquiring the lock.
            if (initialized) {
                return;
            }
            LogM.d("SysParamCache", "sysParamClient is not init, start init.");
            // Drops any earlier query so at most one observer is held in disposable.
            disposeQuery();
            // Queries the system params in the background and handles the result on the main thread
            ResultCallable resultCallable = new ResultCallable(1);
            Observable observable = new ObservableFromCallable<>(resultCallable);
            Scheduler scheduler = Schedulers.OooO0OO;
            Observable mainThreadObservable = observable.OooO0oO(scheduler).OooOO0(scheduler)
                    .OooO0o0(AndroidSchedulers.mainThread());
            LambdaObserver observer = new LambdaObserver<>(new ResponseHandler(), new ErrorHandler());
            mainThreadObservable.OooO00o(observer);
            // The LambdaObserver is itself the Disposable, which cancelQuery uses to stop
            // delivery.
            disposable = observer;
            // Set as soon as the query is subscribed, before any result, so concurrent callers do
            // not start a second query.
            initialized = true;
        }
    }

    /**
     * Triggers the query on first use but returns the current value at once: the default 10 until
     * a positive MapApiUsageBatchNum arrives.
     */
    public static int getMapReportBatchNum() {
        ensureInitialized();
        return mapReportBatchNum;
    }

    public static int getMapReportBatchNumRaw() {
        return mapReportBatchNum;
    }

    public static int getMapReportWaitDuration() {
        ensureInitialized();
        return mapReportWaitDuration;
    }

    public static int getMapReportWaitDurationRaw() {
        return mapReportWaitDuration;
    }

    public static String getPetalMapsWebsiteUrl() {
        ensureInitialized();
        return petalMapsWebsiteUrl;
    }

    public static String getPetalMapsWebsiteUrlRaw() {
        return petalMapsWebsiteUrl;
    }

    public static Boolean getVectorCdnEnable() {
        ensureInitialized();
        return vectorCdnEnable;
    }

    public static Boolean getVectorCdnEnableRaw() {
        return vectorCdnEnable;
    }

    /**
     * Applies each entry by key. MapApiUsageBatchNum and MapApiUsageWaitDuration must parse as
     * positive ints, and the wait is given in seconds and stored in milliseconds (e.g. "30"
     * becomes 30000). vectorCdnEnable is TRUE only for "1" and FALSE for any other non-empty
     * value, and petalMapsWebsiteUrl is taken when non-empty. Empty values for these last two are
     * ignored, and unknown keys are logged.
     */
    public static void handleParams(List<SystemParamDTO> list) {
        for (SystemParamDTO systemParamDTO : list) {
            String key = systemParamDTO.getKey();
            String value = systemParamDTO.getValue();
            try {
                int i = -1;
                switch (key) {
                    case "petalMapsWebsiteUrl":
                        i = 2;
                        break;
                    case "vectorCdnEnable":
                        i = 3;
                        break;
                    case "MapApiUsageWaitDuration":
                        i = 1;
                        break;
                    case "MapApiUsageBatchNum":
                        i = 0;
                        break;
                    default:
                        break;
                }
                // A key matching no case leaves i at -1 and falls through to the unknown-params
                // warning.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                LogM.w("SysParamCache", "unknown params " + key);
                            } else {
                                if (!TextUtils.isEmpty(value)) {
                                    vectorCdnEnable = Boolean.valueOf(value.equals("1"));
                                }
                            }
                        } else if (!TextUtils.isEmpty(value)) {
                            petalMapsWebsiteUrl = value;
                        }
                    } else {
                        int waitSeconds = Integer.parseInt(value);
                        if (waitSeconds > 0) {
                            mapReportWaitDuration = waitSeconds * 1000;
                        }
                    }
                } else {
                    int batchNum = Integer.parseInt(value);
                    if (batchNum > 0) {
                        mapReportBatchNum = batchNum;
                    }
                }
            } catch (NumberFormatException e) {
                // A non-numeric or null value for a numeric key is logged and skipped, and the
                // loop continues with the next entry.
                LogM.e("SysParamCache", "query system param failed. parse failed. NumberFormatException : " + e.getMessage());
            }
        }
    }

    public static boolean setInitialized(boolean value) {
        initialized = value;
        return value;
    }
}
