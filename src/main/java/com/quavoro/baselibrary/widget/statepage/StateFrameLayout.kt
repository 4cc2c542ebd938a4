/*
 * Lets a FrameLayout switch between its own content children and overlay state views for loading,
 * empty and error. Each show call first cancels every fade still running and asks the
 * IStatePageManager to build or refresh the wanted state view. It then fades out and removes the
 * other state views and makes the content invisible; showContent reverses this. State views are
 * found only by the three fixed ids, and any other child counts as content. A
 * DefaultStatePageManager is created on first use if none was set.
 */
package com.quavoro.baselibrary.widget.statepage

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.baselibrary.widget.statepage.manager.IStatePageManager
import kotlin.jvm.JvmOverloads

open class StateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    companion object {

        /** 空列表视图的view id */
        const val ID_STATE_EMPTY = 2131362151

        /** 加载失败视图的view id */
        const val ID_STATE_ERROR = 2131362152

        /** 加载视图的view id */
        const val ID_STATE_LOADING = 2131362153

        /**
         * Fades out and removes all three state views without cancelling running fades or changing
         * the content children's visibility.
         */
        @JvmStatic
        fun removeStateViews(stateFrameLayout: StateFrameLayout) {
            // 移除加载View
            stateFrameLayout.findViewById<View>(ID_STATE_LOADING)?.run {
                stateFrameLayout.removeViewWithFadeOut(this)
            }

            // 移除 空列表 View
            stateFrameLayout.findViewById<View>(ID_STATE_EMPTY)?.run {
                stateFrameLayout.removeViewWithFadeOut(this)
            }

            // 移除 加载失败 View
            stateFrameLayout.findViewById<View>(ID_STATE_ERROR)?.run {
                stateFrameLayout.removeViewWithFadeOut(this)
            }
        }

