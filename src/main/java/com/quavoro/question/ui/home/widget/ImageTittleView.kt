/*
 * Acts as a pager title view that ignores every selection and transition callback. It only reports
 * content bounds to the indicator, with the right and bottom edges pushed out by half its own
 * size.
 */
package com.quavoro.question.ui.home.widget

import android.content.Context
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class ImageTittleView(context: Context) : FrameLayout(context), IMeasurablePagerTitleView {
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }


    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun getContentLeft(): Int {
        return left
    }

    override fun getContentTop(): Int {
        return top
    }

    override fun getContentRight(): Int {
        // Example: a view from left 100 to right 160 is 60 wide, so the content right it reports
        // is 190.
        return right + width / 2
    }

    override fun getContentBottom(): Int {
        return bottom + height / 2
    }

}
