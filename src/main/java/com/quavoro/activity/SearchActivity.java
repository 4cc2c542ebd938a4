/*
 * Runs the search screen: a keyword box, a hot-word list fetched from the server, and a list of
 * locally saved past searches. Each way of choosing a keyword (typing and pressing search or
 * enter, tapping a hot word, tapping a history entry) goes through jump2Activity, which opens
 * ChanceActivity with a "hot_word" parameter, and then this activity finishes. Hot words arrive
 * asynchronously: HotWordListView sends a GET whose reply reaches handler, which refills
 * hotWordList in place for the adapter. History is re-read from Util storage on every onResume.
 * The city button round-trips through AddressActivity and writes the shared Constant.chooseCity.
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.quavoro.adapter.HistoryRecordAdapter;
import com.quavoro.adapter.HotWordAdapter;
import com.quavoro.bean.HotWordEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends Activity implements View.OnClickListener {
	// 顶部搜索框
	private EditText etSearch;
	/**
	 * Clear-text button; afterTextChanged keeps it visible only while the box holds at least one
	 * character.
	 */
	private ImageView ivEmpty;
	// 热门搜索列表和adapter
	private List<HotWordEntity> hotWordList = new ArrayList<HotWordEntity>();
	/**
	 * Holds hotWordList by reference, so handler changes that same list and then calls
	 * notifyDataSetChanged instead of building a new adapter.
	 */
	private HotWordAdapter adapter;
	private CustomListView mFilterDetailsListView; // 热门搜索列表
	private JsonData jsonData;
	// 更新热门搜索数据
	Handler handler = new Handler(new Handler.Callback() {
		// Scratch list for the latest parsed reply; it is only read inside handleMessage.
		private List<HotWordEntity> temp;

		@Override
		public boolean handleMessage(Message msg) {
			// msg.obj is expected to be the response body String that NetUtil passes for the
			// "app/joblist" request.
			jsonData = JsonTools.json2Data((String) msg.obj);
			// Only code "100" replaces the list. Any other code leaves the current entries,
			// including the placeholder, and shows the server message.
			if (jsonData.getCode().equals("100")) {
				// Clearing first also removes the single "..." placeholder added in initView, so
				// it disappears once real data arrives.
				hotWordList.clear();
				temp = JsonTools.json2Hotword(jsonData.getMsg());
				for (int i = 0; i < temp.size(); i++) {
					hotWordList.add(temp.get(i));
				}
				// 通知适配器，必须得写
				adapter.notifyDataSetChanged();
			} else {
				// An empty message produces no toast.
				if (!jsonData.getMsg().equals("")) {
					Util.makeText(getApplicationContext(), jsonData.getMsg(), 0);
				}
			}
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});
	/**
	 * Blocks a second submission from repeated editor actions before finish takes effect; onResume
	 * resets it.
	 */
	private boolean isSearching = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		Util.setStatusBarColor(this);
		// initView must run first: HistoryRecord uses lvHistory and the hot-word reply uses
		// adapter, and both are created there.
		initView();
		HistoryRecord();
		HotWordListView();

	};

	/**
	 * 初始化参数和控件
	 */
	private Button chooseCity;
	private TextView cancel;
	private TextView clearHistory;
	private ListView lvHistory;

	private void initView() {
		chooseCity = (Button) findViewById(R.id.search_btn_city);
		chooseCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SearchActivity.this,
						AddressActivity.class);
				// Request code 1 is the one case onActivityResult handles.
				startActivityForResult(intent, 1);
			}
		});
		// Shows the shared city in brackets, for example "[X]" for a stored value X.
		chooseCity.setText("[" + Constant.chooseCity + "]");
		// 初始化对象
		cancel = (TextView) findViewById(R.id.tv_cancel);
		clearHistory = (TextView) findViewById(R.id.clear_record);
		etSearch = (EditText) findViewById(R.id.search_et_search);
		ivEmpty = (ImageView) findViewById(R.id.search_iv_empty);

		mFilterDetailsListView = (CustomListView) findViewById(R.id.hot_word_lv);// 热门搜索List
		lvHistory = (ListView) findViewById(R.id.hitsory_record);
		// 点击事件
		ivEmpty.setOnClickListener(this);
		cancel.setOnClickListener(this);
		clearHistory.setOnClickListener(this);
		// 加载前的占位数据
		for (int i = 0; i < 1; i++) {
			// One placeholder entry so the list is not empty while the request is pending.
			HotWordEntity entity = new HotWordEntity();
			entity.setWord("...");
			hotWordList.add(entity);
		}
		adapter = new HotWordAdapter(this, hotWordList);

		mFilterDetailsListView.setDividerHeight(10);
		mFilterDetailsListView.setDividerWidth(10);
		mFilterDetailsListView.setAdapter(adapter);

		// 两个点击事件
		mFilterDetailsListView
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// arg2 is the tapped position, used directly as an index into hotWordList.
						jump2Activity(hotWordList.get(arg2).getWord());
						// Finishing after the jump means back from the results skips this screen.
						finish();
					}

				});

		adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				return false;
			}
		});

		// 编辑EditText的时候监听回车键进行搜索
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// IME actions can arrive with a null event, so the key-code check needs the null
				// guard.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || // 搜索按钮
						(event != null && event.getKeyCode() == // 回车键
						KeyEvent.KEYCODE_ENTER)) {
					if (!isSearching) {
						isSearching = true;
						String searchWord = etSearch.getText().toString();
						// 添加关键字到本地并跳转到搜索结果页面
						Util.addHistoryRecord(searchWord.trim(), SearchActivity.this);
						jump2Activity(searchWord.trim());
						finish();
					}
					// Returns true even when isSearching blocks the search, so the key is still
					// consumed.
					return true;
				}
				return false;
			}
		});

		// 动态监听editText的变化
		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				if (arg0.length() > 0) {
					ivEmpty.setVisibility(View.VISIBLE);
				} else {
					ivEmpty.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 根据搜索关键字跳转到搜索结果页面
	 *
	 * @param searchWord
	 *            搜索关键字
	 */
	private void jump2Activity(String searchWord) {
		List<NameValuePair> data = new ArrayList<NameValuePair>();
		// The keyword is trimmed again here; callers already pass trimmed text, so the result is
		// the same.
		data.add(new BasicNameValuePair("hot_word", searchWord.trim()));
		BaseActivity.openActivity(this, ChanceActivity.class, data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the city request is handled. resultCode is not checked, so a non-null data Intent
		// is the signal.
		switch (requestCode) {
		case 1: // 城市选择
			if (data != null) {
				String tempCity = data.getExtras().getString("cityName");
				if (tempCity != null) {
					// Writing the static means other screens reading Constant.chooseCity see the
					// new city too.
					Constant.chooseCity = tempCity;
					chooseCity.setText("[" + Constant.chooseCity + "]");
				}
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 历史记录list和adapter
	private List<String> historyList = new ArrayList<String>();
	private HistoryRecordAdapter historyAdapter;

	// 打开历史记录
	private void HistoryRecord() {
		// Only wires the adapter and click listener. The list stays empty until onResume calls
		// reLoadRecord.
		historyAdapter = new HistoryRecordAdapter(SearchActivity.this,
				historyList);
		lvHistory.setAdapter(historyAdapter);
		// 历史记录item点击监听器
		lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 indexes historyList, which holds the entries as last loaded by
				// reLoadRecord.
				jump2Activity(historyList.get(arg2));
				finish();
			}
		});
	}

	/**
	 * 重新获取本地保存的历史记录数据，并通知适配器更新
	 */
	private void reLoadRecord() {
		// Copies into the existing historyList instead of replacing it, because historyAdapter
		// keeps a reference to that list object.
		List<String> temp = Util.getHistoryRecord(this);
		// 清空并重新赋值
		historyList.clear();
		for (int i = 0; i < temp.size(); i++) {
			historyList.add(temp.get(i));
			Util.log(historyList.get(i));
		}
		// 适配器更新
		historyAdapter.notifyDataSetChanged();
		// Resizes lvHistory through GetHeightListview after the row count changes.
		GetHeightListview.setListViewHeightBasedOnChildren(lvHistory);
	}

	@Override
	protected void onResume() {
		// Runs on first start and on every return, so the history shown is always the stored one.
		reLoadRecord();
		isSearching = false;
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * 热门搜索列表后台请求数据
	 */
	private void HotWordListView() {
		Map<String, String> map = new HashMap<String, String>();
		// Sends no query parameters; the JSON reply is delivered to handler.
		NetUtil.sendGetRequest(map, "app/joblist", handler);
	}

	/**
	 * 控件的点击监听器
	 *
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 清空文本事件
			case R.id.search_iv_empty:
				// Setting empty text triggers afterTextChanged, which hides ivEmpty.
				etSearch.setText("");
				break;

			// 取消退出事件
			case R.id.tv_cancel:

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

				// Hides the soft keyboard before onBackPressed leaves the screen.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				onBackPressed();
				break;
			// 清除历史记录
			case R.id.clear_record:
				// Clears storage and then reloads, so the list empties and its height is
				// recalculated.
				Util.clearHistoryRecord(this);
				// 重新加载历史记录
				reLoadRecord();
				// 提示用户
				Util.makeText(getApplicationContext(), "清除完毕~", 0);
				break;
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();

	}
}
