/*
 * Lets the user pick one city from a grouped, always-expanded list and returns it to the caller as
 * the "cityName" result extra, also storing it in Constant.chooseCity. initView inserts a
 * placeholder group at index 0 for the located city, then getCityList fills the following groups
 * from a copy cached in preferences, builds the list, asks the server for a fresh list and starts
 * positioning. The handler merges the server list into the same group list and refreshes the
 * cache, while the location listener rewrites the single child of group 0 once.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quavoro.R;
import com.quavoro.adapter.CityAdapter;
import com.quavoro.bean.CityChildEntity;
import com.quavoro.bean.CityGroupEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.util.Constant;
import com.quavoro.util.JsonTools;
import com.quavoro.util.NetUtil;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends Activity {
	private LinearLayout address_ll_back;

	private ExpandableListView elvCity;
	/**
	 * Index 0 is the located-city group added in initView; groups from the cache or the server
	 * start at index 1, which both the location search and the server merge rely on.
	 */
	private List<CityGroupEntity> cityGroupEntities = new ArrayList<>();

	private CityAdapter adapter;

	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private AMapLocationListener mLocationListener;

	private JsonData jsonData;

	private TextView tv_location_city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_address);
		Util.setStatusBarColor(AddressActivity.this);
		initView();
	}

	/**
	 * Starts high-accuracy positioning with address lookup; although the option repeats every 2000
	 * ms, the listener stops the client after its first callback, so at most one result is used.
	 */
	private void loction() {
		mLocationListener = new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation amapLocation) {
				if (amapLocation != null) {
					if (amapLocation.getErrorCode() == 0) {
						// 在已知城市中查找定位所在的城市，找不到时显示“全国”
						boolean isOk = false;
						String location = amapLocation.getCity();
						// Starts at 1 to skip the located-city group itself; matching is by
						// substring, so a located name such as "成都市" contains the entry "成都" and
						// is shortened to it; the first match in list order wins and ends both
						// loops.
						for (int i = 1; i < cityGroupEntities.size() && !isOk; i++) {
							for (int j = 0; j < cityGroupEntities.get(i).getCityList().size() && !isOk; j++) {
								if (location.contains(cityGroupEntities.get(i).getCityList().get(j).getCityName())) {
									location = cityGroupEntities.get(i).getCityList().get(j).getCityName();
									isOk = true;
								}
							}
						}
						if (isOk) {
							cityGroupEntities.get(0).getCityList().get(0).setCityName(location);
						} else {
							cityGroupEntities.get(0).getCityList().get(0).setCityName("全国");
						}
					} else {
						Util.makeText(AddressActivity.this, "定位失败,请手动选择", Toast.LENGTH_SHORT);
						cityGroupEntities.get(0).getCityList().get(0).setCityName("全国");
						//显示错误信息ErrCode是错误码，errInfo是错误信息。
						Util.log("定位错误, 错误码:" + amapLocation.getErrorCode()
								+ ", 错误信息:" + amapLocation.getErrorInfo(), 101);
					}
					// Runs only when a result arrived; with a null result the refresh is skipped
					// but the client is still stopped below.
					adapter.notifyDataSetChanged();
				}
				// 只取一次定位结果
				mlocationClient.stopLocation();
			}
		};
		mlocationClient = new AMapLocationClient(getApplicationContext());
		mlocationClient.setLocationListener(mLocationListener);
		mLocationOption = new AMapLocationClientOption();
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		mLocationOption.setNeedAddress(true);
		mLocationOption.setOnceLocation(false);
		mLocationOption.setWifiActiveScan(true);
		mLocationOption.setMockEnable(false);
		mLocationOption.setInterval(2000);
		mlocationClient.setLocationOption(mLocationOption);
		mlocationClient.startLocation();
	}

	/**
	 * Creates a new adapter over the shared group list on each call, so calling it again after the
	 * server merge also expands any groups the server added.
	 */
	private void initExpandableListView() {
		CityAdapter.CityList cityList = new CityAdapter.CityList() {
			@Override
			public void onClick(String select, int position) {
				Intent intent = new Intent();
				intent.putExtra("cityName", select);
				// Besides the result extra, the choice is kept in Constant.chooseCity for code
				// that reads it directly.
				Constant.chooseCity = select;
				setResult(RESULT_OK, intent);
				finish();
			}
		};
		adapter = new CityAdapter(this, cityGroupEntities, cityList);
		elvCity.setAdapter(adapter);
		// 去掉默认的indicator
		elvCity.setGroupIndicator(null);
		// 设置默认选中指定项
		elvCity.setSelection(0);
		// Right after setAdapter no group is expanded, so the flat item count equals the number of
		// groups.
		int groupCount = elvCity.getCount();
		for (int i = 0; i < groupCount; i++) {
			elvCity.expandGroup(i);
		}
		elvCity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Consuming group clicks keeps every group expanded.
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
		// An empty stored value means no list is cached yet, so a built-in list in the same JSON
		// shape is recorded first; after that the list shows at once from the cache, before the
		// server replies.
		if ("".equals(PreferencesUtil.get(getApplicationContext(), "city", "cityList"))) {
			PreferencesUtil.record(getApplicationContext(), "city", "cityList", "[[\"热门城市\", " +
					"\"全国\", \"北京\", \"成都\", \"大连\", \"广州\", \"杭州\", \"南京\", \"上海\", \"深圳\"," +
					" \"苏州\", \"天津\", \"武汉\", \"西安\"], [\"ABCDEF\", \"北京\", \"成都\", \"重庆\"," +
					" \"长春\", \"长沙\", \"大庆\", \"大连\", \"佛山\", \"福州\"], [\"GHIJ\", \"广州\"," +
					" \"贵阳\", \"合肥\", \"哈尔滨\", \"杭州\", \"海口\", \"海外\", \"济南\"], " +
					"[\"KLMN\", \"昆明\", \"兰州\", \"南京\", \"南宁\", \"南昌\", \"宁波\"], [\"OPQR\", \"澳门\"," +
					" \"青岛\"], [\"STUV\", \"上海\", \"沈阳\", \"深圳\", \"石家庄\", \"苏州\", \"韶关\", \"天津\"," +
					" \"太原\"], [\"WXYZ\", \"无锡\", \"武汉\", \"厦门\", \"西安\", \"香港\", \"其它\", \"珠海\"," +
					" \"郑州\"]]");
		}
		String cityList = PreferencesUtil.get(getApplicationContext(), "city", "cityList");
		List<CityGroupEntity> temp = JsonTools.json2CityGroup(cityList);
		for (int i = 0; i < temp.size(); i++) {
			cityGroupEntities.add(temp.get(i));
		}
		// The list is built before the request and positioning start because the location listener
		// dereferences adapter in its callback.
		initExpandableListView();
		Map<String, String> map = new HashMap<>();
		NetUtil.sendGetRequest(map, "app/citylist", handler);
		loction();
	}

	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Code "100" means msg carries the city-list JSON; any other code treats msg as an
			// optional error text.
			jsonData = JsonTools.json2Data((String) msg.obj);
			if (jsonData.getCode().equals("100")) {
				List<CityGroupEntity> temp = JsonTools.json2CityGroup(jsonData.getMsg());
				for (int i = 0; i < temp.size(); i++) {
					// Server group i goes into slot i+1 so the located-city group stays untouched;
					// with 7 cached groups (8 slots) and 7 server groups every slot is
					// overwritten, extra server groups are appended, and cached groups past the
					// server's count stay.
					if (i < cityGroupEntities.size() - 1) {
						cityGroupEntities.get(i + 1).setCityLabel(temp.get(i).getCityLabel());
						cityGroupEntities.get(i + 1).setCityList(temp.get(i).getCityList());
					} else {
						cityGroupEntities.add(temp.get(i));
					}
				}
				adapter.notifyDataSetChanged();
				// The cache is rewritten only when the text differs, so the next opening starts
				// from the latest list.
				if (!PreferencesUtil.get(getApplicationContext(), "city", "cityList").equals(jsonData.getMsg())) {
					PreferencesUtil.record(getApplicationContext(), "city", "cityList", jsonData.getMsg());
				}
				initExpandableListView();
			} else {
				if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
					Util.makeText(getApplicationContext(), jsonData.getMsg(), Toast.LENGTH_SHORT);
				}
			}
			return false;
		}
	});

	private void initView() {
		elvCity = (ExpandableListView) findViewById(R.id.el_city);
		address_ll_back = (LinearLayout) findViewById(R.id.address_ll_back);

		CityGroupEntity entities = new CityGroupEntity();
		entities.setCityLabel("定位城市");

		cityGroupEntities.add(0, entities);
		List<CityChildEntity> list = new ArrayList<>();
		list.add(new CityChildEntity("定位中..."));
		cityGroupEntities.get(0).setCityList(list);

		address_ll_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AddressActivity.this.onBackPressed();
			}
		});
		getCityList();
	}

	@Override
	protected void onResume() {
		// Reports the page to the analytics session; paired with the call in onPause.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The client exists only once getCityList has run; stopping and destroying it ends
		// positioning when the screen closes.
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		super.onDestroy();
	}
}
