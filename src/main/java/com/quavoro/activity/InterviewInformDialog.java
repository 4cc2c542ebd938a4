/*
 * Dialog that fetches the details of one feedback message by uuid and shows one of four panels,
 * chosen by the message status. The statuses are reject, notify (an interview invitation with call
 * and map buttons), checked, and delivered or uncheck. The request is sent from initView during
 * onCreate, so the views are already bound when the handler fills them. The place and tel values
 * taken from a notify reply drive the call and map clicks.
 */
package com.quavoro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavoro.bean.JsonData;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**    获取面试通知消息详情
 */
public class InterviewInformDialog extends Dialog {

	/*
	* Begin--------------------------------------变量、数据、控件区
	*/
	private Context   context;
	private TextView  message_title;//消息标题
	private TextView  content;//消息内容
	private ImageView call;
	private ImageView location;
	private LinearLayout message_notify;
	private LinearLayout message_checked;
	private LinearLayout message_reject;
	private LinearLayout message_normal;
	private LinearLayout interview_progress;
	private TextView     notify_report;
	private TextView     notify_time;
	private TextView     notify_address;
	private TextView     notify_mm;
	private TextView     notify_tel;
	private TextView     notify_remark;
	private TextView     finish;

	/**
	 * uuid sent as the only request parameter.
	 */
	private String       duuid;//消息的uuid
	/**
	 * The parsed "details" object of the last successful reply.
	 */
	private JSONObject   detailsJson;//详情

	/**
	 * Stays empty until a notify reply; the call and map listeners are only attached in that case.
	 */
	private String       place = "";//面试地点
	private String       tel   = "";//联系电话

