/*
 * Maps a fixed index to one action on the AI photo home screen. Instances are used as click
 * handlers. Index 0 or 1 opens template selection with a photo size and logs an analytics event.
 * Index 2 finishes the activity. Any other index shows a share dialog and logs a different event.
 */
package com.quavoro.student.user.ui.aiphoto.home

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.user.ui.aiphoto.dialog.AiPhotoShareDialog
import com.quavoro.student.user.ui.aiphoto.dialog.AiPhotoShareType

class AiPhotoHomeClickListener(
    private val activity: AiPhotoHomeActivity,
    private val index: Int,
): (View) -> Unit {

    override fun invoke(view: View) {

        // Only the index picks the branch, so any value other than 0, 1 or 2, including negatives,
        // falls through to the share dialog.
        when (index) {
            0 -> {

                val sizeType = SizeType.OneInch
                activity.goSelectPhotoTemplateActivity(sizeType)

                //打点
                DAHelper.DAPageChain("ai_photo").apply {
                    eventType = "aiphoto"
                    // Both size branches send event id aiphoto_1002 and differ only in eventValue,
                    // which carries the size label.
                    eventId = "aiphoto_1002"
                    eventValue = "一寸"
                }.send()
            }

            1 -> {

                val sizeType = SizeType.TwoInch
                activity.goSelectPhotoTemplateActivity(sizeType)

                //打点
                DAHelper.DAPageChain("ai_photo").apply {
                    eventType = "aiphoto"
                    eventId = "aiphoto_1002"
                    eventValue = "二寸"
                }.send()
            }

            2 -> {
                activity.finish()
            }

            else -> {

                val str = "免费使用【大学生ai证件照】"
                AiPhotoShareDialog(activity, AiPhotoShareType.Normal, str).show()

                //打点
                DAHelper.DAPageChain("ai_photo").apply {
                    eventType = "aiphoto"
                    eventId = "aiphoto_1003"
                }.send()
            }
        }
    }
}
