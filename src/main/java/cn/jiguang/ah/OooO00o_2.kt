@file:JvmName("OooO00o_2")

package cn.jiguang.ah

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import cn.jpush.android.helper.Logger

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.size.Dimension
import coil3.size.RealViewSizeResolver
import coil3.size.Size

import com.huawei.hms.support.log.HMSLog
import com.quavoro.roundview.RoundImageView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.rtmp.TXVodPlayer

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.jvm.internal.Intrinsics

import okio.Path

fun OooO(
    layout: LinearLayoutCompat,
    view: View,
    typeMask: Int,
    message: String
): Insets {
    val insets = WindowInsetsCompat.OooOOOo(view, layout.rootWindowInsets).OooO0Oo(
        typeMask
    )
    Intrinsics.OooO0Oo(insets, message)
    return insets
}

/**
 * Turns a layout size into a [Dimension], subtracting the padding; falls back to the
 * measured view size and returns null when neither is positive.
 */
fun OooO00o(
    layoutSizePx: Int,
    viewSizePx: Int,
    paddingPx: Int
): Dimension? {
    // WRAP_CONTENT sets no fixed size, so this axis stays Undefined and padding is never
    // subtracted.
    if (layoutSizePx == ViewGroup.LayoutParams.WRAP_CONTENT) {
        return Dimension.Undefined
    }
    // Padding is taken from the layout size first. For example, a layout width of 300 with 20
    // padding gives Pixels(280).
    val layoutPixels = layoutSizePx - paddingPx
    if (layoutPixels > 0) {
        if (layoutPixels <= 0) {
            throw IllegalArgumentException("px must be > 0.")
        }
        return Dimension.Pixels(layoutPixels)
    }
    // A non-positive layout result, such as MATCH_PARENT (-1) minus padding, falls back to the
    // measured view size less the same padding.
    val viewPixels = viewSizePx - paddingPx
    if (viewPixels > 0) {
        if (viewPixels <= 0) {
            throw IllegalArgumentException("px must be > 0.")
        }
        return Dimension.Pixels(viewPixels)
    }
    // Null means neither size leaves room after padding. The caller then gives up on the whole
    // Size.
    return null
}

fun OooO0O0(resolver: RealViewSizeResolver<*>): Size? {
    val view = resolver.view
    // Missing layout params count as MATCH_PARENT, which is negative, so the measured width
    // decides.
    val width = OooO00o(
        layoutSizePx = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
        viewSizePx = view.width,
        paddingPx = view.paddingLeft + view.paddingRight
    ) ?: return null
    val height = OooO00o(
        layoutSizePx = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
        viewSizePx = view.height,
        paddingPx = view.paddingTop + view.paddingBottom
    ) ?: return null
    // This is reached only when both axes resolved. One null axis makes the result null.
    return Size(width, height)
}

fun OooO0OO(
    first: String?,
    boxed: Int?,
    firstMessage: String?,
    second: String?,
    secondMessage: String?
): Int {
    // A null boxed value throws NullPointerException before either string is passed on.
    val value = boxed!!
    Intrinsics.OooO0OO(first, firstMessage)
    Intrinsics.OooO0OO(second, secondMessage)
    return value
}

fun OooO0Oo(
    context: Context?,
    message: String?,
    packageContext: Context?,
    target: Class<*>?
): Intent {
    Intrinsics.OooO0o0(context, message)
    return Intent(packageContext, target)
}

fun OooO0o(
    parent: ViewGroup,
    layoutId: Int,
    root: ViewGroup?,
    attachToRoot: Boolean
): View {
    // With attachToRoot true, LayoutInflater returns root rather than the inflated view.
    return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}

fun OooO0o0(
    intent: Intent,
    intentMessage: String?,
    other: String?,
    otherMessage: String?
): Bundle? {
    Intrinsics.OooO0o0(intent, intentMessage)
    Intrinsics.OooO0o0(other, otherMessage)
    return intent.extras
}

