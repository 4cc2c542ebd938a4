/*
 * Routes one callback type to four behaviours picked by the action code given at construction, so
 * each registered callback is its own instance. A loaded detail is stored on the header, which is
 * then refreshed, and the recommendation request starts; its result comes back through the
 * recommend branch. That branch submits the list or drops the recommendation section. The other
 * codes close the screen or open a recommended job and log analytics events.
 */
package com.quavoro.message.ui.deliver.detail

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.message.model.DeliverDetailResponse
import com.quavoro.message.model.DeliverRecommendInternModel
import com.quavoro.message.openJobPage

// action: 0 detail loaded, 1 recommend list loaded, 2 back, otherwise recommend item clicked
class DeliverDetailListener(
    private val activity: DeliverDetailActivity,
    private val action: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // The cast throws on any other type. A null detail is ignored, so no
                // recommendation request is made.
                p1 as DeliverDetailResponse?
                if (p1 != null) {
                    activity.binding1.also { it.response = p1 }.notifyItemChanged(0,
                        " ")
                    // Recommendations are requested only after a non-null detail, using its intern
                    // uuid.
                    activity.viewModel.getRecommend(p1.intern.uuid)
                }
            }

            1 -> {
                p1 as List<DeliverRecommendInternModel>?
                if (p1 != null) {
                    activity.binding2
                        .submitList(p1, DeliverDetailScrollTask(activity))
                    // An empty list removes the recommendation section from the screen's adapter
                    // instead of showing the recommend title.
                    if (p1.isNotEmpty()) activity.binding1.notifyItemChanged(0,
                        "show_recommend_title")
                    else activity.adapter.removeAdapter(activity.binding2)
                }
            }

            2 -> {
                p1 as View
                activity.finish()
            }

            else -> {
                // A null item does nothing. Otherwise the item is flagged before the job page
                // opens, and then the page events and both analytics events are sent.
                p1 as DeliverRecommendInternModel?
                if (p1 != null) {
                    p1.isView = true
                    openJobPage(activity, 4, p1.uuid,
                        activity.daPage.pageName)
                    activity.daPage.addEvent("Msg", "sxs_1000241", p1.uuid)
                    AppConfig.logEvent("app_func_tlyt")

                    DAHelper.addEvent("tdxq",
                        "click", "sxs_1000075", p1.uuid, null, null, null, null, extValue = "tlyt")
                }
            }
        }
    }

}
