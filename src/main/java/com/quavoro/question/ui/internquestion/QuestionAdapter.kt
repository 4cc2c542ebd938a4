package com.quavoro.question.ui.internquestion

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.extension.resizeUrl
import com.quavoro.baselibrary.glide.ImageLoadOptions
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.InternQuestionModel
import com.quavoro.question.utils.FormatUtils
import databinding.ItemInternQuestionBinding

/**
 * Shows paged questions. Rows are matched by id and refreshed when the model's equals reports a
 * change.
 */
class QuestionAdapter :
    PagingDataAdapter<InternQuestionModel, QuestionAdapter.QuestionViewHolder>(
        QuestionDiffCallback()
    ) {

    private var itemClickListener: ((Long) -> Unit)? = null
    private var answerClickListener: ((Long, String?) -> Unit)? = null

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int): Unit = with(holder.binding) {
        // getItem is null for placeholders, which then bind as unanswered rows and report id 0 on
        // click.
        val model = getItem(position)
        tvTitle.text = model?.title
        // Listeners are set again on every bind, so a recycled row never keeps an earlier item's
        // id.
        root.onClick { itemClickListener?.invoke(model?.id ?: 0L) }
        if (model?.latestAnswer == null) {
            gNoAnswer.isVisible = true
            gHasAnswer.isVisible = false
            stvAnswerTotal.isVisible = false
            tvTag.isVisible = false
            stvAnswerBtn.onClick { answerClickListener?.invoke(model?.id ?: 0L, model?.title) }
        } else {
            gNoAnswer.isVisible = false
            gHasAnswer.isVisible = true
            // Resize the avatar URL to the view's size before loading it
            val avatarUrl = resizeUrl(
                model.latestAnswer.avatar,
                rivAnswerAvatar.layoutParams?.width ?: 0,
                rivAnswerAvatar.layoutParams?.height ?: 0,
                90
            )
            val options = ImageLoadOptions<Drawable>()
            // A transition is added to the request only when options.useTransition is set.
            val request = Glide.with(rivAnswerAvatar).OooOOO().let {
                if (options.useTransition) it.o000Oo(ImageLoadOptions.defaultTransition()) else it
            }
            loadImage(request, avatarUrl, options, rivAnswerAvatar)
            if (model?.latestAnswer?.tag.isNullOrEmpty() == true) {
                tvTag.isVisible = false
            } else {
                tvTag.isVisible = true
            }
            val subject = FormatUtils.format(model.latestAnswer.courseType)
            // This reads tvTag's visibility set just above, so the tag check must run first. The
            // course name is appended only when no tag is shown.
            tvAnswerInfo.text = subject + if (tvTag.isVisible) "" else  " · " + model?.latestAnswer?.courseName
            tvAnswerContent.text = model?.latestAnswer?.content
            tvTag.text = FormatUtils.format(model.latestAnswer.tag)
            // The badge shows only for two or more answers. For example, an answerCount of 3 shows
            // 全部3个回答.
            stvAnswerTotal.isVisible = model.answerCount > 1
            stvAnswerTotal.text = "全部${model.answerCount}个回答"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(parent)
    }

    class QuestionViewHolder(
        parent: ViewGroup,
        viewBinding: ItemInternQuestionBinding = ItemInternQuestionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class QuestionDiffCallback : DiffUtil.ItemCallback<InternQuestionModel>() {
        override fun areItemsTheSame(oldItem: InternQuestionModel, newItem: InternQuestionModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: InternQuestionModel, newItem: InternQuestionModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The listener receives the question id, or 0 for a placeholder row.
     */
    fun setItemClickListener(listener: ((Long) -> Unit)) {
        itemClickListener = listener
    }


    /**
     * The listener receives the question id (0 for a placeholder) and a title that may be null.
     */
    fun setAnswerClickListener(listener: ((Long, String?) -> Unit)) {
        answerClickListener = listener
    }

}
