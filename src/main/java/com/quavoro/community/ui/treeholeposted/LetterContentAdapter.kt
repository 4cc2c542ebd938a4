/*
 * Pages a feed of UiModel items into two row kinds, letter rows and time rows. getItemViewType
 * peeks at each item to pick a view type, onCreateViewHolder inflates and checks the matching
 * layout, and onBindViewHolder fills that holder from the item. Differ lets PagingDataAdapter
 * match old and new items when pages refresh, and tapping a letter row hands its postId to
 * clickListener.
 */
package com.quavoro.community.ui.treeholeposted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemPostedContentBinding
import com.quavoro.community.databinding.CommunityItemPostedTimeBinding
import com.quavoro.community.ui.treeholeposted.PostedViewModel.UiModel
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.shape.widget.ShapeTextView

class LetterContentAdapter(val clickListener: PostedFragmentAction) : PagingDataAdapter<UiModel, ViewHolder>(Differ()) {

    /**
     * Items of different subclasses never match, so a position that changes from a letter to a
     * time row is handled as a removal plus an insertion.
     */
    class Differ : DiffUtil.ItemCallback<UiModel>() {
        override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
            // Letters are the same item when their postIds match and time rows when their time
            // values match; a letter with postId 7 in both lists is the same item even if its text
            // changed, and areContentsTheSame then decides whether it is rebound.
            return (oldItem is UiModel.LetterModel && newItem is UiModel.LetterModel &&
                    oldItem.letter.postId == newItem.letter.postId) ||
                    (oldItem is UiModel.TimeModel && newItem is UiModel.TimeModel &&
                            oldItem.time == newItem.time)
        }

        override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
            // Letters are compared whole with equals, so a change in any compared field, such as
            // browseNum, causes a rebind; for time rows identity and content are the same check.
            return (oldItem is UiModel.LetterModel && newItem is UiModel.LetterModel &&
                    oldItem.letter == newItem.letter ) ||
                    (oldItem is UiModel.TimeModel && newItem is UiModel.TimeModel &&
                    oldItem.time == newItem.time)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only LETTER_CONTENT_VIEW_TYPE gets the content layout; any other view type, not just
        // LETTER_TIME_VIEW_TYPE, falls through to the time layout below.
        if (viewType == LETTER_CONTENT_VIEW_TYPE){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.community_item_posted_content, parent, false)
            // Each required child is looked up in turn; the first missing one is reported
            var missingId = 2131361884
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361884)
            if (imageView != null) {
                missingId = 2131362111
                val contentText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362111)
                if (contentText != null) {
                    // The root is cast once the first two children are found, so a root of another
                    // type throws ClassCastException rather than the missing-view error.
                    val rootLayout = view as ShapeConstraintLayout
                    missingId = 2131364241
                    val labelText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364241)
                    if (labelText != null) {
                        missingId = 2131364251
                        val tagText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364251)
                        if (tagText != null) {
                            missingId = 2131364269
                            val actionText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364269)
                            if (actionText != null) {
                                missingId = 2131365127
                                val markView = ViewBindings.findChildViewById<View>(view, 2131365127)
                                if (markView != null) {
                                    val binding = CommunityItemPostedContentBinding(rootLayout, imageView, contentText,
                                        labelText, tagText, actionText, markView)
                                    return LetterContentView(binding)
                                }
                            }
                        }
                    }
                }
            }
            // missingId was last set by the check that failed, so this names the first child that
            // was not found.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val view = LayoutInflater.from(parent.context).inflate(R.layout.community_item_posted_time, parent, false)
        // Same first-missing-child check as for the content layout, over the two children of the
        // time row.
        var missingId = 2131362112
        val timeText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362112)
        if (timeText != null) {
            missingId = 2131364326
            if (ViewBindings.findChildViewById<ShapeTextView>(view, 2131364326) != null) {
                val binding = CommunityItemPostedTimeBinding(view as LinearLayout, timeText)

                return PostTimeView(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are told apart by class and the item is cast to the model getItemViewType paired
        // with that holder; a mismatch throws ClassCastException.
        if (holder is PostTimeView){

            // Unlike peek, getItem also lets the paging library load more data around this
            // position.
            val post = getItem(position) as UiModel.TimeModel

            holder.apply {
                binding.timeText.text = post.time
            }
            return
        }


        if(holder is LetterContentView) {

            val post = getItem(position) as UiModel.LetterModel

            holder.apply {
                val data = post.letter
                // The handler is replaced on every bind, so a recycled row always reports the
                // postId of the letter it now shows.
                binding.rootView.onClick { clickListener.invoke(data.postId) }

                binding.contentText.text = data.content
                binding.labelText.text = data.browseNum.toString()
                binding.actionText.text = data.exposureNum.toString()
                binding.tagText.text = data.commentsNum.toString()

                // Every branch sets visibility because a recycled holder keeps the icon state of
                // its previous letter; an empty status, or any status other than the two matched
                // strings, hides the icon.
                val state = data.status
                if (state.isEmpty()) {
                    binding.iconImage.visibility = View.GONE
                } else if (state == "已关闭回复") {
                    binding.iconImage.visibility = View.VISIBLE
                    // The drawable goes on the background, not the image source.
                    binding.iconImage.background =
                        binding.rootView.context.getDrawable(R.drawable.community_ic_guan_bi)
                } else if (state == "审核未通过") {
                    binding.iconImage.visibility = View.VISIBLE
                    binding.iconImage.background =
                        binding.rootView.context.getDrawable(R.drawable.community_ic_wei_tong_guo)
                } else {
                    binding.iconImage.visibility = View.GONE
                }
            }

        }

    }

    override fun getItemViewType(position: Int): Int {
        // peek reads the item without triggering a page load; a null entry, such as an unloaded
        // placeholder, throws instead of getting a view type.
        return when (peek(position)) {
            is UiModel.LetterModel -> LETTER_CONTENT_VIEW_TYPE
            is UiModel.TimeModel -> LETTER_TIME_VIEW_TYPE
            null -> throw IllegalStateException("Unknown view")
        }
    }
    companion object {
        /**
         * Only compared against each other in onCreateViewHolder and returned from
         * getItemViewType, so the two values just need to differ.
         */
        const val LETTER_CONTENT_VIEW_TYPE = 4
        const val LETTER_TIME_VIEW_TYPE = 3
    }
}
