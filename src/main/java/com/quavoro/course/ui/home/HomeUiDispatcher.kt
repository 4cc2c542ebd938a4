/*
 * One callback class whose behaviour depends on type. Type 0 applies tabs and type 1 applies a
 * guide setting to an EducationFragment; any other type closes a GuessView. The casts of target
 * and of the argument are unchecked, so target must match type. With guide stype 1 the image is
 * shown. With stype 2 the guess view slides in. Any other stype hides both and sets extraData to
 * 50dp.
 */
package com.quavoro.course.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.course.model.GuideSetting
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.course.model.EducationTab
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router

// type 0 shows the tabs, 1 applies the guide setting, anything else closes the GuessView
class HomeUiDispatcher(
  private val target: Any,
  private val type: Int
) : (Any?) -> Unit {

  override fun invoke(it: Any?) {
    when (type) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val tabs = it as List<EducationTab>? ?: return
        val fragment = target as EducationFragment
        // The indicator is shown only when there are at least two tabs.
        fragment.binding.indicator.isVisible = tabs.size > 1
        fragment.tabAdapter.apply {
          this.tabs = tabs
          notifyDataSetChanged()
        }
        fragment.pagerAdapter.value.apply {
          this.tabs = tabs
          notifyDataSetChanged()
        }
      }

      1 -> {
        val data = it as GuideSetting? ?: return
        val fragment = target as EducationFragment
        when (data.stype) {
          1 -> {
            fragment.binding.guessView.isVisible = false
            fragment.binding.image.onClick {
              DAHelper.addEvent("newkcpd", "Edu", "edu_0000002")
              Router.with(fragment).url(data.linkUrl).forward()
            }
            // The picture loads only when the image first appears; later calls only replace its
            // click listener.
            if (!fragment.binding.image.isVisible) {
              fragment.binding.image.isVisible = true
              fragment.binding.image.load(
                buildOssUrl(
                  fragment.binding.image.layoutParams?.width ?: 0,
                  fragment.binding.image.layoutParams?.height ?: 0,
                  data.pictureUrl
                )
              ) {
                target(GiftViewTarget(fragment))
              }
            }
          }

          2 -> {
            fragment.binding.image.isVisible = false
            fragment.binding.guessView.setupData(data)
            // Skipped once the user has closed the view, so refreshes never reopen it, though
            // setupData still updates its content.
            if (!fragment.binding.guessView.isVisible && !fragment.binding.guessView.closed) {
              fragment.binding.guessView.isVisible = true
              fragment.binding.guessView.animate()
                .translationY(0f)
                .setDuration(480)
                .start()
              // post waits for layout so that height is measured; e.g. height 300px plus 50dp at
              // density 3 (150px) gives 450.
              fragment.binding.guessView.post {
                fragment.viewModel.extraData.value = fragment.dpToPx(50) + fragment.binding.guessView.height
              }
            }
          }

          else -> {
            fragment.viewModel.extraData.value = fragment.dpToPx(50)
            fragment.binding.image.isVisible = false
            fragment.binding.guessView.isVisible = false
          }
        }
      }

      else -> {
        (target as GuessView).apply {
          // Set before the animation so a guide refresh during the slide does not show the view
          // again.
          closed = true
          closeListener?.invoke()
          animate()
            .translationY(dpToPxFloat(150, this))
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                // The view is hidden only when the slide-down ends, and it keeps translationY at
                // 150dp.
                isVisible = false
              }
            })
            .start()
        }
      }
    }
  }
}
