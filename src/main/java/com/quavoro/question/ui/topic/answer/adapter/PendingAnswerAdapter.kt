/*
 * Binds paged pending-answer items into rows showing an avatar, the nickname, a school or tag, the
 * question title and follow and answer counts. Click handlers are set once per view holder and
 * look up the current item by bindingAdapterPosition at tap time, so recycled holders report the
 * item they now show. A tap on the row goes to itemClickListener and a tap on statusTag goes to
 * actionClickListener. Either call is skipped when the listener is null or the item is not loaded.
 */
package com.quavoro.question.ui.topic.answer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemPendingAnswerBinding
import com.quavoro.question.model.PendingAnswerModel
import com.quavoro.question.utils.Utils

class PendingAnswerAdapter :
    PagingDataAdapter<PendingAnswerModel, PendingAnswerAdapter.VH>(Differ()) {

    var itemClickListener: ((PendingAnswerModel) -> Unit)? = null

    var actionClickListener: ((PendingAnswerModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vh = VH(parent)
        vh.itemView.onClick{
            // getItem returns null for a placeholder that has not loaded yet, and the callback is
            // skipped in that case.
            getItem(vh.bindingAdapterPosition)?.also {
                itemClickListener?.invoke(it)
            }
        }
        vh.binding.statusTag.onClick{
            getItem(vh.bindingAdapterPosition)?.also {
                actionClickListener?.invoke(it)
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A null item, an unloaded placeholder, leaves the holder showing whatever it was last
        // bound to.
        getItem(position)?.also { model ->
            with(holder.binding) {
                avatarImage.also {
                    // The OSS URL is sized from the view's layout params and falls back to 0 when
                    // there are none.
                    val width = it.layoutParams?.width ?: 0
                    val height = it.layoutParams?.height ?: 0
                    // The request is enqueued on the context's image loader with this view as
                    // target, so the avatar loads asynchronously after binding returns.
                    it.context.imageLoader.enqueue(
                        ImageRequest.Builder(it.context)
                            .data(
                                buildOssUrl(
                                    width = width,
                                    height = height,
                                    model.headUrl
                                )
                            )
                            .target(it)
                            .build()
                    )
                }

                dateText.text = Utils.ellipsize(model.nickName)

                replyText.also {
                    val school = model.school
                    val tag = model.tag
                    it.text = " · $school"
                    // The school line shows only when there is no tag and school is non-blank: tag
                    // null and school "A" gives a visible " · A", while any non-blank tag hides
                    // it.
                    it.visibility = if (tag.isNullOrBlank().not() || school.isNullOrBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                userTag.also {
                    val tag = model.tag
                    // Null or blank tags hide the view, but the text is still set so it is current
                    // whenever the view is shown.
                    it.visibility = if (tag.isNullOrBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    it.text = tag
                }

                countText.text = Utils.collapseWhitespace(model.questionTitle)

                // focusNum 3 and answerNum 5 give "3 关注 · 5 回答".
                nameText.text = "${model.focusNum} 关注 · ${model.answerNum} 回答"
            }
        }
    }

    /**
     * An equal questionId marks the same row for diffing, and a row is rebound whenever the old
     * and new models are not equal.
     */
    class Differ : DiffUtil.ItemCallback<PendingAnswerModel>() {
        override fun areItemsTheSame(
            oldItem: PendingAnswerModel,
            newItem: PendingAnswerModel
        ): Boolean {
            return oldItem.questionId == newItem.questionId
        }

        override fun areContentsTheSame(
            oldItem: PendingAnswerModel,
            newItem: PendingAnswerModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    class VH private constructor(val binding: QaItemPendingAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds the item view
         * itself.
         */
        constructor(group: ViewGroup) : this(
            QaItemPendingAnswerBinding.inflate(
                LayoutInflater.from(group.context), group, false
            )
        )
    }
}
