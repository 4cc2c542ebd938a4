/*
 * Edits the résumé's self-evaluation text and saves it under module "desc" with the inherited
 * one-argument update.
 */
package com.quavoro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavoro.util.Constant;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description 自我评价界面
 *
 */
public class ResumeEvaluateActivity extends BaseActivity implements OnClickListener {

	private LinearLayout back;
	private TextView save;
	private EditText explain;
	private String des;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Constant.isEnResume) {
			setContentView(R.layout.activity_resume_evaluate_en);
		} else {
			setContentView(R.layout.activity_resume_evaluate);
		}
		des = getIntent().getStringExtra("data");
		// A missing extra becomes "", so the text field starts empty.
		if (des == null) {
			des = "";
		}
		initView();
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.evaluate_ll_back);
		save = (TextView) findViewById(R.id.evaluate_save);
		explain = (EditText) findViewById(R.id.evaluate_explain);
		explain.setText(des);
		back.setOnClickListener(this);
		save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.evaluate_ll_back:
			finish();
			break;
		case R.id.evaluate_save:
			JSONObject jsonData = new JSONObject();
			JSONObject jsonCont = new JSONObject();

			try {
				jsonCont.put("judge", explain.getText().toString());
				// cont holds the inner object as a string, e.g.
				// {"mod":"desc","cont":"{\"judge\":\"...\"}"}.
				jsonData.put("mod", "desc");
				jsonData.put("cont", jsonCont.toString());
				update(jsonData);
			} catch (JSONException e1) {
				e1.printStackTrace();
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
