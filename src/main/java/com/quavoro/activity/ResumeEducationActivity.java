/*
 * Edits a list of education rows passed in the intent and saves them all at once through the
 * inherited update. The adapter's school and city callbacks record the row in choosePosition and
 * open a picker. onActivityResult then writes the picked value back into that row. Saving
 * serializes every row into one JSON payload.
 */
package com.quavoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.adapter.ResumeEducationAdapter;
import com.quavoro.bean.REducationEntity;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description 教育界面，可修改、删除、添加N
 *
 */
public class ResumeEducationActivity extends BaseActivity implements OnClickListener {

	private ListView lvEducation;
	private ResumeEducationAdapter adapter;
	private List<REducationEntity> data;
	private LinearLayout back;
	private TextView save;
	private TextView add;
	private int choosePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Constant.isEnResume) {
			setContentView(R.layout.activity_resume_education_en);
		} else {
			setContentView(R.layout.activity_resume_education);
		}
		// The passed list is edited in place. If it is absent, an empty list is used.
		data = (List<REducationEntity>) getIntent().getSerializableExtra("data");
		if (data == null) {
			data = new ArrayList<REducationEntity>();
		}
		initView();
		// A fresh screen always starts with one blank row to fill in.
		if(data.size() < 1){
			addView();
		}
	}

	/**
	 * This method has no cap check; only the add button compares against Constant.maxEduc.
	 */
	private void addView() {
		data.add(new REducationEntity());
		adapter.notifyDataSetChanged();
		GetHeightListview.setListViewHeightBasedOnChildren(lvEducation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent chooseData) {
		// Request 0 is the school picker (the "schoolName" extra) and request 1 is the city picker
		// (the "cityName" extra). Both write into the row saved in choosePosition before the
		// picker opened.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				if (data != null) {
					data.get(choosePosition).setSchool(chooseData.getStringExtra("schoolName"));
					adapter.notifyDataSetChanged();
				}
			}
			if (requestCode == 1) {
				data.get(choosePosition).setCity(chooseData.getStringExtra("cityName"));
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, chooseData);
	}

	private void initView() {
		lvEducation = (ListView) findViewById(R.id.lv_education);
		adapter = new ResumeEducationAdapter(this, data, lvEducation) {

			@Override
			public void editSchool(int position) {
				choosePosition = position;
				startActivityForResult(new Intent(ResumeEducationActivity.this, SchoolActivity.class), 0);
			}

			@Override
			public void editCity(int position) {
				choosePosition = position;
				startActivityForResult(new Intent(ResumeEducationActivity.this, ChooseCity.class), 1);
			}
		};

		lvEducation.setAdapter(adapter);
		GetHeightListview.setListViewHeightBasedOnChildren(lvEducation);
		back = (LinearLayout) findViewById(R.id.education_ll_back);
		save = (TextView) findViewById(R.id.education_save);
		add = (TextView) findViewById(R.id.education_add);
		back.setOnClickListener(this);
		save.setOnClickListener(this);
		add.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.education_ll_back:
			finish();
			break;
		case R.id.education_save:
			// Each row becomes one array item. cont holds the array's string form rather than a
			// nested array, e.g. {"mod":"educ","cont":"[{...}]"}.
			JSONObject jsonData = new JSONObject();
			JSONArray jsonCont = new JSONArray();

			try {
				for (int i = 0; i < data.size(); i++) {
					JSONObject item = new JSONObject();
					item.put("GPA", data.get(i).getGPA());
					item.put("city", data.get(i).getCity());
					item.put("honor", data.get(i).getHonor());
					item.put("course", data.get(i).getCourse());
					item.put("major", data.get(i).getMajor());
					item.put("degree", data.get(i).getDegree());
					item.put("school", data.get(i).getSchool());
					item.put("end_year", data.get(i).getEnd_year());
					item.put("begin_year", data.get(i).getBegin_year());
					jsonCont.put(item);
				}
				jsonData.put("mod", "educ");
				jsonData.put("cont", jsonCont.toString());
				// These three item keys are passed to update separately from the rest.
				List<String> dontNeedInputList = new ArrayList<String>();
				dontNeedInputList.add("GPA");
				dontNeedInputList.add("honor");
				dontNeedInputList.add("course");
				// The second argument is 1 for a new résumé; otherwise it is four per row plus
				// one, so 2 rows give 9.
				if (Constant.isNewResume) {
					update(jsonData, 1, dontNeedInputList);
				} else {
					update(jsonData, data.size()*4 + 1, dontNeedInputList);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case R.id.education_add:
			if (data.size() >= Constant.maxEduc) {
				Util.makeText(getApplicationContext(), Constant.maxWaring, 1000);
			} else {
				addView();
			}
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
