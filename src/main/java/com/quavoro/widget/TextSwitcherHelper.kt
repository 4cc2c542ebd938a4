/*
 * Cycles a list of text pairs through a TextSwitcher, showing each pair's first string and passing
 * its 1-based position and second string to an optional listener. setItems shows the first item,
 * builds slide-and-fade animations sized to the view's height, then starts a coroutine loop that
 * advances every 3000 ms. The loop is launched in the bound lifecycle's coroutineScope, so without
 * bindLifecycle it never starts; once bound, the observer restarts it on resume and cancels it on
 * pause.
 */
package com.quavoro.widget

import android.view.View.MeasureSpec
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextSwitcherHelper(private val textSwitcher: TextSwitcher) {
    private var inAnimation = AnimationSet(true)
    private var outAnimation = AnimationSet(true)
    private var items: List<Pair<String, String>> = emptyList()
    private var loopJob: Job? = null
    private var listener: ((Int, String) -> Unit)? = null
    private var index = 0
    private var durationMs = 700L
    private var lifecycle: Lifecycle? = null

    private fun setupAnimations() {
        var height = textSwitcher.height
        // An unlaid-out view reports height 0, so it is measured unconstrained to get a usable
        // slide distance.
        if (height <= 0) {
            textSwitcher.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            height = textSwitcher.measuredHeight
        }

        // New sets on every call keep a second setItems from adding animations onto the previous
        // sets.
        inAnimation = AnimationSet(true)
        outAnimation = AnimationSet(true)

        // 进入动画：从下方滑入并淡入
        val alphaIn = AlphaAnimation(0f, 1f)
        // Enters from one full height below, e.g. height 48 starts at y = +48 and ends at 0.
        val translateIn = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, height.toFloat(),
            Animation.ABSOLUTE, 0f
        )
        inAnimation.addAnimation(alphaIn)
        inAnimation.addAnimation(translateIn)
        inAnimation.duration = durationMs
        inAnimation.interpolator = DecelerateInterpolator()

        // 退出动画：向上滑出并淡出
        val alphaOut = AlphaAnimation(1f, 0f)
        // Exits upward by the same height, so the outgoing and incoming texts move in step.
        val translateOut = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, -height.toFloat()
        )
        outAnimation.addAnimation(alphaOut)
        outAnimation.addAnimation(translateOut)
        outAnimation.duration = durationMs

        textSwitcher.inAnimation = inAnimation
        textSwitcher.outAnimation = outAnimation
    }


    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        // 监听页面生命周期
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                startLoop()
            }

            override fun onPause(owner: LifecycleOwner) {
                stopLoop()
            }
        })
    }

    fun setItems(list: List<Pair<String, String>>) {
        items = list
        // The index is reset before the empty check, so an empty list makes getCurrentAd return
        // null.
        index = 0
        if (list.isEmpty()) return
        textSwitcher.setText(items[0].first)
        listener?.invoke(1, items[0].second)
        setupAnimations()
        startLoop()
    }

    data class LoopStrAdModel(
        val adIndex: Int,
        val value: String,
        val adUuid: String
    )

    fun getCurrentAd(): LoopStrAdModel? {
        /**
         * adIndex is 1-based, the same number the listener receives.
         */
        return items.getOrNull(index)?.let { LoopStrAdModel(index + 1, it.first, it.second) }
    }

    fun setListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    fun startLoop() {
        // With zero or one item there is nothing to rotate, so no loop is started.
        if (items.size <= 1) return
        // A loop that is still active is left running, so repeated resumes do not start a second
        // one.
        if (loopJob?.isActive == true) return
        loopJob?.cancel()
        loopJob = lifecycle?.coroutineScope?.launch {
            delay(3000)
            while (true) {
                index++
                if (index >= items.size) index = 0
                textSwitcher.setText(items[index].first)
                listener?.invoke(index + 1, items[index].second)
                delay(3000)
            }
        }
    }

    fun stopLoop() {
        if (loopJob?.isCancelled == true) return
        loopJob?.cancel()
    }
}