	/*
	*End--------------------------------------变量、数据、控件区
	*/
	/*
	*Begin--------------------------------------初始化区
	*/
	public InterviewInformDialog(Context context,String duuid) {
		// The context is kept for the PreferencesUtil lookup in initView.
		super(context);
		this.context = context;
		this.duuid   =  duuid;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_interview_inform);
		initView();
	}
	/**
	 * 控件初始化
	 */
	private void initView() {
		message_notify   =(LinearLayout) findViewById(R.id.message_notify);
		message_checked  =(LinearLayout) findViewById(R.id.message_checked);
		message_reject   =(LinearLayout) findViewById(R.id.message_reject);
		message_normal   =(LinearLayout) findViewById(R.id.message_normal);
		interview_progress =(LinearLayout) findViewById(R.id.interview_progress);
		message_title    =(TextView) findViewById(R.id.message_title);
		content          =(TextView) findViewById(R.id.reject_message);
		notify_report    =(TextView) findViewById(R.id.notify_report);
		notify_time      =(TextView) findViewById(R.id.notify_time);
		notify_address   =(TextView) findViewById(R.id.notify_address);
		notify_mm        =(TextView) findViewById(R.id.notify_mm);
		notify_tel       =(TextView) findViewById(R.id.notify_tel);
		notify_remark    =(TextView) findViewById(R.id.notify_remark);
		finish           =(TextView) findViewById(R.id.dilog_tv_ikonw);
		call             =(ImageView) findViewById(R.id.dilog_tv_call);
		location         =(ImageView) findViewById(R.id.dilog_tv_loc);
		finish.setOnClickListener(clickListener);
		/*-----------------------参数区---------------------------*/
		Map<String, String> map = new HashMap<String, String>();
		map.put("uuid", duuid);
		// The reply goes to the handler below, which hides the progress view first.
		NetUtil.sendGetRequest(map, "app/feedback/details", handler);
		/*-----------------------结束---------------------------*/

		//获取当前窗口的对象，即当前的布局对象
		Window dialogWindow = getWindow();
		//获取WindowManager布局管理器对象
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Width is 0.8 of the stored screen width, e.g. 1080 gives 864; Integer.valueOf throws if
		// the "width" preference is missing or not numeric.
		lp.width  = (int) (Integer.valueOf(PreferencesUtil.get(context, "systeminfo", "width"))*0.8);//按屏幕宽的0.8指定宽
	}
	/*
	*End--------------------------------------初始化区
	*/

	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The progress view is hidden on every reply, successful or not.
			interview_progress.setVisibility(View.GONE);
			JsonData jsonData = JsonTools.json2Data((String) msg.obj);
			if (jsonData.getCode().equals("100")) {
				JSONObject msgJson = null;
				try {
					msgJson     = new JSONObject(jsonData.getMsg());
					// "details" holds JSON text, so it is read as a String and parsed a second
					// time; any missing key throws JSONException and leaves the views partly
					// updated.
					detailsJson = new JSONObject(msgJson.getString("details"));
					// Defaults before the status checks: icons hidden, title and close button
					// visible.
					call.setVisibility(View.GONE);
					location.setVisibility(View.GONE);
					message_title.setVisibility(View.VISIBLE);
					finish.setVisibility(View.VISIBLE);
					// Each status is tested by a separate if; a status matching none of them
					// leaves the panels as they were.
					if(detailsJson.getString("status").equals("reject")){
						//状态是拒绝
						message_notify.setVisibility(View.GONE);
						message_checked.setVisibility(View.GONE);
						message_reject.setVisibility(View.VISIBLE);
						message_normal.setVisibility(View.GONE);
						message_title.setText("o(>﹏<)o真遗憾！");
						message_title.setBackgroundColor(Color.parseColor("#d81b60"));
						content.setText(detailsJson.getString("content"));
					}
					if(detailsJson.getString("status").equals("notify")){
						//状态是通知面试
						message_title.setVisibility(View.GONE);
						message_notify.setVisibility(View.VISIBLE);
						message_checked.setVisibility(View.GONE);
						message_reject.setVisibility(View.GONE);
						message_normal.setVisibility(View.GONE);
						call.setVisibility(View.VISIBLE);
						location.setVisibility(View.VISIBLE);
						// place and tel are kept in fields for the call and map click handlers.
						place = detailsJson.getString("place");
						tel = detailsJson.getString("tel");
						call.setOnClickListener(clickListener);
						location.setOnClickListener(clickListener);
						notify_report.setText(detailsJson.getString("title"));
						notify_time.setText(detailsJson.getString("time"));
						notify_address.setText(detailsJson.getString("place"));
						notify_mm.setText(detailsJson.getString("contact"));
						notify_tel.setText(detailsJson.getString("tel"));
						notify_remark.setText(detailsJson.getString("content"));
					}
					if(detailsJson.getString("status").equals("checked")){
						//状态是查看简历
						message_title.setText("(⊙ o ⊙)！新消息");
						message_notify.setVisibility(View.GONE);
						message_checked.setVisibility(View.VISIBLE);
						message_reject.setVisibility(View.GONE);
						message_normal.setVisibility(View.GONE);
					}
					if(detailsJson.getString("status").equals("delivered")||detailsJson.getString("status").equals("uncheck")){
						//状态是已投递or未查阅
						message_notify.setVisibility(View.GONE);
						message_checked.setVisibility(View.GONE);
						message_reject.setVisibility(View.GONE);
						message_normal.setVisibility(View.VISIBLE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Shows the server message, or a generic failure toast when it is empty.
				if(!jsonData.getMsg().equals("")){
					Util.makeText(getContext(), jsonData.getMsg(), Toast.LENGTH_SHORT);
				}else{
					Util.makeText(getContext(), "操作失败！", Toast.LENGTH_SHORT);
				}
			}
			return false;
		}
	});
	/*
	*Begin--------------------------------------控件事件区
	*/
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.dilog_tv_ikonw:
					dismiss();
					break;
				case R.id.dilog_tv_call:
					// ACTION_CALL dials at once instead of opening the dialer, and needs the
					// CALL_PHONE permission.
					Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
					getContext().startActivity(it);
					break;
				case R.id.dilog_tv_loc:
					try {
						// Sends a geo query at 0,0 with the encoded place as search text; the
						// catch shows a toast when no app can open it.
						Uri uri = Uri.parse("geo:0,0?q="+Uri.encode(place));
						Intent it1 = new Intent(Intent.ACTION_VIEW, uri);
						getContext().startActivity(it1);
					} catch (Exception e) {
						Util.makeText(getContext(), "o(>﹏<)o没有可选择的地图APP", 1000);
					}
					break;
				default:
					break;
			}
		}
	};
	/*
	*End--------------------------------------控件事件区
	*/
}
