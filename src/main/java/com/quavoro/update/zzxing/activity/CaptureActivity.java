/*
 * Runs a camera preview, decodes a code from the area under the crop view, and sends the decoded
 * text to the server together with the id or link the activity was started with. The static start
 * methods put the id, token, link and isNet extras, and onCreate reads them. The camera opens in
 * onResume if the surface already exists, and otherwise in surfaceCreated. CaptureActivityHandler
 * then passes each decode to handleDecode, which posts it right away with a given token, first
 * fetches an sdtoken through apiService, or just finishes when isNet is set. onPause tears the
 * handler and camera down, and onResume builds them again.
 */
package com.quavoro.update.zzxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.zxing.Result;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavoro.base.MyApplication;
import com.quavoro.base.ToastUtil;
import com.quavoro.model.RxSchedulers;
import com.quavoro.model.SimpleSubscriber;
import com.quavoro.model.http.api.ApiService;
import com.quavoro.update.zzxing.camera.CameraManager;
import com.quavoro.update.zzxing.utils.BeepManager;
import com.quavoro.update.zzxing.utils.CaptureActivityHandler;
import com.quavoro.update.zzxing.utils.InactivityTimer;
import com.quavoro.util.HttpUtils;
import com.quavoro.util.SpUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umzid.R;

import java.io.IOException;
import java.lang.reflect.Field;

import javax.inject.Inject;

import okhttp3.o00Ooo_2;

import rx.OooOO0O_2;
import rx.o000oOoO_2;

/**
 * This activity opens the camera, scans a code and submits the scanned
 * result for authorization.
 */
