/*
 * Converts dp and sp to pixels, and px back to dp, for several hosts, all from the host's display
 * density. Int results truncate toward zero with toInt, while the Float variants keep the
 * fraction. The host-specific overloads mostly forward to the Context or View ones, and the Number
 * versions pick a density at runtime through densityOf. unwrapContext strips ContextWrapper layers
 * from a context.
 */
package com.quavoro.ktutils.core

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Example: 10 dp at density 2.625 is 26.25, returned as 26; -10 dp gives -26.
    return (dp * density).toInt()
}

fun Context.pxToDp(px: Float): Float {
    // Both branches divide by density for dp, so 42 px at 2.625 gives 16 dp.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        TypedValue.deriveDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            px,
            resources.displayMetrics
        )
    } else {
        px / resources.displayMetrics.density
    }
}

/**
 * Example: 1.5 dp at density 3 gives 4.5, returned as 4.
 */
fun Context.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

@Suppress("unused")
fun Context.dpToPxFloat(dp: Float): Float {
    val density = resources.displayMetrics.density
    return dp * density
}

fun Context.dpToPxFloat(dp: Int): Float {
    val density = resources.displayMetrics.density
    return dp * density
}

fun View.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

fun View.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

@Suppress("unused")
fun View.dpToPxFloat(dp: Float): Float {
    val density = resources.displayMetrics.density
    return dp * density
}

fun View.dpToPxFloat(dp: Int): Float {
    val density = resources.displayMetrics.density
    return dp * density
}

fun Fragment.dpToPx(dp: Int): Int {
    // Fragment.resources needs an attached fragment and throws otherwise.
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

fun Dialog.dpToPx(dp: Int): Int {
    return context.dpToPx(dp)
}

fun RecyclerView.ViewHolder.dpToPx(dp: Int): Int {
    return itemView.dpToPx(dp)
}

fun Dialog.dpToPxFloat(dp: Int): Float {
    return context.dpToPxFloat(dp)
}

fun RecyclerView.ViewHolder.dpToPxFloat(dp: Int): Float {
    return itemView.dpToPxFloat(dp)
}

fun ViewBinding.dpToPx(dp: Int): Int {
    return root.dpToPx(dp)
}

fun ViewBinding.dpToPxFloat(dp: Int): Float {
    return root.dpToPxFloat(dp)
}

/**
 * Density of whatever [host] is: a Context, View, Fragment, Dialog, ViewHolder or ViewBinding;
 * anything else uses the system density.
 */
private fun densityOf(host: Any?): Float = when (host) {
    is Context -> host.resources
    is View -> host.resources
    is Fragment -> host.resources
    is Dialog -> host.context.resources
    is RecyclerView.ViewHolder -> host.itemView.resources
    is ViewBinding -> host.root.resources
    else -> Resources.getSystem()
}.displayMetrics.density

/**
 * This many dp in px for [host] (a Context, View, Fragment, Dialog, ViewHolder or ViewBinding),
 * truncated like [Context.dpToPx].
 */
fun Number.dpToPx(host: Any?): Int = (toFloat() * densityOf(host)).toInt()

/**
 * Uses the same density as dpToPx, without truncation. Null or an unlisted host type uses the
 * system density, which can differ from the app's.
 */
fun Number.dpToPxFloat(host: Any?): Float = toFloat() * densityOf(host)

/** The same as [dp].dpToPx([host]), for calls written with the value first. */
@JvmName("dpToPxOf")
fun dpToPx(dp: Number, host: Any?): Int = dp.dpToPx(host)

@JvmName("dpToPxFloatOf")
fun dpToPxFloat(dp: Number, host: Any?): Float = dp.dpToPxFloat(host)

/**
 * Follows baseContext until it is not a ContextWrapper and returns that. Activity and Application
 * are ContextWrappers, so they are unwrapped too.
 */
tailrec fun unwrapContext(wrapper: ContextWrapper): Context {
    @Suppress("UnnecessaryVariable")
    val context =
        if (wrapper.baseContext is ContextWrapper) unwrapContext(wrapper.baseContext as ContextWrapper) else wrapper.baseContext
    return context
}

/**
 * COMPLEX_UNIT_SP applies the font scale as well as the density: 14 sp at density 2 and font scale
 * 1.0 gives 28.
 */
fun Context.spToPx(sp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        resources.displayMetrics
    ).toInt()
/**
 * Unrounded form of spToPx.
 */
fun Context.spToPxFloat(sp: Int): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        resources.displayMetrics
    )
