/*
 * First step of password recovery: the user types an email address or a phone number, and tapping
 * the code button asks the server to send a verification code there. The regex decides which
 * endpoint is used, and msgType records that choice for the reply handler. On a success code, the
 * handler opens FindPswdActivity_2 with the contact, the returned rdid and a type of "tel" or
 * "email", then closes this screen.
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
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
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

public class FindPswdActivity_1 extends Activity {

	private LinearLayout back;
	private EditText etPhoneNum;
	private TextView tvGetCode;
	
	/**
	 * 0 means the last request went to the phone endpoint and 1 means it went to the email
	 * endpoint; handler reads it to choose the extras for the next step.
	 */
	private int msgType=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pswd_activity_1);
		Util.setStatusBarColor(this);
		
		initView();
	}
	
	private void initView() {
		etPhoneNum=(EditText) findViewById(R.id.find_et_pswd);
		tvGetCode=(TextView) findViewById(R.id.find_get_code);
		back=(LinearLayout) findViewById(R.id.find_ll_back_1);
		
		tvGetCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Pattern p = Pattern.compile("[\\w.-]+@(\\w+.)+[a-z]{2,}"); // 判断输入的是否为邮箱
				Matcher m=p.matcher(etPhoneNum.getText());
			
				if (m.matches()) {
					msgType=1;
					
					Map<String,String> map=new HashMap<>();
					map.put("email", etPhoneNum.getText().toString());
					map.put("type", "pwd");
					
					NetUtil.sendGetRequest(map, "app/emailrandcode", handler);
				}else {
					msgType=0;
					
					// Only the length is checked: any 11 characters are sent as a phone number,
					// and any other length shows the format toast without sending a request.
					if(etPhoneNum.getText().toString().length()!=11)
						Util.makeText(FindPswdActivity_1.this, "请输入格式正确的手机号码",Toast.LENGTH_SHORT);
					else{
						Map<String,String> map=new HashMap<>();
						map.put("tel", etPhoneNum.getText().toString());
						map.put("type", "pwd");
						NetUtil.sendGetRequest(map, "app/telrandcode", handler);
					}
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
			JsonData data=JsonTools.json2Data((String)msg.obj);
			if (data.getCode().equals("100")) {
				if (msgType==0) {
					List<NameValuePair> data2=new ArrayList<>();
					data2.add(new BasicNameValuePair("tel", etPhoneNum.getText().toString()));
					// On success, the server's msg is the rdid, which step two must send back
					// together with the code the user types.
					data2.add(new BasicNameValuePair("rdid", data.getMsg()));
					data2.add(new BasicNameValuePair("type", "tel"));
					
					BaseActivity.openActivity(FindPswdActivity_1.this, FindPswdActivity_2.class, data2);
				}else if (msgType==1) {
					List<NameValuePair> data2=new ArrayList<>();
					data2.add(new BasicNameValuePair("email", etPhoneNum.getText().toString()));
					data2.add(new BasicNameValuePair("rdid", data.getMsg()));
					data2.add(new BasicNameValuePair("type", "email"));
					
					BaseActivity.openActivity(FindPswdActivity_1.this, FindPswdActivity_2.class, data2);
				}

				// Finishing here means that pressing back from step two returns to the screen
				// before this one.
				finish();
				
			}else{
				if (!data.getMsg().equals("")) {
					Util.makeText(getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT);
				}else {
					Util.makeText(getApplicationContext(), "操作失败！", Toast.LENGTH_SHORT);
				}
				
			}
			return false;
		}
	});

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
}
