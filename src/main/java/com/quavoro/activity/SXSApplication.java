/*
 * Application subclass that only adds a short toast when the system reports low memory.
 */
package com.quavoro.activity;

import android.app.Application;

import com.quavoro.util.Util;

public class SXSApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onLowMemory() {
		Util.makeText(getApplicationContext(), "内存不足", 0);
		super.onLowMemory();
	}

}
