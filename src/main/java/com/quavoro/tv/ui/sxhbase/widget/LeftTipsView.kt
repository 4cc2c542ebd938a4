/*
 * Shows queued tips one at a time as a banner that slides in from the left over 300 ms, holds for
 * 1000 ms, then slides back out. That is 1600 ms per tip before the next pending tip starts.
 * pendingTips is an insertion-ordered synchronized set, so equal tips queue only once. isAnimating
 * keeps a second cycle from starting while one runs. The show animation's end posts doHideAnim
 * through the handler, and the hide animation's end calls showNextTip again. This chain continues
 * until the queue is empty. takeAllTips and onDetachedFromWindow break the cycle by clearing
 * callbacks and the flag.
 */
package com.quavoro.tv.ui.sxhbase.widget

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.tv.R
import com.quavoro.tv.ui.sxhbase.msg.DeliverInfo
import com.quavoro.tv.ui.sxhbase.msg.EnterRoom
import com.quavoro.tv.ui.sxhbase.msg.ITipsInfo
import java.util.Collections

/**
 * 功能描述：左侧弹幕
 */
class LeftTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ShapeTextView(context, attrs) {

    private var currentAnimation: TranslateAnimation? = null
    /**
     * Iteration order is arrival order, so the oldest tip is shown first. A tip equal to one
     * already pending is not added again.
     */
    private val pendingTips: MutableSet<ITipsInfo> = Collections.synchronizedSet(LinkedHashSet())
    /**
     * Set when a tip starts sliding in and cleared only when its slide-out ends or a reset path
     * runs.
     */
    private var isAnimating = false

    /**
     * Posts the delayed hide on the main thread. removeCallbacksAndMessages(null) cancels any hide
     * that has not yet run.
     */
    private val handler = Handler(context.mainLooper)
    private val interpolator = DecelerateInterpolator(1.1f)

    init {
        // Starts hidden until the first tip arrives, but stays visible in the layout editor
        // preview.
        visibility = GONE
        if (isInEditMode) {
            visibility = VISIBLE
        }
    }

    fun addTips(tips: Collection<ITipsInfo>) {
        if (tips.isEmpty()) return
        // A batch of more than one tip replaces whatever was pending and cancels any scheduled
        // hide. It also resets the flag, so the showNextTip below starts a new cycle at once. A
        // single tip is just appended.
        if (tips.size > 1) {
            pendingTips.clear()
            handler.removeCallbacksAndMessages(null)
            visibility = GONE
            isAnimating = false
        }
        pendingTips.addAll(tips)
        showNextTip()
    }

    fun showNextTip() {
        if (pendingTips.isEmpty()) return
        if (isAnimating) return  // 防止重复触发
        isAnimating = true

        val iterator = pendingTips.iterator()
        // Takes the oldest entry and removes it from the queue, so it is no longer pending while
        // shown.
        val tipsInfo = if (iterator.hasNext()) iterator.next().also { iterator.remove() } else null

        if (tipsInfo == null) {
            isAnimating = false
            return
        }

        // Each text starts with an icon and a 4 dp gap. Types other than EnterRoom and DeliverInfo
        // throw.
        val spannedString = when (tipsInfo) {
            is EnterRoom -> {// 有角标
                SpannedString(SpannableStringBuilder().apply {
                    append(
                        " ",
                        CenterAlignImageSpan(
                            context,
                            R.drawable.live_ic_enter_room_0016
                        ),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(
                        " ",
                        SpaceSpan(dpToPx(4, this@LeftTipsView)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // flag picks the nickname color: gold when true, white otherwise. The fixed
                    // suffix is always gray.
                    if (tipsInfo.flag) {
                        append(
                            tipsInfo.nickName + " ",
                            ForegroundColorSpan(0xffffcb66.toInt()),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        append(
                            tipsInfo.nickName + " ",
                            ForegroundColorSpan(0xffffffff.toInt()),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    append(
                        "降落到星球",
                        ForegroundColorSpan(0xffc4c7cc.toInt()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            }

            is DeliverInfo -> {
                SpannedString(SpannableStringBuilder().apply {
                    append(
                        " ",
                        CenterAlignImageSpan(application, R.drawable.live_ic_default_logo_0003),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(
                        " ",
                        SpaceSpan(dpToPx(4, this@LeftTipsView)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 整段投递信息统一为白色
                    val start = length
                    // start was taken after the icon and gap, so the white span covers only the
                    // text from the name onward.
                    append(tipsInfo.studentName)
                    append(" ")
                    // The appointment word is inserted only when isAppointment is exactly 1.
                    if (tipsInfo.isAppointment == 1)
                        append("预约")
                    append("投递了")
                    append(tipsInfo.internName)
                    append("岗位")
                    setSpan(
                        ForegroundColorSpan(0xffffffff.toInt()),
                        start,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            }

            else -> throw RuntimeException("未知类型")
        }

        text = spannedString

        // The listener is detached first so cancelling the previous animation cannot run its end
        // callback and post an extra hide.
        currentAnimation?.setAnimationListener(null)
        currentAnimation?.cancel()
        // Moves from one parent width to the left (x = -1 × parent width) to its resting place,
        // with y unchanged.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Holds the shown tip for 1000 ms before sliding it out.
                    handler.postDelayed({ doHideAnim(this@LeftTipsView) }, 1000L)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            duration = 300
            interpolator = this@LeftTipsView.interpolator
        }

        visibility = VISIBLE
        startAnimation(animation)
        currentAnimation = animation
    }

    /**
     * 取走消息池
     */
    fun takeAllTips(): LinkedHashSet<ITipsInfo> {
        // A snapshot of the tips not yet shown. The tip on screen was already removed from the
        // queue, so it is not included.
        val takeTips = LinkedHashSet(pendingTips)
        currentAnimation?.cancel()
        currentAnimation = null
        handler.removeCallbacksAndMessages(null)
        pendingTips.clear()
        visibility = GONE
        isAnimating = false
        return takeTips
    }

    companion object{
        @JvmStatic
        fun doHideAnim(tipsView: LeftTipsView) {
            // When the view is no longer visible there is nothing to slide out, so only the flag
            // is released.
            if (tipsView.visibility != VISIBLE) {
                tipsView.isAnimating = false
                return
            }
            tipsView.currentAnimation?.cancel()

            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f
            ).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // The flag is released before showNextTip runs; otherwise its guard would
                        // return without showing anything.
                        tipsView.isAnimating = false
                        if (tipsView.pendingTips.isEmpty()) {
                            tipsView.visibility = GONE
                        } else {
                            tipsView.showNextTip()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                duration = 300
                interpolator = tipsView.interpolator
            }

            tipsView.startAnimation(animation)
            tipsView.currentAnimation = animation
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // animation here is the view's own attached animation, not the currentAnimation field.
        animation?.cancel()
        handler.removeCallbacksAndMessages(null)
        visibility = GONE
        isAnimating = false
    }
}
