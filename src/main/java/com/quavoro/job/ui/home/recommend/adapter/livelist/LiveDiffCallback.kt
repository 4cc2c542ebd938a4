/*
 * Tells DiffUtil how to compare live-list company items: identity by bizId, content by the item's
 * own equals, with one shared instance serving every adapter.
 */
package com.quavoro.job.ui.home.recommend.adapter.livelist

import androidx.recyclerview.widget.DiffUtil
import com.quavoro.job.model.SXHEntranceCompanyList

class LiveDiffCallback : DiffUtil.ItemCallback<SXHEntranceCompanyList.Item>() {
    companion object {
        /**
         * Holds no state, so a single instance can be reused everywhere.
         */
        val instance = LiveDiffCallback()
    }

    override fun areItemsTheSame(
        oldItem: SXHEntranceCompanyList.Item,
        newItem: SXHEntranceCompanyList.Item
    ): Boolean {
        return oldItem.bizId == newItem.bizId
    }

    override fun areContentsTheSame(
        oldItem: SXHEntranceCompanyList.Item,
        newItem: SXHEntranceCompanyList.Item
    ): Boolean {
        return oldItem == newItem
    }
}
