/*
 * Builds one of the detail screen's values, picked by index: the "id" intent extra, the item
 * adapter, the header adapter, or a ConcatAdapter that joins them.
 */
package com.quavoro.message.ui.deliver.detail

import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.message.ui.deliver.adapter.DeliverDetailAdapter
import com.xiaojinzi.component.support.ParameterSupport

class DeliverDetailInitializer(
    private val activity: DeliverDetailActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        // A missing extra gives an empty string rather than null.
        0 -> ParameterSupport.getString(activity.intent, "id").orEmpty()
        1 -> DeliverDetailAdapter().apply {
            itemClickListener = DeliverDetailListener(activity, 3)
        }
        2 -> HeaderAdapter(activity.daPage, activity.uuid)
        else -> ConcatAdapter().apply {
            addAdapter(activity.binding1)
            addAdapter(activity.binding2)
        }
    }
}
