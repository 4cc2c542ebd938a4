/*
 * Gathers static helpers for performance monitoring. They decide whether a URL or a CPU sample
 * crosses configured limits, build a trace-parent header, and read, pop and merge org.json
 * objects. They also write and read big-endian values for heap-dump records, compress files, and
 * send reports through the service-located agent or a raw HttpURLConnection. Most methods are
 * independent and catch their own failures, returning null, zero, false or an empty value instead
 * of throwing. Two pieces of static state persist across calls: a lazily loaded Properties cache
 * read by getReleaseBuild, and the last joined scene list compared by hasScenesChanged.
 * shrinkHprofFile chains the binary helpers: it rewrites a heap dump through a reader and writer,
 * deflates the result, then reports timings and sizes as memory metrics.
 */
package monitor.core.common.util.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apm.common.report.api.contract.HttpUploader;
import apm.common.report.api.contract.ReportConfig;
import cc.dd.ii.cc.cc.ApmConfigHolder;
import monitor.core.device.status.io.LineConsumer;
import cc.dd.ii.cc.dd.DeviceStatusProvider;
import cc.dd.hh.cc.MemoryApi;
import cc.dd.hh.gg.CacheManager;
import cc.dd.hh.aa.HexBytes;
import cc.dd.hh.aa.HprofReader;
import cc.dd.hh.aa.RecordWriter;
import cc.dd.hh.aa.StreamRecordWriter;
import cc.dd.hh.dd.DebugLog;
import cc.dd.hh.memory.MemoryWidgetStorage;
import cc.dd.ff.cc.cc.cc.HttpStatusException;
import sdk.apm.core.ApmGlobals;
import monitor.core.runtime.doctor.DataDoctor;
import apm.core.monitor.battery.LogIdentity;
import monitor.core.runtime.log.ApmLogger;
import monitor.core.runtime.page.PageTracker;
import cc.dd.dd.bb.dispatch.NetworkLogFilter;
import cc.dd.dd.bb.model.PerfEvent;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;
import cc.dd.dd.util.SystemInfo;
import monitor.core.runtime.trace.net.metrics.UrlConnectionMetrics;
import sdk.apm.core.trace.net.span.TraceSpan;
import monitor.core.runtime.trace.page.LabeledObject;
import sdk.apm.core.trace.task.NetworkEventTask;
import sdk.apm.core.trace.task.NetworkTraceTask;
import cc.dd.ee.kk.AppContext;
import cc.dd.ee.kk.dd.AppLog2;
import apm.sdk.monitor.resource.ListenerRegistry;
import cc.dd.ee.ee.dd.CpuExceptionConfig;
import cc.dd.ee.ee.ee.ThreadExceptionItem;
import cc.dd.ee.bb.cc.ConfigStore;
import monitor.remote.command.debug.CommandDebug;
import monitor.remote.command.report.ReportDispatcher;
import monitor.cloud.message.upload.info.UploadInfo;

