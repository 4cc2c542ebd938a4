/*
 * Hosts the app's four main tabs, each running its own activity, and switches between them when
 * one of four radio buttons is clicked. initView binds the buttons, then initTab fills the tab
 * host with tags that onClick looks up by name. The tab host and buttons are kept in static fields
 * so the child screens can jump back to the first tab. On destroy, the chosen city held in
 * Constant is written to preferences.
 */
package com.quavoro.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.quavoro.util.Constant;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;

public class MainActivity extends TabActivity implements View.OnClickListener {
	/**
	 * Static and assigned only in initTab, so it stays null until this activity has been created
	 * once; the child tabs use it to switch tabs on back.
	 */
	public static TabHost tabHost;
	public static RadioButton chance;
	public static RadioButton discover;
	public static RadioButton my;
	public static RadioButton msg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		Util.setStatusBarColor(this);
		initView();
		initTab();
	}

	private void initView() {
		chance = (RadioButton) findViewById(R.id.main_menu_rg_chance);
		discover = (RadioButton) findViewById(R.id.main_menu_rg_discover);
		my = (RadioButton) findViewById(R.id.main_menu_rg_my);
		msg = (RadioButton) findViewById(R.id.main_menu_rg_msg);
		chance.setOnClickListener(this);
		discover.setOnClickListener(this);
		my.setOnClickListener(this);
		msg.setOnClickListener(this);
	}

	private void initTab() {
		tabHost = getTabHost();

		// The order of addTab fixes the indexes 0 to 3, so setCurrentTab(0) in other screens lands
		// on "chance". Each tag here must match a string used in onClick.
		tabHost.addTab(tabHost
				.newTabSpec("chance")
				.setIndicator("chance")
				.setContent(
						new Intent(MainActivity.this, HotCompanyActivity.class)));

		tabHost.addTab(tabHost
				.newTabSpec("message")
				.setIndicator("message")
				.setContent(
						new Intent(MainActivity.this, MessageActivity.class)));

		tabHost.addTab(tabHost.newTabSpec("discover")
				.setIndicator("discover")
				.setContent(
						new Intent(MainActivity.this, DiscoverActivity.class)));

		tabHost.addTab(tabHost.newTabSpec("my").setIndicator("my")
				.setContent(new Intent(MainActivity.this, MyActivity.class)));

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		// 保存用户选择的城市作为记忆
		PreferencesUtil.record(getApplicationContext(), "user", "chooseCity",
				Constant.chooseCity);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by view id. Any other view falls to the default branch and leaves
		// the current tab unchanged.
		switch (v.getId()) {
		case R.id.main_menu_rg_chance:
			tabHost.setCurrentTabByTag("chance");
			break;
		case R.id.main_menu_rg_msg:
			tabHost.setCurrentTabByTag("message");
			break;
		case R.id.main_menu_rg_discover:
			tabHost.setCurrentTabByTag("discover");
			break;
		case R.id.main_menu_rg_my:
			tabHost.setCurrentTabByTag("my");
			break;

		default:
			break;
		}
	}

}
