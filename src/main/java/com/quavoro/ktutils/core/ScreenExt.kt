package com.quavoro.ktutils.core

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Truncates toward zero instead of rounding, so 10 dp at density 2.75 gives 27.5 and returns 27.
 */
fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

fun Context.pxToDp(px: Float): Float {
    // API 34 and later use deriveDimension; older versions divide by density.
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

internal fun View.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

internal fun View.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

@Suppress("unused")
internal fun View.dpToPxFloat(dp: Float): Float {
    val density = resources.displayMetrics.density
    return dp * density
}

internal fun View.dpToPxFloat(dp: Int): Float {
    val density = resources.displayMetrics.density
    return dp * density
}

/**
 * Fragment resources come through requireContext, so this throws when the fragment is not
 * attached.
 */
internal fun Fragment.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    return (dp * density).toInt()
}

internal fun Dialog.dpToPx(dp: Int): Int {
    return context.dpToPx(dp)
}

internal fun RecyclerView.ViewHolder.dpToPx(dp: Int): Int {
    return itemView.dpToPx(dp)
}

internal fun Dialog.dpToPxFloat(dp: Int): Float {
    return context.dpToPxFloat(dp)
}

internal fun RecyclerView.ViewHolder.dpToPxFloat(dp: Int): Float {
    return itemView.dpToPxFloat(dp)
}

internal fun ViewBinding.dpToPx(dp: Int): Int {
    return root.dpToPx(dp)
}

internal fun ViewBinding.dpToPxFloat(dp: Int): Float {
    return root.dpToPxFloat(dp)
}

/**
 * Follows baseContext until it is no longer a ContextWrapper, and returns that innermost context.
 */
tailrec fun unwrapContext(wrapper: ContextWrapper): Context {
    @Suppress("UnnecessaryVariable")
    val context =
        if (wrapper.baseContext is ContextWrapper) unwrapContext(wrapper.baseContext as ContextWrapper) else wrapper.baseContext
    return context
}

/**
 * Applies the scaled density, so the user's font scale changes the result; toInt truncates.
 */
internal fun Context.spToPx(sp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        resources.displayMetrics
    ).toInt()
internal fun ContextWrapper.spToPxFloat(sp: Int): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        resources.displayMetrics
    )
