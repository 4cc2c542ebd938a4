/*
 * Lets the user pick a school name, typed or chosen from a list, and returns it to the caller as
 * the "schoolName" extra. onCreate first posts a school update request, then loads all schools
 * through the database helper in Constant, or from the school.txt data file when that helper
 * cannot be opened. The handler stores schools from the reply through the helper and reloads the
 * list. Typing switches the list view between the hot-school adapter and a fresh adapter holding
 * matching names.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.adapter.SchoolAdpter;
import com.quavoro.bean.JsonData;
import com.quavoro.bean.School;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class SchoolActivity extends Activity implements View.OnClickListener {

	private EditText et_search_school;
	private ListView listView;
	private SchoolAdpter hotSchoolAdpter;
	private SchoolAdpter  schoolAdpter;
	private ImageView iv_school_ok;
	private TextView tv_school_title;
	/**
	 * True while the search adapter is shown; item clicks use it to read from the list that backs
	 * the visible rows.
	 */
	private boolean isSearch = false;
	private JsonData jsonData;
	private List<School> schoolList = new ArrayList<School>();
	private List<String> hotSchoolList = new ArrayList<String>();
	private List<String> showSchoolList = new ArrayList<String>();
	private List<School> dbSchools = new ArrayList<School>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_school);
		// The request goes out before the views exist; the handler was created on the main thread,
		// so a reply delivered to it is handled only after onCreate returns and initView has set
		// hotSchoolAdpter.
		updataSchool();
		initData(); // 读取资源
		initView(); // 初始化界面

	}

	private void updataSchool() {
		List<NameValuePair> parms = new ArrayList<NameValuePair>();

		NetUtil.sendPostRequest(parms, "app/schoolupdate", handler);

	}

	private void initData() {

		// One attempt is made to build the helper; the second check then chooses between the
		// database and the file.
		if (Constant.dbOpenHelper == null) {
			Util.buildSchoolDataBase(getApplicationContext());
		}
		if (Constant.dbOpenHelper != null) {
			// 数据库可正常使用
			Util.log("数据库链接正常...", 101);
			dbSchools = Constant.dbOpenHelper.getAllSchool();
		} else {
			Util.log("数据库链接失败，读取学校数据文件...", 101);
			dbSchools = JsonTools.jsonArray2Schools(JsonTools.file2JsonArray(
					getApplicationContext(), "school.txt"));
		}
		// Clearing first lets the handler call initData again without duplicating schools.
		schoolList.clear();
		for (int i = 0; i < dbSchools.size(); i++) {
			schoolList.add(dbSchools.get(i));
		}

	}

	// 关闭键盘
	private void closeKeyBoard() {
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
		im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 2);
	}

	private void initView() {
		iv_school_ok = (ImageView) findViewById(R.id.iv_school_ok);
		et_search_school = (EditText) findViewById(R.id.et_search_school);
		tv_school_title = (TextView) findViewById(R.id.tv_school_title);
		listView = (ListView) findViewById(R.id.school_list);
		hotSchoolAdpter = new SchoolAdpter(getApplicationContext(),
				hotSchoolList);
		listView.setAdapter(hotSchoolAdpter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				if (isSearch) {
					et_search_school.setText(showSchoolList.get(position));
				} else {
					et_search_school.setText(hotSchoolList.get(position));
				}
				Intent intent = new Intent();
				intent.putExtra("schoolName", et_search_school.getText()
						.toString());
				SchoolActivity.this.setResult(RESULT_OK, intent);
				SchoolActivity.this.finish();
			}
		});
		iv_school_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The OK button returns the raw text, so a name not in the list, or an empty
				// string, is passed back as well.
				Intent intent = new Intent();
				intent.putExtra("schoolName", et_search_school.getText()
						.toString());
				SchoolActivity.this.setResult(RESULT_OK, intent);
				SchoolActivity.this.finish();
			}
		});

		et_search_school
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Done or Enter only hides the keyboard and consumes the event; a school
						// is still chosen by tapping OK or a row.
						if (actionId == EditorInfo.IME_ACTION_DONE
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
							closeKeyBoard();
							return true;
						}
						return false;
					}
				});

		et_search_school.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void afterTextChanged(Editable s) {
				// Empty text restores the hot list and hides the title. Other text filters
				// schoolList by case-sensitive substring, e.g. "Tech" keeps names containing
				// "Tech" but not "tech", and a new adapter carrying the keyword is built on each
				// change.
				if ("".equals(s.toString())) {
					isSearch = false;
					tv_school_title.setVisibility(View.GONE);
					listView.setAdapter(hotSchoolAdpter);
				} else {
					isSearch = true;
					showSchoolList.clear();
					for (int i = 0; i < schoolList.size(); i++) {
						if (schoolList.get(i).getName().contains(s.toString())) {
							showSchoolList.add(schoolList.get(i).getName());
						}
					}
					schoolAdpter = new SchoolAdpter(getApplicationContext(),
							showSchoolList);
					schoolAdpter.setKeyWord(s.toString());
					tv_school_title.setVisibility(View.VISIBLE);
					listView.setAdapter(schoolAdpter);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			jsonData = JsonTools.json2Data((String) msg.obj);
			// On code "100", msg holds the updated schools. They are stored through dbOpenHelper when
			// it exists, and the local list is reloaded only when the reply is not empty.
			if (jsonData.getCode().equals("100")) {
				List<School> temp = JsonTools.json2Schools(jsonData.getMsg());
				if (Constant.dbOpenHelper != null) {
					Constant.dbOpenHelper.opreationSchool(temp);
				}
				if (temp.size() > 0) {
					initData(); // 读取
				}
				hotSchoolAdpter.notifyDataSetChanged(); // 刷新
			} else {
				// For other codes the reply's msg is shown as a toast unless it equals "".
				if (!"".equals(jsonData.getMsg())) {
					Util.makeText(getApplicationContext(),
							jsonData.getMsg(), 0);
				}
			}
			return false;
		}
	});

}
