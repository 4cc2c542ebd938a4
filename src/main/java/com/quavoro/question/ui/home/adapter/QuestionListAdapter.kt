/*
 * Renders a paged list of questions in two layouts: ordinary question cards, and a tip row used
 * when a model carries a non-empty tips message. getItemViewType chooses the layout for each item,
 * and onCreateViewHolder builds the matching holder and wires its click once. onBindViewHolder
 * then hands the model to the holder's bind through the shared BaseVH contract. Clicks on either
 * layout reach the same onItemClickListener with the item currently at that position.
 */
package com.quavoro.question.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemExceptionTipsBinding
import com.quavoro.question.databinding.QaItemQuestionBinding
import com.quavoro.question.ui.center.fragment.PraiseOrCollectAction
import com.quavoro.question.utils.Utils
import com.quavoro.question.utils.joinWithDots
import com.quavoro.question_export.QuestionModel

class QuestionListAdapter :
    PagingDataAdapter<QuestionModel, RecyclerView.ViewHolder>(Differ()) {

    var host: PraiseOrCollectAction? = null

    var onItemClickListener: ((QuestionModel) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Null placeholders, which are paging items not yet loaded, yield -1; a loaded item gets 2
        // when tips is non-empty and 1 otherwise.
        val model = getItem(position) ?: return -1
        val tips = model.tips
        return if (!tips.isNullOrEmpty()) 2 else 1
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val holder = QuestionVH(parent)
                holder.itemView.onClick{
                    // The position is read when the click happens, not captured at creation,
                    // because a holder is recycled across items. NO_POSITION occurs while the item
                    // is being removed or the adapter is changing, and the click is then dropped.
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    getItem(position)?.let { onItemClickListener?.invoke(it) }
                }
                holder
            }

            2 -> {
                val holder = ExceptionVH(parent)
                // In the tip layout only the title view, labelled "删除" in ExceptionVH, is
                // clickable, and it passes the model to the same listener as a normal card.
                holder.binding.title.onClick{
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    getItem(position)?.let { onItemClickListener?.invoke(it) }
                }
                holder
            }

            else -> throw Throwable("not found type")
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created here extends BaseVH, so the cast holds; for a null placeholder bind
        // is not called, and the holder keeps whatever it last showed.
        holder as BaseVH
        getItem(position)?.let { holder.bind(it) }
    }

    class Differ : DiffUtil.ItemCallback<QuestionModel>() {

        /**
         * Items are matched by questionId, and content changes are detected through the model's
         * equals. An edited question with the same id is therefore rebound in place rather than
         * treated as a new row.
         */
        override fun areItemsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
            return oldItem.questionId == newItem.questionId
        }

        override fun areContentsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
            return oldItem == newItem
        }
    }

    abstract class BaseVH(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(model: QuestionModel)
    }

    class QuestionVH private constructor(val binding: QaItemQuestionBinding) :
        BaseVH(binding.root) {

        constructor(group: ViewGroup) : this(
            QaItemQuestionBinding.inflate(LayoutInflater.from(group.context), group, false)
        )

        override fun bind(model: QuestionModel) {
            val binding = binding

            val avatar = binding.avatarImage
            // Missing layout params give 0 for that dimension, and buildOssUrl receives that value
            // together with headUrl.
            val width = avatar.layoutParams?.width ?: 0
            val height = avatar.layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(avatar.context)
            val request = ImageRequest.Builder(avatar.getContext()).apply {
                val url = buildOssUrl(width, height, model.headUrl)
                data(url)
                target(avatar)
            }.build()
            // Execute the request.
            imageLoader.enqueue(request)

            binding.contentText.setText(Utils.collapseWhitespace(model.questionTitle))
            binding.dateText.setText(Utils.ellipsize(model.nickName))

            binding.userTag.apply {
                visibility = if (model.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = model.tag
            }

            // Tag and school are never shown together. With tag null and school "X", userTag is
            // hidden and countText shows "· X"; any non-empty tag hides the school.
            binding.countText.apply {
                visibility =
                    if (model.tag.isNullOrBlank() && !model.school.isNullOrBlank()) View.VISIBLE else View.GONE
                text = "· ${model.school}"
            }

            binding.titleText.setText(Utils.collapseWhitespace(model.answerContent))

            // The three statistics are each formatted as "count label" and joined by joinWithDots
            // into one line.
            val names = listOf(
                "${model.agreeWithNum} 赞同",
                "${model.exposureNum} 浏览",
                "${model.commentsNum} 评论"
            )

            val name = names.joinWithDots()
            binding.nameText.setText(name)
        }
    }

    class ExceptionVH private constructor(val binding: QaItemExceptionTipsBinding) :
        BaseVH(binding.root) {

        constructor(group: ViewGroup) : this(
            QaItemExceptionTipsBinding.inflate(LayoutInflater.from(group.context), group)
        )

        init {
            binding.title.setText("删除")
        }

        override fun bind(model: QuestionModel) {
            binding.message.setText(model.tips)
        }
    }
}
