/*
 * Runs a registration screen that signs a user up either by phone number with an SMS code or by
 * email, switching between the two forms with tabs and keeping the choice in registerType. Every
 * server call goes through NetUtil with the shared handler and a request code, and the handler
 * routes each JSON reply by that code: 0 stores rdid and starts the resend countdown, 1 turns a
 * verified phone code into the register POST, 2 and 3 show success and save the credentials, and 5
 * stores sdtoken. The phone path needs a code request before submission so that rdid is filled.
 * The sdtoken requested in onCreate must arrive before either register POST for it to be sent. Any
 * reply whose code is not "100" closes the progress dialog and reports the message.
 */
package com.quavoro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.quavoro.bean.JsonData;
import com.quavoro.sweetAlert.SweetAlertDialog;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 有两种注册，手机注册，邮箱注册。默认是手机注册
 */
@SuppressLint("ResourceAsColor")
public class RegisterActivity extends Activity implements View.OnClickListener {

	private TextView tvTelRegister;
	private TextView tvMailRegister;
	private View line1;
	private View line2;
	private EditText etMailNum;
	private EditText etMailPswd;
	private EditText etTelPswd, etCode, etPhone;
	private TextView tvNext;
	private TextView getCode;
	private LinearLayout back;
	/**
	 * Countdown that locks the get-code button for 60 seconds after a code is sent; created in
	 * onCreate and cancelled in onDestroy.
	 */
	private TimeCount1 time;
	private TextView user_protocol;
	/**
	 * 0表示手机注册；1表示邮箱注册
	 */
	private int registerType = 0;

	private LinearLayout llTelRegister, llMailRegister;

	/**
	 * Progress dialog shown while a submit is in flight; each success or failure branch cancels
	 * it, and setCancelable(false) keeps the user from dismissing it.
	 */
	private CustomProgressDialog dialog;

	/**
	 * 注册时提交的sdtoken
	 */
	private String sdtoken = "";

	/**
	 * 获取手机验证码时返回的rdid
	 */
	private String rdid = "";

	private int countEmail = 0;

	/**
	 * 保存请求的数据
	 */
	private JsonData jsonData = new JsonData();

	/**
	 * 会根据自己的requestcode处理每次回传的消息
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Each reply body is parsed into the shared jsonData field, replacing the previous
			// reply, before msg.what decides what to do with it.
			jsonData = JsonTools.json2Data((String) msg.obj);
			// Only code "100" counts as success; any other code goes to the error branch,
			// whichever request produced it.
			if (jsonData.getCode().equals("100")) {

				switch (msg.what) {
				case 0: // 获取的手机验证码
					// On success the code request returns the rdid in the msg field; it is kept so
					// the submit step can send it back with the typed code.
					rdid = jsonData.getMsg();
					time.start();
					Util.makeText(getApplicationContext(), "发送成功！", 0);
					break;
				case 1: // 手机号注册
					// Reached only after app/telrandcode accepted the typed code (request 1), so
					// the account is now registered with the same code plus the encoded password,
					// sdtoken and device token; the reply comes back as request 3.
					List<NameValuePair> params1 = new ArrayList<NameValuePair>();
					params1.add(new BasicNameValuePair("account", etPhone
							.getText().toString()));
					params1.add(new BasicNameValuePair("type", "tel"));
					params1.add(new BasicNameValuePair("password", Util
							.myEncode(etTelPswd.getText().toString(), "X")));
					params1.add(new BasicNameValuePair("rdcode", etCode
							.getText().toString()));
					params1.add(new BasicNameValuePair("sys", "10023"));
					params1.add(new BasicNameValuePair("sdtoken", sdtoken));
					params1.add(new BasicNameValuePair("token",
							Constant.DEVICE_TOKEN));
					NetUtil.sendPostRequest(params1, "app/register", handler, 3);
					// The code field is cleared once the register POST is sent, so a second submit
					// needs the code typed again.
					etCode.setText("");
					break;
				case 2: // 邮箱注册
					// The email register POST succeeded, so an activation mail is requested; its
					// reply arrives as request 4, which has no success case here and is only acted
					// on if it fails.
					Map<String, String> params2 = new HashMap<String, String>();
					params2.put("email", etMailNum.getText().toString());
					NetUtil.sendGetRequest(params2, "app/activeemail", handler,
							4);
					dialog.cancel();

					new SweetAlertDialog(RegisterActivity.this, 2)
							.setTitleText("O(∩_∩)O~恭喜！")
							.setContentText("注册成功，激活邮件已发送到您的邮箱")
							.setConfirmClickListener(
									new SweetAlertDialog.OnSweetClickListener() {

										@Override
										public void onClick(
												SweetAlertDialog sDialog) {
											// On confirm, the email and the password as typed are
											// stored under the "login" preferences before the
											// screen closes.
											sDialog.dismiss();
											PreferencesUtil
													.record(RegisterActivity.this,
															"login",
															"userName",
															etMailNum
																	.getText()
																	.toString());
											PreferencesUtil
													.record(RegisterActivity.this,
															"login",
															"passWord",
															etMailPswd
																	.getText()
																	.toString());
											finish();
										}
									}).show();
					break;
				case 3: // 手机号注册成功
					dialog.cancel();

					new SweetAlertDialog(RegisterActivity.this, 2)
							.setTitleText("O(∩_∩)O~恭喜！")
							.setContentText("注册成功")
							.setConfirmClickListener(
									new SweetAlertDialog.OnSweetClickListener() {

										@Override
										public void onClick(
												SweetAlertDialog sDialog) {
											// Same as the email case, but stores the phone number
											// as the user name.
											sDialog.dismiss();
											PreferencesUtil
													.record(RegisterActivity.this,
															"login",
															"userName",
															etPhone.getText()
																	.toString());
											PreferencesUtil.record(
													RegisterActivity.this,
													"login", "passWord",
													etTelPswd.getText()
															.toString());
											finish();
										}
									}).show();
					break;
				case 5: // 获取到sdtoken
					// The sdtoken fetched at start, or refetched after a failure, is kept for the
					// next register POST.
					sdtoken = jsonData.getMsg();
					break;
				}
			} else {
				// Failure for any request code closes the dialog, even when it was not showing, as
				// for a failed code request.
				dialog.cancel();
				if (!jsonData.getMsg().equals("")) {
					Util.makeText(getApplicationContext(), jsonData.getMsg(), 0);
					// After a failed step with a message, a fresh sdtoken is fetched, except when
					// the code is "602" or the failed request was the sdtoken fetch itself, which
					// keeps a failing token fetch from re-requesting itself endlessly.
					if(!jsonData.getCode().equals("602") && msg.what != 5){
						getSDToken();
					}
				} else {
					Util.makeText(getApplicationContext(), "操作失败！", 0);
				}
			}
			// Returning false lets the Handler's own handleMessage run too; the callback has
			// already done all the work.
			return false;
		}
	});

	/**
	 * 保存请求，为了方便重复请求的时候取消掉上一次的请求
	 */
	private RequestHandle requestHandle;

