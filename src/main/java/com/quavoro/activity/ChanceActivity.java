/*
 * Runs an internship search screen: a keyword from the launching intent plus city, job category,
 * workdays, salary, months, degree and conversion filters are sent as one GET request, and the
 * JSON reply fills a pull-to-refresh list. Every search goes through getData, and the reply comes
 * back to handler, which uses msgType to either replace the list (0) or append a further page (1).
 * Filter buttons start picker screens whose results arrive in onActivityResult, which restarts
 * from the first page and searches again. The page counter advances only after an appended page
 * arrives, so page and msgType must be set before each getData call.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavoro.adapter.HotCompanyAdapter;
import com.quavoro.bean.JobDataEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 
 * 找机会
 * 
 */
public class ChanceActivity extends Activity implements View.OnClickListener {

	private HotCompanyAdapter adapter;

	private Button btnJob, btnAddress, btnDayNum, btnRegular, btnSalary,
			btnMons, btnDegree;

	private PullToRefreshListView hotCompany;
	private EditText etSearch;
	private ImageView ivEmpty;

	private TextView tvCancel;

	private JsonData jsonData;

	private LinearLayout search_failed;

	private Button bt_more_condition;

	/**
	 * Last page loaded into the list; a pull-up asks for page + 1 and handler raises this only
	 * when that page arrives.
	 */
	private int page = 1;

	/**
	 * Current filter values sent with each search; empty means no limit, except salary, whose
	 * no-limit value is "-0", as onActivityResult checks.
	 */
	private String hotWord = "", dayNum = "", job = "", salary = "-0",
			mons = "", degree = "", regular_show = "", regular = "";

	private ViewSwitcher viewSwitcher;
	private LinearLayout ll_condition_bar, ll_condition_bar1, ll_condition_bar2;
	private Button bt_more_condition1, bt_more_condition2;

	/**
	 * 0 makes the next reply replace the list, 1 makes it append; it is set just before each
	 * request.
	 */
	private int msgType = 0;
	/**
	 * Result rows, cleared and refilled in place; this same list object is the one handed to the
	 * adapter in initView.
	 */
	private List<JobDataEntity> jobDataEntities = new ArrayList<JobDataEntity>();

	Animation slide_in_left, slide_out_right;
	/**
	 * True from a keyboard search until its reply is handled, so repeated search key presses do
	 * not send overlapping requests; only the keyboard path checks it.
	 */
	private boolean isSearching = false;

