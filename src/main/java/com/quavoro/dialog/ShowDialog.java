/*
 * Shows a list of ad entries in a dialog; when there are no ads to show, it may open
 * EvaluateDialog instead. The constructors pick which ads to keep. Ads kept by the filtering
 * constructors are marked as seen in the ad preferences when the dialog is built, whether or not
 * it is later shown. show() then chooses between the ad list and the 30-day evaluate prompt.
 */
package com.quavoro.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.quavoro.activity.R;
import com.quavoro.adapter.AdverAdpter;
import com.quavoro.bean.ADEntity;
import com.quavoro.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowDialog extends Dialog {

	private List<ADEntity> data = new ArrayList<ADEntity>();;

	private AdverAdpter adpter;

	private ListView adver_list;

	private Context context;

	public ShowDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ShowDialog(Context context, int theme, List<ADEntity> inData) {
		super(context, theme);
		this.context = context;
		for (int i = 0; i < inData.size(); i++) {
			// Keeps only ads with no stored value under their uuid and stores "ignore" for each ad
			// it keeps, so a later instance skips them.
			if ("".equals(PreferencesUtil.get(context, "ad",
					inData.get(i).getUuid()))) {
				data.add(inData.get(i));
				PreferencesUtil.record(context, "ad", inData.get(i).getUuid(),
						"ignore");
			}
		}
	}

	public ShowDialog(Context context, int theme, List<ADEntity> inData,
			boolean isShowAll) {
		super(context, theme);
		this.context = context;
		for (int i = 0; i < inData.size(); i++) {
			// isShowAll keeps every ad and leaves the preferences untouched.
			if (isShowAll) {
				data.add(inData.get(i));
			} else {
				if ("".equals(PreferencesUtil.get(context, "ad",
						inData.get(i).getUuid()))) {
					data.add(inData.get(i));
					PreferencesUtil.record(context, "ad",
							inData.get(i).getUuid(), "ignore");
				}
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void show() {
		if (Build.VERSION.SDK_INT >= 17) {
			if (context == null || ((Activity) context).isDestroyed()) {
				return;
			}
		}
		if (data.size() != 0) {
			super.show();
		} else {
			long waitTime = 0;
			// With no stored time, the current time is stored, so the first prompt waits 30 days
			// from this call.
			if ("".equals(PreferencesUtil.get(context, "systeminfo",
					"evaluateTime"))) {
				waitTime = System.currentTimeMillis();
				PreferencesUtil.record(context, "systeminfo", "evaluateTime", ""
						+ waitTime);
			} else {
				waitTime = Long.valueOf(PreferencesUtil.get(context,
						"systeminfo", "evaluateTime"));
			}
			// 30 天
			if (System.currentTimeMillis() - waitTime > 30L * 24 * 60 * 60 * 1000) {
				// This is reached once the gap exceeds 2,592,000,000 ms, e.g. a time stored on day
				// 0 and a call on day 31. The stored time is then reset to now.
				EvaluateDialog edialog = new EvaluateDialog(context);
				edialog.show();
				PreferencesUtil.record(context, "systeminfo", "evaluateTime", ""
						+ System.currentTimeMillis());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_ad);
		if (data == null) {
			data = new ArrayList<>();
		}
		initView();
	}

	private void initView() {
		adver_list = (ListView) findViewById(R.id.adver_list);
		adpter = new AdverAdpter(context, data, this);
		adver_list.setAdapter(adpter);
	}
}
