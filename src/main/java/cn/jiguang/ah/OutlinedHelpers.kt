/*
 * Static helpers that wrap small Android, AndroidX, Coil, Okio and Moshi calls, many of them
 * pairing the call with a Kotlin null check that fails with a message the caller passes in. The
 * methods share no state. resolveSize runs each axis of a view through resolveDimension and
 * combines the two results into a Coil Size. Parameters such as the message strings, and extra
 * objects like other or second, feed only the null checks and never the result.
 */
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

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.size.Dimension
import coil3.size.ViewSizeResolver
import coil3.size.Size

import com.quavoro.roundview.RoundImageView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

import java.text.SimpleDateFormat
import java.util.Calendar

import okio.Path
import kotlin.jvm.internal.Intrinsics

/**
 * Outlined helpers; an object so that Kotlin and Java callers both call them as OutlinedHelpers.name(...).
 */
object OutlinedHelpers {
    /**
     * Wraps the layout's current root window insets in the compat form against view, reads the
     * insets for typeMask, and checks that the result is non-null, failing with message otherwise.
     */
    @JvmStatic
    fun getRootInsets(
        layout: LinearLayoutCompat,
        view: View,
        typeMask: Int,
        message: String
    ): Insets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, view).getInsets(
            typeMask
        )
        Intrinsics.checkNotNullExpressionValue(insets, message)
        return insets
    }

    /**
     * Turns a layout size into a [Dimension], subtracting the padding; falls back to the
     * measured view size and returns null when neither is positive.
     */
    @JvmStatic
    fun resolveDimension(
        layoutSizePx: Int,
        viewSizePx: Int,
        paddingPx: Int
    ): Dimension? {
        // WRAP_CONTENT has no fixed size, so the axis stays Undefined and padding is ignored.
        // MATCH_PARENT (-1) falls through: -1 minus padding is never positive, so the measured
        // size decides. For example, layout 200 with padding 16 gives Pixels(184), while
        // MATCH_PARENT with a measured size of 300 and padding 0 gives Pixels(300).
        if (layoutSizePx == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Dimension.Undefined
        }
        val layoutPixels = layoutSizePx - paddingPx
        if (layoutPixels > 0) {
            if (layoutPixels <= 0) {
                throw IllegalArgumentException("px must be > 0.")
            }
            return Dimension.Pixels(layoutPixels)
        }
        val viewPixels = viewSizePx - paddingPx
        if (viewPixels > 0) {
            if (viewPixels <= 0) {
                throw IllegalArgumentException("px must be > 0.")
            }
            return Dimension.Pixels(viewPixels)
        }
        // Reached when the measured size minus padding is also zero or less, for example a view
        // not yet measured.
        return null
    }

    @JvmStatic
    fun resolveSize(resolver: ViewSizeResolver<*>): Size? {
        val view = resolver.view
        // A view without layout params counts as MATCH_PARENT, so its measured width decides. When
        // width resolves to null, height is never computed and the whole size is null.
        val width = resolveDimension(
            layoutSizePx = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSizePx = view.width,
            paddingPx = view.paddingLeft + view.paddingRight
        ) ?: return null
        val height = resolveDimension(
            layoutSizePx = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSizePx = view.height,
            paddingPx = view.paddingTop + view.paddingBottom
        ) ?: return null
        return Size(width, height)
    }

    @JvmStatic
    fun unboxCheckingNotNull(
        first: String?,
        boxed: Int?,
        firstMessage: String?,
        second: String?,
        secondMessage: String?
    ): Int {
        // The unbox runs first, so a null boxed value fails here before either message-based
        // check. first and second are only checked and are never returned.
        val value = boxed!!
        Intrinsics.checkNotNull(first, firstMessage)
        Intrinsics.checkNotNull(second, secondMessage)
        return value
    }

    @JvmStatic
    fun newIntent(
        context: Context?,
        message: String?,
        packageContext: Context?,
        target: Class<*>?
    ): Intent {
        // Only context is checked; the Intent is built from packageContext and target alone.
        Intrinsics.checkNotNullParameter(context, message)
        return Intent(packageContext, target)
    }

    @JvmStatic
    fun inflate(
        parent: ViewGroup,
        layoutId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The parent supplies only the context. It becomes the root only if it is also passed as
        // root.
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }

    @JvmStatic
    fun getExtras(
        intent: Intent,
        intentMessage: String?,
        other: String?,
        otherMessage: String?
    ): Bundle? {
        Intrinsics.checkNotNullParameter(intent, intentMessage)
        Intrinsics.checkNotNullParameter(other, otherMessage)
        // Both checks run before the read, and the result is null when the intent carries no
        // extras.
        return intent.extras
    }

    @JvmStatic
    fun inflateCheckingParent(
        parent: ViewGroup,
        message: String?,
        layoutId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // Same inflation as inflate, but parent is null-checked with message first.
        Intrinsics.checkNotNullParameter(parent, message)
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }

    @JvmStatic
    fun getInsets(
        view: View,
        viewMessage: String?,
        insetsCompat: WindowInsetsCompat,
        typeMask: Int,
        insetsMessage: String?
    ): Insets {
        // view is only checked and plays no part in the result.
        Intrinsics.checkNotNullParameter(view, viewMessage)
        val insets = insetsCompat.getInsets(
            typeMask
        )
        Intrinsics.checkNotNullExpressionValue(insets, insetsMessage)
        return insets
    }

    @JvmStatic
    fun imageLoaderOf(imageView: ImageView, message: String?): ImageLoader {
        val context = imageView.context
        Intrinsics.checkNotNullExpressionValue(context, message)
        // Returns the process-wide Coil singleton, so every image view resolved here shares one
        // loader.
        return SingletonImageLoader.get(context)
    }

    @JvmStatic
    fun animatedValueOf(animator: ValueAnimator, animatorMessage: String?, castMessage: String?): Any {
        Intrinsics.checkNotNullParameter(animator, animatorMessage)
        val animatedValue = animator.animatedValue
        // The value comes back as Any, so callers cast it to the type the animator produces.
        Intrinsics.checkNotNull(animatedValue, castMessage)
        return animatedValue
    }

    @JvmStatic
    fun buildStringOfCapacity(capacity: Int, text: String?): String {
        // capacity only presizes the builder. A null text appends the four characters null.
        return StringBuilder(capacity).append(text).toString()
    }

    @JvmStatic
    fun prefixedPath(path: Path?, prefix: String): String {
        // The path is appended through its string form, so a null path gives prefix followed by
        // null.
        return StringBuilder(prefix).append(path).toString()
    }

    @JvmStatic
    fun formatCalendar(calendar: Calendar, format: SimpleDateFormat, message: String?): String {
        // Formats the calendar's instant using the format's own time zone, not the calendar's.
        val formatted = format.format(calendar.time)
        Intrinsics.checkNotNullExpressionValue(formatted, message)
        return formatted
    }

    @JvmStatic
    fun appendWithSpan(
        builder: SpannableStringBuilder,
        text: String?,
        span: ForegroundColorSpan?,
        start: Int,
        flags: Int
    ) {
        builder.append(text)
        // The span runs from start to the new end. Passing the old length keeps it to the appended
        // text: with builder ab and start 2, appending cd colours exactly positions 2 to 4. A
        // smaller start colours earlier text too.
        builder.setSpan(span, start, builder.length, flags)
    }

    @JvmStatic
    fun setLightStatusBars(window: Window, view: View, light: Boolean) {
        // true asks for dark status bar icons, for drawing over a light background.
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun enqueueInto(builder: ImageRequest.Builder, view: RoundImageView, loader: ImageLoader) {
        // The target is set before build because the built request keeps whatever target the
        // builder held at that moment. enqueue returns at once while the load runs asynchronously.
        builder.target(view)
        loader.enqueue(builder.build())
    }

    @JvmStatic
    fun inflateCheckingInflater(
        parent: ViewGroup,
        message: String?,
        layoutId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        val inflater = LayoutInflater.from(parent.context)
        // Unlike inflateCheckingParent, this checks the obtained inflater rather than parent.
        Intrinsics.checkNotNullExpressionValue(inflater, message)
        return inflater.inflate(layoutId, root, attachToRoot)
    }

    @JvmStatic
    fun writeBooleanThenName(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter, text: String?) {
        // The boolean completes the current property's value, then name opens the next property,
        // so writer must already be inside a JSON object.
        adapter.toJson(writer, value)
        writer.name(text)
    }
}
