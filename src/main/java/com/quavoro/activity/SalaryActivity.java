/*
 * Shows a fixed list of salary ranges and returns the tapped range to the caller as the "salary"
 * extra with RESULT_OK, then closes; the back button closes without setting a result.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavoro.adapter.SalaryListAdaper;
import com.umeng.analytics.MobclickAgent;

public class SalaryActivity extends Activity {
	private ListView lvSalary;
	private SalaryListAdaper adapter;
	private LinearLayout back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salary);
		initView();
	}

	private void initView() {
		lvSalary = (ListView) findViewById(R.id.lv_salary);
		// The adapter is built from the context alone, so the row order it shows must match the
		// position cases in the click listener.
		adapter = new SalaryListAdaper(this);
		lvSalary.setAdapter(adapter);
		lvSalary.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent salary = new Intent();
				// Each row position maps to a range string, e.g. position 3 returns "100-150" and
				// position 6 returns "300-". A position outside 0–6 adds no extra but still
				// reports RESULT_OK.
				switch (position) {
				case 0:
					salary.putExtra("salary", "-0");
					break;
				case 1:
					salary.putExtra("salary", "0-50");
					break;
				case 2:
					salary.putExtra("salary", "50-100");
					break;
				case 3:
					salary.putExtra("salary", "100-150");
					break;
				case 4:
					salary.putExtra("salary", "150-200");
					break;
				case 5:
					salary.putExtra("salary", "200-300");
					break;
				case 6:
					salary.putExtra("salary", "300-");
					break;
				default:
					break;
				}

				SalaryActivity.this.setResult(Activity.RESULT_OK, salary);
				SalaryActivity.this.finish();
			}
		});

		back = (LinearLayout) findViewById(R.id.salary_ll_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SalaryActivity.this.finish();
			}
		});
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
