/*
 * Second step of password recovery: shows where the code was sent, takes the code the user types
 * and checks it with the server before opening RegistePasswordActivity. The tel or email, rdid and
 * type extras come from the first step; a type of "tel" selects the phone endpoints and any other
 * value selects the email ones. msgType tells the single handler which request a reply belongs to:
 * 0 and 1 are code checks, and 2 and 3 are resends whose reply supplies a new rdid. A 60-second
 * TimeCount keeps the resend button disabled between sends.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FindPswdActivity_2 extends Activity {

	private TextView tvReminder;
	private LinearLayout back;
	private EditText etCode;
	private TextView tvNext;
	private TextView tvAgain;
	
	private String tel="";
	private String rdid="";
	private String email="";
	private String type="";
	
	private int msgType=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pswd_activity_2);
		Util.setStatusBarColor(this);
		
		// type must be non-null, because getVCode and both click listeners call equals on it.
		tel=getIntent().getStringExtra("tel");
		rdid=getIntent().getStringExtra("rdid");
		email=getIntent().getStringExtra("email");
		type=getIntent().getStringExtra("type");

		initView();
		// The countdown starts at once because the previous step has already sent the first code.
		getVCode();
	}

	private void getVCode() {
		time=new TimeCount(60000, 1000);
		time.start();
		
		if(type.equals("tel")){
			tvReminder.setText("验证码已发送至："+tel);
		}else{
			tvReminder.setText("验证码已发送至："+email);
		}
	}

	private void initView() {
		tvAgain=(TextView) findViewById(R.id.find_send_again);
		tvReminder=(TextView) findViewById(R.id.reminder);
		back=(LinearLayout) findViewById(R.id.find_ll_back_2);
		etCode=(EditText) findViewById(R.id.find_code);
		tvNext=(TextView) findViewById(R.id.find_tv_next);
		
		tvNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (type.equals("tel")) {
					msgType=0;
					List<NameValuePair> params=new ArrayList<>();
					params.add(new BasicNameValuePair("tel",tel));
					params.add(new BasicNameValuePair("rdid",rdid));
					// The typed code is sent with the rdid from the latest send, by POST to the
					// same endpoint that issued the code.
					params.add(new BasicNameValuePair("rdcode",etCode.getText().toString()));
					
					NetUtil.sendPostRequest(params, "app/telrandcode", handler);
				}else{
					msgType=1;
					List<NameValuePair> params=new ArrayList<>();
					params.add(new BasicNameValuePair("email",email));
					params.add(new BasicNameValuePair("rdid",rdid));
					params.add(new BasicNameValuePair("rdcode",etCode.getText().toString()));
					
					NetUtil.sendPostRequest(params, "app/emailrandcode", handler);
				}
			}
		});
		
		tvAgain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Restarting the timer begins another 60-second wait, and its ticks disable the
				// button while the new code is requested.
				time.start();
				if (type.equals("tel")) {
					msgType=2;
					Map<String,String> map=new HashMap<>();
					map.put("tel", tel);
					map.put("type", "pwd");
					
					NetUtil.sendGetRequest(map, "app/telrandcode", handler);
				}else{
					msgType=3;
					Map<String,String> map=new HashMap<>();
					map.put("email", email);
					map.put("type", "pwd");
					
					NetUtil.sendGetRequest(map, "app/emailrandcode", handler);
				}
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	Handler handler =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final JsonData data=JsonTools.json2Data((String)msg.obj);
			if (data.getCode().equals("100")) {
				if (msgType==0) {
					List<NameValuePair> data2=new ArrayList<>();
					// The verified code and the contact go on to the next screen under
					// pswd-prefixed keys, and pswdtype tells it which channel was used.
					data2.add(new BasicNameValuePair("pswdtel", tel));
					data2.add(new BasicNameValuePair("pswdrecode", etCode.getText().toString()));
					data2.add(new BasicNameValuePair("pswdtype", "tel"));
					
					BaseActivity.openActivity(FindPswdActivity_2.this, RegistePasswordActivity.class, data2);
					finish();
				}else if(msgType==1){
					List<NameValuePair> data2=new ArrayList<>();
					data2.add(new BasicNameValuePair("pswdemail", email));
					data2.add(new BasicNameValuePair("pswdrecode", etCode.getText().toString()));
					data2.add(new BasicNameValuePair("pswdtype", "email"));
					
					BaseActivity.openActivity(FindPswdActivity_2.this, RegistePasswordActivity.class, data2);
					finish();
				}else if (msgType==2||msgType==3) {
					// A resend returns a fresh rdid, which replaces the old one so the next check
					// pairs the typed code with the latest send.
					rdid=data.getMsg();
				}
			}else{
				// Server messages are shown in an error dialog here instead of a toast; an empty
				// message falls back to a generic failure toast.
				if (!data.getMsg().equals("")) {
					new SweetAlertDialog(FindPswdActivity_2.this, SweetAlertDialog.ERROR_TYPE).
							setTitleText("o(>﹏<)o~糟糕").setContentText(data.getMsg()).show();
				}else {
					Util.makeText(getApplicationContext(), "操作失败！", Toast.LENGTH_SHORT);
				}
				
			}
			return false;
		}
	});
	
	  private TimeCount time;
	    /**
	     * Counts down the resend wait: each tick disables the resend button and shows the seconds
	     * left, and onFinish restores the resend label and makes the button clickable again.
	     */
	    class TimeCount extends CountDownTimer {
	        public TimeCount(long millisInFuture, long countDownInterval) {
	            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔 
	        }
	        @Override
	        public void onFinish() {//计时完毕时触发 
	        	tvAgain.setText("重新发送");
	        	tvAgain.setClickable(true);
	        }
	        @Override
	        public void onTick(long millisUntilFinished){//计时过程显示 
	        	tvAgain.setClickable(false);
	        	// Integer division drops the remainder: for example, 42500 ms left shows 42秒.
	        	tvAgain.setText(millisUntilFinished / 1000+"秒");
	        }
	    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from updating tvAgain after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }
}
