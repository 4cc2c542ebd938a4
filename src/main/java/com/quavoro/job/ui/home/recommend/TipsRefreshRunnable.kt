/*
 * A Runnable whose job depends on which public constructor built it. The fragment form returns the
 * list to the top after a refresh on the first page brings new data. The tip-view form fades the
 * tip out while it slides. The private actionType tag picks the branch, and run casts target back
 * to the matching type.
 */
package com.quavoro.job.ui.home.recommend

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.quavoro.shape.widget.ShapeTextView

/**当 [target] 为 [JobRecommendFragment] 时,若有新数据且处于首页,
 * 将列表滚动到顶部并把滚动监听重新绑定到列表;
 * 否则 [target] 为提示条,为其添加带结束监听的退出过渡动画。
 */
class TipsRefreshRunnable private constructor(
    private val actionType: Int,
    private val target: Any
) : Runnable {

    /**
     * Tag 0 pairs with a fragment target and tag 1 with a view; the casts in run rely on this
     * pairing.
     */
    constructor(recommendFragment: JobRecommendFragment) : this(0, recommendFragment)
    constructor(
        tipsAnimation: TipsAnimation, targetView: ShapeTextView
    ) : this(1, targetView)

    override fun run() {
        with(target) {
            when (actionType) {
                0 -> {
                    this as JobRecommendFragment
                    // Comparing with true treats a null value as no new data.
                    if (this.viewModel.hasNewData.value == true &&
                        this.viewModel.pageInfo.page == this.viewModel.pageInfo.firstPage
                    ) {
                        binding.foldRecyclerView.rvList.scrollToPosition(0)
                        scrollListener.attachTo(binding.foldRecyclerView.rvList)
                    }
                }
                else -> {
                    this as ShapeTextView
                    // Y runs from one full own height below to the resting place over 500 ms,
                    // while alpha goes from 1 to 0.
                    val translateAnimation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                    ).apply {
                        duration = 500L
                        interpolator = DecelerateInterpolator(1.2f)
                    }
                    // The listener is attached to the translate part and hides the view when that
                    // part ends.
                    translateAnimation.setAnimationListener(TipsEndRefreshAnimationListener(this))
                    val alphaAnimation = AlphaAnimation(1f, 0f).apply { duration = 500L }
                    // Passing true shares the set's interpolator with both children, which
                    // replaces the decelerate interpolator set on the translate.
                    val animationSet = AnimationSet(true).apply {
                        addAnimation(alphaAnimation)
                        addAnimation(translateAnimation)
                        // fillAfter keeps the transparent end state until the end listener sets
                        // the view GONE.
                        fillAfter = true
                    }
                    startAnimation(animationSet)
                }
            }
        }
    }
}
