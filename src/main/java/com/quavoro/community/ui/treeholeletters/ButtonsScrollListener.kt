/*
 * Slides the two floating buttons out of view while the letter list is dragged or flung, and back
 * in when scrolling stops. Each state change builds one TranslateAnimation with a listener that
 * sets visibility and buttonsShown, then starts it on both buttons so they move together.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.databinding.CommunityActivityTreeHoleLettersBinding

class ButtonsScrollListener(private val binding: CommunityActivityTreeHoleLettersBinding) : RecyclerView.OnScrollListener() {

  /**
   * The animation listeners set this true when a slide starts and false when it ends, so it is
   * true only while a slide runs, and no hide starts during one.
   */
  var buttonsShown = false

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    val treeHoleButton = binding.stvTreeHoleBtn
    val postLetterButton = binding.stvPostLetterBtn
    val animation: Animation
    when (newState) {
      RecyclerView.SCROLL_STATE_DRAGGING -> {
        if (buttonsShown || postLetterButton.visibility != View.VISIBLE) return
        // 隐藏动画
        if (!recyclerView.canScrollVertically(1) || !recyclerView.canScrollVertically(-1)) return
        val height = postLetterButton.height
        // The slide distance is height plus bottom margin, e.g. 120 + 40 = 160 px, so the button
        // fully clears the edge; non-margin params count as 0.
        val extraMargin = (postLetterButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        animation = TranslateAnimation(0F, 0F, 0F, (height + extraMargin).toFloat()).apply {
          duration = 100
          setAnimationListener(ScrollHideButtonsAnimationListener(binding, this@ButtonsScrollListener))
        }
      }

      RecyclerView.SCROLL_STATE_IDLE -> {
        // The buttons slide back in unless they are already visible with no slide running.
        if (!buttonsShown && postLetterButton.visibility == View.VISIBLE) return
        // 显示动画
        val height = postLetterButton.height
        val extraMargin = (postLetterButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        animation = TranslateAnimation(0F, 0F, (height + extraMargin).toFloat(), 0F).apply {
          duration = 100
          setAnimationListener(ScrollShowButtonsAnimationListener(binding, this@ButtonsScrollListener))
        }
      }

      RecyclerView.SCROLL_STATE_SETTLING -> {
        if (buttonsShown || postLetterButton.visibility != View.VISIBLE) return
        // 隐藏动画
        if (!recyclerView.canScrollVertically(1) || !recyclerView.canScrollVertically(-1)) return
        val height = postLetterButton.height
        val extraMargin = (postLetterButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        animation = TranslateAnimation(0F, 0F, 0F, (height + extraMargin).toFloat()).apply {
          duration = 100
          setAnimationListener(ScrollHideButtonsAnimationListenerAlt(binding, this@ButtonsScrollListener))
        }
      }

      else -> return
    }
    // The same Animation object drives both buttons, so they stay in step.
    postLetterButton.startAnimation(animation)
    treeHoleButton.startAnimation(animation)
  }
}
