/*
 * Shows a text bubble in a PopupWindow below an anchor view and can close it after a set time. The
 * setters return the object for chaining, and showAsDropDown reads their values on each call.
 */
package com.quavoro.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavoro.activity.R;

public class PromptDialog {

	private PopupWindow popupWindow;

	private String promptText;

	private int second = 0;

	private TextView prompt_text;

	@SuppressLint("InflateParams")
	public PromptDialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_prompt, null);
		prompt_text = (TextView) view.findViewById(R.id.prompt_text);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public PromptDialog setPromptText(String text) {
		promptText = text;
		return this;
	}

	/**
	 * The value goes to CountDownTimer as milliseconds, so 2000 closes the popup after two
	 * seconds; 0 keeps it open until dismiss is called.
	 */
	public PromptDialog setShowDuring(int time) {
		second = time;
		return this;
	}

	public void showAsDropDown(View view) {
		if (second != 0) {
			new CountDownTimer(second, 500) {

				@Override
				public void onTick(long arg0) {

				}

				@Override
				public void onFinish() {
					dismiss();
				}
			}.start();
		}
		// A null or empty text keeps whatever the text view already shows.
		if (promptText != null && !"".equals(promptText)) {
			prompt_text.setText(promptText);
		}

		popupWindow.showAsDropDown(view, 0, 0);
		
		// These are set after the popup is shown, and update() applies them to the open popup.
		popupWindow.setFocusable(true);

		popupWindow.setOutsideTouchable(true);
		
		popupWindow.update();
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
