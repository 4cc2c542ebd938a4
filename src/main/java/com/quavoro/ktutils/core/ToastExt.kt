/*
 * Shows a short, centred toast through ToastCompat, using a custom white TextView on a rounded
 * background. A file-level weak reference to the last toast lets each call cancel the previous one
 * first, so quick repeated calls replace the message rather than queue it.
 */
package com.quavoro.ktutils.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.quavoro.ktutils.R
import com.quavoro.ktutils.toastCompat.ToastCompat
import java.lang.ref.WeakReference

/**
 * Held weakly so this top-level field does not keep a finished toast alive. Once the toast is
 * collected, there is nothing left to cancel.
 */
private var lastToast: WeakReference<ToastCompat>? = null

fun Context.showToast(str: CharSequence?) {
    str ?: return

    lastToast?.get()?.cancel()

    // The application context is used for both the toast and its view, so neither holds on to the
    // Activity that called this.
    val application = applicationContext
    val toast = ToastCompat(application, Toast(application)).also {
        lastToast = WeakReference(it)
    }
    toast.duration = Toast.LENGTH_SHORT

    // If building the custom view throws, the error is only printed and the toast is still shown
    // without that view.
    try {
        val view = TextView(application).apply {
            text = str
            textSize = 16f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = application.getDrawable(R.drawable.toast_rect_radius6_bg)
            setPadding(26.dpToPx(application), 18.dpToPx(application), 26.dpToPx(application), 18.dpToPx(application))
        }
        toast.view = view
    } catch (e: Exception) {
        e.printStackTrace()
    }

    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
