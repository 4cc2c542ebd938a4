/*
 * A no-argument function object bound to a PositionInfoActivity whose result is chosen by id. Ids
 * 0 and 1 build a view model factory and a map dialog helper, and 2 to 8 read string parameters
 * from the activity's intent. Ids 9 to 11 and any other id perform side effects: saving a
 * preference, reloading data, routing to another page and logging events. Ids 2 to 4 fall back to
 * an empty string, while 5 to 8 can return null.
 */
package com.quavoro.job.ui.position

import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.position.dialog.MapChooseDialogHelper
import com.quavoro.job.util.SPUtils
import com.quavoro.job.util.currentStudentId
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.ParameterSupport

class PositionInfoAction(private val positionInfoActivity: PositionInfoActivity,private val id:Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(id){
            0 ->{
                // The factory receives both the plain position id and the current value of the
                // lazily resolved one.
                PositionInfoViewModel.factory(positionInfoActivity.positionId,positionInfoActivity.lazyPositionId.value)
            }
            1 ->{
                MapChooseDialogHelper(positionInfoActivity)
            }
            2 ->{
               // An intent without "id" yields an empty string rather than null.
               ParameterSupport.getString(positionInfoActivity.intent, "id") ?: ""
            }
            3 ->{
                ParameterSupport.getString(positionInfoActivity.intent, "invite_uuid") ?: ""
            }
            4 ->{
                ParameterSupport.getString(positionInfoActivity.intent, "da_from") ?: ""
            }
            5 ->{
                // Returns null when the intent has no such parameter.
                ParameterSupport.getString(positionInfoActivity.intent, "activity")
            }
            6 ->{
                ParameterSupport.getString(positionInfoActivity.intent, "key_event_data")
            }
            7 ->{
                ParameterSupport.getString(positionInfoActivity.intent, "da_ext")
            }
            8 ->{
                ParameterSupport.getString(positionInfoActivity.intent, "da_ext1")
            }
            9 ->{
                // The key ends with the current student id, so the flag is kept per student; apply
                // writes it in the background.
                SPUtils.configPrefs.edit().putBoolean("key_auto_post_authorise${currentStudentId()}", true).apply()
                // Reloads the opinion and career status so the screen reflects the flag just
                // saved.
                positionInfoActivity.viewModel.loadDeliverOpinionAndCareerStatus()
                DAHelper.addEvent("wcxz", "Po_details",
                    "sxs_1000543", positionInfoActivity.positionId)
            }
            10 ->{
                // Routes to host "task", path "main", then logs the task event.
                Router.with(positionInfoActivity).host("task").path("main").forward()
                positionInfoActivity.daPage.addEvent("Task", "task_1000016")
            }
            11 ->{
                // Routes to the online resume page with resume_tips set to true.
                Router.with(positionInfoActivity).host("resume").path("online")
                    .putBoolean("resume_tips", true)
                    .forward()
                positionInfoActivity.daPage.addEvent("Task", "task_1000017")
            }
            else ->{
                // Any unlisted id, such as 12 or -1, only logs this event.
                DAHelper.addEvent("wcxz", "Po_details",
                    "sxs_1000184", positionInfoActivity.positionId)
            }
        }
    }
}
