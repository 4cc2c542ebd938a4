/*
 * Edits a list of resume experience entries (RUniversityEntity) passed in as the "data" extra,
 * then saves them as JSON. The adapter shares this same list object, so rows added here or cities
 * set from ChooseCity appear once notifyDataSetChanged runs. Saving reads the adapter's list,
 * builds a payload whose fields depend on Constant.isNewResume, and passes it to update. The
 * handler parses a reply string from msg.obj and on code "100" confirms, sets
 * PriviewResumeActivity.isNeedLoad and closes the screen.
 */
package com.quavoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.adapter.ResumeUniversityAdapter;
import com.quavoro.bean.JsonData;
import com.quavoro.bean.RUniversityEntity;
import com.quavoro.sweetAlert.SweetAlertDialog;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.JsonTools;
import com.quavoro.util.MyTextView;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeUniversityActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView lvUniversity;
	private TextView save;
	private MyTextView add;
	private LinearLayout back;
	private ResumeUniversityAdapter adapter;
	private List<RUniversityEntity> data; // 适配器中更新的数据
	private int choosePosition;// 选择城市的位置
	private TextView web_tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView looks up the same view ids whichever layout is chosen, so both layouts must
		// contain them.
		if (Constant.isEnResume) {
			setContentView(R.layout.activity_resume_university_en);
		} else {
			setContentView(R.layout.activity_resume_university);
		}
		data = (List<RUniversityEntity>) getIntent().getSerializableExtra(
				"data");
		// A missing extra becomes an empty list, so the adapter and addView never get null.
		if (data == null) {
			data = new ArrayList<RUniversityEntity>();
		}

		initView();

		// An empty list gets one blank entry so the screen opens with a row to fill in; this runs
		// after initView because addView notifies the adapter.
		if (data.size() < 1) {
			addView();
		}
	}

	private void initView() {
		lvUniversity = (ListView) findViewById(R.id.lv_university);
		save = (TextView) findViewById(R.id.university_save);
		add = (MyTextView) findViewById(R.id.textView1);
		back = (LinearLayout) findViewById(R.id.university_ll_back);
		web_tv_title = (TextView) findViewById(R.id.web_tv_title);
		if (Constant.isNewResume) {
			web_tv_title.setText("课外活动");
			if (Constant.isEnResume) {
				web_tv_title.setText("Activities");
			}
		}

		// editCity remembers the row and opens ChooseCity with request code 0; onActivityResult
		// writes the chosen city back into that same row.
		adapter = new ResumeUniversityAdapter(this, data, lvUniversity) {

			@Override
			public void editCity(int position) {
				choosePosition = position;
				Intent chooseCity = new Intent(ResumeUniversityActivity.this,
						ChooseCity.class);
				startActivityForResult(chooseCity, 0);
			}
		};

		lvUniversity.setAdapter(adapter);

		back.setOnClickListener(this);
		save.setOnClickListener(this);
		add.setOnClickListener(this);
		// 固定长度
		GetHeightListview.setListViewHeightBasedOnChildren(lvUniversity);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The Intent parameter named data shadows the list field, hence the qualified
		// ResumeUniversityActivity.this.data; only request code 0 is handled.
		if (resultCode == RESULT_OK && requestCode == 0) {
			if (ResumeUniversityActivity.this.data != null) {
				ResumeUniversityActivity.this.data.get(choosePosition)
						.setCity(data.getStringExtra("cityName"));
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * @添加一个数据
	 * 
	 */
	private void addView() {
		// No entry is added once the list holds Constant.maxExpe items; Constant.maxWaring is
		// shown instead.
		if (data.size() >= Constant.maxExpe) {
			Util.makeText(getApplicationContext(),Constant.maxWaring, (int)1000);
		} 
		else {
			data.add(new RUniversityEntity());
			adapter.notifyDataSetChanged();
			GetHeightListview.setListViewHeightBasedOnChildren(lvUniversity);
		}
		
	}

	@Override
	public void onClick(View v) {
		JSONObject jsonData;
		switch (v.getId()) {
		case R.id.textView1:
			addView();
			break;
		case R.id.university_ll_back:
			finish();
			break;
		case R.id.university_save: // 保存数据
			jsonData= new JSONObject();
			JSONArray jsonCont =new JSONArray();

			// This local list shadows the field and comes from the adapter, so it holds what the
			// rows currently contain.
			List<RUniversityEntity> data = adapter.getData();

			// New-format resumes send eight fields per entry under mod "exp" and use the
			// two-argument update; the break skips the older format below.
			if (Constant.isNewResume) {
				try {
					for (int i = 0; i < data.size(); i++) {
						JSONObject jsonInfo = new JSONObject();
						jsonInfo.put("city", data.get(i).getCity());
						jsonInfo.put("name", data.get(i).getName());
						jsonInfo.put("end_year", data.get(i).getEnd_year());
						jsonInfo.put("end_month", data.get(i).getEnd_month());
						jsonInfo.put("play_role", data.get(i).getPlay_role());
						jsonInfo.put("begin_year", data.get(i).getBegin_year());
						jsonInfo.put("begin_month", data.get(i).getBegin_month());
						jsonInfo.put("description", data.get(i).getDescription());
						jsonCont.put(jsonInfo);
					}
					jsonData.put("mod","exp");
					// cont is the array serialized to text, e.g. two entries give "[{...},{...}]",
					// not a nested JSON array. After a JSONException the partly built jsonData is
					// still sent.
					jsonData.put("cont", jsonCont.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				update(jsonData , 1);
				break;
			}

			try {
				for (int i = 0; i < data.size(); i++) {
					JSONObject jsonInfo = new JSONObject();
					jsonInfo.put("exp_info", data.get(i).getInfo());
					jsonInfo.put("exp_type", data.get(i).getType());
					jsonCont.put(jsonInfo);
				}
				// The older format sends only exp_info and exp_type per entry, under mod "expe".
				jsonData.put("mod", "expe");
				jsonData.put("cont", jsonCont.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			update(jsonData);
			break;
		default:
			break;
		}
	}


	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			JsonData jsonData = JsonTools.json2Data((String) msg.obj);
			// Any code other than "100" shows the reply's msg in an error dialog, or a generic
			// failure toast when msg is null or empty.
			if (jsonData.getCode().equals("100")) {
				new SweetAlertDialog(ResumeUniversityActivity.this, 2)
						.setTitleText("O(∩_∩)O~恭喜！")
						.setContentText("保存成功！")
						.setConfirmClickListener(
								new SweetAlertDialog.OnSweetClickListener() {
									@Override
									public void onClick(
											SweetAlertDialog sDialog) {
										sDialog.dismiss();
										PriviewResumeActivity.isNeedLoad=true;
										ResumeUniversityActivity.this.finish();
									}
								}).show();
			} else {
				if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
					new SweetAlertDialog(ResumeUniversityActivity.this, 1)
							.setTitleText("o(>﹏<)o~糟糕")
							.setContentText(jsonData.getMsg()).show(); 
				} else {
					Util.makeText(getApplicationContext(), "操作失败！", 0);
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
