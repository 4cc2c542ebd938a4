/*
 * Serves as a callback whose behaviour is fixed by the action code given at construction: 0
 * batch-delivers the selected positions, 1 reloads recommendations, 2 shows a loaded list, 3 an
 * error, 4 closes, 5 reports delivered positions and closes, and any other code re-enables the
 * delivery button. All work goes through the activity's adapter, binding and viewModel.
 */
package com.quavoro.job.ui.recommend

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.BatchDeliverRequest
import com.quavoro.ktutils.core.showToast

class RecommendInternActionHandler(
    private val activity: RecommendInternActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                val set = activity.adapter.internKeys
                DAHelper.addEvent("yjtd", "", "sxs_1000610",
                    extValue = set.size.toString()
                )
                AppConfig.recordFunction("app_func_yjtd")
                // Disabled while the batch request runs so it cannot be sent twice; the fallback
                // branch turns it back on.
                activity.binding.button.isEnabled = false
                // Both lists are copies of the keys selected at this moment, so later changes to
                // the selection do not alter this request.
                activity.viewModel.deliverResumes(BatchDeliverRequest(activity.resumeUuid, ArrayList(set), "yjtd"), ArrayList(set))
            }
            1 -> {
                DAHelper.addEvent("yjtd", "", "sxs_1000611")
                activity.viewModel.getRecommendPosition(activity.internUuid)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = data as List<Nothing>?
                if (!list.isNullOrEmpty()) {
                    activity.binding.textView.visibility = View.VISIBLE
                    activity.binding.stateFrameLayout.showContent()
                    activity.adapter.submitList(list, ScrollTopRunnable(activity))
                    // The button follows the adapter's selection after the new list arrives; for
                    // example, 3 keys enable it with "一键投递 3 个职位", and no keys disable it.
                    activity.binding.button.isEnabled = activity.adapter.internKeys.isNotEmpty()
                    activity.binding.button.text = "一键投递 ${activity.adapter.internKeys.size} 个职位"
                } else {
                    activity.binding.textView.visibility = View.GONE
                    activity.binding.stateFrameLayout.showEmptyState("暂无更多相似推荐")
                    activity.binding.button.isEnabled = false
                    activity.binding.button.text = "一键投递 0 个职位"
                }
            }
            3 -> {
                (data as Throwable?)?.let {
                    activity.binding.stateFrameLayout.showErrorState(it.message)
                }
            }
            4 -> {
                activity.finish()
            }
            5 -> {
                (data as List<*>?)?.let {
                    activity.showToast("已投递${it.size}个职位")
                    activity.finish()
                }
            }
            else -> {
                activity.binding.button.isEnabled = true
            }
        }
    }
}