fun OooO0oO(
    parent: ViewGroup,
    message: String?,
    layoutId: Int,
    root: ViewGroup?,
    attachToRoot: Boolean
): View {
    Intrinsics.OooO0o0(parent, message)
    return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}

fun OooO0oo(
    view: View,
    viewMessage: String?,
    insetsCompat: WindowInsetsCompat,
    typeMask: Int,
    insetsMessage: String?
): Insets {
    Intrinsics.OooO0o0(view, viewMessage)
    val insets = insetsCompat.OooO0Oo(
        typeMask
    )
    Intrinsics.OooO0Oo(insets, insetsMessage)
    return insets
}

fun OooOO0(imageView: ImageView, message: String?): ImageLoader {
    val context = imageView.context
    Intrinsics.OooO0Oo(context, message)
    return SingletonImageLoader.get(context)
}

fun OooOO0O(animator: ValueAnimator, animatorMessage: String?, castMessage: String?): Any {
    Intrinsics.OooO0o0(animator, animatorMessage)
    val animatedValue = animator.animatedValue
    Intrinsics.OooO0OO(animatedValue, castMessage)
    return animatedValue
}

fun OooOO0o(capacity: Int, text: String?): String {
    // A null text is appended as the four characters "null".
    return StringBuilder(capacity).append(text).toString()
}

fun OooOOO(path: Path?, prefix: String): String {
    // A null path is appended as "null" after the prefix.
    return StringBuilder(prefix).append(path).toString()
}

fun OooOOO0(calendar: Calendar, format: SimpleDateFormat, message: String?): String {
    val formatted = format.format(calendar.time)
    Intrinsics.OooO0Oo(formatted, message)
    return formatted
}

fun OooOOOO(
    builder: SpannableStringBuilder,
    text: String?,
    span: ForegroundColorSpan?,
    start: Int,
    flags: Int
) {
    builder.append(text)
    // The span runs from start to the new end, so with start equal to the old length it covers
    // just the appended text. For example, length 5 plus "abc" gives a span over 5..8.
    builder.setSpan(span, start, builder.length, flags)
}

fun OooOOOo(window: Window, view: View, light: Boolean) {
    WindowInsetsControllerCompat(window, view).OooO0Oo(light)
}

fun OooOOo(player: TXVodPlayer, builder: StringBuilder, tag: String?) {
    // The caller fills builder with the message head, and the player hash is added at the end.
    builder.append(player.hashCode())
    LiteavLog.i(tag, builder.toString())
}

fun OooOOo0(builder: ImageRequest.Builder, view: RoundImageView, loader: ImageLoader) {
    builder.target(view)
    loader.enqueue(builder.build())
}

fun OooOOoo(e: Exception, builder: StringBuilder, tag: String?) {
    // A null exception message is logged as "null".
    builder.append(e.message)
    HMSLog.e(tag, builder.toString())
}

fun OooOo(
    parent: ViewGroup,
    message: String?,
    layoutId: Int,
    root: ViewGroup?,
    attachToRoot: Boolean
): View {
    val inflater = LayoutInflater.from(parent.context)
    Intrinsics.OooO0Oo(inflater, message)
    return inflater.inflate(layoutId, root, attachToRoot)
}

fun OooOo0(prefix: String, tag: String?, e: Throwable?) {
    // The throwable is appended through its toString, not only its message.
    cn.jiguang.aq.d.i(tag, StringBuilder(prefix).append(e).toString())
}

fun OooOo00(prefix: String, value: String?, tag: String?) {
    Logger.d(tag, StringBuilder(prefix).append(value).toString())
}

fun OooOo0O(e: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Logger.ww(tag, builder.toString())
}

fun OooOo0o(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter, text: String?) {
    adapter.toJson(writer, value)
    writer.OooO(text)
}

fun OooOoO(e: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Logger.w(tag, builder.toString())
}

fun OooOoO0(prefix: String, tag: String?, e: Throwable?) {
    Logger.d(tag, StringBuilder(prefix).append(e).toString())
}

fun OooOoOO(prefix: String, tag: String?, e: Throwable?) {
    Logger.ww(tag, StringBuilder(prefix).append(e).toString())
}
