/*
 * Shows either a like animation for the "[/thanks]" marker or a text comment, rebuilding its only
 * child on each setContent call. In the marker path the Lottie view plays once, then
 * onAnimationEnd starts the scroller, and computeScroll reads it each frame to shrink the view
 * from 68 dp to 28 dp while sliding the image up. Other content goes to a new CommentContentView
 * styled from the public text fields, which are read only when setContent builds that view, so
 * they must be set beforehand.
 */
package com.quavoro.community.ui.view

import android.animation.Animator
import android.content.Context
import android.graphics.Matrix
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Scroller
import com.airbnb.lottie.LottieAnimationView
import com.quavoro.community.R
import com.quavoro.ktutils.core.dpToPx

class CommentContainerView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Assigned only in the marker branch of setContent; computeScroll touches it only while the
     * scroller is running, and the scroller is started only after this has been assigned.
     */
    private lateinit var mLottieView: LottieAnimationView// 点赞动画
    private var isLiked = false // 点赞状态标志位
    /**
     * Drives the collapse, not real scrolling: currX runs from 0 to 100 over 200 ms and is read as
     * a percentage in computeScroll.
     */
    private val scroller = Scroller(context, LinearInterpolator())
    var textSizeSp = 14f
    var textColor = 0xFF292929.toInt()
    var textMaxLine = -1
    var textEllipsize: TextUtils.TruncateAt? = null

    fun setContent(
        content: String,
        isExpand: Boolean,
        replyToUser: String?,
        expandStateChange: ((Boolean) -> Unit)?
    ) {
        removeAllViews()
        if (content == "[/thanks]") {
            // 添加点赞动画
            isLiked = isExpand
            mLottieView = LottieAnimationView(context).apply {
                layoutParams = if (isLiked) {
                    // 有点赞，宽度40dp，高度：68 - 40
                    FrameLayout.LayoutParams(
                        40.dpToPx(this@CommentContainerView),
                        28.dpToPx(this@CommentContainerView)
                    )
                } else {
                    // 无点赞，宽度40dp，高度：68
                    FrameLayout.LayoutParams(
                        40.dpToPx(this@CommentContainerView),
                        68.dpToPx(this@CommentContainerView)
                    )
                }
                imageAssetsFolder = "lottie/like"
                scaleType = ImageView.ScaleType.MATRIX
                setAnimation(R.raw.like2)
            }.also {
                addView(it)
            }

            // 将动画图片缩放为一半
            val matrix = Matrix()
            matrix.preScale(0.5f, 0.5f)
            mLottieView.imageMatrix = matrix
            if (isLiked) {
                // 有点赞，无需播放动画
                matrix.preTranslate(0f, -80.dpToPx(this) * 1f)
                mLottieView.imageMatrix = matrix
                mLottieView.progress = 1f
                mLottieView.layoutParams = FrameLayout.LayoutParams(
                    40.dpToPx(this),
                    28.dpToPx(this)
                )
            } else {
                // 无点赞，播放动画
                mLottieView.post {
                    mLottieView.playAnimation()
                    mLottieView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            expandStateChange?.invoke(true)
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            scroller.startScroll(0, 0, 100, 0, 200)
                            invalidate()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }
                    })
                }
            }
        } else {
            val commentContentView = CommentContentView(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setTextColor(textColor)
                setTextSize(textSizeSp)
                if (textMaxLine != -1) {
                    setMaxLines(textMaxLine)
                }
                textEllipsize?.let { setEllipsize(it) }
            }
            addView(commentContentView)
            commentContentView.expandStateChangeListener = expandStateChange
            commentContentView.bindContent(content, replyToUser, isExpand)
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            val layoutParams = mLottieView.layoutParams
            // 从68 - 0变为68 - 40
            layoutParams.height = (68.dpToPx(this) - scroller.currX / 100f * 40.dpToPx(this)).toInt()
            // 保持0.5缩放，随滚动向上平移
            val matrix = Matrix()
            matrix.setScale(0.5f, 0.5f)
            // setScale then preTranslate applies the shift before the half scale, so at currX 100
            // the -80 dp becomes -40 dp on screen, the same offset used for the already-liked
            // state.
            matrix.preTranslate(0f, -(scroller.currX / 100f) * 80.dpToPx(this))
            mLottieView.imageMatrix = matrix
            mLottieView.layoutParams = layoutParams
            isLiked = true
            // Asks for another frame so computeScroll runs again until computeScrollOffset returns
            // false.
            postInvalidate()
        }
    }

}
