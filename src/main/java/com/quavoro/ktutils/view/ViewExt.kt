@file:JvmName("ViewExtKt")

package com.quavoro.ktutils.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Clicks closer together than this on one listener are dropped. */
const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * Sets a click listener that ignores a click arriving within [interval] ms of the last one it
 * accepted, so a quick double tap opens one page, not two.
 */
fun View.onClick(interval: Long, block: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < interval) return
            lastClickTime = now
            block(v)
        }
    })
}

/** [onClick] with the default interval of [DEFAULT_CLICK_INTERVAL] ms. */
infix fun View.onClick(block: (View) -> Unit) = onClick(DEFAULT_CLICK_INTERVAL, block)

/** Sets the layout height in px, keeping the other layout params. */
fun View.setViewHeight(height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    layoutParams = params
}

/** Sets the margins that are given, in px; a null side keeps its current margin. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

/**
 * Draws this view into a new bitmap of its current size over [backgroundColor]. The view must
 * have been measured and laid out.
 */
fun View.toBitmap(backgroundColor: Int = Color.TRANSPARENT): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(backgroundColor)
    draw(canvas)
    return bitmap
}

/**
 * Suspends until this list has no pending layout and has stopped scrolling, so positions read
 * afterwards are the ones on screen.
 */
suspend fun RecyclerView.awaitScrollIdle() {
    while (isLayoutRequested || scrollState != RecyclerView.SCROLL_STATE_IDLE) {
        suspendCancellableCoroutine { cont ->
            if (!isLayoutRequested && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                cont.resume(Unit)
                return@suspendCancellableCoroutine
            }
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) finish()
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) finish()
                }

                fun finish() {
                    removeOnScrollListener(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            addOnScrollListener(listener)
            // A pending layout that scrolls nothing reports no scroll event; the next frame does.
            post { if (!isLayoutRequested && scrollState == RecyclerView.SCROLL_STATE_IDLE) listener.finish() }
            cont.invokeOnCancellation { removeOnScrollListener(listener) }
        }
    }
}

/**
 * Runs [block] each time this animation plays to its end. Lottie also reports an end after every cancel, even of an
 * animation that is not playing; that one does not count (a block that cancels would otherwise call itself again).
 */
fun LottieAnimationView.onEnd(block: () -> Unit) {
    addAnimatorListener(object : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) block()
        }
    })
}
