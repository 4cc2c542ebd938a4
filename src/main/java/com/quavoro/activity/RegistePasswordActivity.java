/*
 * Sets a new password at the end of a password-recovery flow. The register button checks that both
 * entries have at least six characters and match. It then posts the account (phone or email, per
 * the "pswdtype" extra), the password passed through Util.myEncode, and the recovery code from the
 * intent to "app/findpwd" via NetUtil. The response reaches handler, which parses it with
 * JsonTools and shows either a success dialog that closes the screen or a toast. Umeng analytics
 * is told of each resume and pause.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavoro.bean.JsonData;
import com.quavoro.sweetAlert.SweetAlertDialog;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegistePasswordActivity extends Activity {

    private EditText newPswd;
    private EditText againPswd;
    private LinearLayout back;
    private TextView register;
    /**
     * Both of these fields are overwritten in onCreate with the intent's "type" and "pswdtype"
     * extras.
     */
    private String type = "0";
    private String pswdType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe_password);
        Util.setStatusBarColor(this);
        initView();
        // These extras are read after initView. The click listener only reads pswdType when the
        // button is pressed, so the values are in place by then.
        type = getIntent().getStringExtra("type");
        pswdType = getIntent().getStringExtra("pswdtype");
    }

    private void initView() {
        newPswd = (EditText) findViewById(R.id.new_et_pswd);
        againPswd = (EditText) findViewById(R.id.again_et_code);
        register = (TextView) findViewById(R.id.register_tv);
        register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String pswd1 = newPswd.getText().toString();
                String pswd2 = againPswd.getText().toString();
                // Each field must hold at least six characters: "abc12" (5) shows the toast, while
                // "abc123" (6) passes.
                boolean sign1 = newPswd.getText().length() < 6;
                boolean sign2 = againPswd.getText().length() < 6;
                if (sign1 | sign2) {
                    Toast.makeText(RegistePasswordActivity.this, "密码必须大于6位!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    newPswd.setError(null);
                    // The value sent is taken from the first field. This equality check guarantees
                    // the second field matches it.
                    if (pswd1.equals(pswd2)) {
                        // Only "tel" selects the phone number extra "pswdtel" as the account. Any
                        // other type uses "pswdemail". Apart from the account, both branches send
                        // the same three parameters.
                        if (pswdType.equals("tel")) {
                            List<NameValuePair> params = new ArrayList<NameValuePair>();
                            params.add(new BasicNameValuePair("account",
                                    getIntent().getStringExtra("pswdtel")));
                            params.add(new BasicNameValuePair("password", Util
                                    .myEncode(newPswd.getText().toString(),
                                            "X")));
                            params.add(new BasicNameValuePair("rdcode",
                                    getIntent().getStringExtra("pswdrecode")));
                            NetUtil.sendPostRequest(params, "app/findpwd",
                                    handler);
                        } else {
                            List<NameValuePair> params = new ArrayList<NameValuePair>();
                            params.add(new BasicNameValuePair("account",
                                    getIntent().getStringExtra("pswdemail")));
                            params.add(new BasicNameValuePair("password", Util
                                    .myEncode(newPswd.getText().toString(),
                                            "X")));
                            params.add(new BasicNameValuePair("rdcode",
                                    getIntent().getStringExtra("pswdrecode")));
                            NetUtil.sendPostRequest(params, "app/findpwd",
                                    handler);
                        }
                    } else {
                        new SweetAlertDialog(RegistePasswordActivity.this, 1)
                                .setTitleText("o(>﹏<)o~糟糕")
                                .setContentText("两次输入密码不一致!").show();
                    }
                }
            }
        });

        back = (LinearLayout) findViewById(R.id.pswd_ll_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * Created in a field initializer on the main thread, so handleMessage runs on the UI thread
     * and can show dialogs. msg.obj is expected to be the response body string.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            JsonData jsonData = JsonTools.json2Data((String) msg.obj);
            Util.log(jsonData.toString());
            // A code of "100" counts as success. Any other code is treated as a failure.
            if (jsonData.getCode().equals("100")) {
                new SweetAlertDialog(RegistePasswordActivity.this, 2)
                        .setTitleText("O(∩_∩)O~恭喜！").setContentText("修改成功")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // The screen closes only after the user confirms, so the success
                                // message stays visible until then.
                                RegistePasswordActivity.this.finish();
                            }
                        })
                        .show();
            } else {
                // The server message is preferred. An empty one falls back to "操作失败！" (operation
                // failed).
                if (!jsonData.getMsg().equals("")) {
                    Util.makeText(RegistePasswordActivity.this.getApplicationContext(), jsonData.getMsg(),
                            Toast.LENGTH_SHORT);
                } else {
                    Util.makeText(RegistePasswordActivity.this.getApplicationContext(), "操作失败！",
                            Toast.LENGTH_SHORT);
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    @Override
    protected void onResume() {
        // Paired with MobclickAgent.onPause below so Umeng can time this screen's sessions.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