	Handler handler = new Handler(new Handler.Callback() {
		List<JobDataEntity> temp = new ArrayList<JobDataEntity>();

		@Override
		public boolean handleMessage(Message msg) {
			// msg.obj is read as the raw response string; code "100" is treated as success, and
			// getMsg then holds the job list JSON, otherwise an error text.
			jsonData = JsonTools.json2Data((String) msg.obj);
			if (jsonData.getCode().equals("100")) {
				if (msgType == 0) {
					jobDataEntities.clear();
					List<JobDataEntity> temp = JsonTools.json2JobData(jsonData.getMsg());
					for (int i = 0; i < temp.size(); i++) {
						jobDataEntities.add(temp.get(i));
					}
				} else {
					// Only a successful append advances page: with page 1 a pull-up requests "2",
					// on success page becomes 2, and the next pull-up asks for "3"; a failed
					// pull-up leaves page unchanged.
					page++;
					temp = JsonTools.json2JobData(jsonData.getMsg());
					for (int i = 0; i < temp.size(); i++) {
						jobDataEntities.add(temp.get(i));
					}
				}
				adapter.notifyDataSetChanged();
			} else {
				// An empty error text falls back to a generic failure toast.
				if (!jsonData.getMsg().equals("")) {
					Util.makeText(getApplicationContext(), jsonData.getMsg(), 0);
				} else {
					Util.makeText(getApplicationContext(), "操作失败", 0);
				}
			}
			// Reached on both the success and failure paths, so the pull spinner stops and the
			// search key works again either way.
			isSearching = false;
			hotCompany.onRefreshComplete();
			// After a failed first-page search the old rows stay, so the empty panel appears only
			// when no rows remain at all.
			if (jobDataEntities.size() == 0) {
				search_failed.setVisibility(View.VISIBLE);
				hotCompany.setVisibility(View.GONE);
			} else {
				search_failed.setVisibility(View.GONE);
				hotCompany.setVisibility(View.VISIBLE);
			}
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance);
		Util.setStatusBarColor(this);
		initView();

		// The launching intent must carry extras; hot_word becomes the initial keyword.
		Bundle bundle = getIntent().getExtras();
		hotWord = bundle.getString("hot_word");
		btnAddress.setText("[" + Constant.chooseCity + "]");
		// Set after initView, so the text watcher already has ivEmpty and shows the clear icon
		// when the word is non-empty.
		etSearch.setText(hotWord);
		msgType = 0;
		// The first search uses page 1 with salary "-0" and dayNum "", the same no-limit values
		// the fields start with.
		getData(etSearch.getText().toString(), job, Constant.chooseCity,
				"-0", "", page + "", mons, degree, regular);
	}

	private void initView() {
		search_failed = (LinearLayout) findViewById(R.id.search_failed);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
		ll_condition_bar1 = (LinearLayout) findViewById(R.id.ll_condition_bar1);
		ll_condition_bar2 = (LinearLayout) findViewById(R.id.ll_condition_bar2);
		bt_more_condition1 = (Button) findViewById(R.id.bt_more_condition1);
		bt_more_condition2 = (Button) findViewById(R.id.bt_more_condition2);

		btnJob = (Button) findViewById(R.id.chance_btn_job);
		btnAddress = (Button) findViewById(R.id.chance_btn_address);
		btnDayNum = (Button) findViewById(R.id.chance_btn_day_num);
		btnMons = (Button) findViewById(R.id.chance_btn_prc_mons);
		btnDegree = (Button) findViewById(R.id.chance_btn_degree);
		btnRegular = (Button) findViewById(R.id.chance_btn_regular);
		btnSalary = (Button) findViewById(R.id.chance_btn_salary);

		etSearch = (EditText) findViewById(R.id.chance_et_search);

		etSearch.setFocusable(true);
		etSearch.setFocusableInTouchMode(true);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// IME search actions may arrive with a null event, hence the null check before
				// reading a hardware Enter key code.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					if (!isSearching) {
						isSearching = true;
						String searchWord = etSearch.getText().toString();
						// The trimmed keyword is saved to the search history before the request
						// goes out.
						Util.addHistoryRecord(searchWord.trim(),
								ChanceActivity.this);

						msgType = 0;
						// Writing back the trimmed text makes this request and later pulls send
						// the trimmed keyword.
						etSearch.setText(etSearch.getText().toString().trim());
						page = 1;

						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum, page + "",
								mons, degree, regular);

					}
					// The key is consumed even while a search is running, so the press is not
					// passed on.
					handled = true;
				}
				return handled;
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon is shown only while there is text; tapping it empties the box,
				// which hides it again.
				if (s.length() > 0) {
					ivEmpty.setVisibility(View.VISIBLE);
				} else {
					ivEmpty.setVisibility(View.GONE);
				}
			}
		});

		tvCancel = (TextView) findViewById(R.id.chance_tv_cancel);

		btnAddress.setOnClickListener(this);
		btnDayNum.setOnClickListener(this);
		btnJob.setOnClickListener(this);
		btnMons.setOnClickListener(this);
		btnDegree.setOnClickListener(this);
		btnRegular.setOnClickListener(this);
		btnSalary.setOnClickListener(this);
		tvCancel.setOnClickListener(this);

		hotCompany = (PullToRefreshListView) findViewById(R.id.chance_lv_company);
		hotCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Opens the detail screen through BaseActivity.openActivity; position and id are
				// not read here.
				BaseActivity.openActivity(ChanceActivity.this, PositionInfoActivity.class);
			}
		});

		ivEmpty = (ImageView) findViewById(R.id.chance_iv_empty);
		ivEmpty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				etSearch.setText("");
			}
		});

		adapter = new HotCompanyAdapter(this, jobDataEntities);
		hotCompany.setAdapter(adapter);
		// Attaches the pull listeners once the adapter is set.
		refresh();

		slide_in_left = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		slide_out_right = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);

		viewSwitcher.setInAnimation(slide_in_left);
		viewSwitcher.setOutAnimation(slide_out_right);

		// The two condition bars sit in viewSwitcher; each bar's more button flips to the other
		// one with the slide animations set above.
		bt_more_condition1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewSwitcher.showNext();
			}
		});

		bt_more_condition2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewSwitcher.showPrevious();
			}
		});

	}

	private void refresh() {
		// BOTH enables pull-down to reload the first page and pull-up to fetch the next one.
		hotCompany.setMode(PullToRefreshBase.Mode.BOTH);
		hotCompany
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						// Pull-down restarts at page 1 and replaces the list.
						page = 1;

						msgType = 0;

						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum, page + "",
								mons, degree, regular);

					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						// Requests page + 1 without changing page; handler advances page only when
						// the append succeeds.
						msgType = 1;

						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum,
								(page + 1) + "", mons, degree, regular);

					}
				});

	}

	@Override
	public void onClick(View v) {
		// A chosen filter resets page in onActivityResult, so it searches again from the first
		// page. The request codes 1 to 7 are the cases in onActivityResult.
		switch (v.getId()) {
		case R.id.chance_btn_job:
			startActivityForResult(new Intent(this, JobCategoryActivity.class),
					3);
			break;
		case R.id.chance_btn_address:
			startActivityForResult(new Intent(this, AddressActivity.class), 1);
			break;
		case R.id.chance_btn_day_num:
			startActivityForResult(new Intent(this, DayOfWeekActivity.class),
					2);
			break;
		case R.id.chance_btn_salary:
			startActivityForResult(new Intent(this, SalaryActivity.class), 4);
			break;
		case R.id.chance_btn_prc_mons:
			startActivityForResult(new Intent(this,
					ChanceConditionMonsActivity.class), 5);
			break;
		case R.id.chance_btn_degree:
			startActivityForResult(new Intent(this,
					ChanceConditionDegreeActivity.class), 6);
			break;
		case R.id.chance_btn_regular:
			startActivityForResult(new Intent(this,
					ChanceConditionRegularActivity.class), 7);
			break;
		case R.id.chance_tv_cancel:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed without choosing, such as through the back control of
		// ChanceConditionRegularActivity, returns null data, which leaves filters and list
		// unchanged.
		if (data != null) {
			// Any returned choice restarts from page 1 and replaces the list; the msgType = 0
			// lines in the cases below restate this.
			page = 1;
			msgType = 0;
			switch (requestCode) {
			case 1:
				String tempCity = data.getExtras().getString("cityName");
				if (tempCity != null) {
					// The choice is written to Constant.chooseCity rather than a field of this
					// class, and later searches here send that value.
					Constant.chooseCity = tempCity;
					btnAddress.setText("[" + Constant.chooseCity + "]");

					msgType = 0;

					getData(etSearch.getText().toString(), job,
							Constant.chooseCity, salary, dayNum, page + "",
							mons, degree, regular);

				}
				break;
			case 2:
				dayNum = data.getExtras().getString("dayNum");
				if (dayNum != null) {

					// Empty dayNum means no limit; the break leaves the switch right after this
					// search, so one request is sent.
					if (dayNum.equals("")) {
						btnDayNum.setText("每周工作天数不限");
						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum,
								page + "", mons, degree, regular);
						break;
					}
					// For example, dayNum "3" shows 每周实习3天.
					btnDayNum.setText("每周实习" + dayNum + "天");

					msgType = 0;

					getData(etSearch.getText().toString(), job,
							Constant.chooseCity, salary, dayNum, page + "",
							mons, degree, regular);

				}
				break;
			case 3:
				// A category of 不限 is still shown on the button, but getData sends it as empty.
				job = data.getExtras().getString("jobCategory");
				if (etSearch.getText().toString() != null) {
					btnJob.setText(job);

					msgType = 0;

					getData(etSearch.getText().toString(), job,
							Constant.chooseCity, salary, dayNum, page + "",
							mons, degree, regular);

				}
				break;
			case 4:
				salary = data.getExtras().getString("salary");
				if (salary != null) {
					// "-0" is the no-limit salary value; any other value, such as "100", is shown
					// as 100/天.
					if (salary.equals("-0")) {
						btnSalary.setText("日薪不限");
						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum,
								page + "", mons, degree, regular);
					} else {
						btnSalary.setText(salary + "/天");

						msgType = 0;

						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum, page + "",
								mons, degree, regular);
					}

				}
				break;
			case 5:
				mons = data.getExtras().getString("mons");
				if (mons != null) {
					if (mons.equals("")) {
						btnMons.setText("实习月数不限");
						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum,
								page + "", mons, degree, regular);
					} else {
						// "5" is shown as five months or more; other values, such as "3", show
						// 实习3个月.
						if (mons.equals("5")) {
							btnMons.setText("实习5个月以上");
						} else {
							btnMons.setText("实习" + mons + "个月");
						}

						msgType = 0;

						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum,
								page + "", mons, degree, regular);

					}

				}
				break;
			case 6:
				degree = data.getExtras().getString("degree");
				if (degree != null) {
					if (degree.equals("")) {
						btnDegree.setText("学历不限");
						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum,
								page + "", mons, degree, regular);
						break;
					}
					btnDegree.setText(degree);

					msgType = 0;

					getData(etSearch.getText().toString(), job,
							Constant.chooseCity, salary, dayNum, page + "",
							mons, degree, regular);

				}

				break;
			case 7:
				// regular is the code sent as z, and regular_show is the label put on the button;
				// the picker returns both from the same row.
				regular = data.getExtras().getString("regular");
				regular_show = data.getExtras().getString("regular_show");
				if (regular != null) {
					if (regular.equals("")) {
						btnRegular.setText("可否转正不限");
						getData(etSearch.getText().toString(), job,
								Constant.chooseCity, salary, dayNum,
								page + "", mons, degree, regular);
						break;
					}
					btnRegular.setText(regular_show);

					msgType = 0;

					getData(etSearch.getText().toString(), job,
							Constant.chooseCity, salary, dayNum, page + "",
							mons, degree, regular);

				}
				break;
			default:
				break;
			}
		}
	}

	private void getData(String k, String i, String c, String s, String d,
			String page, String m, String x, String z) {
		// A job category of 不限 means no category filter, so it is sent empty.
		if (i.equals("不限")) {
			i = "";
		}
		// The parameter letters map one to one onto query keys; page arrives as a string, so with
		// page 2 a pull-up passes "3".
		Map<String, String> map = new HashMap<String, String>();
		map.put("k", k);
		map.put("i", i);
		map.put("c", c);
		map.put("s", s);
		map.put("d", d);
		map.put("page", page);
		map.put("m", m);
		map.put("x", x);
		map.put("z", z);

		// The reply goes to handler, which reads msgType and page as they are when it runs.
		NetUtil.sendGetRequest(map, "app/interns/search", handler);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this); // 统计时长
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Paired with the onResume call, so each visit is timed by Umeng analytics.
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
