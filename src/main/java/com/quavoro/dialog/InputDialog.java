/*
 * Collects one line of text with an optional title, starting text and length limit, and passes the
 * text to a listener when done is pressed. The setters return the dialog for chaining. They take
 * effect only if called before the first show(), because initView reads them once in onCreate.
 * Cancel and done both close the dialog, but only done reports the text.
 */
package com.quavoro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.util.PreferencesUtil;

public class InputDialog extends Dialog {

	private EditText input; // 输入框

	private TextView inputNum; // 字数

	private TextView title; // 头部

	private String stringTitle = ""; // 头部

	private String stringContent = ""; // 输入框中的字符串

	/**
	 * Integer.MAX_VALUE means no limit: the length filter then never trims, and the counter is
	 * left unchanged.
	 */
	private int maxLength = Integer.MAX_VALUE; // 输入长度(默认最大值)

	private TextView cancel; // 取消

	private TextView done; // 完成

	private int width;

	private InputDoneLinstener inputDoneLinstener;

	public InputDialog(Context context) {
		super(context);
		width = Integer.valueOf(PreferencesUtil.get(context, "systeminfo", "width"));
	}

	public InputDialog setInputDoneLinstener(
			InputDoneLinstener inputDoneLinstener) {
		this.inputDoneLinstener = inputDoneLinstener;
		return this;
	}

	/**
	 * This takes a String, so it overloads Dialog.setTitle(CharSequence) instead of replacing it.
	 * The value goes into the layout's header text, not the window title.
	 */
	public InputDialog setTitle(String title) {
		stringTitle = title;
		return this;
	}

	public InputDialog setInitString(String content) {
		stringContent = content;
		return this;
	}

	public InputDialog setMaxLength(int length) {
		maxLength = length;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_input);
		initView();
	}

	private void initView() {
		title = (TextView) findViewById(R.id.input_title);
		input = (EditText) findViewById(R.id.inputString);
		cancel = (TextView) findViewById(R.id.input_cancel);
		done = (TextView) findViewById(R.id.input_done);
		inputNum = (TextView) findViewById(R.id.inputNum);

		if (!stringTitle.equals("")) {
			title.setText(stringTitle);
		}
		if (!stringContent.equals("")) {
			input.setText(stringContent);
			// Puts the cursor after the starting text.
			input.setSelection(stringContent.length());
		}

		input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
		input.addTextChangedListener(new TextWatcher() {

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

				// With a limit set, the counter shows the typed length over the limit, e.g. 5
				// characters with a limit of 20 gives "5/20".
				if (maxLength != Integer.MAX_VALUE)
					inputNum.setText(arg0.toString().length() + "/" + maxLength);
			}
		});

		done.setOnClickListener(clickListener);
		cancel.setOnClickListener(clickListener);
		
		getWindow().getAttributes().width = (int) (width * 0.8);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The dialog is dismissed first, but its views still hold the text, so done can read
			// input afterwards.
			dismiss();
			switch (v.getId()) {
			case R.id.input_done:
				String string = input.getText().toString();
				inputDoneLinstener.inputDone(string);
				break;
			}
		}
	};

	public static interface InputDoneLinstener {
		public void inputDone(String string);
	}

}
