package com.quavoro.activity.job.webview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebSettings
import com.quavoro.baselibrary.webview.SxsWebView

class NestedWebView(context: Context, attrs: AttributeSet? = null) : SxsWebView(context, attrs) {

    init {
        // Pages are always loaded from the network, never from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The back key walks the page history while there is one
        setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && this.canGoBack()) {
                goBack()
                true
            } else false
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Hand horizontal scrolling back to the parent once the page hits its edge
        if (clampedX) {
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Each gesture first claims the touch stream from the parent; onOverScrolled releases
            // it once the page cannot scroll further sideways.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
