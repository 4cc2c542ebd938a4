/*
 * Base dialog whose window slides in from the right edge with transparent system bars and
 * immersive fullscreen flags. Subclasses supply the content, and touching outside or pressing back
 * cancels it.
 */
package com.quavoro.tv.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quavoro.tv.R

abstract class BaseVideoLandRightDialog(context: Context) :
  Dialog(context, R.style.TransparentDialog) {

  /**
   * Calls Dialog's own setOnDismissListener through super, so any override of that method in a
   * subclass is bypassed.
   */
  fun assignDismissListener(listener: DialogInterface.OnDismissListener?) {
    super.setOnDismissListener(listener)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setCanceledOnTouchOutside(true)
    setCancelable(true)
    window?.run {
      setGravity(Gravity.END)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // A colour of 0 is fully transparent; it only takes effect because
      // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added first.
      statusBarColor = 0
      navigationBarColor = 0
      setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
      //沉浸式全屏，隐藏状态栏和导航栏
      decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
  }
}
