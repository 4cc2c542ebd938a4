/*
 * Settings screen with two switches: night no-disturb mode and interview notifications. Each box
 * starts from the flag held in Constant. On every change, the new state is written to the
 * "setting" preferences as the string "true" or "false", copied back into Constant and applied to
 * the push agent, and a toast confirms it.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quavoro.util.Constant;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class MsgRemindActivity extends Activity implements View.OnClickListener {
	private LinearLayout back;
	private CheckBox cbDisturb;
	private CheckBox cbPostRecord;
	private PushAgent mPushAgent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_remind);
		Util.setStatusBarColor(this);
		// Fetched before initView because the checkbox listeners call it.
		mPushAgent = PushAgent.getInstance(this);
		
		initView();
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.remind_ll_back);
		cbDisturb = (CheckBox) findViewById(R.id.rb_no_disturb);
		cbPostRecord = (CheckBox) findViewById(R.id.rb_post_record);
		back.setOnClickListener(this);
		// The boxes are set before their listeners are attached, so loading the saved state does
		// not write preferences, change the push agent or show a toast.
		cbDisturb.setChecked(Constant.setDisturb);
		cbPostRecord.setChecked(Constant.setPostRecord);
		cbDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Concatenating with "" stores the boolean as the text "true" or "false".
				PreferencesUtil.record(getApplicationContext(), "setting", "setDisturb", cbDisturb.isChecked() + "");
				Constant.setDisturb = cbDisturb.isChecked();
				
				if(cbDisturb.isChecked()){
					// The push library takes start hour, start minute, end hour and end minute, so
					// this sets a quiet window from 0:00 to 8:00; all zeros gives an empty window,
					// which turns the mode off.
					mPushAgent.setNoDisturbMode(0, 0, 8, 0);
					Util.makeText(MsgRemindActivity.this,  "已开启夜间免打扰", 2000);
				}else{
					mPushAgent.setNoDisturbMode(0, 0, 0, 0);
					Util.makeText(MsgRemindActivity.this,  "已关闭夜间免打扰", 2000);
				}
			}
		});
		cbPostRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				PreferencesUtil.record(getApplicationContext(), "setting", "setPostRecord", cbPostRecord.isChecked() + "");
				Constant.setPostRecord = cbPostRecord.isChecked();
				if(cbPostRecord.isChecked()){
					// Turns push delivery on or off as a whole, not only for interview messages.
					mPushAgent.enable();
					Util.makeText(MsgRemindActivity.this, "已开启面试通知", 2000);
				}else{
					mPushAgent.disable();
					Util.makeText(MsgRemindActivity.this, "已关闭面试通知", 2000);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remind_ll_back:
			finish();
			break;

		default:
			break;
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

}
