/*
 * Runs one of several activity actions, picked by the index given at construction, so that one
 * callable class can stand in for many callbacks. The argument p1 is cast to whatever type the
 * chosen case expects.
 */
package com.quavoro.alumni.ui.alumni

import com.quavoro.alumni.model.SchoolInfo
import com.quavoro.alumni.ui.alumni.dialog.AlumniShareDialog
import com.quavoro.dalibrary.DAHelper

class AlumniActionHandler(
    private val activity: AlumniActivity,
    private val index: Int,
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> activity.finish()

            1 -> activity.editSchoolInfo()

            2 ->{
                DAHelper.addEvent(
                    "xylh", "", "sxs_1000278",
                    activity.pageSource.value
                )
                AlumniShareDialog(activity, activity.alumniType.value).show()
            }

            3 -> {
                // Index 3 expects a SchoolInfo, and any other argument throws a
                // ClassCastException.
                val schoolMajor = p1 as SchoolInfo
                // A null school or major shows as an empty string.
                activity.binding.topBinding.schoolView.text = schoolMajor.school ?: ""
                activity.binding.topBinding.majorView.text = schoolMajor.major ?: ""
            }

            // Editing opens only when the flag is true.
            4 -> if (p1 as Boolean) activity.editSchoolInfo()
            else -> {
                // Apply the drag flag that belongs to the page currently shown
                val pair = p1 as Pair<*, *>
                val item = activity.binding.viewPager.currentItem
                // Pages other than 0 and 1 leave the drag state as it was.
                if (item == 0) {
                    activity.setAppBarDraggable(pair.first as Boolean)
                } else if (item == 1) {
                    activity.setAppBarDraggable(pair.second as Boolean)
                }
            }
        }
    }
}
