/*
 * Shows four choices for whether an internship can turn into a full position and returns the
 * picked one to ChanceActivity, which opens it with request code 7. Tapping a row sends back its
 * label as regular_show and its matching code as regular with RESULT_OK, while the back control
 * finishes without a result.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavoro.adapter.RegularAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *
 * 找机会-可否转正
 * 
 */
public class ChanceConditionRegularActivity extends Activity {

	private LinearLayout back;
	private RegularAdapter adapter;
	private ListView listDayNum;

	/**
	 * These are parallel lists: the label at an index pairs with the code at the same index, so
	 * both must be filled in the same order.
	 */
	List<String> regularList = new ArrayList<String>();
	List<String> regularEList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_condition_regular);
		initView();
	}

	private void initView() {

		back = (LinearLayout) findViewById(R.id.chance_regular_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing without setResult gives the caller null data, so its filter stays as
				// it was.
				finish();
			}
		});

		listDayNum = (ListView) findViewById(R.id.chance_lv_regular);
		regularList.add("不限");
		regularList.add("可转正");
		regularList.add("不可转正");
		regularList.add("面议");

		// The empty code is the no-limit choice that ChanceActivity checks for.
		regularEList.add("");
		regularEList.add("entry");
		regularEList.add("noentry");
		regularEList.add("notsure");

		adapter = new RegularAdapter(this, regularList);
		listDayNum.setAdapter(adapter);
		listDayNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The position picks the same index in both lists, for example row 1 returns 可转正
				// with entry.
				intent.putExtra("regular_show", regularList.get(position));
				intent.putExtra("regular", regularEList.get(position));
				setResult(RESULT_OK, intent);
				finish();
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
