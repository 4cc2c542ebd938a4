/*
 * Runs the login step of an operator-based auth flow and reports each outcome to one AuthListener.
 * For "CTCC" and "CUCC" it opens the auth page from values cached in preferences. Any other type
 * runs GenAuthnHelper.loginAuth, and a returned token is wrapped with device identifiers,
 * encrypted with a key derived from the app key, and reported as code 1000. A singleton holds the
 * context, helper, key and listener, so init and setListener must run before the login methods.
 * AuthState.openAuthAllowed gates startOpenLoginAuth, which does its work on a caller-supplied
 * executor.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.manager.AuthManager;
import com.chuanglan.shanyan_sdk.utils.AuthPageTool;
import com.chuanglan.shanyan_sdk.utils.CryptTool;
import com.chuanglan.shanyan_sdk.utils.DebugLog;
import com.chuanglan.shanyan_sdk.utils.RandomTool;
import com.chuanglan.shanyan_sdk.utils.RateLimiter;
import com.chuanglan.shanyan_sdk.utils.SPTool;
import com.chuanglan.shanyan_sdk.utils.StringTool;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import state.AuthState;

/**
 * A lazily created singleton, so every caller shares one context, helper, key and listener, and a
 * later init or setListener replaces them for everyone.
 */
public class LoginAuthTask {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object to another thread.
     */
    private static volatile LoginAuthTask instance;
    public static boolean enabled = false;

    /**
     * Set only by init and null until then; openLoginAuthPage checks it to detect that init has
     * not run.
     */
    private Context context;

    /**
     * When null, reportError and reportResult do nothing, so outcomes are silently dropped.
     */
    private AuthListener listener;

    private GenAuthnHelper authnHelper;

    /**
     * Input to CryptTool.deriveKey in requestMobileNum; the derived string needs at least 16
     * characters or substring throws and the request reports 1014.
     */
    private String appKey;

    private LoginAuthTask() {
    }

    /**
     * Receives every outcome of this class; the three timing values are passed through unchanged
     * from whoever started the login.
     */
    public interface AuthListener {




        /**
         * On the success path from requestMobileNum, operatorType holds the type, token holds the
         * wrapped JSON string and accessCode holds the raw loginAuth token.
         */
        void onSuccess(int code, String operatorType, String token, String accessCode, long daley,long timeend,long timestart);
        /**
         * errorType is 4 for failures inside the loginAuth callback and 3 for the other failures
         * raised in this class.
         */
        void onError(int code, String operatorType, String error, int errorType, String resultCode, String errorMsg, long daley,long timeend,long timestart);
        void onFinish();
    }

    /**
     * Checks twice, once without the lock and once inside it, so only the first caller pays for
     * synchronisation and two racing threads still create one instance.
     */
    public static LoginAuthTask getInstance() {
        if (instance == null) {
            synchronized (LoginAuthTask.class) {
                if (instance == null) {
                    instance = new LoginAuthTask();
                }
            }
        }
        return instance;
    }

    /**
     * 电信授权登录
     */
    private void loginCtcc(final String type, final boolean isFinish, final long aclick, final long timeend, final long timestart) {
        // All three cached values must be non-empty to open the page directly; a missing one sends
        // the request back through AuthManager instead.
        final String mobile = SPTool.getString(context,
                "ctcc_number", "");
        final String accessCode = SPTool.getString(context,
                "ctcc_accessCode", "");
        final String operator_type = SPTool.getString(context,
                "ctcc_gwAuth", "");
        if (StringTool.isNotEmpty(mobile)
                && StringTool.isNotEmpty(accessCode)
                && StringTool.isNotEmpty(operator_type)) {
            // State is reset only on the branch that opens the page; the fallback leaves it
            // untouched.
            AuthManager.getInstance().resetState();
            AuthPageTool.startAuthPage(context, "CTCC", accessCode,
                    mobile, operator_type, isFinish, aclick, timeend, timestart);
        } else {
            // Hands off with 3 and "CTCC" together with the original timing values; aclick is not
            // passed on.
            AuthManager.getInstance().openLoginAuth(3, "CTCC", timeend, timestart);
        }
    }

    /**
     * 联通授权登录
     */
    private void loginCucc(final String type, final boolean isFinish, final long aclick, final long timeend, final long timestart) {
        final String mobile = SPTool.getString(context,
                "cucc_fakeMobile", "");
        final String accessCode = SPTool.getString(context,
                "cucc_accessCode", "");
        if (StringTool.isNotEmpty(mobile)
                && StringTool.isNotEmpty(accessCode)) {
            AuthManager.getInstance().resetState();
            // Unlike the CTCC path there is no third cached value, so an empty string fills that
            // argument.
            AuthPageTool.startAuthPage(context, "CUCC", accessCode, mobile, "", isFinish, aclick, timeend, timestart);
        } else {
            AuthManager.getInstance().openLoginAuth(3, "CUCC", timeend, timestart);
        }

    }

