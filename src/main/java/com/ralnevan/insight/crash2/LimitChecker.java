/*
 * Answers whether an upload limit is reached, keyed by the fixed "ensure_all" key or by a
 * normalized stack string. Both entry points first try to write a limit into the module's JSON
 * config through JsonUtils.putLimit: 100 under "all_limit" and 5 under "stack_limit". Any error
 * from that step is swallowed. isLimitReached then compares the shared counter with the given
 * threshold, reading the map without changing it, under the class lock.
 */
package com.ralnevan.insight.crash2;

import android.text.TextUtils;

import com.ralnevan.insight.AuthUtils;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.ModuleLimit;
import com.ralnevan.insight.runtime.ProcessTypeChecker;
import com.ralnevan.insight.util.JsonUtils;
import com.ralnevan.insight.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LimitChecker {

    /**
     * Threshold for the "ensure_all" key. The limit is reached once its counter is 100 or more.
     */
    private static final long UPLOAD_EXC_LIMIT = 100;
    /**
     * Per-stack threshold. A stack reaches it once its counter is 2 or more.
     */
    private static final long UPLOAD_STACK_LIMIT = 2;
    /**
     * Raw map from key to a Long count. A missing key counts as 0.
     */
    public final static HashMap counters
            = new HashMap();

    public static boolean ensureAllLimit(Object data) {
        // Null data falls back to AuthUtils.defaultKey before the module key is derived.
        data = data == null ? AuthUtils.defaultKey : data;

       int processType = ProcessTypeChecker.processType;
        try {
            String key = EntityBuilder.getKey(data);
            if (!ModuleLimit.containsModule(key)) {
                JSONObject config = ModuleLimit.modules.get(key).config;
                if (config != null) {
                    JSONObject updateConfig = config;
                    int limit = 100;
                    String moduleKey = "error_module";
                    String annotation = "all_limit";
                    JsonUtils.putLimit(updateConfig, limit, moduleKey, annotation);
                }
            }
        } catch (Throwable t) {

        }
        return isLimitReached("ensure_all", UPLOAD_EXC_LIMIT);
    }

    public static boolean checkStackLimit(Object data,String stack) {
        // A null or empty stack is reported as limit reached, so callers treat it as blocked.
        if (TextUtils.isEmpty(stack)) {
            return true;
        }
        
        // Normalizing first lets stacks that differ only in their formatting share one counter.
        stack = StringUtils.normalizeStack(stack);
        int processType = ProcessTypeChecker.processType;
        try {
            String key = EntityBuilder.getKey(data);
            if (!ModuleLimit.containsModule(key)) {
                JSONObject config = ModuleLimit.modules.get(key).config;
                if (config != null) {
                    JSONObject updateConfig = config;
                    int limit = 5;
                    String moduleKey = "error_module";
                    String annotation = "stack_limit";
                    JsonUtils.putLimit(updateConfig, limit, moduleKey, annotation);
                }
            }
        } catch (Throwable t) {

        }
        return isLimitReached(stack, UPLOAD_STACK_LIMIT);
    }

    public static synchronized boolean isLimitReached(String key, long limit) {
        // A null key is never limited.
        if (key == null) {
            return false;
        }
        Long l = (Long) counters.get(key);
        // A missing counter reads as 0, which is below any positive limit. Example: a counter of 2
        // against a limit of 2 gives true, and a counter of 1 gives false.
        if (null==l){
            l=0L;
        }
        if (l >= limit) {
            return true;
        }
        return false;
    }

}
