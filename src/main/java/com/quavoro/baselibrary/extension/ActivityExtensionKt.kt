/*
 * Two Activity helpers: one posts a Runnable on the window's decor view after a delay in
 * milliseconds, and the other registers a StartActivityForResult launcher on a BaseActivity.
 */
package com.quavoro.baselibrary.extension

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quavoro.baselibrary.view.activity.BaseActivity

fun Activity.postOnDecorViewDelayed(delay: Long, runnable: Runnable) {
    this.window.decorView.postDelayed(runnable, delay)
}
/**
 * 快捷方法,注册界面结果
 */
fun BaseActivity.registerStartActivityForResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
    // Like any registerForActivityResult call, this must run before the activity reaches STARTED.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
}
