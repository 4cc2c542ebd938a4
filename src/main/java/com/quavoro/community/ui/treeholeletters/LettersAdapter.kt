/*
 * Binds received letters from PagingData, diffed by postId. Taps look up the item from the
 * holder's position at click time, so they stay correct after inserts or removals, and the
 * letter's postId goes to onItemClick.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.loadAvatar
import com.quavoro.community.databinding.CommunityItemLetterBinding
import com.quavoro.community.model.response.MyReceiveResponse
import com.quavoro.ktutils.view.onClick

/**
 * The letters I received, paged: sender's persona, the letter's opening, and whether it is read
 * (status 1). Tapping one marks it read and opens it.
 */
class LettersAdapter(val onItemClick: (Long) -> Unit) :
    PagingDataAdapter<MyReceiveResponse.Receive, LettersAdapter.ItemView>(DIFF) {

    class ItemView(val binding: CommunityItemLetterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val holder = ItemView(CommunityItemLetterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        /**
         * The listener is set once per holder, so the item is found when tapped; NO_POSITION (a
         * holder being removed) or a null placeholder ignores the tap.
         */
        holder.binding.root.onClick {
            val position = holder.bindingAdapterPosition
            val bean = if (position == RecyclerView.NO_POSITION) null else getItem(position)
            if (bean != null) {
                // The "read" payload asks for this row to be bound again before the letter opens;
                // the two-argument onBindViewHolder below is what binds it.
                notifyItemChanged(position, "read")
                onItemClick(bean.postId)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        // getItem gives null for a placeholder, and the row is then left as it was last bound.
        val item = getItem(position) ?: return
        with(holder.binding) {
            avatar.loadAvatar(item.headUrl)
            titleText.text = item.nickName
            contentText.text = item.content
            statusText.text = if (item.status == 1) "已读" else "未读"
            actionText.text = item.ipCity
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MyReceiveResponse.Receive>() {
            override fun areItemsTheSame(oldItem: MyReceiveResponse.Receive, newItem: MyReceiveResponse.Receive) =
                oldItem.postId == newItem.postId

            // Compares with Receive's equals, so whatever that method covers decides whether a row
            // with the same postId is bound again.
            override fun areContentsTheSame(oldItem: MyReceiveResponse.Receive, newItem: MyReceiveResponse.Receive) =
                oldItem == newItem
        }
    }
}