import com.ralnevan.applog.AppLog;
import com.bytedance.apm.agent.v2.InstructOperationSwitch;
import com.bytedance.apm.common.utility.NetworkUtils;
import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.apm.net.DefaultHttpServiceImpl;
import com.bytedance.applog.encryptor.EncryptorUtil;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.HttpResponse;
import com.bytedance.services.apm.api.IApmAgent;
import com.bytedance.services.apm.api.IHttpService;
import com.bytedance.services.slardar.config.IConfigManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {
    public static String sLogTag;
    public static CopyOnWriteArrayList sListeners;
    /**
     * Loaded on the first getReleaseBuild call; if that load fails an empty Properties still stays
     * here, so the asset is not read again.
     */
    public static Properties sSlardarProperties;
    /**
     * The '#'-joined scene string from the previous hasScenesChanged call; null until the first
     * call.
     */
    public static String sLastScenes;

    /**
     * Returns true when the whole URL contains any of the plain substrings, or when only its path
     * part fully matches any pattern. Example: with substrings ["/cache"] and no patterns,
     * "/api/cache/x" matches. An empty URL, a URL that URI cannot parse, or no hit in either list
     * gives false.
     */
    public static boolean matchesUrlFilter(String url, ArrayList<String> sdkCacheUrls, ArrayList<Pattern> patterns) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!isEmptyList(sdkCacheUrls)) {
            for (String sdkCacheUrl : sdkCacheUrls) {
                if (url.contains(sdkCacheUrl)) {
                    return true;
                }
            }
        }
        try {
            String path = (new URI(url)).getPath();
            if (!ReportUtils.isEmptyList(patterns)) {
                for (Pattern pattern : patterns) {
                    // matches() needs the whole path to fit the pattern, so a pattern "/a" does
                    // not match the path "/a/b".
                    if (pattern.matcher(path).matches()) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable thr) {
            return false;
        }
    }

    /**
     * Decides whether cpuRate breaks the limits for the current state. Each active scene from the
     * listener registry that has a non-negative limit in the per-state map is tested, and the
     * first limit exceeded returns true. Otherwise the process-wide limit for that state decides,
     * also when the map is empty or no scene has an entry. Example: background map {a: 0.3},
     * active scene a, process limit 0.15. A rate of 0.4 is over through the scene; 0.2 passes the
     * scene but is over through the process limit.
     */
    public static boolean isOverThreshold(CpuExceptionConfig cpuExceptionConfig, double cpuRate, boolean backGround) {
        boolean backOver;
        double maxSpeed;
        boolean over = true;
        if (backGround) {
            backOver = false;
            if (!cpuExceptionConfig.backSceneMaxSpeedMap.isEmpty()) {
                for (String scene : ListenerRegistry.getInstance().listeners) {
                    if (!cpuExceptionConfig.backSceneMaxSpeedMap.containsKey(scene)) {
                        continue;
                    }
                    maxSpeed = cpuExceptionConfig.backSceneMaxSpeedMap.get(scene);
                    // A negative entry gives a scene no limit of its own, so it is skipped rather
                    // than compared.
                    if (maxSpeed < 0.0D) {
                        continue;
                    }
                    backOver = cpuRate > maxSpeed;
                    if (backOver) {
                        break;
                    }
                }
            }
            // A scene limit that is not exceeded does not stop this process-wide check, so the
            // rate counts as over when it exceeds the lowest limit that applies.
            if (!backOver) {
                over = cpuRate > cpuExceptionConfig.maxProcessBackCpuSpeed;
            } else {
                over = backOver;
            }
            return over;
        }
        // Foreground path: the same scene-then-process order, using the foreground map and
        // maxProcessForeCpuSpeed.
        backOver = false;
        if (!cpuExceptionConfig.foreSceneMaxSpeedMap.isEmpty()) {
            for (String scene : ListenerRegistry.getInstance().listeners) {
                if (!cpuExceptionConfig.foreSceneMaxSpeedMap.containsKey(scene)) {
                    continue;
                }
                maxSpeed = cpuExceptionConfig.foreSceneMaxSpeedMap.get(scene);
                if (maxSpeed < 0.0D) {
                    continue;
                }
                backOver = cpuRate > maxSpeed;
                if (backOver) {
                    break;
                }
            }
        }
        if (!backOver) {
            over = cpuRate > cpuExceptionConfig.maxProcessForeCpuSpeed;
        } else {
            over = backOver;
        }
        return over;
    }

    /**
     * Samples process CPU time, sleeps 360 ms, samples again, and computes 1000 × delta / elapsed
     * ms / clock ticks per second. The formula treats the CPU-time delta as clock ticks. Example:
     * 18 ticks over 360 ms at 100 ticks per second gives 1000 × 18 / 360 / 100 = 0.5. The calling
     * thread blocks for the sleep; an interrupt only shortens the window, since elapsed is
     * measured rather than assumed.
     */
    public static double measureCpuRatio() {
        long startTime = System.currentTimeMillis();
        long cpuTimeBeforeWait = SystemInfo.getProcessCpuTime();
        try {
            Thread.sleep(360);
        } catch (InterruptedException ignored) {
        }
        long cpuTimeAfterWait = SystemInfo.getProcessCpuTime();
        long elapsed = System.currentTimeMillis() - startTime;
        return 1000.0D * (double) (cpuTimeAfterWait - cpuTimeBeforeWait) / (double) elapsed / (double) SystemInfo.getClockTicks();
    }

    /**
     * Wraps the outcome of a remote command in an UploadInfo with no specific parameters and hands
     * it to ReportDispatcher; the debug line is written only when command debugging is on.
     */
    public static void reportCommandResult(String sequence, String remoteCommand, String message, int code) {
        if (CommandDebug.enabled) {
            CommandDebug.log("report: commandId=" + remoteCommand, ", message=" + message, ", code=" + code, ", specificParams=null");
        }
        UploadInfo uploadInfo = new UploadInfo(sequence, remoteCommand, null);
        uploadInfo.responseCode = code;
        uploadInfo.errorMsg = message;
        ReportDispatcher.report(uploadInfo);
    }

    /**
     * Reads the performance_modules config through the service manager and returns true only when
     * its memory object holds the module key with the int value 1. A missing service, config or
     * memory object, any other value, an empty module name or any exception gives false.
     */
    public static boolean isPerformanceModuleEnabled(String module) {
        // Only an empty module skips the lookup, since the other two tested strings are non-empty
        // literals.
        if (!TextUtils.isEmpty("performance_modules") && !TextUtils.isEmpty("memory") && !TextUtils.isEmpty(module)) {
            try {
                IConfigManager configManager = (IConfigManager) ServiceManager.getService(IConfigManager.class);
                if (configManager != null) {
                    JSONObject jsonObject = configManager.getConfigJSON("performance_modules");
                    if (jsonObject != null) {
                        jsonObject = jsonObject.optJSONObject("memory");
                        if (jsonObject != null) {
                            return jsonObject.optInt(module, 0) == 1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Builds count random lowercase hex digits; nextInt(16) yields 0 to 15, so each toHexString
     * call adds exactly one character. A count of zero or less gives an empty string.
     */
    public static String randomHex(int count) {
        StringBuilder str = new StringBuilder();
        Random rand = new Random();
        for (int i = 0; i < count; ++i) {
            str.append(Integer.toHexString(rand.nextInt(16)));
        }
        if (str.length() > count) {
            return str.substring(0, count);
        }
        return str.toString();
    }

    /**
     * Turns each character into the hex form of Character.getNumericValue, then cuts or right-pads
     * with '0' to exactly size characters. Decimal digits map to themselves and a letter maps to
     * 10 to 35, so 'z' becomes "23". Any other character gives -1, which toHexString renders as
     * "ffffffff". Examples: ("1234567890", 8) gives "12345678"; ("42", 6) gives "420000"; null or
     * empty gives size zeros.
     */
    public static String toFixedHex(String nums, int size) {
        StringBuilder str = new StringBuilder();
        if (!TextUtils.isEmpty(nums)) {
            char[] cArray = nums.toCharArray();
            for (char aCArray : cArray) {
                str.append(Integer.toHexString(Character.getNumericValue(aCArray)));
                // Stops collecting once past size, since the rest would be cut anyway; a
                // multi-character piece can overshoot, and the cut below trims it.
                if (str.length() > size) {
                    break;
                }
            }
        }

        if (str.length() > size) {
            str = new StringBuilder(str.substring(0, size));
        } else {
            while (str.length() < size) {
                str.append("0");
            }
        }

        return str.toString();
    }

    /**
     * Assembles 00-<32 hex>-<16 hex>-<flags>, the layout of a W3C trace-context traceparent. The
     * 32-character trace id takes 8 characters from the device id, 6 from the app id, 13 from the
     * current millisecond time and 5 random digits. The parent id is 16 random digits. The last
     * field is 01 when successful network requests are sampled, else 00. Build time is logged in
     * debug mode.
     */
    public static String buildTraceParent() {
        long beginTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("00-");
        String did = null;
        JSONObject jsonObject = ApmGlobals.getCommonParams();
        if (null != jsonObject) {
            try {
                // getString throws when device_id is absent; the catch then leaves did null, which
                // toFixedHex pads to eight zeros.
                did = jsonObject.getString("device_id");
                // An empty device id falls back to the value AppLog yields for the aid. It becomes
                // an empty string when aid is empty or that lookup returns null.
                if (TextUtils.isEmpty(did)) {
                    String aid = jsonObject.getString("aid");
                    if (!TextUtils.isEmpty(aid) && AppLog.OooO0OO(aid) != null) {
                        did = AppLog.OooO0OO(aid).OooO0O0();
                    } else {
                        did = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                did = null;
            }
        }
        builder.append(toFixedHex(did, 8));
        builder.append(toFixedHex(ApmGlobals.getAid(), 6));
        // A millisecond timestamp currently has 13 decimal digits, and each digit maps to one hex
        // character, so this segment is the time string itself.
        builder.append(toFixedHex(Long.toString(System.currentTimeMillis()), 13));
        builder.append(randomHex(5));
        builder.append("-");
        builder.append(randomHex(16));
        builder.append("-");
        if (NetworkLogFilter.Holder.INSTANCE.enableSuccessNetSample) {
            builder.append("01");
        } else {
            builder.append("00");
        }
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log("x-rum-traceparent time:" + (System.currentTimeMillis() - beginTime));
        }
        return builder.toString();
    }

    /**
     * True for null or size zero; isListEmpty below behaves the same.
     */
    public static boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Pops an int: returns it and removes the key. An absent key returns 0. A value that cannot be
     * read as an int, or a null object, is logged and also returns 0, leaving the object
     * unchanged.
     */
    public static int removeInt(String name, JSONObject object) {
        try {
            if (!object.has(name)) {
                return 0;
            }
            int res = object.getInt(name);
            object.remove(name);
            return res;
        } catch (Exception  e) {
            AppLog2.logError("JsonUtils", "removeInt", e);
        }
        return 0;
    }

    /**
     * Same pop behaviour as removeInt for a long, with 0 as the fallback.
     */
    public static long removeLong(String name, JSONObject object) {
        try {
            if (!object.has(name)) {
                return 0L;
            }
            long res = object.getLong(name);
            object.remove(name);
            return res;
        } catch (Exception  e) {
            AppLog2.logError("JsonUtils", "removeLong", e);
        }
        return 0L;
    }

    /**
     * Same pop behaviour for a String, with null as the fallback for an absent key or a read
     * failure.
     */
    public static String removeString(String name, JSONObject object) {
        try {
            if (!object.has(name)) {
                return null;
            }
            String res = object.getString(name);
            object.remove(name);
            return res;
        } catch (Exception  e) {
            AppLog2.logError("JsonUtils", "removeString", e);
        }
        return null;
    }

    /**
     * A null object gives "", and a missing key also gives "" through the optString default.
     */
    public static String optStringSafe(String name, JSONObject object) {
        if (object != null) {
            return object.optString(name, "");
        }
        return "";
    }

    /**
     * A null object gives a fresh empty JSONObject, but an existing object without the key gives
     * null, so callers still need a null check.
     */
    public static JSONObject optJsonObjectSafe(String name, JSONObject object) {
        if (object == null) {
            return new JSONObject();
        }
        return object.optJSONObject(name);
    }

    public static void warmUpJson(JSONObject json) {
        try {
            new JSONObject();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Encodes as form-urlencoded UTF-8, so a space becomes '+'. Java always supports UTF-8, so the
     * rethrow only turns the checked exception into an unchecked one.
     */
    public static String urlEncode(String str) {
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }

        return str;
    }

    /**
     * Appends sdk_version=400 first, then each entry whose value is non-null, all URL-encoded, in
     * map iteration order. Returns the input unchanged for a digits-only string, for the empty
     * string (which isDigitsOnly accepts), and for a null or empty map. Example: ("/report", {a:
     * "1"}) gives "/report?sdk_version=400&a=1"; "/report?x=1" with the same map gives
     * "/report?x=1&sdk_version=400&a=1".
     */
    public static String appendQueryParams(String urlPara, Map<String, String> dict)//add dynamic params to url
    {
        String str = urlPara;
        if (TextUtils.isDigitsOnly(str)) {
            return str;
        } else if (dict == null) {
            return str;
        } else if (dict.isEmpty()) {
            return str;
        } else {
            // Adding a bare '?' first lets the endsWith checks below choose between '?' and '&'
            // for every pair.
            if (str.indexOf("?") < 0) {
                str = str + "?";
            }

            if (str.endsWith("?")) {
                str = str + ReportUtils.urlEncode("sdk_version") + "=" + ReportUtils.urlEncode(String.valueOf(400));
            } else {
                str = str + "&" + ReportUtils.urlEncode("sdk_version") + "=" + ReportUtils.urlEncode(String.valueOf(400));
            }

            if (dict.size() > 0) {
                for (Object o : dict.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (dict.get(entry.getKey()) != null) {
                        if (str.endsWith("?")) {
                            str = str + ReportUtils.urlEncode(entry.getKey().toString()) + "=" + ReportUtils.urlEncode(dict.get(entry.getKey()).toString());
                        } else {
                            str = str + "&" + ReportUtils.urlEncode(entry.getKey().toString()) + "=" + ReportUtils.urlEncode(dict.get(entry.getKey()).toString());
                        }
                    }
                }
            }

            return str;
        }
    }

    /**
     * Returns o[p][p1] when both levels are JSON objects; null for a null o or any missing or
     * non-object level.
     */
    public static JSONObject optNestedJsonObject(String p, String p1, JSONObject o) {
        JSONObject result = null;
        if (o != null) {
            JSONObject outer = o.optJSONObject(p);
            if (outer != null) {
                result = outer.optJSONObject(p1);
            }
        }

        return result;
    }

    /**
     * Any parse failure, including a null string, yields an empty object rather than an exception.
     */
    public static JSONObject parseJsonSafely(String jsonStr) {
        try {
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Copies every key of the second argument into the first, overwriting existing keys. Either
     * argument null, or an empty second object, changes nothing. A JSONException stops the loop
     * and keeps the keys copied so far.
     */
    public static void mergeJsonAll(JSONObject source, JSONObject dest) {
        if (source != null && dest != null) {
            if (dest.length() > 0) {
                try {
                    Iterator<String> iterator = dest.keys();

                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        source.put(key, dest.get(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes success and code into result, creating it when null. For an exception it adds the
     * message followed by up to 31 formatted frames, plus the exception object itself under
     * exception_object. A non-null result is changed in place and returned.
     */
    public static JSONObject putResultInfo(boolean success, int code, Exception exception, JSONObject result) {
        if (result == null) {
            result = new JSONObject();
        }

        try {
            result.put("success", success);
            result.put("code", code);
            if (exception != null) {
                result.put("exception", exception.getMessage() + stackTraceToString(30, exception));
                result.put("exception_object", exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Joins the items' toString values with sep between them and none before the first: [a, b, c]
     * with ", " gives "a, b, c". A null collection returns null and an empty one "". A null item
     * throws NullPointerException.
     */
    public static String joinWithSeparator(Collection v, String sep) {
        if (v == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            boolean first = true;

            for (Object item : v) {
                if (first) {
                    first = false;
                } else {
                    builder.append(sep);
                }

                String text = item.toString();
                builder.append(text);
            }

            return builder.toString();
        }
    }

    /**
     * Builds a JSON object from the map and returns its text. Keys are cast to String, so any
     * other key type throws ClassCastException, which only the JSONException catch does not cover.
     * A null map gives "{}".
     */
    public static String mapToJsonString(Map map) {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            try {
                for (Object key : map.keySet()) {
                    String name = (String) key;
                    jsonObject.put(name, map.get(name));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    /**
     * Joins items with '#': [a, b] gives "a#b". Null and empty arrays both give "".
     * hasScenesChanged uses this as its comparison key.
     */
    public static String joinWithHash(Object[] items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (first) {
                first = false;
            } else {
                builder.append("#");
            }
            builder.append(item.toString());
        }
        return builder.toString();
    }

    /**
     * Returns the non-empty strings of the named array. Returns null when the array is missing or
     * empty, or when any read fails, including on a null object. An array holding only empty
     * strings gives an empty list, not null.
     */
    public static ArrayList optStringList(String name, JSONObject object) {
        try {
            JSONArray array = object.optJSONArray(name);
            if (array != null && array.length() != 0) {
                int length = array.length();
                ArrayList<String> list = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    String item = array.getString(i);
                    if (!TextUtils.isEmpty(item)) {
                        list.add(item);
                    }
                }
                return list;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Same shape as optStringList, but compiles each entry; one invalid regex throws inside the
     * loop and makes the whole result null.
     */
    public static ArrayList optPatternList(String name, JSONObject object) {
        try {
            JSONArray array = object.optJSONArray(name);
            if (array != null && array.length() > 0) {
                int length = array.length();
                ArrayList<Pattern> list = new ArrayList<>(length);
                for (int i = 0; i < length; i++) {
                    String item = array.getString(i);
                    if (!TextUtils.isEmpty(item)) {
                        list.add(Pattern.compile(item));
                    }
                }
                return list;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Formats each frame as a tab-indented "at class.method(file:line)" line. The counter rises
     * before the append and is tested after it, so maxLevel 30 writes up to 31 frames.
     */
    public static String stackTraceToString(int maxLevel, Throwable thr) {
        StackTraceElement[] list = thr.getStackTrace();
        StringBuilder stb = new StringBuilder();
        int level = 0;

        for (StackTraceElement e : list) {
            ++level;
            stb.append("\tat " + e.getClassName());
            stb.append(".");
            stb.append(e.getMethodName());
            stb.append("(");
            stb.append(e.getFileName());
            stb.append(":");
            stb.append(e.getLineNumber());
            stb.append(")\n");
            if (level > maxLevel) {
                break;
            }
        }

        return stb.toString();
    }

    /**
     * Returns the file's bytes in an array sized by File.length(). Returns null when the file is
     * missing or opening or reading throws. The stream is closed on every path through
     * closeQuietly.
     */
    public static byte[] readFileBytes(File fname) {
        boolean f = fname.exists();
        if (!f) {
            return null;
        } else {
            int len = (int) fname.length();
            byte[] res = new byte[len];
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(fname));
                bis.read(res, 0, len);
                bis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                res = null;
            } catch (IOException e) {
                e.printStackTrace();
                res = null;
            } finally {
                closeQuietly(bis);
            }
            return res;
        }
    }

    /**
     * Formats at most the first 41 frames (indices 0 to 40) in the stackTraceToString line format.
     * It drops frame 0 when it is getThreadStackTrace and frame 1 when it is getStackTrace, the
     * capture frames a trace taken through Thread.getStackTrace starts with on Android. A null or
     * empty array throws IllegalArgumentException.
     */
    public static String formatStackTrace(StackTraceElement[] stackTraceElements) {
        if (stackTraceElements != null && stackTraceElements.length > 0) {
            int initialCapacity = stackTraceElements.length * 30;
            StringBuilder traceStringBuilder = new StringBuilder(initialCapacity);

            for (int i = 0; i < stackTraceElements.length && i <= 40; ++i) {
                StackTraceElement stackElement = stackTraceElements[i];
                if ((i != 0 || !"getThreadStackTrace".equals(stackTraceElements[0].getMethodName())) && (i != 1 || !"getStackTrace".equals(stackTraceElements[1].getMethodName()))) {
                    traceStringBuilder.append("\tat " + stackElement.getClassName());
                    traceStringBuilder.append(".");
                    traceStringBuilder.append(stackElement.getMethodName());
                    traceStringBuilder.append("(");
                    traceStringBuilder.append(stackElement.getFileName());
                    traceStringBuilder.append(":");
                    traceStringBuilder.append(stackElement.getLineNumber());
                    traceStringBuilder.append(")\n");
                }
            }

            return traceStringBuilder.toString();
        } else {
            throw new IllegalArgumentException("stackTraceElements must not be null or empty");
        }
    }

    /**
     * Writes srcFile as a single entry, named after it, into a new zip at targetZipFile and logs
     * the elapsed time. Failures are logged, not rethrown, so a partial zip may remain; the stream
     * is closed in finally either way.
     */
    public static void zipFileTo(File srcFile, File targetZipFile) {
        long starTime = System.currentTimeMillis();
        ZipOutputStream os = null;

        try {
            os = new ZipOutputStream(new FileOutputStream(targetZipFile));
            addFileToZip(os, srcFile, srcFile.getName());
            DebugLog.log("Compress over cost： %d ms", new Object[]{System.currentTimeMillis() - starTime});
        } catch (Exception e) {
            DebugLog.logException(e, "HeapFile compress failed");
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Adds one entry and copies the file in 2048-byte chunks. closeEntry runs only after a full
     * copy, while the input stream is closed even when a write throws.
     */
    public static void addFileToZip(ZipOutputStream zous, File inputFile, String entryName) throws IOException {
        byte[] bufs = new byte[2048];
        zous.putNextEntry(new ZipEntry(entryName));
        FileInputStream ins = new FileInputStream(inputFile);

        try {
            int read;
            while ((read = ins.read(bufs)) != -1) {
                zous.write(bufs, 0, read);
            }

            zous.closeEntry();
        } finally {
            ins.close();
        }
    }

    /**
     * Best-effort delete: both the boolean result and any thrown error are ignored.
     */
    public static void deleteFileQuietly(File file) {
        if (file != null && file.exists()) {
            try {
                file.delete();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Closes and ignores any Throwable; closeSafely and closeIgnoringErrors below do the same.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
                ;
            }

        }
    }

    /**
     * Returns release_build from the properties asset as text. The asset loads once into the
     * static cache; if opening or loading fails, the empty cache stays and every later call
     * returns "null". A missing key also returns the string "null", since String.valueOf gives
     * that text for a null Object.
     */
    public static String getReleaseBuild() {
        Context context = AppContext.application;
        if (sSlardarProperties == null) {
            sSlardarProperties = new Properties();

            try (InputStream propertiesStream = context.getApplicationContext().getAssets().open("slardar.properties")) {
                sSlardarProperties.load(propertiesStream);
            } catch (Throwable ignored) {
                ;
            }
        }

        Object obj = null;

        try {
            if (sSlardarProperties.containsKey("release_build")) {
                obj = sSlardarProperties.get("release_build");
            }
        } catch (Exception ignored) {
        }

        return String.valueOf(obj);
    }

    /**
     * Copies each key of srcObject whose value is not JSON null into destObject, overwriting, and
     * returns destObject. Either argument null gives null, and a null key iterator also gives
     * null.
     */
    public static JSONObject mergeJsonObjects(JSONObject destObject, JSONObject srcObject) throws JSONException {
        if (destObject != null && srcObject != null) {
            Iterator iterator = srcObject.keys();
            if (iterator == null) {
                return null;
            } else {
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (!srcObject.isNull(key)) {
                        destObject.put(key, srcObject.opt(key));
                    }
                }

                return destObject;
            }
        } else {
            return null;
        }
    }

    /**
     * Same copying rule as mergeJsonObjects without a return value; a null argument changes
     * nothing.
     */
    public static void mergeJsonSkipNull(JSONObject destObject, JSONObject srcObject) throws JSONException {
        if (destObject != null && srcObject != null) {
            Iterator iterator = srcObject.keys();
            if (iterator == null) {
                return;
            }
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (!srcObject.isNull(key)) {
                    destObject.put(key, srcObject.opt(key));
                }
            }
        }
    }

    /**
     * Loops until exactly size bytes fill dst from index 0, since one read may return fewer. End
     * of stream before that throws EOFException. dst must hold at least size bytes.
     */
    public static void readFully(InputStream in, byte[] dst, long size) throws IOException {
        int offset = 0;

        while ((long) offset < size) {
            int bytesRead = in.read(dst, offset, (int) (size - offset));
            if (bytesRead < 0) {
                throw new EOFException();
            }
            offset += bytesRead;
        }
    }

    /**
     * skip may return 0 without being at the end, so a one-byte read tells the two apart: -1
     * throws EOFException, and any other result counts as one skipped byte. Example: skipping 10
     * where skip returns 4 and then 0 moves the total to 4, then 5 after the read, then continues.
     */
    public static void skipFully(BufferedInputStream in, long skip) throws IOException {
        long totalSkipped = 0L;

        while (totalSkipped < skip) {
            long skipped = in.skip(skip - totalSkipped);
            if (skipped <= 0L) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1L;
            }

            totalSkipped += skipped;
        }

    }

    /**
     * Writes byteCount zero bytes as byteCount >> 12 whole 4096-byte pages followed by byteCount &
     * 4095 more. Example: 10000 gives 2 pages (8192 bytes) and 1808 more.
     */
    public static void writeZeroPadding(ByteArrayOutputStream out, long byteCount) throws IOException {
        byte[] ZERO_PAGE = new byte[4096];
        int i = 0;

        for (int count = (int) (byteCount >> 12); i < count; ++i) {
            out.write(ZERO_PAGE);
        }

        int remaining = (int) (byteCount & 4095L);
        out.write(ZERO_PAGE, 0, remaining);
    }

    /**
     * Reads four bytes, most significant first; any -1 makes the OR negative, so a short stream
     * throws EOFException. Example: 00 00 01 02 gives 258.
     */
    public static int readBigEndianInt(InputStream in) throws IOException {
        int ch1 = in.read();
        int ch2 = in.read();
        int ch3 = in.read();
        int ch4 = in.read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        } else {
            return ch1 << 24 | ch2 << 16 | ch3 << 8 | ch4;
        }
    }

    /**
     * Writes the four bytes of i most significant first, the inverse of readBigEndianInt: 258
     * becomes 00 00 01 02.
     */
    public static void writeBigEndianInt(ByteArrayOutputStream out, int i) throws IOException {
        out.write(i >>> 24 & 0xFF);
        out.write(i >>> 16 & 0xFF);
        out.write(i >>> 8 & 0xFF);
        out.write((i >>> 0 & 0xFF));
    }

    /**
     * Writes only the low 16 bits of i, high byte first; higher bits are dropped, so 0x12345
     * writes 23 45.
     */
    public static void writeBigEndianShort(OutputStream out, int i) throws IOException {
        out.write(i >>> 8 & 0xFF);
        out.write(i >>> 0 & 0xFF);
    }

    /**
     * Serializes one value big-endian by its runtime type. HexBytes writes its raw bytes and
     * Boolean one byte, 1 or 0. Character and Short take two bytes, Byte one, Integer and Float
     * four, Long and Double eight. Float and Double go out as raw bit patterns. Null or any other
     * type throws IllegalArgumentException.
     */
    public static void writeTypedValue(ByteArrayOutputStream out, Object value) throws IOException {
        if (value == null) {
            throw new IllegalArgumentException("value is null.");
        } else if (value instanceof HexBytes) {
            out.write(((HexBytes)value).bytes);
        } else if (!(value instanceof Boolean) && !Boolean.TYPE.isAssignableFrom(value.getClass())) {
            if (!(value instanceof Character) && !Character.TYPE.isAssignableFrom(value.getClass())) {
                if (!(value instanceof Float) && !Float.TYPE.isAssignableFrom(value.getClass())) {
                    if (!(value instanceof Double) && !Double.TYPE.isAssignableFrom(value.getClass())) {
                        if (!(value instanceof Byte) && !Byte.TYPE.isAssignableFrom(value.getClass())) {
                            if (!(value instanceof Short) && !Short.TYPE.isAssignableFrom(value.getClass())) {
                                if (!(value instanceof Integer) && !Integer.TYPE.isAssignableFrom(value.getClass())) {
                                    if (!(value instanceof Long) && !Long.TYPE.isAssignableFrom(value.getClass())) {
                                        throw new IllegalArgumentException("bad value type: " + value.getClass().getName());
                                    } else {
                                        writeBigEndianLong(out, (Long)value);
                                    }
                                } else {
                                    writeBigEndianInt(out, (Integer)value);
                                }
                            } else {
                                writeBigEndianShort(out, (Short)value);
                            }
                        } else {
                            out.write(((Byte)value).byteValue());
                        }
                    } else {
                        writeBigEndianLong(out, Double.doubleToRawLongBits((Double)value));
                    }
                } else {
                    writeBigEndianInt(out, Float.floatToRawIntBits((Float)value));
                }
            } else {
                writeBigEndianShort(out, (Character)value);
            }
        } else {
            out.write((Boolean)value ? 1 : 0);
        }
    }

    /**
     * Reads eight bytes through readFully and combines them most significant first. Only the top
     * byte is sign-extended and the rest are masked to 0 to 255, so the result covers the full
     * signed long range.
     */
    public static long readBigEndianLong(BufferedInputStream in) throws IOException {
        byte[] buf = new byte[8];
        readFully(in, buf, 8L);
        return ((long)buf[0] << 56) + ((long)(buf[1] & 255) << 48) + ((long)(buf[2] & 255) << 40) + ((long)(buf[3] & 255) << 32) + ((long)(buf[4] & 255) << 24) + (long)((buf[5] & 255) << 16) + (long)((buf[6] & 255) << 8) + (long)(buf[7] & 255);
    }

    /**
     * Two bytes, high first, cast to short, so FF FE reads as -2; a short stream throws
     * EOFException.
     */
    public static short readBigEndianShort(BufferedInputStream in) throws IOException {
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        } else {
            return (short)(ch1 << 8 | ch2);
        }
    }

    /**
     * Writes the eight bytes of i most significant first, matching readBigEndianLong.
     */
    public static void writeBigEndianLong(ByteArrayOutputStream out, long i) throws IOException {
        byte[] buf = new byte[]{(byte)((int)(i >>> 56)), (byte)((int)(i >>> 48)), (byte)((int)(i >>> 40)), (byte)((int)(i >>> 32)), (byte)((int)(i >>> 24)), (byte)((int)(i >>> 16)), (byte)((int)(i >>> 8)), (byte)((int)(i >>> 0))};
        out.write(buf, 0, buf.length);
    }

    /**
     * Reports a memory_dump_event whose category object maps eventName to 1, through the agent
     * from the service manager. An empty name, a missing agent or any exception sends nothing.
     */
    public static void reportMemoryEvent(String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            try {
                IApmAgent apmAgent = (IApmAgent) ServiceManager.getService(IApmAgent.class);
                if (apmAgent != null) {
                    JSONObject categoryObj = new JSONObject();
                    categoryObj.put(eventName, 1);
                    apmAgent.monitorEvent("memory_dump_event", categoryObj, (JSONObject) null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same event as reportMemoryEvent, built instead as a ReportConfig with the name-to-1 object
     * as extras and the enabled flag set.
     */
    public static void reportMemoryEventV2(String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            try {
                IApmAgent apmAgent = (IApmAgent) ServiceManager.getService(IApmAgent.class);
                if (apmAgent != null) {
                    JSONObject extraObj = new JSONObject();
                    extraObj.put(eventName, 1);
                    ReportConfig.ReportConfigBuilder builder = new ReportConfig.ReportConfigBuilder();
                    builder.name = "memory_dump_event";
                    builder.extras = extraObj;
                    builder.enabled = true;
                    apmAgent.monitorEvent(new ReportConfig(builder));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Lazily creates the shared DeviceStatusProvider, locking on its class and checking twice so
     * concurrent first calls build only one instance. A null context returns null without creating
     * anything, even when an instance already exists.
     */
    public static DeviceStatusProvider getInstance(Application context) {
        if (context == null) {
            return null;
        } else {
            if (DeviceStatusProvider.instance == null) {
                synchronized (DeviceStatusProvider.class) {
                    if (DeviceStatusProvider.instance == null) {
                        // reading the holder makes sure it is initialized first
                        ApmConfigHolder configHolder = ApmConfigHolder.INSTANCE;
                        DeviceStatusProvider.instance = new DeviceStatusProvider(context);
                    }
                }
            }

            return DeviceStatusProvider.instance;
        }
    }

    /**
     * Sends each existing file as a binary multipart part named after it, plus params as form
     * fields. It uses the IHttpService from the service manager, or DefaultHttpServiceImpl when
     * none is registered. The JSON response becomes an HttpResponse whose status is error_code
     * (default 0) and whose body is the message bytes. An empty or non-JSON body, or any
     * exception, returns null.
     */
    public static HttpResponse uploadFiles(String url, List files, Map params) {
        try {
            IHttpService httpService = (IHttpService) ServiceManager.getService(IHttpService.class);
            HttpUploader uploader = (httpService == null ? new DefaultHttpServiceImpl() : httpService)
                    .buildMultipartUpload(url, "UTF-8", false);
            if (files != null && !files.isEmpty()) {
                for (Object item : files) {
                    File file = (File) item;
                    if (file.exists()) {
                        HashMap headers = new HashMap<>();
                        uploader.addFilePart(file.getName(), file, null, "binary", headers);
                    }
                }
            }
            if (params != null && !params.isEmpty()) {
                for (Object item : params.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    uploader.addFormField((String) entry.getKey(), (String) entry.getValue());
                }
            }
            HttpResponse response = uploader.finish();
            String body = new String(response.getResponseBytes());
            if (!TextUtils.isEmpty(body)) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int errorCode = jsonObject.optInt("error_code", 0);
                    String message = jsonObject.optString("message", "");
                    return new HttpResponse(errorCode, message.getBytes());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Posts data as JSON to url, gzipping bodies over 128 bytes and then passing the bytes through
     * EncryptorUtil. A non-200 status throws HttpStatusException and I/O errors propagate, while a
     * gzip write failure returns without sending. A null url does nothing, and null data becomes
     * an empty body.
     */
    public static void postCompressedData(String url, byte[] data) throws HttpStatusException, IOException {
        if (url != null) {
            if (data == null) {
                data = new byte[0];
            }
            String uploadCompressedData = "application/json; charset=utf-8";
            String contentEncoding = null;
            // Only bodies over 128 bytes are gzipped, and only then is Content-Encoding set; a
            // 100-byte body goes out as it is.
            if (data.length > 128) {
                contentEncoding = "gzip";
                ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
                OutputStream gzipOutputStream = new GZIPOutputStream(bos);

                try {
                    gzipOutputStream.write(data);
                } catch (Throwable t) {
                    // a failed compression drops the upload
                    gzipOutputStream.close();
                    return;
                }
                // Closing writes the gzip trailer, so bos holds a complete stream only after this
                // call.
                gzipOutputStream.close();

                data = bos.toByteArray();
            }

            // When this returns non-null bytes, they replace the body, the content type becomes
            // octet-stream with tt-data=a, and tt_data=a joins the query. It follows "?" when the
            // URL has no query and "&" when it has one.
            byte[] encryptData = EncryptorUtil.OooO00o(data.length, data);
            if (encryptData != null) {
                data = encryptData;
                uploadCompressedData = "application/octet-stream;tt-data=a";
                if (TextUtils.isEmpty((new URL(url)).getQuery())) {
                    if (!url.endsWith("?")) {
                        url = url + "?";
                    }
                } else if (!url.endsWith("&")) {
                    url = url + "&";
                }

                url = url + "tt_data=a";
            }

            InputStream inputStream = null;
            HttpURLConnection httpURLConnection = null;

            try {
                List<Pair<String, String>> compressedData = new LinkedList();
                httpURLConnection = (HttpURLConnection) (new URL(url)).openConnection();
                NetworkUtils.OooO0o0(httpURLConnection);
                if (!compressedData.isEmpty()) {
                    for (Pair<String, String> keyAndValue : compressedData) {
                        if (keyAndValue == null) {
                            continue;
                        }
                        httpURLConnection.setRequestProperty(keyAndValue.first, keyAndValue.second);
                    }
                }

                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestProperty("Content-Type", uploadCompressedData);
                if (contentEncoding != null) {
                    httpURLConnection.setRequestProperty("Content-Encoding", contentEncoding);
                }

                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Version-Code", "1");
                // The aid and x-auth-token headers are sent only when region is set, and region
                // itself is sent as the token.
                if (!TextUtils.isEmpty(ApmGlobals.region)) {
                    httpURLConnection.setRequestProperty("aid", ApmGlobals.getAid());
                    httpURLConnection.setRequestProperty("x-auth-token", ApmGlobals.region);
                }

                httpURLConnection.setRequestMethod("POST");
                // With an empty body the output stream is never opened, so the POST carries no
                // content.
                if (data != null && data.length > 0) {
                    DataOutputStream stream = new DataOutputStream(httpURLConnection.getOutputStream());
                    stream.write(data);
                    stream.flush();
                    stream.close();
                }

                // Any status but 200, including other 2xx codes, throws HttpStatusException
                // carrying the code.
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode != 200) {
                    httpURLConnection.getResponseMessage();
                    throw new HttpStatusException(responseCode);
                } else {
                    inputStream = httpURLConnection.getInputStream();
                    String contentEncoding2 = httpURLConnection.getContentEncoding();
                    ByteArrayOutputStream baos;
                    int b;
                    // A gzip-encoded response is unwrapped before the body is read to the end;
                    // otherwise the raw stream is read in 8192-byte chunks.
                    if (!TextUtils.isEmpty(contentEncoding2) && contentEncoding2.equalsIgnoreCase("gzip")) {
                        GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
                        baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];

                        while (true) {
                            b = gzipInputStream.read(buffer);
                            if (-1 == b) {
                                gzipInputStream.close();
                                baos.toByteArray();
                                gzipInputStream.close();
                                break;
                            }

                            baos.write(buffer, 0, b);
                        }
                    } else {
                        baos = new ByteArrayOutputStream();
                        byte[] packedBytes = new byte[8192];

                        while (true) {
                            b = inputStream.read(packedBytes);
                            if (-1 == b) {
                                inputStream.close();
                                baos.toByteArray();
                                break;
                            }

                            baos.write(packedBytes, 0, b);
                        }
                    }
                }
            } finally {
                // The stream and connection are released whether the request succeeded or threw.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                        ;
                    }
                }

                if (httpURLConnection != null) {
                    try {
                        httpURLConnection.disconnect();
                    } catch (Exception ignored) {
                        ;
                    }
                }

            }

        }
    }

    /**
     * Queues a NetworkEventTask on the shared periodic scheduler instead of handling the event on
     * the calling thread; the debug line only notes receipt.
     */
    public static void postNetDataEvent(long beginTime, long endTime, String tag, String typeTag, int statusCode, JSONObject object) {
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new NetworkEventTask(beginTime, endTime, tag, typeTag, statusCode, object));
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log("Receive:NetData");
        }

    }

    /**
     * Posts a page_show or page_hide NetworkTraceTask only when the UI switch is on. A String
     * argument is the page name; any other object contributes its class name, and a LabeledObject
     * also adds its label. On show, a PageTracker is constructed when the ApmDelegate field
     * checked here is null. A null pageObject throws NullPointerException at getClass.
     */
    public static void reportPageVisibility(Object pageObject, boolean show) {
        if (InstructOperationSwitch.sUiSwitch) {
            String pageName = null;
            if (pageObject instanceof String) {
                pageName = (String) pageObject;
            } else {
                pageName = pageObject.getClass().getName();
            }

            JSONObject customInfoObject = new JSONObject();

            try {
                if (pageObject instanceof LabeledObject) {
                    customInfoObject.put("label", ((LabeledObject) pageObject).getLabel());
                }
            } catch (Exception ignored) {
                ;
            }

            String eventType = show ? "page_show" : "page_hide";
            if (show && ApmDelegate.g.OooO00o.OooO00o == null) {
                PageTracker.PageTrackerConfig config = new PageTracker.PageTrackerConfig();
                new PageTracker(config);
            }

            PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new NetworkTraceTask(eventType, pageName, customInfoObject));
        }
    }

    /**
     * Completes a traced HttpURLConnection span and forwards its data. A missing start time
     * becomes now. The duration is set only while the span is incomplete, so a second call keeps
     * the first duration. The log, data type and request-header text are then posted through
     * postNetDataEvent; any failure while building or posting is caught and ignored.
     */
    public static void finishUrlConnectionTrace(TraceSpan traceSpan) {
        UrlConnectionMetrics.TimingInfo timingInfo = traceSpan.trace.timing;
        if (timingInfo.startTime <= 0L) {
            timingInfo.startTime = System.currentTimeMillis();
        }

        if (!traceSpan.isComplete()) {
            traceSpan.state = TraceSpan.SpanState.COMPLETE;
            UrlConnectionMetrics.TimingInfo trace_timingInfo = traceSpan.trace.timing;
            trace_timingInfo.duration = System.currentTimeMillis() - trace_timingInfo.startTime;
        }

        try {
            UrlConnectionMetrics tracedata = traceSpan.trace;
            UrlConnectionMetrics.ConnectionInfo connectionInfo = tracedata.connectionInfo;
            UrlConnectionMetrics.TrafficStats trafficStats = tracedata.trafficStats;
            connectionInfo.netConsumeType = "HttpURLConnection";
            // The trace's toString must produce JSON text, since it is parsed back here; otherwise
            // the catch drops the event.
            JSONObject requestLog = new JSONObject(tracedata.toString());
            requestLog.put("net_consume_type", "HttpURLConnection");
            requestLog.put("timing_totalSendBytes", trafficStats.sendBytes);
            requestLog.put("timing_totalReceivedBytes", trafficStats.receivedBytes);
            JSONObject requestData = new JSONObject();
            requestData.put("request_log", requestLog.toString());
            requestData.put("data_type", tracedata.dataType);
            JSONObject tempHeader = tracedata.requestHeader;
            requestData.put("requestHeader", tempHeader != null ? tempHeader.toString() : "");
            UrlConnectionMetrics.TimingInfo timingInfo1 = tracedata.timing;
            postNetDataEvent(timingInfo1.duration, timingInfo1.startTime, tracedata.requestInfo.url, tracedata.typeInfo.name, trafficStats.statusCode, requestData);
            if (ApmGlobals.debugEnabled) {
                ApmLogger.log("HttpURLConnection:" + requestData.toString());
            }
        } catch (Exception ignored) {
            ;
        }

    }

    /**
     * Reads originFile with HprofReader and writes the visited records to outputFile through
     * RecordWriter. It then deflates outputFile into .mini.hprof in the shrink directory. It
     * stores hprof_type 5 in preferences and reports both events, the elapsed ms and both sizes in
     * KiB. Returns the deflated file when it exists and is non-empty, otherwise null, also when
     * any step throws.
     */
    public static File shrinkHprofFile(File originFile, File outputFile) {
        File tempFile = null;

        try {
            long startTime = System.currentTimeMillis();
            reportMemoryEvent("shrink_begin");
            MemoryApi memoryApi = MemoryApi.getInstance();
            // Without a memory config this throws NullPointerException, caught below, so the
            // method returns null before touching any file.
            requireNotNull(memoryApi.config, "a mustn't be null");
            File shrinkDir = MemoryWidgetStorage.getInstance().shrinkDir;
            File tempFile1 = new File(shrinkDir, ".mini.hprof");
            BufferedOutputStream bos = null;
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(originFile);
                bos = new BufferedOutputStream(new FileOutputStream(outputFile));
                HprofReader hprofReader = new HprofReader(new BufferedInputStream(fis));
                RecordWriter visitor = new RecordWriter(new StreamRecordWriter(bos));
                // Both streams close in finally before deflating, so the deflater reads a fully
                // flushed outputFile.
                hprofReader.accept(visitor);
            } finally {
                closeQuietly(bos);
                closeQuietly(fis);
            }

            // deflateFile deletes outputFile once the target exists, so only the deflated copy is
            // left.
            deflateFile(outputFile, tempFile1);
            CacheManager.getInstance().getPreferences().edit().putInt("hprof_type", 5).commit();
            reportMemoryEvent("shrink_end");
            reportMemoryMetric("shrink_time", System.currentTimeMillis() - startTime);
            // Sizes are divided by 1024 with integer division, so a 5000-byte file reports 4.
            reportMemoryMetric("origin_size", originFile.length() / 1024L);
            reportMemoryMetric("shrink_size", tempFile1.length() / 1024L);
            Object[] info = new Object[]{originFile.getPath(), originFile.length() / 1024L, tempFile1.getPath(), tempFile1.length() / 1024L, System.currentTimeMillis() - startTime};
            DebugLog.log("shrink hprof file %s, size: %dk to %s, size: %dk, use time:%d", info);
            if (tempFile1.exists() && tempFile1.length() > 0L) {
                return tempFile1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempFile;
    }

    /**
     * Deflates originFile into outputFile in 8192-byte chunks in zlib format, then deletes
     * originFile when outputFile exists. Errors are logged, not rethrown, and both streams close
     * in finally.
     */
    public static void deflateFile(File originFile, File outputFile) {
        long starTime = System.currentTimeMillis();
        DeflaterOutputStream deos = null;
        FileInputStream ins = null;

        try {
            ins = new FileInputStream(originFile);
            deos = new DeflaterOutputStream(new FileOutputStream(outputFile));
            byte[] buffer = new byte[8192];

            int bytesRead;
            while ((bytesRead = ins.read(buffer)) != -1) {
                deos.write(buffer, 0, bytesRead);
            }

            DebugLog.log("Compress over cost： %d ms", new Object[]{System.currentTimeMillis() - starTime});
            if (outputFile.exists()) {
                originFile.delete();
            }
        } catch (Exception e) {
            DebugLog.logException(e, "HeapFile compress failed");
        } finally {
            if (deos != null) {
                try {
                    deos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Reports a memory_dump_event with name mapped to value as a metric rather than a category. An
     * empty name, a missing agent or an exception sends nothing.
     */
    public static void reportMemoryMetric(String name, long value) {
        if (!TextUtils.isEmpty(name)) {
            try {
                IApmAgent apmAgent = (IApmAgent) ServiceManager.getService(IApmAgent.class);
                if (apmAgent != null) {
                    JSONObject metricObj = new JSONObject();
                    metricObj.put(name, value);
                    apmAgent.monitorEvent("memory_dump_event", (JSONObject) null, metricObj, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void closeSafely(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
                ;
            }

        }
    }

    /**
     * Throws NullPointerException whose message is name followed by " must not be null".
     */
    public static void requireNotNull(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Maps an IOException to an int code by type, checked in order. Unknown host gives 11 and a
     * connect or other socket error 8. A socket or connect timeout gives 3, an SSL error including
     * handshake 4, and null or anything else 1. ConnectException is a SocketException, so both
     * share 8; SocketTimeoutException is not, so it reaches the timeout check.
     */
    public static int mapNetworkErrorCode(IOException e) {
        if (e == null) {
            return 1;
        } else {
            int code;
            if (!(e instanceof UnknownHostException)) {
                if (!(e instanceof ConnectException) && !(e instanceof SocketException)) {
                    if (!(e instanceof SocketTimeoutException) && !(e instanceof ConnectTimeoutException)) {
                        if (e instanceof SSLHandshakeException || e instanceof SSLException) {
                            code = 4;
                        } else {
                            code = 1;
                        }
                    } else {
                        code = 3;
                    }
                } else {
                    code = 8;
                }
            } else {
                code = 11;
            }

            return code;
        }
    }

    /**
     * Reads exactly count bytes and wraps them in HexBytes; fewer remaining throws EOFException.
     */
    public static HexBytes readFixedBytes(InputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        readFully(in, bytes, (long) count);
        return new HexBytes(bytes);
    }

    /**
     * Fills threadMap with one ThreadExceptionItem per thread of pid, keyed by tid, holding its
     * name and utime plus stime from its stat file under /proc. A thread whose line fails to read
     * or parse is skipped. Tid 0, an empty name or zero CPU time also leave no entry.
     */
    public static void collectThreadStats(int pid, HashMap threadMap) {
        String taskDir = "/proc/" + pid + "/task/";
        File[] taskFiles = (new File(taskDir)).listFiles();
        BufferedReader reader = null;

        for (File taskFile : taskFiles) {
            try {
                String file = taskFile.getPath() + "/stat";
                FileInputStream fis = new FileInputStream(file);
                InputStreamReader inputStream = new InputStreamReader(fis);
                reader = new BufferedReader(inputStream, 1000);
                String stat = reader.readLine();
                // Code 41 is ')'. Taking the last one keeps thread names that contain parentheses
                // intact. Skipping four characters past it drops ") ", the state letter and a
                // space, so data starts at the parent-pid field.
                int boundary = stat.lastIndexOf(41);
                String label = stat.substring(0, boundary);
                String data = stat.substring(boundary + 4);
                // Code 40 is '('. The tid is the text before it without the separating space, and
                // the name is what follows it.
                boundary = label.indexOf(40);
                int tid = Integer.valueOf(label.substring(0, boundary - 1));
                label = label.substring(boundary + 1);
                String[] items = data.split(" ");
                // With data starting at field 4 of the stat line, indices 10 and 11 are fields 14
                // and 15, the user and system CPU times in clock ticks.
                long utime = Long.parseLong(items[10]);
                long stime = Long.parseLong(items[11]);
                long cpuTime = utime + stime;
                if (tid != 0 && !label.isEmpty() && cpuTime != 0) {
                    ThreadExceptionItem threadItem = new ThreadExceptionItem();
                    threadItem.threadName = label;
                    threadItem.threadId = tid;
                    threadItem.threadCpuTime = cpuTime;
                    threadMap.put(tid, threadItem);
                }

                // The reader closes on both the success and failure paths before the next thread
                // is read.
                closeIgnoringErrors(reader);
                continue;
            } catch (Throwable ignored) {
                closeIgnoringErrors(reader);
            }
        }

    }

    public static void closeIgnoringErrors(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignore) {
                //NOP
            }
        }
    }

    /**
     * Logs with an empty second argument, and only in debug mode.
     */
    public static void logDebugMessage(String message) {
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log(message, "");
        }

    }

    /**
     * Feeds each line of the file to the consumer in order. A null path, a missing or unreadable
     * file, or a failure to open returns without calling the consumer. A read error stops the
     * lines early, and the reader is closed afterwards either way.
     */
    public static void readFileLines(String filepath, LineConsumer reader) {
        BufferedReader bufferedReader = null;
        if (filepath != null) {
            File file = new File(filepath);
            if (!file.exists()) {
                file.getName();
            } else if (!file.canRead()) {
                file.getName();
            } else {
                try {
                    bufferedReader = new BufferedReader(new FileReader(file), 10000);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        }

        if (bufferedReader != null) {
            try {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    reader.onLine(line);
                }
            } catch (IOException e) {
                Log.getStackTraceString(e);
            }

            try {
                bufferedReader.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }

    }

    /**
     * Copies the non-empty identity fields into jsonObject: name as version_code, version as
     * version_name, scene as manifest_version_code, type as update_version_code and status as
     * app_version. A null identity writes nothing.
     */
    public static void putVersionInfo(JSONObject jsonObject, LogIdentity identity) throws JSONException {
        if (identity == null) {
            return;
        }

        String versionCode = identity.name;
        if (!TextUtils.isEmpty(versionCode)) {
            jsonObject.put("version_code", versionCode);
        }

        String versionName = identity.version;
        if (!TextUtils.isEmpty(versionName)) {
            jsonObject.put("version_name", versionName);
        }

        versionCode = identity.scene;
        if (!TextUtils.isEmpty(versionCode)) {
            jsonObject.put("manifest_version_code", versionCode);
        }

        versionName = identity.type;
        if (!TextUtils.isEmpty(versionName)) {
            jsonObject.put("update_version_code", versionName);
        }

        String appVersion = identity.status;
        if (!TextUtils.isEmpty(appVersion)) {
            jsonObject.put("app_version", appVersion);
        }

    }

    /**
     * Decodes the response with the platform default charset, parses it as JSON and passes it to
     * markDataSendResult; an empty or non-JSON body sends nothing on.
     */
    public static void processJsonPayload(String stringUrl, byte[] responseBody, int statusCode) {
        String result = new String(responseBody);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jObj = new JSONObject(result);
                markDataSendResult(statusCode, stringUrl, jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Checks each element of the data and timer arrays. When it has a DATA_DOCTOR object, that
     * object is stamped with the status code and URL. Each element is then reported as
     * DATA_SEND_END either way. An element that is not a JSON object ends all processing through
     * the outer catch, so later elements are not reported.
     */
    public static void markDataSendResult(int statusCode, String url, JSONObject json) {
        try {
            JSONObject sub;
            JSONArray a;
            int lenb;
            JSONArray b;
            a = json.optJSONArray("data");
            b = json.optJSONArray("timer");
            if (a != null) {
                for (lenb = 0; lenb < a.length(); ++lenb) {
                    sub = a.getJSONObject(lenb);
                    try {
                        JSONObject sub2 = sub.getJSONObject("DATA_DOCTOR");
                        sub2.put("DATA_SEND_RESULT", statusCode);
                        sub2.put("DATA_SEND_URL", url);
                    } catch (Exception ignored) {
                        ;
                    }

                    DataDoctor.DataEventReporter.INSTANCE.report("DATA_SEND_END", sub);
                }
            }

            if (b != null) {
                for (lenb = 0; lenb < b.length(); ++lenb) {
                    sub = b.getJSONObject(lenb);
                    try {
                        JSONObject sub2 = sub.getJSONObject("DATA_DOCTOR");
                        sub2.put("DATA_SEND_RESULT", statusCode);
                        sub2.put("DATA_SEND_URL", url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    DataDoctor.DataEventReporter.INSTANCE.report("DATA_SEND_END", sub);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports every element of the data and timer arrays under the caller's tag without changing
     * them; a non-object element stops the rest.
     */
    public static void reportDataTimerEvents(String tag, JSONObject json) {
        try {
            JSONArray a;
            JSONArray b;
            int i;
            JSONObject sub;
            a = json.optJSONArray("data");
            b = json.optJSONArray("timer");
            if (a != null) {
                for (i = 0; i < a.length(); ++i) {
                    sub = a.getJSONObject(i);
                    DataDoctor.DataEventReporter.INSTANCE.report(tag, sub);
                }
            }

            if (b != null) {
                for (i = 0; i < b.length(); ++i) {
                    sub = b.getJSONObject(i);
                    DataDoctor.DataEventReporter.INSTANCE.report(tag, sub);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // removes leading 3072-char chunks while the text is longer than that, and returns what is left
    public static String trimToLimit(String text) {
        // Example: a 7000-char text becomes 3928 and then 856 chars long. Text of exactly 6144
        // stops after one cut, at 3072.
        if (text != null && text.length() != 0 && (long) text.length() > 3072) {
            while (text.length() > 3072) {
                text = text.substring(3072);
            }
        }
        return text;
    }

    /**
     * Reads the battery capacity by reflection on the platform's internal PowerProfile class,
     * built with the global context. Any failure, including the class or method being unavailable,
     * gives 0.0. The value is logged on every call.
     */
    public static double getBatteryCapacity() {
        double capacity;
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class)
                    .newInstance(ApmGlobals.context);
            capacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Exception e) {
            e.printStackTrace();
            capacity = 0.0;
        }
        ApmLogger.log("capacity\uff1a" + capacity);
        return capacity;
    }

    /**
     * True for null or no keys; isJsonEmpty below is identical.
     */
    public static boolean isEmptyJson(JSONObject object) {
        return object == null || object.length() == 0;
    }

    public static boolean isJsonEmpty(JSONObject object) {
        return object == null || object.length() == 0;
    }

    // tells whether the active scenes differ from the previous call
    public static boolean hasScenesChanged() {
        // The registry's scenes joined with '#'. An empty registry gives "", which differs from
        // the initial null, so the very first call returns true.
        String scenes = joinWithHash(ListenerRegistry.getInstance().listeners.toArray());
        if (TextUtils.isEmpty(scenes)) {
            scenes = "";
        }
        boolean changed = !scenes.equals(sLastScenes);
        // Stored on every call, so each result compares against the immediately previous call; all
        // callers share this static field.
        sLastScenes = scenes;
        return changed;
    }

    /**
     * Returns a shallow copy of targetObject with timestamp set to now when absent or JSON null;
     * an existing timestamp is kept. A null input gives a new object holding only the timestamp. A
     * failure returns the original object, which the copy never changes.
     */
    public static JSONObject withTimestamp(JSONObject targetObject) {
        try {
            Iterator<String> iterator;
            JSONObject destObject;
            if (targetObject != null && (iterator = targetObject.keys()) != null) {
                destObject = new JSONObject();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    destObject.put(key, targetObject.opt(key));
                }
            } else {
                destObject = null;
            }

            if (destObject == null) {
                destObject = new JSONObject();
            }

            if (destObject.isNull("timestamp")) {
                destObject.put("timestamp", System.currentTimeMillis());
            }

            return destObject;
        } catch (Exception e) {
            return targetObject;
        }
    }

    /**
     * Stamps a battery_trace record in place, overwriting these keys. timestamp and crash_time
     * come from two separate clock reads, so they can differ by a millisecond. scene is the top
     * activity's class name.
     */
    public static void putBatteryTraceInfo(JSONObject data) throws JSONException {
        data.put("timestamp", System.currentTimeMillis());
        data.put("crash_time", System.currentTimeMillis());
        data.put("is_main_process", ApmGlobals.isMainProcess());
        data.put("process_name", ApmGlobals.getProcessName());
        data.put("event_type", "battery_trace");
        data.put("scene", ActivityLifeObserver.getInstance().getTopActivityClassName());
    }

    /**
     * Walks the view tree depth first and detaches drawables from views whose context is exactly
     * this activity. The background, an ImageView's image and a TextView's compound drawables get
     * a null callback and are then cleared. A view whose context is any other object, such as a
     * wrapper around the activity, keeps its drawables, but its children are still visited.
     */
    public static void recycleViewDrawables(View view, Activity activity) {
        if (view != null) {
            if (view.getContext() != null) {
                Context context = view.getContext();
                boolean isSame = context == activity;
                if (isSame) {
                    if (view.getBackground() != null) {
                        try {
                            view.getBackground().setCallback(null);
                            view.setBackgroundDrawable(null);
                        } catch (Throwable ignored) {
                            ;
                        }
                    }

                    if (view instanceof ImageView) {
                        ImageView imageView = (ImageView) view;
                        Drawable drawable = imageView.getDrawable();
                        if (drawable != null) {
                            drawable.setCallback(null);
                        }

                        imageView.setImageDrawable(null);
                    }

                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        Drawable[] drawables = textView.getCompoundDrawables();

                        for (Drawable drawable : drawables) {
                            if (drawable != null) {
                                drawable.setCallback(null);
                            }
                        }

                        textView.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                    }
                }

                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childCount = viewGroup.getChildCount();

                    for (int i = 0; i < childCount; ++i) {
                        recycleViewDrawables(viewGroup.getChildAt(i), activity);
                    }
                }
            }

        }
    }

    /**
     * Replaces event.headerInfo with a new object holding every entry of the ConfigStore map. A
     * JSONException stops the copy, and the partly filled object is still assigned.
     */
    public static void fillHeaderExtras(PerfEvent event) {
        ConfigStore store = ConfigStore.getInstance();
        JSONObject headerBox = new JSONObject();
        try {
            for (Object item : store.entries.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                headerBox.put((String) entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
        }
        event.headerInfo = headerBox;
    }

}
