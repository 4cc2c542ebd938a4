/*
 * Shows the rows above the message list from a list of ItemPackage, using each subtype's layout id
 * as its view type, so creating and binding both switch on that id. The click listeners are plain
 * fields read during binding, so the fragment sets them before rows bind. setPushItemVisible
 * rebuilds the submitted list, and Differ treats any two rows of the same subtype as the same
 * item. Because of that, a new header total or company list shows as a change to the existing row
 * rather than a removal and an insertion.
 */
package com.quavoro.message.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.header.HeaderAdapterCallback
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemHomeHeaderBinding
import com.quavoro.message.databinding.MsgItemHomeHotEnterpriseBinding
import com.quavoro.message.databinding.MsgItemHomePushBinding
import com.quavoro.message.ui.home.MsgHomeCallback

/**
 * The rows above the message list ([ItemPackage]); the fragment sets the click listeners of the
 * header's entries and of the push prompt.
 */
class HeaderAdapter : ListAdapter<ItemPackage, RecyclerView.ViewHolder>(Differ()) {

    /**
     * These listeners are read only in onBindViewHolder. One assigned after a row is bound reaches
     * that row the next time it binds.
     */
    var adListener: View.OnClickListener? = null
    var pushListener: View.OnClickListener? = null
    var deliveryListener: View.OnClickListener? = null
    var helperListener: View.OnClickListener? = null
    var communityListener: View.OnClickListener? = null
    var companyExposedCallback: MsgHomeCallback? = null
    var hotEnterpriseListener: MsgHomeCallback? = null

    /** Shows or removes the push-permission prompt, which always stays the first row. */
    fun setPushItemVisible(visible: Boolean) {
        // Any existing prompt is removed first, so repeated calls never add a second one. For
        // example, [Header, HotEnterprise] with visible true becomes [Push, Header,
        // HotEnterprise], and with false stays [Header, HotEnterprise].
        val list = currentList.filter { it !is ItemPackage.Push }
        submitList(if (visible) listOf(ItemPackage.Push) + list else list)
    }

    /**
     * The when covers every subtype of the sealed class, so it needs no else branch. A new subtype
     * must be given a layout here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ItemPackage.Push -> R.layout.msg_item_home_push
        is ItemPackage.Header -> R.layout.msg_item_home_header
        is ItemPackage.HotEnterprise -> R.layout.msg_item_home_hot_enterprise
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.msg_item_home_push -> PushVH(MsgItemHomePushBinding.inflate(inflater, parent))
            // The header binding is inflated without attaching it to the parent. RecyclerView
            // attaches the holder's view itself.
            R.layout.msg_item_home_header -> HeaderVH(MsgItemHomeHeaderBinding.inflate(inflater, parent, false))
            else -> HotEnterpriseVH(MsgItemHomeHotEnterpriseBinding.inflate(inflater, parent, false)).also {
                it.binding.enterpriseList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                it.binding.enterpriseList.addItemDecoration(HotEnterpriseAdapter.ItemDecoration())
                it.adapter.clickListener = HeaderAdapterCallback(this, 0)
                it.binding.enterpriseList.adapter = it.adapter
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ItemPackage.Push -> (holder as PushVH).binding.actionButton.setOnClickListener(pushListener)
            is ItemPackage.Header -> (holder as HeaderVH).binding.run {
                // The unread total is shown as a number and hidden when it is 0 or below.
                countText.text = item.total.total.toString()
                countText.isVisible = item.total.total > 0
                subtitleText.text = item.total.latestMessage
                firstButton.setOnClickListener(deliveryListener)
                secondButton.setOnClickListener(helperListener)
                thirdButton.setOnClickListener(communityListener)
            }
            is ItemPackage.HotEnterprise -> (holder as HotEnterpriseVH).adapter.run {
                // The inner adapter is given the new company list and redrawn whole, with no
                // diffing.
                companies = item.companies
                notifyDataSetChanged()
            }
        }
    }

    class PushVH(val binding: MsgItemHomePushBinding) : RecyclerView.ViewHolder(binding.root)

    class HeaderVH(val binding: MsgItemHomeHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class HotEnterpriseVH(val binding: MsgItemHomeHotEnterpriseBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter = HotEnterpriseAdapter()
    }

    class Differ : DiffUtil.ItemCallback<ItemPackage>() {
        /**
         * Rows are matched only by their subtype class, never by their data.
         */
        override fun areItemsTheSame(oldItem: ItemPackage, newItem: ItemPackage): Boolean =
            oldItem.javaClass == newItem.javaClass

        /**
         * Header and HotEnterprise are data classes, so they are compared field by field. Push is
         * a single object and always equals itself.
         */
        override fun areContentsTheSame(oldItem: ItemPackage, newItem: ItemPackage): Boolean = oldItem == newItem
    }
}