	/**
	 * 获取sdtoken的请求
	 */
	private RequestHandle sdtokenHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		Util.setStatusBarColor(this);
		// 60000 ms total with 1000 ms ticks gives the 60-second resend lock.
		time = new TimeCount1(60000, 1000);
		// Requested first so sdtoken can be set before the user submits; the reply arrives as
		// request 5.
		getSDToken();
		initView();
	}

	/**
	 * 获取sdtoken
	 */
	private void getSDToken() {
		Map<String, String> params = new HashMap<String, String>();
		sdtokenHandle = NetUtil.sendGetRequest(params, "app/sdtoken", handler,
				5);
	}

	private void initView() {
		etMailNum = (EditText) findViewById(R.id.mail_num);
		etMailPswd = (EditText) findViewById(R.id.mail_pswd);
		etTelPswd = (EditText) findViewById(R.id.tel_pswd);
		tvNext = (TextView) findViewById(R.id.register_tv_next);
		back = (LinearLayout) findViewById(R.id.register_ll_back);
		tvTelRegister = (TextView) findViewById(R.id.tel_register);
		tvMailRegister = (TextView) findViewById(R.id.mail_register);
		line1 = findViewById(R.id.blue_line3);
		line2 = findViewById(R.id.blue_line4);
		llTelRegister = (LinearLayout) findViewById(R.id.ll_tel_register);
		llMailRegister = (LinearLayout) findViewById(R.id.ll_mail_register);
		etCode = (EditText) findViewById(R.id.register_et_code);
		etPhone = (EditText) findViewById(R.id.register_et_phone);
		getCode = (TextView) findViewById(R.id.register_tv_get_code);
		user_protocol = (TextView) findViewById(R.id.user_protocol);

		user_protocol.setOnClickListener(this);
		getCode.setOnClickListener(this);
		tvNext.setOnClickListener(this);
		tvTelRegister.setOnClickListener(this);
		tvMailRegister.setOnClickListener(this);
		back.setOnClickListener(this);
		dialog = new CustomProgressDialog(this, "注册中,请稍后...",
				R.anim.image);
		dialog.setCancelable(false);
	}

	@Override
	public void onClick(View v) {
	
		Drawable drawable;
		switch (v.getId()) {
		case R.id.register_ll_back: // 返回
			finish();
			break;
		case R.id.tel_register: // 手机号注册
			line1.setBackgroundResource(R.color.title_bg);
			llTelRegister.setVisibility(View.VISIBLE);
			tvTelRegister.setTextColor(getResources().getColor(
					R.color.text_blue));
			// setCompoundDrawables draws nothing without bounds, so each icon is sized to its
			// minimum width and height first.
			drawable = getResources().getDrawable(R.drawable.blue_tel);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tvTelRegister.setCompoundDrawables(drawable, null, null, null);

			line2.setBackgroundResource(R.color.white);
			llMailRegister.setVisibility(View.GONE);
			tvMailRegister.setTextColor(getResources().getColor(
					R.color.text_gray));
			drawable = getResources().getDrawable(R.drawable.gray_mail);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tvMailRegister.setCompoundDrawables(drawable, null, null, null);

			// Selecting the phone tab highlights its underline, text and icon, hides the email
			// form and sets the type so the next button takes the phone path.
			registerType = 0;
			break;
		case R.id.mail_register: // 邮箱注册
			line1.setBackgroundResource(R.color.white);
			llTelRegister.setVisibility(View.GONE);
			tvTelRegister.setTextColor(getResources().getColor(
					R.color.text_gray));
			drawable = getResources().getDrawable(R.drawable.gray_tel);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tvTelRegister.setCompoundDrawables(drawable, null, null, null);

			line2.setBackgroundResource(R.color.title_bg);
			llMailRegister.setVisibility(View.VISIBLE);
			tvMailRegister.setTextColor(getResources().getColor(
					R.color.text_blue));
			drawable = getResources().getDrawable(R.drawable.blue_mail);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tvMailRegister.setCompoundDrawables(drawable, null, null, null);

			registerType = 1;
			break;

		case R.id.register_tv_get_code: // 点击获取短信验证码

			// Only the length is checked: any 11-character entry is sent to app/telrandcode, and
			// the reply comes back as request 0.
			if (etPhone.getText().toString().length() != 11) {
				Toast.makeText(RegisterActivity.this, "请输入正确的手机号码",
						Toast.LENGTH_SHORT).show();
			} else {
				Map<String, String> params = new HashMap<String, String>();
				params.put("tel", etPhone.getText().toString());
				params.put("type", "reg");
				NetUtil.sendGetRequest(params, "app/telrandcode", handler, 0);
			}
			break;

		case R.id.register_tv_next:
			if (registerType == 0) { // 手机号注册
				// The progress dialog is shown before validation and cancelled again on each
				// failing check.
				dialog.show();
				// The password check comes first: with a short password and an empty code, only
				// the password message appears.
				if (etCode.length() == 0 || !(etTelPswd.length() >= 6)) { // 密码或验证码不符合条件
					if (!(etTelPswd.length() >= 6)) {
						dialog.cancel();
						Util.makeText(RegisterActivity.this, "密码长度不能小于6位", 0);
					} else if (etCode.length() == 0) {
						dialog.cancel();
						Util.makeText(RegisterActivity.this, "请输入验证码", 0);
					}
				} else {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("tel", etPhone.getText()
							.toString()));
					params.add(new BasicNameValuePair("rdcode", etCode.getText()
							.toString()));
					params.add(new BasicNameValuePair("rdid", rdid));
					// A pending verification request is cancelled so that repeated taps leave only
					// the newest one to answer.
					if (requestHandle != null) {
						requestHandle.cancel(true);
					}
					requestHandle = NetUtil.sendPostRequest(params,
							"app/telrandcode", handler, 1); // 第一个回调
				}
			} else { // 邮箱注册
				dialog.show();
				Pattern p = Pattern.compile("[\\w.-]+@(\\w+.)+[a-z]{2,}");// 正则表达式
				Matcher m = p.matcher(etMailNum.getText().toString().trim());
				if (m.matches()) {
					// Length is taken from the untrimmed password, so six characters including
					// spaces pass.
					if (etMailPswd.getText().toString().length() >= 6) {
						List<NameValuePair> params2 = new ArrayList<NameValuePair>();
						params2.add(new BasicNameValuePair("account", etMailNum
								.getText().toString().trim()));
						params2.add(new BasicNameValuePair("type", "email"));
						params2.add(new BasicNameValuePair("password", Util
								.myEncode(etMailPswd.getText().toString(), "X")));
						params2.add(new BasicNameValuePair("sys", "10023"));
						params2.add(new BasicNameValuePair("token",
								Constant.DEVICE_TOKEN));
						params2.add(new BasicNameValuePair("sdtoken", sdtoken));
						requestHandle = NetUtil.sendPostRequest(params2,
								"app/register", handler, 2);
					} else {
						dialog.cancel();
						Util.makeText(RegisterActivity.this, "密码长度不能小于6位", 0);
					}
				} else {
					dialog.cancel();
					Util.makeText(RegisterActivity.this, "邮箱格式不正确请重新输入", 0);
				}
			}
			break;
		case R.id.user_protocol:
			BaseActivity.openActivity(this, CaluseActivity.class);
			break;
		}
	}

	/**
	 * 为了友盟分析
	 */
	@Override
	protected void onResume() {
		// Umeng analytics pairs this with onPause to measure time spent on the screen.
		MobclickAgent.onResume(this); // 统计时长
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so its callbacks no longer touch the button after the screen is
		// gone.
		time.cancel();
		super.onDestroy();
	}

	// 按钮倒计时
	class TimeCount1 extends CountDownTimer { // 按钮倒计时

		public TimeCount1(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时结束时调用
			// After 60 seconds the button reads "重新发送" (resend) and becomes clickable again.
			getCode.setText("重新发送");
			getCode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Called about once a second; for example 45300 ms left shows "45秒", because integer
			// division drops the remainder.
			getCode.setClickable(false);
			getCode.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
