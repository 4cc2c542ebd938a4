/*
 * Shows up to five round avatars overlapping left to right, each 14dp further right than the one
 * before. When there are more than four, it loops a 600ms pass: all avatars slide right while the
 * front one shrinks away, then the front one moves to the back and the next pass starts 600ms
 * later. setAvatarUrls rebuilds the avatars and tries to start the loop. The animationEnabled flag
 * gates each start; setLifecycle's observer and window detach clear it, and onResume sets it
 * again.
 */
package com.quavoro.tv.ui.selvatro.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.roundview.RoundImageView

class AvatarListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    companion object {
        /**
         * Index of the front avatar, the one that shrinks each pass and is then moved to the back.
         */
        private const val placeholderIndex = 0
    }

    /**
     * Replaced each time startAnimation gets past its guards, whether or not the new animator is
     * started.
     */
    private var animator: ValueAnimator? = null

    /**
     * 每个头像的边长
     */
    private val avatarSize = dpToPx(20, this)

    private fun startAnimation() {
        if (animator?.isRunning == true) {
            return
        }
        // Only five children animate, since setAvatarUrls adds at most five; for example, three
        // URLs leave the row still.
        if (childCount <= 4) {
            return
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 600
            addUpdateListener {
                updateChildren(it.animatedValue as? Float ?: 0f)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Each finished pass resets and rotates the row, then queues the next pass.
                    resetChildren()
                    postDelayed({ startAnimation() }, 600)
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            // While disabled, the animator is stored but not started, so the next call sees it not
            // running and builds a fresh one.
            if (animationEnabled) {
                start()
            }
        }
    }

    private fun updateChildren(progress: Float) {
        for (i in (childCount - 1) downTo 0) {
            val child = getChildAt(i)
            // Every child shifts right by up to two thirds of an avatar edge; with a 60px edge,
            // progress 0.5 gives 20px and the end gives 40px.
            child.translationX = (avatarSize/1.5f) * progress
            // Only the front avatar also scales, from full size at progress 0 down to nothing at
            // 1.
            if (i == placeholderIndex) {
                child.scaleX = (1f - progress)
                child.scaleY = (1f - progress)
            }
        }
    }

    private fun resetChildren() {
        for (i in (childCount - 1) downTo 0) {
            val child = getChildAt(i)
            child.translationX = 0f
            if (i == placeholderIndex) {
                // 这样写是为了切一次z轴
                removeView(child)
                addView(child)
                // The moved avatar stays at zero scale through the next pass, because
                // updateChildren scales only index 0; the following reset sets it back to 1.
                child.scaleX = 0f
                child.scaleY = 0f
                // The relayout gives the new order its slots and z values in onLayout.
                requestLayout()
            } else {
                child.scaleX = 1f
                child.scaleY = 1f
            }
        }
    }

    /**
     * 设置头像
     *
     */
    fun setAvatarUrls(urls: ArrayList<String>) {

        // Old avatars are always dropped first, and an empty list hides the whole view.
        removeAllViews()

        if (urls.isEmpty()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        // Only the last five URLs are kept; for example, seven URLs show the third through the
        // seventh.
        for (url in urls.takeLast(5)) {

            // 创建
            val avatar = RoundImageView(context)

            // 基本设置
            avatar.apply {
                // The fixed square size is also what buildOssUrl receives as width and height.
                layoutParams = LayoutParams(avatarSize, avatarSize)
                type = 1
                borderColor = Color.WHITE
                borderWidth = 1f
            }

            // 添加视图
            addView(avatar)

            // 图片加载
            val imageUrl = buildOssUrl(
                avatar.layoutParams?.width ?: 0,
                avatar.layoutParams?.height ?: 0,
                url
            )

            avatar.load(imageUrl)
        }

        // 重新布局
        requestLayout()

        // 尝试开始动画
        startAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag first means a restart posted by the end listener builds an animator
        // but does not start it.
        animationEnabled = false
        animator?.cancel()
        resetChildren()
    }

    override fun onLayout(changedBool: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // 布局方式就是一个个往右错位
        children.forEachIndexed { index, child ->
            val left = dpToPx(14, this) * index
            // Each child sits at the top, 14dp right of the previous one, so index 3 sits at 42dp;
            // z = -index puts lower indices in front.
            val top = 0
            val right = left + avatarSize
            val bottom = top + avatarSize

            child.layout(left, top, right, bottom)

            child.z = index * -1f
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Width is fixed at three 14dp steps plus one avatar (62dp), whatever the spec or child
        // count; a fifth child placed at 56dp lies mostly beyond it.
        val totalWidth = dpToPx(14, this) * (3) + avatarSize
        val totalHeight = avatarSize
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * True until a pause or detach; onResume sets it again.
     */
    private var animationEnabled = true

    fun setLifecycle(lifecycle: Lifecycle) {
        // Each call adds another observer: resume re-enables and starts the loop, and pause stops
        // it and resets the row.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                animationEnabled = true
                startAnimation()
            }

            override fun onPause(owner: LifecycleOwner) {
                animationEnabled = false
                animator?.cancel()
                resetChildren()
            }
        })
    }

}
