/*
 * Fetches today's opportunity listings and turns each entry into a PositionItem whose companyInfo
 * is a prebuilt line made from company name, city and scale. One call to fetchOpportunityInfo
 * rebuilds opportunityItems from xz and internItems from sx, then sets isEmpty. A failure is
 * stored in error instead.
 */
package com.quavoro.message.ui.todayopportunity.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.message.ui.deliver.buildLabeledLine

class TodayOpportunityViewModel : BaseViewModel() {

    val isEmpty = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    /**
     * Both lists are filled in place rather than replaced, so code holding these lists sees each
     * refill.
     */
    val internItems = ArrayList<PositionItem>()
    val opportunityItems = ArrayList<PositionItem>()


    fun fetchOpportunityInfo() {
        // Any exception from the request or the mapping is posted to error, and isEmpty is then
        // left unchanged because its assignment is never reached.
        viewModelScope.launchCatch(onError = { e ->
            error.value = e
        }) {
            api.fetchTodayOpportunity().data?.apply {
                opportunityItems.clear()
                // A null or empty xz list leaves opportunityItems empty after the clear above.
                xz?.takeIf { it.isNotEmpty() }?.let {
                    opportunityItems.addAll(it.map { item ->
                        val info = buildLabeledLine(24, item.companyName, item.city, item.scale)
                        PositionItem(
                            uuid = item.uuid,
                            city = item.city,
                            companyName = item.companyName,
                            internName = item.internName,
                            logUrl = item.logUrl,
                            salaryDesc = item.salaryDesc,
                            scale = item.scale,
                            tags = item.tags,
                            companyInfo = info
                        )
                    })
                }

                internItems.clear()
                sx?.takeIf { it.isNotEmpty() }?.let {
                    internItems.addAll(it.map { item ->
                        val info = buildLabeledLine(24, item.companyName, item.city, item.scale)
                        PositionItem(
                            uuid = item.uuid,
                            city = item.city,
                            companyName = item.companyName,
                            internName = item.internName,
                            logUrl = item.logUrl,
                            salaryDesc = item.salaryDesc,
                            scale = item.scale,
                            tags = item.tags,
                            companyInfo = info
                        )
                    })
                }
            }.run {
                // run receives what apply returned, either the data or null, so a null body and
                // two empty lists both yield true. For example, xz = [] and sx = null gives true.
                isEmpty.value =
                    this == null || (internItems.isEmpty() && opportunityItems.isEmpty())
            }
        }
    }
}