public final class CaptureActivity extends Activity implements
        SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;

    private SurfaceView surfaceView = null;
    private RelativeLayout cropView;
    private ImageView scanLine;

    /**
     * Crop area in camera-frame coordinates, set by calculateCropRect once the camera is open;
     * null before that.
     */
    private Rect cropRect = null;
    /**
     * Tracks whether the preview surface exists, so the camera is opened only once a surface is
     * ready.
     */
    private boolean hasSurface = false;
    private String uuid = "";
    private String token = "";
    private String link;
    private RelativeLayout container;

    @Inject ApiService apiService;

    /**
     * 不走传统的APi的二维码扫描方式
     */
    private boolean isNet = false;

    /**
     * Holds the sdtoken request started by queryAuth so onDestroy can act on it if it is still
     * running.
     */
    private o000oOoO_2 subscription;
    private TextView tvLink;

    public CaptureActivity() {
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * A link takes priority over the uuid when both are set. If neither is set, it shows an error
     * toast and sends no request. On success the returned sdtoken goes to submitAuth; on failure
     * the activity closes.
     */
    private synchronized void queryAuth(final Result rawResult) {
        OooOO0O_2<String> request = null;
        if (!TextUtils.isEmpty(link)) {
            request = apiService.getSdtokenByLink(link);
        } else if (!TextUtils.isEmpty(uuid)) {
            request = apiService.getSdtokenById(uuid);
        }
        if (request == null) {
            ToastUtil.show("参数错误");
            return;
        }
        subscription = request
                .o0Oo0oo(RxSchedulers.io())
                .o0Oo0oo(RxSchedulers.mainThread())
                .o00oOo0o(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        submitAuth(rawResult, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("网络请求失败");
                        finish();
                    }
                });
    }

    /**
     * rawResult is accepted but not used; the activity simply closes.
     */
    private void finishWithResult(Result rawResult) {
        finish();
    }


    /**
     * The decoded text, trimmed, is the auth_id, and empty text is dropped without a message. With
     * a link the body has the type activity plus the link; otherwise it has type resume, the uuid
     * and the stored userName. Either body is posted to app/sl/send through the current handler.
     */
    private void submitAuth(Result rawResult, String sdtoken) {
        String auth_id = rawResult.getText().trim();
        if (auth_id.equals("")) {
            return;
        }
        o00Ooo_2 body = null;
        if (link != null) {
            body = new o00Ooo_2
                    .OooO00o_2().OooO00o("type", "activity")
                    .OooO00o("auth_id", "" + auth_id)
                    .OooO00o("sdtoken", sdtoken)
                    .OooO00o("link", link)
                    .OooO0OO();
        } else {

            if (uuid == null) {
                ToastUtil.show("参数错误");
                return;
            }
            body = new o00Ooo_2.OooO00o_2().OooO00o("resume", "" + uuid)
                    .OooO00o("type", "resume")
                    .OooO00o("auth_id", "" + auth_id)
                    .OooO00o("username", "" + SpUtils.getString(this, "login", "userName"))
                    .OooO00o("sdtoken", sdtoken)
                    .OooO0OO();
        }
        HttpUtils.post(body, "app/sl/send", this.handler, 10);
    }

    /**
     * Both the OK button and cancelling the dialog close the activity, so a camera failure always
     * ends the scan.
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Camera error");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                finish();
            }

        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }

        });
        VdsAgent.showAlertDialogBuilder(builder, builder.show());
    }

    /**
     * Reads the internal status_bar_height dimension by reflection; any failure is printed and
     * yields 0, which leaves the crop offset unadjusted.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Each start method only sets extras. onCreate needs an id, a link or isNet, and closes with
     * an error toast otherwise.
     */
    public static void start(Context context, String id, String token) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    public static void startWithLink(Context context, String link) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    public static void startWithTokenAndLink(Context context, String token, String link) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    public static void startWithId(Context context, String id) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startNet(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("isNet", true);
        context.startActivity(intent);
    }

    /**
     * OnCreate中初始化一些辅助类，如InactivityTimer（休眠）、Beep（声音）
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        uuid = intent.getStringExtra("id");
        link = intent.getStringExtra("link");
        isNet = intent.getBooleanExtra("isNet",false);
        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(link) && !isNet) {
            ToastUtil.show("参数错误");
            finish();
        }
        // Keeps the screen on while the preview is running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(com.quavoro.activity.R.layout.activity_capture);
        // Fills apiService, which queryAuth needs.
        MyApplication.getComponent().inject(this);
        surfaceView = findViewById(com.quavoro.activity.R.id.capture_preview);
        container = findViewById(com.quavoro.activity.R.id.capture_container);
        cropView = findViewById(com.quavoro.activity.R.id.capture_crop_view);
        scanLine = findViewById(com.quavoro.activity.R.id.capture_scan_line);
        tvLink = findViewById(com.quavoro.activity.R.id.tv_link);

        if (link != null) {
            tvLink.setText(" s.example/");
        }

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // Moves the scan line from the top of its parent down to 90% of the parent's height over
        // 4500 ms, restarting from the top forever (a repeat count of -1 means infinite).
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onCreate", false);
    }

    @Override
    protected void onDestroy() {
        // Runs the cleanup for the inactivity timer and the stored request before the activity
        // goes away.
        inactivityTimer.shutdown();
        if (subscription != null && !subscription.OooO0Oo()) {
            subscription.OooOO0();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            // The handler is stopped before the camera driver closes and then set to null, so
            // restartPreviewAfterDelay does nothing while paused.
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is removed so a later surfaceCreated
        // does not open the camera while paused.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onResume", true);
        super.onResume();
        // A new CameraManager is made on every resume because onPause closed the previous driver.
        cameraManager = new CameraManager(getApplication());
        handler = null;
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        inactivityTimer.onResume();

        MobclickAgent.onResume(this);
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onResume", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.quavoro.update.zzxing.activity.CaptureActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early if the camera is already open, so a second call from onResume or
        // surfaceCreated does not open the driver twice.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                // The handler is created only after the driver opens, and only if none exists.
                handler = new CaptureActivityHandler(this, cameraManager, 768);
            }
            // Runs after openDriver because it needs the camera resolution.
            calculateCropRect();
        } catch (IOException ioe) {
            // IO and runtime failures while opening both end in the same error dialog.
            showCameraError();
        } catch (RuntimeException e) {
            showCameraError();
        }
    }

    private void calculateCropRect() {
        // The camera resolution is swapped (y is used as the width) because the preview is shown
        // in portrait.
        int camera_width = cameraManager.getCameraResolution().y;
        int camera_heigh = cameraManager.getCameraResolution().x;
        int[] loc = new int[2];
        cropView.getLocationInWindow(loc);
        int x = loc[0];
        // getLocationInWindow includes the status bar, so its height is subtracted to get the
        // position inside the container.
        int y = loc[1] - getStatusBarHeight();
        int width = cropView.getWidth();
        int heigh = cropView.getHeight();
        int screen_width = container.getWidth();
        int screen_heigh = container.getHeight();
        int wwww = camera_width;
        int hhhh = camera_heigh;
        // Scales view pixels to camera pixels. Example: with a 540x960 container and a 1080x1920
        // camera, a crop view at (100, 300) of size 400x400 gives a rect from (200, 600) to (1000,
        // 1400). Integer division truncates.
        int left = x * wwww / screen_width;
        int top = y * hhhh / screen_heigh;
        int c_width = width * wwww / screen_width;
        int c_heigh = heigh * hhhh / screen_heigh;
        cropRect = new Rect(left, top, left + c_width, top + c_heigh);
    }

    /**
     * Every decode counts as activity and plays the beep. A token from the intent skips the
     * sdtoken request; otherwise isNet just closes the activity, and any other case fetches the
     * sdtoken first.
     */
    public synchronized void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();

        if (token != null) {
            submitAuth(rawResult, token);
        } else {
            if (isNet) {
                finishWithResult(rawResult);
            } else {
                // Submit auth
                queryAuth(rawResult);
            }
        }
    }

    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            // Does nothing when there is no handler, for example while paused.
            handler.sendEmptyMessageDelayed(com.quavoro.activity.R.id.restart_preview, delayMS);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The hasSurface flag makes repeated surfaceCreated calls open the camera only once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for a new surface before opening the camera.
        hasSurface = false;
    }

    /**
     * A plain holder of six strings with getters and setters and no other logic.
     */
    private static class AuthParams {
        private String host;
        private String hr;
        private String newHost;
        private String im;
        private String tv;
        private String resume;

        public void setIm(String im) {
            this.im = im;
        }

        public String getHost() {
            return host;
        }

        public String getHr() {
            return hr;
        }

        public String getIm() {
            return im;
        }

        public String getNewHost() {
            return newHost;
        }

        public String getTv() {
            return tv;
        }

        public String getResume() {
            return resume;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setHr(String hr) {
            this.hr = hr;
        }

        public void setNewHost(String newHost) {
            this.newHost = newHost;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setTv(String tv) {
            this.tv = tv;
        }
    }
}
