/*
 * Offers three choices: open an intent from Util, ask later, or ignore. Each choice closes the
 * dialog and records evaluateTime in the systeminfo preferences, which ShowDialog reads to decide
 * when to show this dialog again.
 */
package com.quavoro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavoro.activity.R;
import com.quavoro.util.PreferencesUtil;
import com.quavoro.util.Util;

public class EvaluateDialog extends Dialog {
	private Context context;
	private TextView go;
	private TextView nextTime;
	private TextView ignore;
	private int width;

	public EvaluateDialog(Context context) {
		super(context);
		this.context = context;
		// The stored width must parse as an integer. initView sets the dialog to 80% of it, e.g.
		// 1080 gives 864.
		width = Integer.valueOf(PreferencesUtil.get(context, "systeminfo",
				"width"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_evaluate);
		initView();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
			switch (v.getId()) {
			case R.id.evaluate_go:
				Intent i = Util.getIntent(context);
				boolean b = Util.judge(context, i);
				if (!b) {
					context.startActivity(i);
				}
				// ShowDialog subtracts this value from the current time. The gap is negative, so
				// its 30-day check does not pass.
				PreferencesUtil.record(context, "systeminfo", "evaluateTime",
						"9999999999999");
				break;
			case R.id.evaluate_next_time:
				// Storing the current time restarts the 30-day wait in ShowDialog.
				PreferencesUtil.record(context, "systeminfo", "evaluateTime", ""
						+ System.currentTimeMillis());
				break;
			case R.id.evaluate_ignore:
				PreferencesUtil.record(context, "systeminfo", "evaluateTime",
						"9999999999999");
				break;
			}
		}
	};

	private void initView() {
		go = (TextView) findViewById(R.id.evaluate_go);
		nextTime = (TextView) findViewById(R.id.evaluate_next_time);
		ignore = (TextView) findViewById(R.id.evaluate_ignore);
		go.setOnClickListener(clickListener);
		nextTime.setOnClickListener(clickListener);
		ignore.setOnClickListener(clickListener);
		getWindow().getAttributes().width = (int) (width * 0.8);
	}

	public interface InputDoneLinstener {
		public void inputDone(String string);
	}
}
