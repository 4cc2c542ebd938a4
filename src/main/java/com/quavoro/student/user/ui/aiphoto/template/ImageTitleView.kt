/*
 * A pager tab that holds only an image filling a FrameLayout. The four IPagerTitleView callbacks
 * are empty, so selecting or scrolling to this tab changes nothing in the view itself.
 */
package com.quavoro.student.user.ui.aiphoto.template

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A template tab of [ImageTitleTabAdapter]: the template's image on the chosen background; [ImagePageIndicator]
 * frames the selected one.
 */
class ImageTitleView(context: Context) : FrameLayout(context), IPagerTitleView {

    /**
     * Public so other code can set the picture. CENTER_CROP fills the whole tab and crops what
     * overflows instead of leaving empty bands.
     */
    val imageView = AppCompatImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        // With MATCH_PARENT on both axes, the image covers the tab's full bounds whatever size the
        // navigator gives it.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onSelected(index: Int, totalCount: Int) {}

    override fun onDeselected(index: Int, totalCount: Int) {}

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
