/*
 * Shows a paged list of invite-answer rows with publish-time header rows mixed in; an item whose
 * tag is "publish_time" is drawn as a header. Answer rows load the avatar through Coil and fill in
 * name, school or tag, counts and the question title. Click handlers are attached once per holder
 * and look up the current item at click time, then pass it to one of four nullable callbacks the
 * owner assigns. SimpleDecoration spaces the rows, and Differ tells PagingDataAdapter which items
 * match.
 */
package com.quavoro.message.ui.invite.fragment.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemInviteAnswerBinding
import com.quavoro.message.databinding.MsgItemInvitePublishTimeBinding
import com.quavoro.message.ui.invite.fragment.InviteAnswerFragmentCallback
import com.quavoro.question_export.InviteAnswerModel
import com.quavoro.question_export.UserTagTextView
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.shape.widget.ShapeTextView

class InviteAnswerAdapter(callback: DiffUtil.ItemCallback<InviteAnswerModel>) :
    PagingDataAdapter<InviteAnswerModel, RecyclerView.ViewHolder>(callback) {

    @JvmField
    var tagClickListener: InviteAnswerFragmentCallback? = null

    @JvmField
    var userClickListener: InviteAnswerFragmentCallback? = null

    @JvmField
    var answerClickListener: InviteAnswerFragmentCallback? = null

    @JvmField
    var collectClickListener: InviteAnswerFragmentCallback? = null

    // View type 1 is the publish time header row, 0 is an answer item
    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a paging placeholder, and a null item falls through to the
        // answer-row type.
        val item = getItem(position)
        return if (item?.tag == "publish_time") 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, which is a paging placeholder, leaves the holder unbound.
        val item = getItem(position) ?: return
        if (holder is PublishTimeVH) {
            holder.binding.rootView.text = item.publishTime
        } else if (holder is VH) {
            val binding = holder.binding
            binding.actionText.text = item.tips

            val avatar = binding.avatar
            // The avatar's layout-param size, or 0 when it has no layout params, goes to
            // buildOssUrl together with the head URL.
            val width = avatar.layoutParams?.width ?: 0
            val height = avatar.layoutParams?.height ?: 0
            val loader = SingletonImageLoader.get(avatar.context)

            loader.enqueue(
                ImageRequest.Builder(avatar.context)
                    .data(buildOssUrl(width, height, item.headUrl))
                    .target(avatar)
                    .build()
            )
            // Unlike the other click handlers, this one is set on every bind and captures the
            // bound item directly.
            avatar.onClick { userClickListener?.invoke(item) }

            val nickName = item.nickName
            // Names of up to 9 characters show in full; longer ones keep 8 and add an ellipsis, so
            // a 12-character name shows as 8 characters plus "…".
            binding.timeText.text = if (nickName == null) null else
                (if (nickName.length <= 9) nickName else nickName.take(8) + "…")
            binding.summaryText.text = " · " + item.school
            val tag = item.tag
            // The school line and the tag exclude each other: an empty tag shows the school, and a
            // non-empty tag hides it and shows the tag.
            binding.summaryText.visibility = if (tag.length == 0) View.VISIBLE else View.GONE
            binding.userTag.visibility = if (tag.length > 0) View.VISIBLE else View.GONE
            binding.userTag.text = tag
            val answerNum = item.answerNum
            // The answer count is appended only when it is non-empty and not "0": browseNum "15"
            // with answerNum "3" gives "15 浏览 · 3 回答", and with "0" gives just "15 浏览".
            val answer = if (answerNum.length > 0 && answerNum != "0") " · " + answerNum + " 回答" else ""
            binding.nameText.text = "${item.browseNum} 浏览" + answer
            binding.titleText.text = item.questionTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            viewHolder = PublishTimeVH(parent)
        } else {
            val vh = VH(parent)
            viewHolder = vh
            // Because the item is resolved through itemOf at click time, a recycled holder reports
            // the item it currently shows. The icon goes to the collect callback, and the status
            // text and the whole row go to the answer callback.
            vh.binding.icon.onClick { itemOf(vh)?.let { collectClickListener?.invoke(it) } }
            vh.binding.statusText.onClick { itemOf(vh)?.let { answerClickListener?.invoke(it) } }
            vh.binding.root.onClick { itemOf(vh)?.let { answerClickListener?.invoke(it) } }
            val clickListener: (View) -> Unit = { itemOf(vh)?.let { tagClickListener?.invoke(it) } }
            val list = arrayListOf<AppCompatTextView>(vh.binding.summaryText, vh.binding.userTag)
            for (view in list) {
                view.onClick(clickListener)
            }
        }
        return viewHolder
    }

    private fun itemOf(holder: RecyclerView.ViewHolder): InviteAnswerModel? {
        // bindingAdapterPosition is counted within this adapter, which matters inside a
        // ConcatAdapter; NO_POSITION, for example for a holder whose item was just removed, yields
        // null.
        val position = holder.bindingAdapterPosition
        return if (position == RecyclerView.NO_POSITION) null else getItem(position)
    }

    class PublishTimeVH private constructor(@JvmField val binding: MsgItemInvitePublishTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            MsgItemInvitePublishTimeBinding(
                (LayoutInflater.from(parent.context).inflate(R.layout.msg_item_invite_publish_time, parent, false)
                    ?: throw NullPointerException("rootView")) as AppCompatTextView
            )
        )
    }

    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The RecyclerView's adapter must be a ConcatAdapter, otherwise this cast throws.
            val adapter = parent.adapter as ConcatAdapter
            val hasLinkAdapter = adapter.adapters.size > 2
            // Position 0 of the whole concatenated list gets no top gap only when the
            // ConcatAdapter holds more than two adapters; every other row gets 10 dp.
            if (parent.getChildLayoutPosition(view) == 0 && hasLinkAdapter) {
                outRect.top = 0
            } else {
                outRect.top = dpToPx(10, parent)
            }
        }
    }

    class VH private constructor(@JvmField val binding: MsgItemInviteAnswerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(bindAnswer(parent))

        private companion object {
            // The row's layout and views by their resource names (the numbers written here named no resource).
            fun bindAnswer(parent: ViewGroup): MsgItemInviteAnswerBinding =
                MsgItemInviteAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    class Differ : DiffUtil.ItemCallback<InviteAnswerModel>() {
        override fun areItemsTheSame(oldItem: InviteAnswerModel, newItem: InviteAnswerModel): Boolean {
            // Rows are matched by inviteId, and a matched row is rebound when equals reports any
            // change.
            return oldItem.inviteId == newItem.inviteId
        }

        override fun areContentsTheSame(oldItem: InviteAnswerModel, newItem: InviteAnswerModel): Boolean {
            return oldItem == newItem
        }
    }
}
