/*
 * Provides a click listener base that forwards a click to onSingleClick only when at least 500 ms
 * have passed since the last accepted click.
 */
package com.quavoro.viewdialog

import android.view.View

/**
 * 防止短时间多次点击
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val timeInterval = currentTime - lastClickTime
        // A click 300 ms after the last accepted one is dropped without resetting the timer; a
        // negative interval, from the clock moving back, is let through.
        if (timeInterval < 500 && timeInterval >= 0) {
            return
        }
        lastClickTime = currentTime
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)
}
