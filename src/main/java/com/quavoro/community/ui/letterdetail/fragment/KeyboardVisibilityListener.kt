/*
 * On every global layout pass, estimates the soft keyboard height for InputDialog as the decor
 * root height minus the bottom divider, the input layout and the status bar, then also minus the
 * navigation bar when that bar is visible and not hidden by flags. A positive height marks the
 * dialog as sending, and a height of 0 while sending and showing dismisses it and clears the flag.
 * Each result is passed with 1f to submitCallback, but only while the dialog has a window.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import com.quavoro.ktutils.KtUtilCode

class KeyboardVisibilityListener(private val dialog: InputDialog) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        dialog.run {
            // rootView高度 - 输入框父布局高度(约等于键盘高度)
            (if (window == null) null else binding.bottomDivider)?.let { dividier ->
                val screenHeight = activity.window.decorView.rootView.height
                // 底部分割线 + 输入框父布局
                val hintHeight = dividier.height + binding.inputLayout.root.height

                var statusBarHeight = 0;
                // On API 30 and above the status bar inset comes from the current window metrics;
                // older versions read the framework dimen and keep 0 if it is absent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    statusBarHeight =
                        activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                            WindowInsets.Type.statusBars()
                        ).top - 0
                } else {
                    val resourceId = activity.resources
                        .getIdentifier("status_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        statusBarHeight = activity.resources
                            .getDimensionPixelSize(resourceId) - 0

                    }
                }

                // 减去状态栏高度，导航栏可见时下面再减去导航栏高度
                val keyboardHeight =
                    screenHeight - (hintHeight + statusBarHeight)
                // 导航栏是否存在且未被隐藏
                fun isFitsNavigation(): Boolean {
                    val rootView = activity.window.decorView as ViewGroup
                    var hasNavigationBar = false
                    // Searches the decor children for a visible view whose resource entry name is
                    // navigationBarBackground; views with no id are skipped before the name
                    // lookup.
                    for (index in 0..<rootView.childCount) {
                        val view = rootView.getChildAt(index)
                        val id = view.id
                        if (id != View.NO_ID && "navigationBarBackground" == KtUtilCode.getApplication().resources.getResourceEntryName(
                                id
                            ) && view.visibility == View.VISIBLE
                        ) {
                            hasNavigationBar = true
                            break
                        }
                    }
                    if (!hasNavigationBar) return false
                    @Suppress("DEPRECATION")
                    val disable = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Even a visible bar is not counted when the legacy hide-navigation flag is
                    // set on the decor view.
                    return rootView.systemUiVisibility and disable == 0
                }

                // Example: root 2400, divider 1, input layout 150 and status bar 80 give 2169;
                // with a counted 130 navigation bar the offset becomes 2039.
                val shouldOffset = if (isFitsNavigation()) {
                    keyboardHeight - if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                            WindowInsets.Type.navigationBars()
                        ).bottom
                    } else {
                        @SuppressLint("InternalInsetResource", "DiscouragedApi")
                        val resourceId = activity.resources
                            .getIdentifier("navigation_bar_height", "dimen", "android")
                        if (resourceId != 0) {
                            activity.resources
                                .getDimensionPixelSize(resourceId)
                        } else {
                            0
                        }
                    }
                } else keyboardHeight

                if (shouldOffset > 0) isSending = true
                // Dismissal needs a prior send flag, so a zero height alone never closes the
                // dialog.
                if (shouldOffset == 0 && isSending && isShowing) {
                    dismiss()
                    isSending = false
                }

                // Zero and negative offsets are passed on as well, so the callback sees every
                // recomputed value.
                submitCallback?.invoke(shouldOffset, 1f)
            }
        }
    }
}
