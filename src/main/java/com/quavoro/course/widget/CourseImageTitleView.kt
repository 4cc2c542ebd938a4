package com.quavoro.course.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import coil3.load
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A course tab shown as a picture (tab stype 2): the selected style's image while the tab is
 * selected, the unselected style's otherwise.
 */
class CourseImageTitleView(context: Context) : AppCompatImageView(context), IPagerTitleView {
    var selectStyle: String = ""
    var unselectStyle: String = ""
        set(value) {
            field = value
            load(value)
        }

    override fun onSelected(index: Int, totalCount: Int) {
        load(selectStyle)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        load(unselectStyle)
    }
}
