/*
 * Shows the user's resumes in an expandable list and reloads them each time the screen resumes,
 * with actions to delete a resume, create one in a chosen language, or add a new online resume.
 * refresh and delResume send their replies to the shared handler, which reads msgType to tell a
 * list reply (0) from a delete reply (2). Each request sets msgType just before sending, so a
 * reply is read according to the most recent request. addResume and creatResume use callbacks
 * instead: they mark three preview screens for reloading and then open a preview. A successful
 * delete triggers another refresh.
 */
package com.quavoro.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.adapter.ResumeAdapter;
import com.quavoro.bean.JsonData;
import com.quavoro.bean.MyResumeEntity;
import com.quavoro.dialog.PromptDialog;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.RequesUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyResumeActivity extends Activity implements View.OnClickListener{

	private ResumeAdapter mResumeAdapter;
	private ExpandableListView resume_list;
	private FrameLayout resume_add;
	private ImageView back;
	/**
	 * Chooses how handler reads the next reply: 0 builds the list, 2 reports a delete. Only
	 * refresh and delResume set it.
	 */
	private int msgType = 0;
	/**
	 * Replaced rather than updated on each list reply; its size becomes the count label.
	 */
	private List<MyResumeEntity> list = new ArrayList<MyResumeEntity>();

	private TextView tvResumeNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_resume);
		//添加沉浸式状态栏
		Util.setStatusBarColor(this);
		initView();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, including the first one after onCreate, so the list reloads after
		// returning from a preview screen.
		refresh();
		MobclickAgent.onResume(this);
		super.onResume();
	};

	private void initView() {
		back = (ImageView) findViewById(R.id.resume_iv_back);
		resume_add = (FrameLayout) findViewById(R.id.resume_add);
		back.setOnClickListener(this);
		resume_add.setOnClickListener(this);
		resume_list = (ExpandableListView) findViewById(R.id.resume_list2);

		// One 500 ms timer whose tick does nothing. When it finishes, the add button is scaled
		// from 0 to 1 on both axes over 500 ms, with deceleration factor 2.
		new CountDownTimer(500, 500) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				ObjectAnimator anim = ObjectAnimator.ofFloat(resume_add,"scaleY",new float[]{0, 1});
				anim.setInterpolator(new DecelerateInterpolator(2));
				anim.setDuration(500);
				anim.start();
				ObjectAnimator anim1 = ObjectAnimator.ofFloat(resume_add,"scaleX",new float[]{0, 1});
				anim1.setInterpolator(new DecelerateInterpolator(2));
				anim1.setDuration(500);
				anim1.start();
			}
		}.start();
	}

	/**
	 * Converts dp to pixels using the display density, so 10 dp at density 2.0 gives 20 px. The
	 * int cast drops any fraction.
	 */
	private int dp2px(int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
				.getDisplayMetrics());
	}
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	};

	private void refresh(){
		msgType = 0;
		Map<String, String> map = new HashMap<>();
		// Sends a GET with no parameters while a progress dialog shows; the reply reaches handler
		// as a String in msg.obj.
		NetUtil.sendGetRequestWithPDialog(map,"app/mine/newresume",handler,this);
	}

	/**
	 * Asks the server to add a resume of the given type, with "chinese" and an empty third
	 * argument. On reply it opens PriviewNewResumeActivity with the returned ruuid as uuid, the
	 * guuid, and stype "online".
	 */
	private void addResume(String type){
		RequesUtil.addNewResume(type, "chinese", "",new RequesUtil.ResponseCallBack() {
			@Override
			protected void response(String result) {
				PriviewResumeActivityEn.isNeedLoad = true;
				PriviewResumeActivity.isNeedLoad = true;
				PriviewNewResumeActivity.isNeedLoad = true;
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// If ruuid or guuid is missing, the stack trace is printed, a failure message is
				// shown and the preview does not open.
				try {
					JSONObject json = new JSONObject(result);
					params.add(new BasicNameValuePair("uuid", json.getString("ruuid")));
					params.add(new BasicNameValuePair("stype", "online"));
					params.add(new BasicNameValuePair("guuid", json.getString("guuid")));
				} catch (JSONException e) {
					e.printStackTrace();
					Util.makeText(getApplicationContext(), "操作失败！", 0);
					return;
				}
				BaseActivity.openActivity(MyResumeActivity.this, PriviewNewResumeActivity.class, params);
			}
		});
	}
	/**
	 * Sets msgType to 2 before posting, so handler treats the reply as a delete result.
	 */
	private void delResume(String ruuid){
		msgType = 2;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ruuid", ruuid));
		NetUtil.sendPostRequest(params, "app/resume/delete", handler);
	}
	/**
	 * A lan of "english" opens PriviewResumeActivityEn and sets its isFirstTime flag. Any other
	 * value, null included, opens PriviewNewResumeActivity. Both branches build the same three
	 * parameters and show the same failure text if ruuid or guuid is missing.
	 */
	private void creatResume(String stype,String guuid,final String lan){
		RequesUtil.creatResume(stype,guuid, lan,new RequesUtil.ResponseCallBack() {
			@Override
			protected void response(String result) {
				PriviewResumeActivityEn.isNeedLoad = true;
				PriviewResumeActivity.isNeedLoad = true;
				PriviewNewResumeActivity.isNeedLoad = true;
				if ("english".equals(lan)) {
					List<NameValuePair> p = new ArrayList<NameValuePair>();
					try {
						JSONObject json = new JSONObject(result);
						p.add(new BasicNameValuePair("uuid", json.getString("ruuid")));
						p.add(new BasicNameValuePair("stype", "online"));
						p.add(new BasicNameValuePair("guuid", json.getString("guuid")));
					} catch (JSONException e) {
						e.printStackTrace();
						Util.makeText(getApplicationContext(), "操作失败！", 0);
						return;
					}
					PriviewResumeActivityEn.isFirstTime = true;
					BaseActivity.openActivity(MyResumeActivity.this, PriviewResumeActivityEn.class, p);
				}else {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					try {
						JSONObject json = new JSONObject(result);
						params.add(new BasicNameValuePair("uuid", json.getString("ruuid")));
						params.add(new BasicNameValuePair("stype", "online"));
						params.add(new BasicNameValuePair("guuid", json.getString("guuid")));
					} catch (JSONException e) {
						e.printStackTrace();
						Util.makeText(getApplicationContext(), "操作失败！", 0);
						return;
					}
					BaseActivity.openActivity(MyResumeActivity.this, PriviewNewResumeActivity.class, params);
				}
			}
		});
	}
	/**
	 * Code "100" means success and is dispatched on msgType. Any other code shows the server's
	 * message, or the generic failure text when that message is empty. Returning false leaves the
	 * message unconsumed.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			JsonData jsonData = JsonTools.json2Data((String) msg.obj);
			if (jsonData.getCode().equals("100")) {
				switch (msgType) {
				case 0:
					list = JsonTools.json2ResumData(jsonData.getMsg());
					// A new adapter is built on each list reply, and its del and cre overrides
					// route back into delResume and creatResume.
					mResumeAdapter = new ResumeAdapter(MyResumeActivity.this, list) {

						@Override
						public void del(String ruuid) {
							delResume(ruuid);
						}

						@Override
						public void cre(String stype, String guuid, String lan) {
							creatResume(stype, guuid, lan);
						}
					};
					resume_list.setAdapter(mResumeAdapter);
					resume_list.setGroupIndicator(null);

					resume_list.setSelection(0);
					// Returning true consumes group clicks, so no group can be collapsed. Together
					// with the loop below, every group stays open.
					resume_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
						@Override
						public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
							return true;
						}
					});
					// Read before any group is expanded, so it equals the number of groups. The
					// loop bound stays fixed while groups open.
					int groupCount = resume_list.getCount();
					for (int i = 0; i < groupCount; i++) {
						resume_list.expandGroup(i);
					}

					tvResumeNum = (TextView) findViewById(R.id.resume_tv_num);
					tvResumeNum.setText(list.size() +"份");
					break;
				case 2:
					Util.makeText(getApplicationContext(), "删除成功！", 0);
					// Reloads the list after a confirmed delete, which resets msgType to 0.
					refresh();
					break;
				}
			} else {
				if (!jsonData.getMsg().equals("")) {
					Util.makeText(getApplicationContext(), jsonData.getMsg(), 0);
				} else {
					Util.makeText(getApplicationContext(), "操作失败！", 0);
				}
			}
			return false;
		}
	});

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.resume_iv_back:
			onBackPressed();
			break;
		case R.id.resume_add:
			// Passes a fixed type string to addResume.
			addResume("在线简历");
			break;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_UP) {

			// Any release that reaches the activity, because no child view consumed it, shows the
			// swipe-to-delete hint below the list.
			new PromptDialog(this).setPromptText("按住一条简历左滑可以删除").showAsDropDown(resume_list);
		}
		return super.onTouchEvent(event);
	}


}
