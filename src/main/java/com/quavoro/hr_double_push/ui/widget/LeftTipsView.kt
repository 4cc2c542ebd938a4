/*
 * Text banner that shows queued tips one at a time. Each tip slides in from the left, stays for a
 * second, then slides back out. enqueue adds tips to an insertion-ordered set and starts a cycle.
 * doDisplayAnim takes the first tip, renders it as spanned text and slides it in. When that
 * animation ends, a delayed handler post calls doHideAnim. The end of the slide-out then either
 * starts the next tip or hides the view. The isAnimating flag keeps more than one cycle from
 * running at once.
 */
package com.quavoro.hr_double_push.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.model.msg.DeliverInfo
import com.quavoro.hr_double_push.model.msg.EnterRoom
import com.quavoro.hr_double_push.model.msg.ITipsInfo
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.shape.widget.ShapeTextView
import java.util.Collections

@SuppressLint("ViewConstructor")
class LeftTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeTextView(context, attrs) {

    /**
     * Hidden until a tip is shown, and visible in edit mode for the layout preview.
     */
    init {
        visibility = GONE
        if (isInEditMode) {
            visibility = VISIBLE
        }
    }

    /**
     * True from the start of a slide-in until its slide-out ends, and new enqueue calls only add
     * to the queue while it is set.
     */
    private var isAnimating: Boolean = false
    private var currentAnimation: TranslateAnimation? = null
    /**
     * Backed by a LinkedHashSet, so tips leave in insertion order and equal tips are stored once.
     * Null entries can be added.
     */
    private val pendingTips = Collections.synchronizedSet(mutableSetOf<ITipsInfo?>())
    /**
     * Runs the delayed hide on the main looper, and removing its callbacks cancels a hide that is
     * still waiting.
     */
    private val handler = Handler(context.mainLooper)

    /**
     * A single tip is appended and waits for the running cycle. A batch of two or more drops the
     * waiting tips, cancels any pending hide, hides the view and clears the flag, so the batch's
     * first tip shows at once. Because this touches the view, callers should be on the main
     * thread.
     */
    fun enqueue(collection: Collection<ITipsInfo?>) {
        if (collection.isEmpty()) return
        if(collection.size > 1){// 一次加1个以上，直接清空掉，不做过渡
            pendingTips.clear()
            handler.removeCallbacksAndMessages(null)
            this.isVisible = false
            isAnimating = false
        }
        pendingTips.addAll(collection)
        doDisplayAnim()
    }

    private val interpolator = DecelerateInterpolator(1.1f)

    /**
     * Does nothing when the queue is empty or a cycle is already running, otherwise it removes and
     * shows the first queued tip.
     */
    private fun doDisplayAnim() {
        if (pendingTips.isEmpty()) {
            return
        }
        if (isAnimating) {
            return
        }
        isAnimating = true
        val iterator = pendingTips.iterator()
        val tip = if (iterator.hasNext()) {
            iterator.next().also { iterator.remove() }
        } else {
            null
        }
        // A null tip is dropped and clears the flag without showing anything. The tips still
        // queued wait until the next enqueue.
        if (tip == null) {
            isAnimating = false
            return
        }
        // Only EnterRoom and DeliverInfo are rendered, and any other tip type throws.
        text = when (tip) {
            is EnterRoom -> {
                buildSpannedString {

                    inSpans(
                        CenterAlignImageSpan(
                            context,
                            R.drawable.im_ic_nengyuangouxin
                        )
                    ) { append(" ") }
                    inSpans(SpaceSpan(dpToPx(4, this@LeftTipsView))) { append(" ") }
                    val nickName = tip.nickName
                    // flag selects the highlight colour instead of the plain colour for the
                    // nickname.
                    if (tip.flag) {
                        inSpans(ForegroundColorSpan(0xFFFFCB66.toInt())) { append("$nickName ") }
                    } else {
                        inSpans(ForegroundColorSpan(0xFFFFFFFF.toInt())) { append("$nickName ") }
                    }
                    inSpans(ForegroundColorSpan(0xFFC4C7CC.toInt())) { append("降落到星球") }
                }
            }

            is DeliverInfo -> {
                buildSpannedString {
                    inSpans(
                        CenterAlignImageSpan(
                            application,
                            R.drawable.im_icon_submit_resume
                        )
                    ) { append(" ") }
                    inSpans(SpaceSpan(dpToPx(4, this@LeftTipsView))) { append(" ") }
                    inSpans(ForegroundColorSpan(0xFFFFFFFF.toInt())) {
                        append(tip.studentName)
                        append(" ")
                        // When isAppointment is 1, an extra word is inserted before the delivery
                        // wording.
                        if (tip.isAppointment == 1) {
                            append("预约")
                        }
                        append("投递了")
                        append(tip.internName)
                        append("岗位")
                    }
                }
            }

            else -> {
                throw RuntimeException("未知类型")
            }
        }
        // The listener is detached before cancelling, because cancel fires onAnimationEnd, which
        // would otherwise post a second hide.
        val current = currentAnimation
        current?.setAnimationListener(null)
        current?.cancel()
        // Moves horizontally from one parent width to the left of the resting position back to it,
        // with no vertical movement.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            -1.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.ABSOLUTE,
            0.0f,
            Animation.ABSOLUTE,
            0.0f
        )
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            // A 300 ms slide-in plus a 1000 ms hold plus a 300 ms slide-out gives about 1.6 s per
            // tip.
            override fun onAnimationEnd(animation: Animation?) {
                handler.postDelayed({
                    doHideAnim()
                }, 1000L)
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
        })
        translate.duration = 300
        translate.interpolator = interpolator // 设置插值器
        visibility = VISIBLE
        startAnimation(translate)
        currentAnimation = translate
    }

    /**
     * Slides the banner back out to the left by one parent width, mirroring the entry animation.
     */
    private fun doHideAnim() {
        if (visibility == VISIBLE) {
            val current = currentAnimation
            current?.cancel()
            val translate = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                -1.0f,
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                0.0f
            )
            translate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                // Clearing the flag first lets doDisplayAnim start the next tip instead of
                // returning early.
                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false
                    if (pendingTips.isEmpty()) {
                        visibility = GONE
                    } else {
                        doDisplayAnim()
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit
            })
            translate.duration = 300
            translate.interpolator = interpolator
            startAnimation(translate)
            currentAnimation = translate
        } else {
            isAnimating = false
        }
    }

    /**
     * Stops the animation and any posted hide. Tips still queued stay in pendingTips for a later
     * enqueue.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animation?.cancel()
        handler.removeCallbacksAndMessages(null)
        visibility = GONE
        isAnimating = false
    }
}
