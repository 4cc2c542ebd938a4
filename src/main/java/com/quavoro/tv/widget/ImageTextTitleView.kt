/*
 * Rounded tab title for a MagicIndicator common navigator, showing an icon and text from one
 * inflated layout. The selection callbacks recolour the text and the shape fill. When the state
 * actually changes, they also start a delayed transition and then change the icon alpha and the
 * text's start padding. setTitleAndImage loads the icon asynchronously through Coil's singleton
 * loader. The content bounds give the indicator the whole view frame.
 */
package com.quavoro.tv.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.shape.widget.ShapeFrameLayout
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvViewImgTextTitleBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class ImageTextTitleView(context: Context) :
  ShapeFrameLayout(context), IMeasurablePagerTitleView {

  private val binding: TvViewImgTextTitleBinding

  //是否被选中
  private var selected: Boolean = false
  /**
   * Together with selected, this records which visual state was last animated. Both start false,
   * so the first callback of either kind animates.
   */
  private var deselected: Boolean = false
  /**
   * The smaller start padding is used while the icon is faded out. The larger one is used while it
   * is shown.
   */
  private val selectedPaddingStart = 12.dpToPx(this)
  private val normalPaddingStart = 30.dpToPx(this)

  init {
    LayoutInflater.from(context).inflate(R.layout.tv_view_img_text_title, this)
    binding = TvViewImgTextTitleBinding.bind(this)
    setPadding(0, 4.dpToPx(this), 0, 4.dpToPx(this))
    helper.setCornerRadius(8.dpToPxFloat(this))
    val lp = MarginLayoutParams(
      MarginLayoutParams.WRAP_CONTENT,
      MarginLayoutParams.WRAP_CONTENT
    ).apply {
      leftMargin = 6.dpToPx(this@ImageTextTitleView)
      rightMargin = 6.dpToPx(this@ImageTextTitleView)
      topMargin = 6.dpToPx(this@ImageTextTitleView)
    }
    // Set in init so the 6dp margins and WRAP_CONTENT size apply before the navigator adds the
    // view.
    layoutParams = lp
  }

  override fun onDeselected(index: Int, totalCount: Int) {
    // The colours are reset on every call, outside the guard, so they stay correct even when no
    // animation runs.
    binding.titleText.setTextColor(0xFF999999.toInt())
    helper.setNormalFillColor(0xCCFFFFFF.toInt())
    // This sets selected to true and clears deselected, so repeated onDeselected calls skip the
    // transition until onSelected runs again.
    if (!selected) {
      selected = true
      deselected = false
      TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(
          ChangeBounds()
        )
        addTransition(
          Fade(Fade.OUT)
        )
        duration = 200
      }.also {
        // beginDelayedTransition must come before the alpha and padding changes below so the
        // transition captures both the start and end layout. Moving it after them would make the
        // changes jump without animating.
        TransitionManager.beginDelayedTransition(this, it)
      }
      binding.iconView.alpha = 0f
      binding.titleText.run {
        // Only the start padding changes. The right padding is kept and vertical padding is forced
        // to 0.
        setPadding(selectedPaddingStart, 0, paddingRight, 0)
      }
    }
  }

  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

  override fun onSelected(index: Int, totalCount: Int) {
    binding.titleText.setTextColor(0xFF1f1f1f.toInt())
    helper.setNormalFillColor(Color.WHITE)
    // This mirrors onDeselected with the flags swapped: it animates once, then repeated onSelected
    // calls only recolour.
    if (!deselected) {
      deselected = true
      selected = false
      TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(
          ChangeBounds()
        )
        addTransition(
          Fade(Fade.IN)
        )
        duration = 200
      }.also {
        TransitionManager.beginDelayedTransition(this, it)
      }
      binding.iconView.alpha = 1f
      binding.titleText.run {
        setPadding(normalPaddingStart, 0, paddingRight, 0)
      }
    }
  }

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

  fun setTitleAndImage(title: String, imgUrl: String) {
    binding.run {
      titleText.text = title
      iconView.run {
        // Without layout params the size falls back to 0. Whatever is set in the layout, including
        // WRAP_CONTENT's negative constant, is passed through to buildOssUrl unchanged.
        val width = layoutParams?.width ?: 0
        val height = layoutParams?.height ?: 0
        val imageLoader = SingletonImageLoader.get(context)
        val request = ImageRequest.Builder(context)
          .data(buildOssUrl(width, height, imgUrl))
          .target(this)
          .build()
        // Loading is asynchronous, and Coil sets the result into iconView when it arrives.
        imageLoader.enqueue(request)
      }
    }
  }

  /**
   * The view's frame in parent coordinates is returned, so the indicator spans the whole rounded
   * background, margins excluded.
   */
  override fun getContentLeft(): Int = left

  override fun getContentTop(): Int = top

  override fun getContentRight(): Int = right

  override fun getContentBottom(): Int = bottom
}
