/*
 * Activity helpers. One posts a runnable to the window's decor view after a delay. The other
 * registers a start-for-result launcher on a BaseActivity.
 */
package com.quavoro.base.extension

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.quavoro.baselibrary.view.activity.BaseActivity

/**
 * view延时之后在主线程执行
 * @param delayMills 延时执行时长
 */
fun Activity.postDelayedOnDecorView(delayMills: Long, runnable: Runnable) {
    // The delay is in milliseconds, as View.postDelayed expects.
    window.decorView.postDelayed(runnable, delayMills)
}


/**
 * The Activity Result API requires this call before the activity reaches STARTED. The returned
 * launcher starts an Intent and delivers the ActivityResult to callback.
 */
fun registerStartActivityForResult(
    activity: BaseActivity,
    callback: ActivityResultCallback<ActivityResult>,
): ActivityResultLauncher<android.content.Intent> =
    activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