    /**
     * Called at the start of every run in startOpenLoginAuth, before any operator path, so the
     * listener hears onFinish first.
     */
    private void finishAuthPage() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void loginCmcc(final String type, final boolean isFinish, final long aclick, final long timeend, final long timestart) {
        // Resets unconditionally, whereas the CTCC and CUCC paths reset only when their cached
        // values are present.
        AuthManager.getInstance().resetState();
        // 中国移动授权登录
        startCmccLoginAuth(type, isFinish, aclick, timeend, timestart);
    }

    private void startCmccLoginAuth(final String type, final boolean isFinish, final long aclick, final long timeend, final long timestart) {
        // Stored in seconds and converted to milliseconds; the default 4 becomes
        // setOverTime(4000).
        int openLoginAuthTimeOut = SPTool.getInt(context,
                "openLoginAuthTimeOut", 4);
        authnHelper.setOverTime(openLoginAuthTimeOut * 1000);
        // Both values come from the "r7" and "rt" preferences and fall back to empty strings when
        // missing.
        String vendor_key = SPTool.getString(context, "r7", new String());
        String developer_id = SPTool.getString(context, "rt", new String());
        // Every branch of this callback ends in exactly one report or in requestMobileNum, except
        // resultCode 200020; failures quit the auth activity only when isFinish is set.
        authnHelper.loginAuth(vendor_key, developer_id, new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int cmpcode, JSONObject obj) {
                try {
                    if (obj != null) {
                        if (obj.has("resultCode")) {
                            int resultCode = obj.optInt("resultCode");
                            // Only 103000 together with a "token" key goes on to the number
                            // request; 103000 without that key falls to the else classification
                            // below.
                            if (obj.has("token") && resultCode == 103000) {
                                String token = obj.optString("token");
                                if (StringTool.isNotEmpty(token)) {
                                    int cmccSwitch = SPTool.getInt(context, "cmccSwitch", 1);
                                    // The uuid is created once and reused from then on, so every
                                    // later request carries the same "ud" value.
                                    if (StringTool.isEmpty(SPTool.getString(context, "uuid", ""))) {
                                        // A long plus a String concatenates, so millis 123456 and
                                        // random "ab12" give "123456ab12".
                                        String uuid = System.currentTimeMillis()+RandomTool.randomString();
                                        SPTool.putString(context, "uuid", uuid);
                                    }
                                    // The default 1 yields authType "1" and any other stored value
                                    // yields "5"; that character becomes the second character of
                                    // the wrapped token.
                                    if (1 == cmccSwitch) {
                                        requestMobileNum(type, "1", token, isFinish, aclick, timeend, timestart);
                                    } else {
                                        requestMobileNum(type, "5", token, isFinish, aclick, timeend, timestart);
                                    }
                                } else {
                                    // Reached when 103000 arrives with an empty token; it reports
                                    // 1003 but keeps the real resultCode as the second code.
                                    reportError(1003, type, StringTool.buildResult(resultCode, AuthPageTool.getResultDesc(obj), "loginAuth()" + obj.toString()), 4, "" + resultCode, AuthPageTool.getResultDesc(obj), aclick, timeend, timestart);
                                    if (isFinish && authnHelper != null) {
                                        authnHelper.quitAuthActivity();
                                    }
                                }
                            } else {
                                // These result codes are reported as 1007 instead of the generic
                                // 1003.
                                if (resultCode == 102101
                                        || resultCode == 102102
                                        || resultCode == 102103
                                        || resultCode == 200025
                                        || resultCode == 102507) {
                                    reportError(1007, type, StringTool.buildResult(resultCode, AuthPageTool.getResultDesc(obj), "loginAuth()" + obj.toString()), 4, "" + resultCode, AuthPageTool.getResultDesc(obj), aclick, timeend, timestart);
                                    if (isFinish && authnHelper != null) {
                                        authnHelper.quitAuthActivity();
                                    }
                                } else if (resultCode == 200020) {
                                    // this code is neither reported nor closes the auth page
                                } else {
                                    reportError(1003, type, StringTool.buildResult(resultCode, AuthPageTool.getResultDesc(obj), "loginAuth()" + obj.toString()), 4, "" + resultCode, AuthPageTool.getResultDesc(obj), aclick, timeend, timestart);
                                    if (isFinish && authnHelper != null) {
                                        authnHelper.quitAuthActivity();
                                    }
                                }
                            }
                        } else {
                            // With no resultCode in the response, the literal "1003" stands in for
                            // the operator code.
                            reportError(1003, type, StringTool.buildResult(1003, AuthPageTool.getResultDesc(obj), "loginAuth()" + obj.toString()), 4, "1003", AuthPageTool.getResultDesc(obj), aclick, timeend, timestart);
                            if (isFinish && authnHelper != null) {
                                authnHelper.quitAuthActivity();
                            }
                        }
                    } else {
                        // A null response cannot be described, so a fixed message is used for both
                        // text fields.
                        reportError(1003, type, StringTool.buildResult(1003, "SDK获取token失败", "SDK获取token失败"), 4, "1003", "SDK获取token失败", aclick, timeend, timestart);
                        if (isFinish && authnHelper != null) {
                            authnHelper.quitAuthActivity();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while classifying the response, including one from the
                    // quitAuthActivity calls, is reported as 1014 with errorType 4.
                    e.printStackTrace();
                    DebugLog.logError("ExceptionShanYanTask", "mCMCCLoginMethod--Exception_e=" + e.toString());
                    reportError(1014, type, StringTool.buildResult(1014, e.getClass().getSimpleName(), "mCMCCLoginMethod--Exception_e=" + e.toString()), 4, "1014", e.getClass().getSimpleName(), aclick, timeend, timestart);
                    if (isFinish) {
                        if (authnHelper != null) {
                            authnHelper.quitAuthActivity();
                        }
                    }
                }
            }
        });
    }

