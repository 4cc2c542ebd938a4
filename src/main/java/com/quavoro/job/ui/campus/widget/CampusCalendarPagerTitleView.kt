/*
 * MagicIndicator pager title that swaps between two caller-supplied styled texts instead of
 * recoloring. Selection shows selectedSp and deselection shows normalSp. The view is centered and
 * single-line, with horizontal padding and an end ellipsis. It ignores scroll progress in onEnter
 * and onLeave. Its content bounds span the view's full width in parent coordinates, from top 0
 * down to its height.
 */
package com.quavoro.job.ui.campus.widget

import android.content.Context
import android.text.SpannedString
import android.text.TextUtils
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class CampusCalendarPagerTitleView @JvmOverloads constructor(
    context: Context,
) : AppCompatTextView(context, null), IMeasurablePagerTitleView {
    /**
     * Both should be set before the first selection change; setting a null value shows empty text.
     */
    var normalSp: SpannedString? = null
    var selectedSp: SpannedString? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 10.0f)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setText(normalSp)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onSelected(index: Int, totalCount: Int) {
        setText(selectedSp)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun getContentLeft(): Int {
        return left
    }

    override fun getContentTop(): Int {
        return 0
    }

    override fun getContentRight(): Int {
        return left + width
    }

    override fun getContentBottom(): Int {
        return height
    }
}
