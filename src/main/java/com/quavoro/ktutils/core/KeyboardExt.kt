/*
 * Measures the soft keyboard from the window's visible frame, and hides or shows it using
 * WindowInsetsController on API 30 and later and InputMethodManager below that. getKeyboardHeight
 * keeps a baseline in the shared keyboardHeight field, so its result depends on earlier calls. The
 * show and hide helpers swallow failures silently.
 */
package com.quavoro.ktutils.core

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import kotlin.math.abs

/**
 * Holds the offset last measured while it was no larger than the navigation bar. It starts at 0,
 * so until such a call getKeyboardHeight returns the raw offset.
 */
@JvmField
var keyboardHeight = 0
@JvmField
var softInputListener: KeyboardLayoutListener? = null

fun getKeyboardHeight(activity: Activity): Int {
    val decorView = activity.window.decorView
    val visibleFrameRect = Rect()
    decorView.getWindowVisibleDisplayFrame(visibleFrameRect)
    val wholeDecorHeight = decorView.bottom
    val visibleWithStatusBarHeight = visibleFrameRect.bottom
    val onActivityHeight = abs(wholeDecorHeight - visibleWithStatusBarHeight)
    val navigationBarHeight =
        if (Build.VERSION.SDK_INT >= 30) {
            activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                WindowInsets.Type.navigationBars(),
            ).bottom
        } else {
            val resources = activity.resources
            // Below API 30 the framework dimen is used, or 0 when it is missing, which sends every
            // positive offset to the else branch.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

    // Example: decor bottom 2400, visible bottom 2274 and bar 126 give 126, which is stored as the
    // baseline and 0 is returned; a later visible bottom of 1400 gives 1000 - 126 = 874.
    return if (onActivityHeight <= navigationBarHeight) {
        keyboardHeight = onActivityHeight
        0
    } else {
        onActivityHeight - keyboardHeight
    }
}

@JvmField
var inputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED

@JvmField
var softInputCallback: OnSoftInputChangedListener? = null

/**
 * Falls back to the decor view when nothing has focus, so there is always a view to take a window
 * token or insets controller from.
 */
fun Activity.hideSoftInput() {
    var view = currentFocus
    if (view == null) {
        view = window.decorView
    }
    view.hideSoftInputFromView()
}

/** [Activity.hideSoftInput] for calls that pass the activity. */
@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) = activity.hideSoftInput()

fun View.hideSoftInputFromView() {
    if (Build.VERSION.SDK_INT >= 30) {
        // Does nothing when the view has no insets controller.
        windowInsetsController?.hide(WindowInsets.Type.ime())
    } else {
        try {
            val imm =
                context.getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as? InputMethodManager
                    ?: return
            imm.hideSoftInputFromWindow(windowToken, 0)
        } catch (e: Exception) {
            // ignore
        }
    }
}

/** [View.hideSoftInputFromView] for calls that pass the view. */
@JvmName("hideSoftInputFromViewOf")
fun hideSoftInputFromView(view: View) = view.hideSoftInputFromView()

/**
 * Leaves the view unfocusable until showSoftInput sets isFocusable again.
 */
fun View.hideSoftInputAndBlur() {
    hideSoftInputFromView()
    isFocusable = false
}

/**
 * flags reach InputMethodManager only below API 30 and are ignored on 30 and later. With no
 * controller or service, the view's focusability is left unchanged.
 */
fun View.showSoftInput(flags: Int = 0) {
    if (Build.VERSION.SDK_INT >= 30) {
        val controller = windowInsetsController ?: return
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        controller.show(WindowInsets.Type.ime())
    } else {
        try {
            val imm =
                context.getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as? InputMethodManager
                    ?: return
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            imm.showSoftInput(this, flags)
        } catch (e: Exception) {
            // ignore
        }
    }
}

/** [View.showSoftInput] for calls that pass the flags first, then the view. */
fun showSoftInput(flags: Int, view: View) = view.showSoftInput(flags)