    /**
     * Forwards its arguments in the same order; nothing happens without a listener.
     */
    public void reportError(final int code, final String type, final String msg, final int i, final String code2, final String errorMsg, final long daley,final long timeend,final long timestart) {
        if (listener != null) {
            listener.onError(code, type, msg, i, code2, errorMsg, daley,timeend,timestart);
        }
    }

    /**
     * Positions map straight onto onSuccess, so requestMobileNum's call delivers the type, the
     * wrapped JSON and the raw token in that order.
     */
    public void reportResult(final int code, final String uuid, final String data, final String type, final long daley,final long timeend,final long timestart) {
        if (listener != null) {
            listener.onSuccess(code, uuid, data, type, daley,timeend,timestart);
        }
    }


    private void requestMobileNum(final String type, String authType, final String token, final boolean isFinish, final long aclick, final long timeend, final long timestart) {
        try {

            // The "rp" value goes into the payload as "ap" and is also put into the token prefix
            // when "ro" is "1".
            String packageName = SPTool.getString(context, "rp", "");
            String is_ctcc_oauth = SPTool.getString(context, "ro", "");


            // Payload fields are read from preferences; missing ones are sent as empty strings.
            JSONObject preJsonObj = new JSONObject();
            preJsonObj.put("ap", packageName);
            preJsonObj.put("tk", token);
            preJsonObj.put("dd", SPTool.getString(context, "DID", ""));
            preJsonObj.put("ud", SPTool.getString(context, "uuid", ""));
            preJsonObj.put("vs", "2.3.6.0");
            preJsonObj.put("tp", "0");

            String data = preJsonObj.toString();

            // The first 16 characters are the key and the rest is the IV; a 32-character derived
            // string splits 16 and 16.
            String secetKey = CryptTool.deriveKey(appKey);
            String key = secetKey.substring(0, 16);
            String iv = secetKey.substring(16);
            byte[] content = CryptTool.encrypt(data.getBytes("utf-8"), key, iv);
            // The flags give the URL-safe alphabet with no line breaks and no trailing '='
            // padding.
            String encodedContent = Base64.encodeToString(content, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject jsonObject = new JSONObject();
            // With authType "1", "ro" equal to "1" and package "com.demo", the token becomes
            // "A1com.demo-<data>"; any other "ro", including empty, gives "A1-<data>".
            if (StringTool.isNotEmpty(is_ctcc_oauth)) {
                if ("1".equals(is_ctcc_oauth)) {
                    jsonObject.put("token", "A" + authType + packageName + "-" + encodedContent);
                } else {
                    jsonObject.put("token", "A" + authType + "-" + encodedContent);
                }
            } else {
                jsonObject.put("token", "A" + authType + "-" + encodedContent);
            }
            DebugLog.logDebug("ProcessShanYanLogger","pre token",preJsonObj);
            // The stored "timeend" is cleared before the result is reported.
            SPTool.putLong(context, "timeend", 0L);
            // Success is always code 1000; aclick from the run start goes in the delay slot.
            reportResult(1000, type, jsonObject.toString(), token, aclick,timeend,timestart);
            if (!isFinish) {
                return;
            }
            if (authnHelper != null) {
                authnHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            DebugLog.logError("ExceptionShanYanTask", "getMobileNum Exception_e=", e);
            // Covers failures in JSON building, key derivation and encryption, with errorType 3
            // rather than the 4 used in the loginAuth callback.
            reportError(1014, type, StringTool.buildResult(1014, e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString()), 3, "1014", e.getClass().getSimpleName(), aclick, timeend, timestart);
            if (!isFinish) {
                return;
            }
            if (authnHelper != null) {
                authnHelper.quitAuthActivity();
            }
        }
    }

    /**
     * Must run before any login method; the context is kept as given, with no null check.
     */
    public void init(Context context, GenAuthnHelper authnHelper, String key) {
        this.context = context;
        this.authnHelper = authnHelper;
        this.appKey = key;
    }

    public void setListener(AuthListener listener) {
        this.listener = listener;
    }

    /**
     * 拉起授权页
     *
     * @param isFinish 是否允许SDK清楚授权页
     */
    public void startOpenLoginAuth(final ExecutorService preLoginService, final boolean isFinish, final String type, final long timeend, final long timestart) {
        // getAndSet(false) lets exactly one caller through; in this class the flag is set back to
        // true only in the catch below, so a later call returns here without any callback.
        if (!AuthState.openAuthAllowed.getAndSet(false)) {
            return;
        }
        // All work, including the listener callbacks, runs on the supplied executor rather than
        // the caller's thread.
        preLoginService.execute(new Runnable() {
            @Override
            public void run() {
                // The shared start time and the local aclick both come from the uptime clock, and
                // aclick flows down to every report as the delay value.
                AuthState.startAuthUptime= SystemClock.uptimeMillis();
                long aclick= SystemClock.uptimeMillis();
                try {
                    DebugLog.logDebug("ProcessShanYanLogger", "startOpenLoginAuth isFinish", isFinish);
                    finishAuthPage();

                    // A null type makes the string switch throw, which the catch reports as 1014;
                    // any value other than "CTCC" or "CUCC" takes the default branch, wherever it
                    // is written.
                    switch (type) {
                        // 中国移动授权登录
                        default:
                            loginCmcc(type, isFinish, aclick, timeend, timestart);
                            break;

                        // 中国电信授权登录
                        case "CTCC":
                            loginCtcc(type, isFinish, aclick, timeend, timestart);
                            break;

                        // 中国联通授权登录
                        case "CUCC":
                            loginCucc(type, isFinish, aclick, timeend, timestart);
                            break;
                    }

                } catch (Exception e) {
                    // Reopens the gate so a later call can retry after this failure.
                    AuthState.openAuthAllowed.getAndSet(true);
                    e.printStackTrace();
                    DebugLog.logError("ExceptionShanYanTask", "startOpenLoginAuth Exception_e=", e);
                    reportError(1014, type, StringTool.buildResult(1014, e.getClass().getSimpleName(), "startOpenLoginAuth--Exception_e=" + e.toString()), 3, "1014", e.getClass().getSimpleName(), aclick, timeend, timestart);
                }
            }
        });
    }

    /**
     * 拉起授权页
     *
     */
    public void openLoginAuthPage() {

        // A null context means init has not run, so nothing is started and only the failure is
        // reported.
        if(context!=null){
            long aclick = SystemClock.uptimeMillis();
            long authStartTime = System.currentTimeMillis();
            try {
                DebugLog.logDebug("ProcessShanYanLogger","openLoginAuthMethod"+" start ");
                // The gate is only read here, not cleared, so it stays open for
                // startOpenLoginAuth.
                if (RateLimiter.isIntervalElapsed(context) && AuthState.openAuthAllowed.get()) {
                    AuthState.openAuthUptime = SystemClock.uptimeMillis();
                    AuthState.openAuthTime=System.currentTimeMillis();
                    // Passes a null operator type with the click uptime and the wall-clock start
                    // time.
                    AuthManager.getInstance().openLoginAuth(3, null, aclick, authStartTime);
                    // Cleared only when openLoginAuth returns without throwing.
                    AuthState.firstOpenAuth=false;
                } else {
                    // A rejected request reports 1031 with the operator from OperatorTool; the
                    // current uptime fills the delay slot, aclick the timeend slot and the
                    // wall-clock start the timestart slot.
                    reportError(1031, OperatorTool.getInstance().getOperatorType(context), StringTool.buildResult(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"), 3, "1031", "拉起授权页请求频繁", SystemClock.uptimeMillis(), aclick, authStartTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logError("ExceptionShanYanTask", "openLoginAuthMethod Exception_e=", e);
                reportError(1014, OperatorTool.getInstance().getOperatorType(context), StringTool.buildResult(1014, e.getClass().getSimpleName(), "openLoginAuthMethod--Exception_e=" + e.toString()), 3, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis(), aclick, authStartTime);
            }

        }else{
                // Without a context no listener call is made; AuthManager.notifyResult receives
                // 1014 and "Unknown_Operator" instead.
                AuthManager.getInstance().notifyResult(1014, "Unknown_Operator", 3, "1", "0", StringTool.buildResult(1014, "未初始化", "未初始化"), "" + System.currentTimeMillis(), 0L, 0L, "1014", "未初始化", true, true);
        }
    }
}
