/*
 * A tab title for the indicator's navigator that reacts to selection by recolouring tabText.
 * Selection applies the color_FF8208 resource and hides the indicator view, while deselection sets
 * a fixed colour. The scroll progress callbacks are empty, so the colour changes at once instead
 * of blending.
 */
package com.quavoro.message.ui.invite

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgViewInviteTabBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class PagerTitleView (
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), IPagerTitleView {
    /**
     * Must be assigned before the navigator calls onSelected or onDeselected, or reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding : MsgViewInviteTabBinding

    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tabText.setTextColor(-14079703)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onSelected(index: Int, totalCount: Int) {
        val color5 = context.getColor(R.color.color_FF8208)
        with(viewBinding) {
            tabText.setTextColor(color5)
            indicator.visibility = View.GONE
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }
}
