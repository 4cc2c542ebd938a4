/*
 * Shows a single web page in a WebView with zoom turned on, and closes when the back bar is
 * tapped.
 */
package com.quavoro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

public class DiscoverContentActivity extends Activity {

	private LinearLayout back;
	private WebView wv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover_content);
		initView();
	}
	
	private void initView() {
		back=(LinearLayout) findViewById(R.id.discover_ll_back);
		
		wv = (WebView) findViewById(R.id.wb_content);
        WebSettings settings = wv.getSettings();
        // 0 is View.SCROLLBARS_INSIDE_OVERLAY, which draws the scroll bars over the content
        // instead of beside it.
        wv.setScrollBarStyle(0);
        // Built-in zoom controls work only when zoom support is also enabled, so both settings are
        // set.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // The address is fixed here, so every launch shows the same page whatever intent started
        // the activity.
        wv.loadUrl("http://www.baidu.com");
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private ProgressDialog pd;
	Handler handler;

    @Override
    protected void onResume() {
        // Reports each resume and pause of this screen to the Umeng analytics agent.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
