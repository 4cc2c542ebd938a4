/*
 * Listens to the hide slide started on drag. It marks a slide as running when it starts; at the
 * end it removes both buttons from layout and clears the flag so the next idle can show them.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import com.quavoro.community.databinding.CommunityActivityTreeHoleLettersBinding

class ScrollHideButtonsAnimationListener(
  private val binding: CommunityActivityTreeHoleLettersBinding, private val outer: ButtonsScrollListener
) : AnimationListener {

  override fun onAnimationEnd(animation: Animation?) {
    binding.stvPostLetterBtn.visibility = View.GONE
    binding.stvTreeHoleBtn.visibility = View.GONE
    outer.buttonsShown = false
  }

  override fun onAnimationRepeat(animation: Animation?) {

  }

  override fun onAnimationStart(animation: Animation?) {
    outer.buttonsShown = true
  }
}
