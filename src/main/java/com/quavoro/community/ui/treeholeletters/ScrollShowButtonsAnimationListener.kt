/*
 * Listens to the show slide started when scrolling stops. It makes both buttons visible as the
 * slide begins, so they are seen moving in, and clears the running flag when the slide ends.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import com.quavoro.community.databinding.CommunityActivityTreeHoleLettersBinding

class ScrollShowButtonsAnimationListener(
  private val binding: CommunityActivityTreeHoleLettersBinding,
  private val outer: ButtonsScrollListener
) : AnimationListener {

  override fun onAnimationEnd(animation: Animation?) {
    outer.buttonsShown = false
  }

  override fun onAnimationRepeat(animation: Animation?) {

  }

  override fun onAnimationStart(animation: Animation?) {
    binding.stvPostLetterBtn.visibility = View.VISIBLE
    binding.stvTreeHoleBtn.visibility = View.VISIBLE
    outer.buttonsShown = true
  }
}
