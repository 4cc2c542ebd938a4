/*
 * Base screen for resume editing pages: subclasses build a JSONObject and call an update overload,
 * which refuses to submit when too many fields are empty and otherwise POSTs it to
 * "app/resume/modify" with identifiers taken from the launching Intent. The shared handler reacts
 * to the reply by marking three preview screens for reload and closing, or by showing an error.
 * Static openActivity and transmit helpers start other screens and share one clickTime, so
 * launches closer than 500 ms apart are dropped.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavoro.bean.JsonData;
import com.quavoro.sweetAlert.SweetAlertDialog;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 基活动
 */
public class BaseActivity extends Activity {
    /**
     * Time of the last launch by openActivity or transmit; being static, the 500 ms gap applies
     * across all screens and all three helpers.
     */
    private static long clickTime = 0;

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            JsonData jsonData = JsonTools.json2Data((String) msg.obj);
            if (jsonData.getCode().equals("100")) {
                // These flags tell the preview screens to reload the saved resume the next time
                // they are shown.
                PriviewNewResumeActivity.isNeedLoad = true;
                PriviewResumeActivity.isNeedLoad = true;
                PriviewResumeActivityEn.isNeedLoad = true;
                Util.makeText(getApplicationContext(), "保存成功！", Toast.LENGTH_SHORT);
                // The editing screen closes only on success, so after an error the user stays on
                // it to correct input.
                finish();
            } else {
                if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
                    Util.makeText(getApplicationContext(), jsonData.getMsg(), Toast.LENGTH_SHORT);
                } else {
                    Util.makeText(getApplicationContext(), "操作失败！", Toast.LENGTH_SHORT);
                }
            }
            return false;
        }
    });

    /**
     * @param data 简历数据，存在空字段时不提交
     */
    protected void update(JSONObject data) {
        // The Java literal is backslash, quote, backslash, quote; JSONObject.toString writes that
        // where a string value itself holds two adjacent quotes, such as an empty field inside
        // nested JSON text, so a single such field blocks submission.
        if (data.toString().contains("\\\"\\\"")) {
            new SweetAlertDialog(this, 1)
                    .setTitleText("o(>﹏<)o~糟糕")
                    .setContentText("请完善必填信息")
                    .show();
            Util.log(data.toString());
        } else {
            List<NameValuePair> params = new ArrayList<>();
            // The ruuid value comes from the "uuid" extra, while stype and guuid use extras of the
            // same name; the launching Intent must carry all three.
            params.add(new BasicNameValuePair("stype", getIntent().getStringExtra("stype")));
            params.add(new BasicNameValuePair("guuid", getIntent().getStringExtra("guuid")));
            params.add(new BasicNameValuePair("ruuid", getIntent().getStringExtra("uuid")));
            params.add(new BasicNameValuePair("spnewt", "yes"));
            params.add(new BasicNameValuePair("params", data.toString()));
            // The reply is delivered to handler, which closes the screen on code "100".
            NetUtil.sendPostRequestWithPDialog(params, "app/resume/modify", handler, this);
        }
    }

    /**
     * @param data  简历数据
     * @param least 空字段数须小于该值才提交
     */
    protected void update(JSONObject data, int least) {
        // Submits only when the count Util.countStr returns for the empty-field pattern is below
        // least, so least 1 allows none and least 3 allows two.
        if (Util.countStr(data.toString(), "\\\"\\\"") < least) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("stype", getIntent().getStringExtra("stype")));
            params.add(new BasicNameValuePair("guuid", getIntent().getStringExtra("guuid")));
            params.add(new BasicNameValuePair("ruuid", getIntent().getStringExtra("uuid")));
            params.add(new BasicNameValuePair("spnewt", "yes"));
            params.add(new BasicNameValuePair("params", data.toString()));
            NetUtil.sendPostRequestWithPDialog(params, "app/resume/modify", handler, this);
        } else {
            new SweetAlertDialog(this, 1)
                    .setTitleText("o(>﹏<)o~糟糕")
                    .setContentText("请完善必填信息")
                    .show();
        }
    }

    /**
     * @param data       简历数据
     * @param least      空字段数须小于该值才提交
     * @param ignoreList 为空时不计数的字段
     */
    protected void update(JSONObject data, int least, List<String> ignoreList) {
        int count = 0;
        // Each ignored name is counted at most once, because contains only tells whether its empty
        // pattern occurs anywhere.
        for (int i = 0; i < ignoreList.size(); i++) {
            if (data.toString().contains(ignoreList.get(i) + "\\\":\\\"\\\"")) {
                count++;
            }
        }
        // Example: if countStr reports 3 empty markers and 1 ignored name is empty, 3 - 1 = 2 is
        // compared with least, so least must be 3 or more to submit.
        if (Util.countStr(data.toString(), "\\\"\\\"") - count < least) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("stype", getIntent().getStringExtra("stype")));
            params.add(new BasicNameValuePair("guuid", getIntent().getStringExtra("guuid")));
            params.add(new BasicNameValuePair("ruuid", getIntent().getStringExtra("uuid")));
            params.add(new BasicNameValuePair("spnewt", "yes"));
            params.add(new BasicNameValuePair("params", data.toString()));
            NetUtil.sendPostRequestWithPDialog(params, "app/resume/modify", handler, this);
        } else {
            new SweetAlertDialog(this, 1)
                    .setTitleText("o(>﹏<)o~糟糕")
                    .setContentText("请完善必填信息")
                    .show();
        }
    }

    /**
     * 获取网络连接状态
     *
     * @param context Context
     * @return 是否可用
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // Shows a toast either way; returns false with no active network, otherwise whatever
        // isAvailable reports.
        if (mNetworkInfo != null) {
            Toast.makeText(context, "网络连接可用", Toast.LENGTH_SHORT).show();
            return mNetworkInfo.isAvailable();
        }
        Toast.makeText(context, "网络连接不可用", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * 跳转Activity
     *
     * @param context  Context
     * @param activity Activity
     */
    public static void openActivity(Context context, Class<?> activity) {
        long result = System.currentTimeMillis();
        // Calls within 500 ms of the previous successful launch are ignored, and clickTime only
        // advances when a launch happens.
        if ((result - clickTime) > 500) {
            Intent it = new Intent();
            it.setClass(context, activity);
            context.startActivity(it);
            clickTime = result;
        }
    }

    /**
     * 跳转Activity
     *
     * @param context Context
     * @param clazz   Class
     * @param json    List<NameValuePair>
     */
    public static void openActivity(Context context, Class<?> clazz, List<NameValuePair> json) {
        long result = System.currentTimeMillis();
        if ((result - clickTime) > 500) {
            Intent intent = new Intent();
            // Each pair becomes a string extra; a repeated name keeps the last value.
            for (int i = 0; i < json.size(); i++) {
                intent.putExtra(json.get(i).getName(), json.get(i).getValue());
            }
            intent.setClass(context, clazz);
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
            // start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            clickTime = result;
        }
    }

    /**
     * 跳转Activity
     *
     * @param context Context
     * @param clazz   Class
     * @param name    String
     * @param value   String
     */
    public static void transmit(Context context, Class<?> clazz, String name, String value) {
        long result = System.currentTimeMillis();
        if ((result - clickTime) > 500) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Passes a single string extra wrapped in a Bundle, with the same 500 ms guard and
            // new-task flag as openActivity.
            bundle.putString(name, value);
            intent.putExtras(bundle);
            intent.setClass(context, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            clickTime = result;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is applied before super.onCreate, ahead of any subclass
        // setContentView.
        Util.setStatusBarColor(this);
        super.onCreate(savedInstanceState);
    }
}
