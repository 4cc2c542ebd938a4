/*
 * Lets the user pick up to two cities from a server-supplied grouped list and returns them as the
 * "cityName" result extra. getCityList requests the list; the handler drops the first group and
 * every "全国" entry, counts the remaining entries, and only then builds the always-expanded list.
 * Taps go through the adapter callback, which finishes as soon as a second city is chosen, while
 * the OK button returns whatever is selected so far.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.quavoro.R;
import com.quavoro.adapter.WannaCityAdapter;
import com.quavoro.bean.CityChildEntity;
import com.quavoro.bean.CityGroupEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressWannaActivity extends Activity {
	private ExpandableListView elvCity;

	/**
	 * Number of city entries left after filtering, counting a city once for each group it appears
	 * in.
	 */
	private int cityCount = 0;
	/**
	 * Every distinct city tapped while the screen is open; it is never cleared, even when a
	 * selection is undone.
	 */
	private List<String> choosedCity = new ArrayList<>();
	/**
	 * The current single selection, or "" when none; the second tap joins it with the new city as
	 * "first,second".
	 */
	private String chooseCity = "";
	private int chooseCount = 0;
	private Button address_wanna_ok;

	private List<CityGroupEntity> cityGroupEntities = new ArrayList<>();

	private WannaCityAdapter adapter;
	private JsonData jsonData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_address_wanna);
		initView();
		getCityList();
	}

	private void initExpandableListView() {
		WannaCityAdapter.WannaCityList cityList = new WannaCityAdapter.WannaCityList() {
			@Override
			public void onClick(String select) {
				int i;
				// Tapping the current selection again undoes it and brings chooseCount back down.
				if (chooseCity.equals(select)) {
					chooseCount--;
					chooseCity = "";
				} else {
					chooseCount++;
					for (i = 0; i < choosedCity.size(); i++) {
						if (choosedCity.get(i).equals(select)) {
							break;
						}
					}
					if (i == choosedCity.size()) {
						choosedCity.add(select);
					}
					// When the distinct tapped cities reach cityCount, the result is "全国" instead
					// of a pair.
					if (choosedCity.size() == cityCount) {
						Util.makeText(AddressWannaActivity.this, "恭喜你选中了全国！(^o^)/YES！", Toast.LENGTH_SHORT);
						Intent intent = new Intent();
						intent.putExtra("cityName", "全国");
						setResult(RESULT_OK, intent);
						finish();
						return;
					}
					// Example: tap "北京" (count 1, chooseCity "北京"), then "上海" (count 2) returns
					// "北京,上海"; tapping "北京" twice instead brings the count back to 0.
					if (chooseCount == 2) {
						Intent intent = new Intent();
						intent.putExtra("cityName", chooseCity + "," + select);
						setResult(RESULT_OK, intent);
						finish();
						return;
					}
					// Reached only on the first selection, when chooseCity is "", so it becomes
					// just select.
					chooseCity = chooseCity + select;
				}
			}
		};
		adapter = new WannaCityAdapter(this, cityGroupEntities, cityList);
		elvCity.setAdapter(adapter);
		// 去掉默认的indicator
		elvCity.setGroupIndicator(null);
		// 设置默认选中指定项
		elvCity.setSelection(0);
		int groupCount = elvCity.getCount();
		for (int i = 0; i < groupCount; i++) {
			elvCity.expandGroup(i);
		}
		elvCity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		elvCity.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
				return false;
			}
		});
	}

	private void getCityList() {
		Map<String, String> map = new HashMap<>();
		NetUtil.sendGetRequest(map, "app/citylist", handler);
	}

	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			jsonData = JsonTools.json2Data((String) msg.obj);
			if (jsonData.getCode().equals("100")) {
				// The list is replaced rather than merged, and the first server group is not shown
				// on this screen.
				cityGroupEntities = JsonTools.json2CityGroup(jsonData.getMsg());
				if (cityGroupEntities.size() > 0) {
					cityGroupEntities.remove(0);
				}
				for (int i = 0; i < cityGroupEntities.size(); i++) {
					for (int j = 0; j < cityGroupEntities.get(i).getCityList().size(); j++) {
						if ("全国".equals(cityGroupEntities.get(i).getCityList().get(j).getCityName())) {
							// The j-- makes the loop recheck the same index, which now holds the
							// entry that followed the removed one.
							cityGroupEntities.get(i).getCityList().remove(j--);
						} else {
							cityCount++;
						}
					}
				}
				// The list gets its adapter only after a successful response; until then taps
				// cannot select anything.
				initExpandableListView();
			} else {
				if (jsonData.getMsg() != null && !"".equals(jsonData.getMsg())) {
					Util.makeText(getApplicationContext(), jsonData.getMsg(), Toast.LENGTH_SHORT);
				}
			}
			return false;
		}
	});

	private void initView() {
		elvCity = (ExpandableListView) findViewById(R.id.el_city_wanna);
		address_wanna_ok = (Button) findViewById(R.id.address_wanna_ok);

		address_wanna_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				// Returns "" when nothing is selected, or the one selected city.
				intent.putExtra("cityName", chooseCity);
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