        /**
         * Same fade-out removal for the loading view alone; showErrorState and showEmptyState also
         * use it.
         */
        @JvmStatic
        fun removeLoadingView(stateFrameLayout: StateFrameLayout) {
            // 移除加载View
            stateFrameLayout.findViewById<View>(ID_STATE_LOADING)?.run {
                stateFrameLayout.removeViewWithFadeOut(this)
            }
        }
    }

    // 空列表View的触摸事件监听器
    var emptyOnTouchListener: OnTouchListener? = null

    //用于自定义空列表View、加载失败View和加载视图
    private var manager: IStatePageManager? = null

    /**
     * Every fade this layout starts; emptied only by cancelRunningAnimations, which each show call
     * runs first.
     */
    private val runningAnimators = ArrayList<ViewPropertyAnimator>()
    /**
     * Created on the first fade without synchronization and shared by every fade in and out.
     */
    private val mFadeInterpolator: LinearInterpolator by lazy(LazyThreadSafetyMode.NONE) { LinearInterpolator() }

    fun getManager(): IStatePageManager? = manager

    /**
     * Replaces any manager, including the default one getOrCreateManager may have installed; it is
     * used from the next show call on.
     */
    fun setManager(manager: IStatePageManager) {
        this.manager = manager
    }

    /**
     * 显示加载视图
     */
    fun showLoadingState() {
        // 停掉所有正在播放的动画
        cancelRunningAnimations()

        // 先加载loading布局
        val existingView = loadingView
        // Only a newly created view gets the loading id and a fade in; an existing one is handed
        // back to the manager to update and is made visible again.
        if (existingView == null) {
            getOrCreateManager().createLoadingView(
                this@StateFrameLayout,
                null
            )?.run {
                // Later calls find, reuse or remove this view only by this id, and the id also
                // keeps it out of the content loops.
                id = ID_STATE_LOADING
                animationAddView(this)
            }
        } else {
            // 已经存在
            getOrCreateManager().createLoadingView(
                this@StateFrameLayout,
                existingView
            )?.run {
                visibility = View.VISIBLE
            }
        }

        // 移除 空列表 View
        findViewById<View>(ID_STATE_EMPTY)?.run {
            removeViewWithFadeOut(this)
        }

        // 移除 加载失败 View
        findViewById<View>(ID_STATE_ERROR)?.run {
            removeViewWithFadeOut(this)
        }

        // Content goes INVISIBLE, not GONE, so it keeps its layout size behind the state view.
        hideContentViews()
    }

    /**
     * 显示加载失败视图
     */
    fun showErrorState(
        errMsg: String? = null,
        errIconId: String? = null,
        tryAgainCallback: (() -> Unit)? = null
    ) {
        // 停掉所有正在播放的动画
        cancelRunningAnimations()

        // Looked up after the cancel above, so an error view that was fading out has already been
        // removed and a new one is created instead.
        val existingView = errorView
        if (existingView == null) {
            getOrCreateManager().createErrorView(
                this@StateFrameLayout,
                null,
                errMsg,
                errIconId,
                tryAgainCallback
            )?.run {
                id = ID_STATE_ERROR
                animationAddView(this)
            }
        } else {
            // 已经存在
            getOrCreateManager().createErrorView(
                this@StateFrameLayout,
                existingView,
                errMsg,
                errIconId,
                tryAgainCallback
            )?.run {
                visibility = View.VISIBLE
            }
        }

        // 移除加载View
        removeLoadingView(this)

        // 移除 空列表 View
        findViewById<View>(ID_STATE_EMPTY)?.run {
            removeViewWithFadeOut(this)
        }

        hideContentViews()
    }

    /**
     * 显示空列表视图
     */
    fun showEmptyState(
        msgTitle: String? = null,
        msgTip: String? = null,
        tipCallback: (() -> Unit)? = null
    ) {
        // 停掉所有正在播放的动画
        cancelRunningAnimations()

        val existingView = emptyView
        if (existingView == null) {
            getOrCreateManager().createEmptyView(
                this@StateFrameLayout,
                null,
                msgTitle,
                msgTip,
                tipCallback
            )?.run {
                // The listener is set on both paths, so a changed emptyOnTouchListener takes
                // effect on the next showEmptyState, and null clears it.
                id = ID_STATE_EMPTY
                // 设置空列表View的触摸监听
                setOnTouchListener(emptyOnTouchListener)
                animationAddView(this)
            }
        } else {
            // 已经存在
            getOrCreateManager().createEmptyView(
                this@StateFrameLayout,
                existingView,
                msgTitle,
                msgTip,
                tipCallback
            )?.run {
                // 设置空列表View的触摸监听
                setOnTouchListener(emptyOnTouchListener)
                visibility = View.VISIBLE
            }
        }

        // 移除加载View
        removeLoadingView(this)

        // 移除 加载失败 View
        findViewById<View>(ID_STATE_ERROR)?.run {
            removeViewWithFadeOut(this)
        }

        hideContentViews()
    }

    /**
     * 显示content(可以隐藏列表数据内容)
     *  移除空列表视图和加载失败视图
     */
    fun showContent() {
        // 停掉所有正在播放的动画
        cancelRunningAnimations()

        // 显示列表
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            // Any child without a state id is content and becomes visible again, undoing
            // hideContentViews.
            if (childAt.id != ID_STATE_LOADING && childAt.id != ID_STATE_EMPTY && childAt.id != ID_STATE_ERROR) {
                childAt.visibility = View.VISIBLE
            }
        }

        // 移除加载View
        findViewById<View>(ID_STATE_LOADING)?.run {
            removeViewWithFadeOut(this)
        }

        // 移除 空列表 View
        findViewById<View>(ID_STATE_EMPTY)?.run {
            removeViewWithFadeOut(this)
        }

        // 移除 加载失败 View
        findViewById<View>(ID_STATE_ERROR)?.run {
            removeViewWithFadeOut(this)
        }
    }

    private fun getOrCreateManager(): IStatePageManager {
        if (null == manager) {
            manager = DefaultStatePageManager()
        }
        return manager!!
    }

    /**
     * Cancelling fires each fade's cancel callback. A fade-out removes its view at once and a
     * fade-in jumps to full alpha, so the next state starts from settled views.
     */
    private fun cancelRunningAnimations() {
        for (animator in runningAnimators) {
            animator.cancel()
        }
        runningAnimators.clear()
    }

    /**
     * The view stays a child, still found by its id, until the 300 ms fade ends or is cancelled;
     * the listener then removes it.
     */
    private fun removeViewWithFadeOut(view: View) {
        val animator = view.animate().alpha(0f).setDuration(300)
            .setInterpolator(mFadeInterpolator)
            .setListener(
                RemoveViewAnimatorListener(
                    this@StateFrameLayout,
                    view
                )
            )
        runningAnimators.add(animator)
        animator.start()
    }

    private fun animationAddView(view: View) {
        addView(view)
        // Added at zero alpha and faded to 1 over 300 ms; a cancel snaps alpha to 1 so the view is
        // left fully shown.
        view.alpha = 0f
        val animator = view.animate().alpha(1f).setDuration(300)
            .setInterpolator(mFadeInterpolator)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    view.alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        runningAnimators.add(animator)
        animator.start()
    }

    private fun hideContentViews() {
        // 隐藏列表
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            // State views are skipped so they stay shown while everything else hides.
            if (childAt.id != ID_STATE_LOADING && childAt.id != ID_STATE_EMPTY && childAt.id != ID_STATE_ERROR) {
                childAt.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Looked up by id on each access rather than cached, so it reflects removals made by the fade
     * listeners.
     */
    private val loadingView
        get() = findViewById<View>(ID_STATE_LOADING)

    private val emptyView
        get() = findViewById<View>(ID_STATE_EMPTY)

    private val errorView
        get() = findViewById<View>(ID_STATE_ERROR)

    // 动画结束或取消时从根布局移除View
    class RemoveViewAnimatorListener constructor(
        private val rootLayout: StateFrameLayout,
        private val view: View?
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // End and cancel both remove the view, so a cancelled fade-out still takes it out of
            // the layout.
            rootLayout.removeView(view)
        }

        override fun onAnimationCancel(animation: Animator) {
            rootLayout.removeView(view)
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
}
