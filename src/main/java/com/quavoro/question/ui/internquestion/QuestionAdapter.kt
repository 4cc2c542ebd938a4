/*
 * Binds paged intern questions to list rows. A question with no latest answer shows an answer
 * action, and one with an answer shows a preview of it: avatar, author line, content and total
 * count. PagingDataAdapter supplies the items, and QuestionDiffCallback decides which rows
 * changed. The two click callbacks are set through setters and read only when a click happens, so
 * they can be set at any time; until then, clicks do nothing.
 */
package com.quavoro.question.ui.internquestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.InternQuestionModel
import com.quavoro.question.databinding.QaItemInternQuestionBinding

class QuestionAdapter :
    PagingDataAdapter<InternQuestionModel, QuestionAdapter.QuestionViewHolder>(
        QuestionDiffCallback()
    ) {

    /**
     * Receives the question id when a row is clicked.
     */
    private var itemClickListener: ((Long) -> Unit)? = null
    /**
     * Receives the question id and title when the answer action is clicked.
     */
    private var answerClickListener: ((Long, String?) -> Unit)? = null

    /**
     * getItem returns null for a placeholder, so every read of the model is null-guarded.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int): Unit = with(holder.binding) {
        val model = getItem(position)
        firstText.text = model?.questionTitle
        // A placeholder row reports id 0L.
        rootView.onClick { itemClickListener?.invoke(model?.questionId ?: 0L) }
        // A null model also takes this branch, so placeholders show the unanswered layout.
        if (model?.latestAnswer == null) {
            firstGroup.isVisible = true
            secondGroup.isVisible = false
            tagText.isVisible = false
            userTag.isVisible = false
            actionText.onClick { answerClickListener?.invoke(model?.questionId ?: 0L, model?.questionTitle) }
        } else {
            firstGroup.isVisible = false
            secondGroup.isVisible = true
            // Resize the avatar URL to the view's size before loading it
            val avatarUrl = buildOssUrl(
                avatarImage.layoutParams?.width ?: 0,
                avatarImage.layoutParams?.height ?: 0,
                model.latestAnswer.headUrl
            )
            SingletonImageLoader.get(avatarImage.context).enqueue(
                ImageRequest.Builder(avatarImage.context).data(avatarUrl).target(avatarImage).build()
            )
            // A tag is shown only when the latest answer has a non-empty tag.
            if (model?.latestAnswer?.tag.isNullOrEmpty() == true) {
                userTag.isVisible = false
            } else {
                userTag.isVisible = true
            }
            val subject = model.latestAnswer.nickName
            // This reads userTag's visibility set just above, so the tag check must run first. The
            // school is appended only when no tag is shown.
            secondText.text = subject + if (userTag.isVisible) "" else  " · " + model?.latestAnswer?.school
            thirdText.text = model?.latestAnswer?.answerContent
            userTag.text = model.latestAnswer.tag
            // The count is shown only when there is more than one answer: with 3 answers it reads
            // 全部3个回答, and with 1 it is hidden.
            tagText.isVisible = model.totalAnswer > 1
            tagText.text = "全部${model.totalAnswer}个回答"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(parent)
    }

    class QuestionViewHolder(
        parent: ViewGroup,
        viewBinding: QaItemInternQuestionBinding = QaItemInternQuestionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    class QuestionDiffCallback : DiffUtil.ItemCallback<InternQuestionModel>() {
        override fun areItemsTheSame(oldItem: InternQuestionModel, newItem: InternQuestionModel): Boolean {
            // Rows keep their identity by questionId, so a row whose content changed is rebound
            // rather than replaced.
            return oldItem.questionId == newItem.questionId
        }

        override fun areContentsTheSame(oldItem: InternQuestionModel, newItem: InternQuestionModel): Boolean {
            // Full equals comparison, so any change in a field triggers a rebind.
            return oldItem == newItem
        }
    }

    fun setItemClickListener(listener: ((Long) -> Unit)) {
        itemClickListener = listener
    }


    fun setAnswerClickListener(listener: ((Long, String?) -> Unit)) {
        answerClickListener = listener
    }

}
