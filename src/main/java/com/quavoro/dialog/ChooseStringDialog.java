/*
 * Shows a list of strings in a dialog with an optional title, an optional extra text line and a
 * cancel button that closes it. Callers set the data, listeners, adapter and texts before the
 * first show(), because onCreate builds the views from those fields only once. Without a custom
 * adapter, a row tap passes the string and its position to the choose listener and then closes the
 * dialog. A custom item listener, if set, replaces that handler.
 */
package com.quavoro.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavoro.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseStringDialog extends Dialog {

	private Context context;

	private ListView chooseString;

	private TextView cancel;

	private String title = "";

	private String email = "";

	private TextView choosetitle;

	private TextView tvBouns;

	private View choose_blank;

	private StringChooseLinsener chooseLinsener;

	private BaseAdapter baseAdapter = null;

	private List<String> data;

	private AdapterView.OnItemClickListener itemClickListener;

	public ChooseStringDialog(Context context, List<String> data) {
		super(context);
		this.context = context;
		this.data = data;
		// A null list is replaced with an empty one, so the default adapter and data.get always
		// have a list to work on.
		if (this.data == null) {
			this.data = new ArrayList<String>();
		}
	}

	/**
	 * 点击监听
	 * 
	 * @param itemClickListener
	 */
	public void setOnItemClick(
			AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnStringChooseLinsener(StringChooseLinsener chooseLinsener) {
		this.chooseLinsener = chooseLinsener;
	}

	/**
	 * 左边有邮币
	 * 
	 * @param email
	 */
	public void setEmailText(String email) {
		this.email = email;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_strings);
		initView();
	}

	public void setAdapter(BaseAdapter baseAdapter) {
		this.baseAdapter = baseAdapter;
	}

	public void setMyTitle(String title) {
		this.title = title;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	private void initView() {
		chooseString = (ListView) findViewById(R.id.choose_string);
		cancel = (TextView) findViewById(R.id.string_tv_cancle);
		choosetitle = (TextView) findViewById(R.id.choose_title);
		tvBouns = (TextView) findViewById(R.id.choose_bouns);
		choose_blank = findViewById(R.id.choose_blank);
		// An empty email string hides the label and shows the blank spacer view instead; any other
		// value is shown and the spacer is hidden.
		if ("".equals(email)) {
			tvBouns.setVisibility(View.GONE);
			choose_blank.setVisibility(View.VISIBLE);
		} else {
			tvBouns.setText(email);
			choose_blank.setVisibility(View.GONE);
		}

		if (title.length() > 0) {
			choosetitle.setText(title);
		}

		// A caller's adapter is used as is and gets no default click handling. Otherwise an
		// ArrayAdapter over data is built with a handler that reports the tapped row, e.g.
		// position 2 reports data.get(2) and 2.
		if (baseAdapter != null) {
			chooseString.setAdapter(baseAdapter);
		} else {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
					R.layout.item_string, R.id.choose_string, data);
			chooseString.setAdapter(adapter);
			chooseString.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					chooseLinsener.onClick(data.get(position), position);
					dismiss();
				}
			});
		}
		// This is set after the default handler, so it replaces it whichever adapter is in use.
		if (itemClickListener != null) {
			chooseString.setOnItemClickListener(itemClickListener);
		}
		cancel.setOnClickListener(clickListener);
	}

	@SuppressLint("NewApi")
	@Override
	public void show() {
		// Activity.isDestroyed exists from API 17 on; on those versions the dialog is not shown
		// when the context is missing or its activity is destroyed.
		if (Build.VERSION.SDK_INT >= 17) {
			if (context == null || ((Activity) context).isDestroyed()) {
				return;
			} else {
				super.show();
			}
		} else {
			super.show();
		}

	}

	public static interface StringChooseLinsener {
		public void onClick(String text, int position);
	}
}
