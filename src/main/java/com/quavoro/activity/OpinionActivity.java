/*
 * Feedback form: it takes the user's text, puts a bracketed block of app and device details in
 * front of it, posts the result, and on success turns the screen into a confirmation view.
 * commitOk connects the reply handler to the commit button. While it is false the button sends;
 * once a success sets it true, the button closes the activity.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoro.bean.JsonData;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OpinionActivity extends Activity {
	private EditText et_opinion;
	private LinearLayout back,cv_opinion;
	private TextView tv_commit,TvText,Tvsxs;
	private ImageView imageView,okImage;
	/**
	 * Set only by a success reply. After that the commit button finishes the activity instead of
	 * sending again.
	 */
	private boolean commitOk = false;
	/**
	 * Built once in onCreate and placed before every submitted text.
	 */
	private String info = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		//添加沉浸式状态栏
		Util.setStatusBarColor(this);
		// Requires the stored width and height to be decimal integer strings, because
		// Integer.valueOf throws on anything else.
		int width = Integer.valueOf(PreferencesUtil.get(this, "systeminfo", "width"));
		int height = Integer.valueOf(PreferencesUtil.get(this, "systeminfo", "height"));
		// Gives, for example,
		// "[APP版本号:<version>手机型号：<model>,SDK版本：<sdk>,厂商：<maker>,版本号：<release>,屏幕尺寸：1080x1920]"
		// when the stored size is 1080 by 1920.
		info+="[APP版本号:"+Constant.version+"手机型号："+android.os.Build.MODEL+",SDK版本："+android.os.Build.VERSION.SDK_INT+",厂商："
				+android.os.Build.MANUFACTURER+",版本号："+android.os.Build.VERSION.RELEASE+",屏幕尺寸："+width+"x"+height+"]";
		Util.log(info);
		initView();
	};

	private void initView() {
		TvText = (TextView) findViewById(R.id.opinion_text);
		Tvsxs = (TextView) findViewById(R.id.opinion_sxs);
		imageView = (ImageView) findViewById(R.id.opinion_image);
		okImage = (ImageView) findViewById(R.id.opinion_image_ok);
		et_opinion = (EditText) findViewById(R.id.et_opinion);
		back = (LinearLayout) findViewById(R.id.opinion_ll_back);
		cv_opinion = (LinearLayout) findViewById(R.id.cv_opinion);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		tv_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (commitOk) {
					finish();
				}else {
					// The keyboard is closed whether or not the text is valid.
					Util.closeKeyborad(OpinionActivity.this);
					// Any text longer than zero characters is sent, including text that is only
					// spaces. The advice field is info followed directly by the text.
					if (et_opinion.getText().toString().length()>0) {
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("advice",info+ et_opinion.getText().toString()));
						NetUtil.sendPostRequestWithPDialog(params,"app/advice",handler,OpinionActivity.this);
					}else {
						Util.makeText(getApplicationContext(), "意见不能为空.", 0);
					}
				}

			}
		});
	}
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			JsonData jsonData = JsonTools.json2Data((String) msg.obj);
			// Success hides the picture, the prompt text and the input area. INVISIBLE keeps the
			// input area's space in the layout. It then shows the OK image and relabels the
			// button.
			if (jsonData.getCode().equals("100")) {

				Tvsxs.setText("意见投递成功，谢谢您的支持！");
				Tvsxs.setTextSize(18);
				tv_commit.setText("确定");
				okImage.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.GONE);
				TvText.setVisibility(View.GONE);
				cv_opinion.setVisibility(View.INVISIBLE);
				commitOk =true;

			}else{
				// On failure commitOk stays false, so pressing the button sends again.
				Util.makeText(getApplicationContext(), jsonData.getMsg(), 0);
			}
			return false;
		}
	});

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release outside any view that consumes it closes the keyboard.
		if (event.getAction()==MotionEvent.ACTION_UP) {
			Util.closeKeyborad(this);
		}
		return super.onTouchEvent(event);
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	};
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	};

}
