/*
 * Edits a list of internship and practice rows passed in the intent, and saves them together under
 * module "prac" through the inherited update. The adapter's city callback records the row in
 * choosePosition and opens the city picker. onActivityResult then writes the chosen city back into
 * that row. Row additions, including the initial blank row, go through addView, which enforces
 * Constant.maxPrac.
 */
package com.quavoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.adapter.ResumeExperienceAdapter;
import com.quavoro.bean.RExperienceEntity;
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
 * @description 实习实践
 *
 */
public class ResumeExperienceActivity extends BaseActivity implements OnClickListener {

	private ListView lvExperience;
	private ResumeExperienceAdapter adapter;
	private List<RExperienceEntity> data;
	private LinearLayout back;
	private TextView save;
	private TextView add;
	private int choosePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Constant.isEnResume) {
			setContentView(R.layout.activity_resume_experience_en);
		} else {
			setContentView(R.layout.activity_resume_experience);
		}
		// The passed list is edited in place. If it is absent, an empty list is used.
		data = (List<RExperienceEntity>) getIntent().getSerializableExtra("data");
		if (data == null) {
			data = new ArrayList<RExperienceEntity>();
		}
		initView();
		// A fresh screen starts with one blank row, added through the same capped addView.
		if(data.size() < 1){
			addView();
		}
	}

	private void initView() {
		lvExperience = (ListView) findViewById(R.id.lv_experience);
		adapter = new ResumeExperienceAdapter(this, data, lvExperience) {

			@Override
			public void editCity(int position) {
				choosePosition = position;
				startActivityForResult(new Intent(ResumeExperienceActivity.this, ChooseCity.class), 0);
			}
		};

		lvExperience.setAdapter(adapter);
		GetHeightListview.setListViewHeightBasedOnChildren(lvExperience);
		back = (LinearLayout) findViewById(R.id.experience_ll_back);
		save = (TextView) findViewById(R.id.experience_save);
		add = (TextView) findViewById(R.id.experience_add);
		add.setOnClickListener(this);
		back.setOnClickListener(this);
		save.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent chooseData) {
		if (resultCode == RESULT_OK) {
			// Request 0 is the city picker. Its "cityName" extra goes into the row saved in
			// choosePosition when the picker opened.
			if (requestCode == 0) {
				if (data != null) {
					data.get(choosePosition).setCity(chooseData.getStringExtra("cityName"));
					adapter.notifyDataSetChanged();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, chooseData);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.experience_ll_back:
			finish();
			break;
		case R.id.experience_save:
			// Each row becomes one array item. cont holds the array's string form, e.g.
			// {"mod":"prac","cont":"[{...}]"}.
			JSONObject jsonData = new JSONObject();
			JSONArray jsonCont = new JSONArray();
			try {
				for (int i = 0; i < data.size(); i++) {
					JSONObject item = new JSONObject();
					item.put("city", data.get(i).getCity());
					item.put("name", data.get(i).getName());
					item.put("end_year", data.get(i).getEnd_year());
					item.put("end_month", data.get(i).getEnd_month());
					item.put("play_role", data.get(i).getPlay_role());
					item.put("begin_year", data.get(i).getBegin_year());
					item.put("begin_month", data.get(i).getBegin_month());
					item.put("description", data.get(i).getDescription());
					jsonCont.put(item);
				}
				jsonData.put("mod", "prac");
				jsonData.put("cont", jsonCont.toString());
				// The second argument is 1 for a new résumé; otherwise it is the row count plus
				// one, so 3 rows give 4.
				if (Constant.isNewResume) {
					update(jsonData, 1);
				} else {
					update(jsonData, data.size() + 1);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case R.id.experience_add:
			addView();
			break;
		default:
			break;
		}
	}

	private void addView() {
		// Once the list holds Constant.maxPrac rows, a warning replaces the new row.
		if (data.size() >= Constant.maxPrac) {
			Util.makeText(getApplicationContext(), Constant.maxWaring, 1000);
		} else {
			data.add(new RExperienceEntity());
			adapter.notifyDataSetChanged();
			GetHeightListview.setListViewHeightBasedOnChildren(lvExperience);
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
