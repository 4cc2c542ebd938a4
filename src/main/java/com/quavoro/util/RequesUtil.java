/*
 * Sends each server request the app needs and turns every reply into either a success payload or a
 * failure. Each public method builds a GET query map or a POST pair list and sends it to a
 * relative path through NetUtil. It wraps the caller's callback in one that passes the raw body to
 * dealResult. dealResult parses the body into JsonData: code "100" hands its msg to the caller's
 * response, and any other code calls fail and shows a toast. init must be called first, because
 * those toasts use the stored context.
 */
package com.quavoro.util;

import android.content.Context;
import android.os.Build;

import com.quavoro.bean.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 数据请求辅助类
 *
 */
public class RequesUtil {

    /**
     * Application-wide context, used only by dealResult for its failure toasts, so it must be set
     * before any reply that is not a success arrives.
     */
    private static Context mContext;

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 服务器同步回调接口
     *
     */
    public static abstract class ResponseCallBack {
        /**
         * Receives the msg field of a reply whose code is "100", not the raw body, because every
         * request goes through dealResult first.
         */
        protected abstract void response(String result);

        /**
         * Called with the server message for any other code. It does nothing unless a caller
         * overrides it, so callers that override only response see a failure only as the toast.
         */
        protected void fail(String msg) {
        }
    }

    /**
     * 在线简历
     *
     * @param stype
     * @param guuid
     * @param lan
     * @param callBack
     */
    public static void creatResume(String stype, String guuid, String lan,
                                   final ResponseCallBack callBack) {
        // Sent as a POST form to the same endpoint as addNewResume, but stype is passed through
        // exactly as given, with no mapping of display labels.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("stype", stype));
        params.add(new BasicNameValuePair("guuid", guuid));
        params.add(new BasicNameValuePair("lan", lan));
        NetUtil.sendPostRequest(params, "app/resume/create",
                new ResponseCallBack() {
                    @Override
                    protected void response(String result) {
                        dealResult(result, callBack);
                    }

                });
    }

    /**
     * 获取城市列表
     *
     * @param callBack
     */
    public static void getAddress(final ResponseCallBack callBack) {
        // The query map stays empty, so the city list request carries no parameters.
        Map<String, String> map = new HashMap<String, String>();
        NetUtil.sendGetRequest(map, "app/citylist", new ResponseCallBack() {
            @Override
            public void response(String result) {
                dealResult(result, callBack);
            }
        });
    }

    /**
     * 获取启动页广告
     *
     * @param callBack
     * @param city
     */
    public static void getAD(final ResponseCallBack callBack, String city) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("city", city);
        NetUtil.sendGetRequest(map, "app/startad", new ResponseCallBack() {
            @Override
            public void response(String result) {
                dealResult(result, callBack);
            }
        });
    }

    /**
     * 设备参数设置
     *
     * @param callBack
     */
    public static void initDev(final ResponseCallBack callBack, String version,
                               String os, String osversion) {
        // The app version, OS name and OS version all go out as query parameters, taken as given
        // from the caller.
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", version);
        map.put("os", os);
        map.put("osversion", osversion);
        NetUtil.sendGetRequest(map, "app/init", new ResponseCallBack() {
            @Override
            public void response(String result) {
                dealResult(result, callBack);
            }
        });
    }

    /**
     * 登录
     *
     * @param callBack
     */
    public static void login(String username, String pwd,
                             final ResponseCallBack callBack) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", pwd));
        // sys is a fixed value and token comes from Constant.DEVICE_TOKEN, so both are sent with
        // every login next to the entered username and password.
        params.add(new BasicNameValuePair("sys", "10023"));
        params.add(new BasicNameValuePair("token", Constant.DEVICE_TOKEN));
        NetUtil.sendPostRequest(params, "app/login", new ResponseCallBack() {
            @Override
            public void response(String result) {
                dealResult(result, callBack);
            }
        });
    }

    /**
     * 获取简历
     *
     * @param callBack
     */
    public static void getResume(final ResponseCallBack callBack) {
        Map<String, String> map = new HashMap<String, String>();
        NetUtil.sendGetRequest(map, "app/mine/resume", new ResponseCallBack() {
            @Override
            public void response(String result) {
                dealResult(result, callBack);
            }
        });
    }

    /**
     * 获取新增简历
     *
     * @param callBack
     */
    public static void getNewResume(String uuid, final ResponseCallBack callBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uuid", uuid);
        // Besides the uuid, spnewt is always sent as yes.
        map.put("spnewt", "yes");
        NetUtil.sendGetRequest(map, "app/mine/resume/info",
                new ResponseCallBack() {
                    @Override
                    public void response(String result) {
                        dealResult(result, callBack);
                    }
                });
    }

    /**
     * 新增简历
     *
     * @param type
     * @param lan
     * @param guuid
     * @param callBack
     */
    public static void addNewResume(String type, String lan, String guuid,
                                    final ResponseCallBack callBack) {
        // Maps the two display labels to stype codes: 在线简历 becomes online and 附件简历 becomes attach.
        // Any other value is sent unchanged, and type must not be null because equals is called on
        // it.
        if (type.equals("在线简历")) {
            type = "online";
        } else if (type.equals("附件简历")) {
            type = "attach";
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("stype", type));
        params.add(new BasicNameValuePair("guuid", guuid));
        params.add(new BasicNameValuePair("lan", lan));
        NetUtil.sendPostRequest(params, "app/resume/create",
                new ResponseCallBack() {
                    @Override
                    protected void response(String result) {
                        dealResult(result, callBack);
                    }
                });
    }

    /**
     * 获取Session ID
     *
     */
    public static void getSengLiCai(final ResponseCallBack callBack) {
        Map<String, String> map = new HashMap<String, String>();
        // Uses the zhcloud path prefix instead of app/, but the reply still goes through the same
        // code check.
        NetUtil.sendGetRequest(map, "zhcloud/login", new ResponseCallBack() {
            @Override
            public void response(String result) {
                dealResult(result, callBack);
            }
        });
    }

    /**
     * 处理服务器返回的内容，根据code作出判断
     *
     * @param reulst
     * @param callBack
     */
    private static void dealResult(String reulst, ResponseCallBack callBack) {
        // Only the code decides the outcome. For example, code 100 passes msg to response, while
        // code 200 falls into the failure branch even though it carries a message.
        JsonData jsonData = JsonTools.json2Data(reulst);
        if (jsonData.getCode().equals("100")) {
            if (callBack != null)
                callBack.response(jsonData.getMsg());
        } else {
            // On failure the caller's fail runs first. A toast follows, showing the server
            // message, or the fixed network error text when the message is null or empty.
            if (callBack != null)
                callBack.fail(jsonData.getMsg());
            if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
                Util.makeText(mContext, jsonData.getMsg(), 0);
            } else {
                Util.makeText(mContext, "网络错误", 0);
            }
        }
    }

}
