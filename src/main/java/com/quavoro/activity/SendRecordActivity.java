/*
 * Shows the send-record screen by loading activity_send_record as its layout.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.os.Bundle;

public class SendRecordActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_record);
	}
}
