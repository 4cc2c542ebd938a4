/*
 * Handles every event of the third guide step in one function object whose index picks the branch.
 * Clicks save the step, go back, or open the city and job_category pickers. Each picker's result
 * comes back to a new instance with index 2 or 1, which stores the list, updates one text view and
 * refreshes the button state. Any other index expects an Int? and moves on according to
 * guideData.oversea.
 */
package com.quavoro.student.user.ui.guide.step3

import android.content.Intent
import android.view.View
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.student.user.ui.guide.step4.GuideStep4Activity
import com.xiaojinzi.component.impl.Router

internal class GuideStep3Callback(
    val activity: GuideStep3Activity,
    private val caseIndex: Int
)  : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Each branch casts p1 to the type its source delivers, so pairing an index with
                // the wrong source throws ClassCastException.
                p1 as View
                activity.viewModel.saveStep(activity.guideData)
                activity.daPage.addEvent("reg_guide", "sxs_1000480")
            }
            1 -> {
                p1 as Intent
                // The list picked on the job_category route goes into cityNames and expJobs and is
                // shown in secondTextView, joined with a full-width comma. A missing extra sets
                // all three to null.
                val resultArray = p1.getStringArrayListExtra("key_result_array")
                activity.cityNames = resultArray
                activity.guideData.expJobs = resultArray
                activity.viewBinding.secondTextView.text = resultArray?.joinToString("，")
                activity.updateButtonState()
            }
            2 -> {
                p1 as Intent
                val resultArray = p1.getStringArrayListExtra("key_result_array")
                activity.jobNames = resultArray
                activity.guideData.expCity = resultArray
                activity.viewBinding.firstTextView.text = resultArray?.joinToString("，")
                activity.updateButtonState()
            }
            3 -> {
                p1 as View
                activity.onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                p1 as View
                // A fresh list is built so the picker always gets a non-null default, which is
                // empty before anything has been picked.
                val jobNames = ArrayList<String>()
                activity.jobNames?.let {
                    jobNames.addAll(it)
                }

                Router.with(activity).apply {
                    host("unit")
                    path("city")
                    putInt("key_mode", 0)
                    //传递地点数据
                    putStringArrayList("intent_default", jobNames)
                    requestCode(1)
                    // The returned Intent is handled by a new instance with index 2, which stores
                    // it in jobNames and expCity.
                    forwardForIntentAndResultCodeMatch { GuideStep3Callback(activity, 2).invoke(it) }
                }
            }
            5 -> {
                p1 as View
                val cityNames = ArrayList<String>()
                activity.cityNames?.let {
                    cityNames.addAll(it)
                }

                Router.with(activity).apply {
                    host("unit")
                    path("job_category")
                    //传递职能数据
                    putStringArrayList("intent_default", cityNames)
                    requestCodeRandom()
                    forwardForIntentAndResultCodeMatch { GuideStep3Callback(activity, 1).invoke(it) }
                }
            }
            else -> {
                // A null value ends here, and a value that is not an Int throws. Only an oversea
                // value of 1 opens step four.
                p1 as Int? ?: return
                if (activity.guideData.oversea == 1) {
                    activity.startActivity(Intent(activity, GuideStep4Activity::class.java))
                } else {
                    // The guide data is cleared before leaving for home. key_oversea is always
                    // false on this path.
                    GuideConfig.guideData = null
                    Router.with(activity)
                        .host("home")
                        .path("for_guide_page")
                        .putBoolean("key_oversea", activity.guideData.oversea == 1)
                        .forward()
                }
            }
        }
    }

}
