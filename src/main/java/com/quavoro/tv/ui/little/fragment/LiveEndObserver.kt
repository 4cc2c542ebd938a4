/*
 * Acts as one of two callbacks for LiveEndFragment, chosen by caseIndex. Case 0 receives a
 * possibly null list of recommended lives and shows or hides the recommendation header and list.
 * Any other index treats its argument as one recommended item and opens that live room through the
 * TvService component.
 */
package com.quavoro.tv.ui.little.fragment

import android.view.View
import com.quavoro.export_tv.TvService
import com.quavoro.tv.model.RecommendLiveModel
import com.xiaojinzi.component.impl.service.ServiceManager

class LiveEndObserver(private val fragment: LiveEndFragment, private val caseIndex:Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(caseIndex){
            0,-> {
                @Suppress("UNCHECKED_CAST")
                val list = it as List<RecommendLiveModel>?

                fragment.binding.apply {
                    if(!list.isNullOrEmpty()){
                        // With recommendations present, the second text is pushed down by the
                        // status bar height; without them, its top padding is cleared.
                        secondTextView.setPadding(
                            0,
                            fragment.statusBarHeight,
                            0,
                            0)
                        firstTextView.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        fragment.adapter.submitList(list)
                    } else {
                        secondTextView.setPadding(0, 0, 0, 0)
                        firstTextView.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                    }
                }

            }
            else -> {
                val itemModel = it as RecommendLiveModel
                val component = ServiceManager.get(TvService::class)
                // When ServiceManager returns no TvService, the click does nothing.
                component?.goLittleLive(fragment.hostActivity, itemModel.id.toLong())

            }

        }
    }
}
