/*
 * Shows a question's answers in one paged list that mixes answer rows, a no-answer row, a title
 * row and similar-question rows. getItemViewType maps each item to a type code, onCreateViewHolder
 * builds the matching holder and attaches its click handler, and onBindViewHolder fills answer and
 * similar-question rows from their models. Clicks report the item's ID with its type code to the
 * listener. Differ matches answers by answerId and similar questions by questionId, so paging
 * updates can rebind rows in place.
 */
package com.quavoro.question.ui.questiondetail.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemQuestionAnswerContentBinding
import com.quavoro.question.databinding.QaItemSimilarityQuestionBinding
import com.quavoro.question.model.AnswerModel
import com.quavoro.question.model.SimilarQuestion
import com.quavoro.question.ui.questiondetail.fragment.QuestionActionHandler
import com.quavoro.question.ui.widget.QuizzerTextView
import com.quavoro.question.utils.Utils
import com.quavoro.question.utils.joinWithDots
import com.quavoro.question.utils.prependIconText
import com.quavoro.question_export.UserTagTextView
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeConstraintLayout

/**
 * 问答详情-回答
 */
class AnswerAdapter(val listener: QuestionActionHandler) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(Differ()) {
    /**
     * Codes: AnswerModel gives 1, SimilarQuestion 4, the exact string "暂无回答" 2, and anything else,
     * including a null paging placeholder, 3, which onCreateViewHolder turns into a title row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is AnswerModel -> 1

            is SimilarQuestion -> 4

            "暂无回答" -> 2

            else -> 3
        }
    }

    /**
     * Only answer and similar-question holders are filled here; the no-answer and title holders
     * keep what their inflated layouts show.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentHolder -> {
                val item = getItem(position) as? AnswerModel ?: return
                holder.binding.run {
                    // Visibility is set both ways on every bind, because a recycled holder may
                    // still show the badge and divider of an earlier top answer.
                    badgeImage.isVisible = item.isTop
                    divider.isVisible = item.isTop
                    // The avatar URL is sized from the view's layout params: fixed sizes give
                    // pixel values, MATCH_PARENT or WRAP_CONTENT give -1 or -2, and missing params
                    // give 0.
                    val width = avatarImage.layoutParams?.width ?: 0
                    val height = avatarImage.layoutParams?.height ?: 0
                    avatarImage.load(buildOssUrl(width, height, item.headUrl))
                    contentText.text = Utils.ellipsize(item.nickName)
                    answerText.apply {
                        // This row shows only when tag is null or blank and school is not: tag ""
                        // with school "Abc" shows " · Abc", while a non-blank tag hides it and
                        // userTag shows the tag instead, so at most one of the two is visible.
                        val hasTag = item.tag.isNullOrBlank()
                        val hasCompany = item.school.isNullOrBlank()
                        isVisible = hasTag && !hasCompany
                        text = " · ${item.school}"
                    }
                    userTag.apply {
                        isVisible = !item.tag.isNullOrBlank()
                        text = item.tag
                    }
                    quizzerText.isVisible = item.role == 1
                    titleText.text = Utils.collapseWhitespace(item.content)
                    nameText.text = buildString {
                        append("${item.agreewithNum} 赞同 · ")
                        append("${item.commentsNum} 评论")
                    }
                    dateText.text = item.answerTime
                    quizzerText.isVisible = item.role == 1
                    titleText.text = Utils.collapseWhitespace(item.content)
                    nameText.text =
                        listOf("${item.agreewithNum} 赞同", "${item.exposureNum} 浏览", "${item.commentsNum} 评论").joinWithDots()
                    dateText.text = item.answerTime
                }
            }

            is QuestionVH -> {
                val item = getItem(position) as? SimilarQuestion ?: return
                holder.binding.run {
                    contentText.text = prependIconText(contentText.context, item.questionTitle)
                    titleText.text = listOf("${item.browseNum} 浏览", "${item.answerNum} 回答").joinWithDots("浏览")
                    // Exactly one divider shows: firstDivider under every row but the last,
                    // secondDivider under the last, both set on each bind for recycled holders.
                    firstDivider.isVisible = !item.isLast
                    secondDivider.isVisible = item.isLast
                }
            }
        }
    }

    /**
     * Click handlers are attached once, when the holder is created, and look the item up at click
     * time from bindingAdapterPosition, because the same holder is later rebound to other
     * positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ContentHolder(parent).apply {
                itemView.onClick{
                    val position = bindingAdapterPosition
                    // NO_POSITION means the holder is being removed or its position is not yet
                    // known after a data change, so the click is dropped.
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    val item = getItem(position) as? AnswerModel ?: return@onClick
                    // The second argument repeats the view type code, 1 here and 4 for similar
                    // questions, so the listener can tell which kind of ID it receives.
                    listener.invoke(item.answerId, 1)
                }
            }

            2 -> NoAnswerVH(parent)

            4 -> QuestionVH(parent).apply {
                itemView.onClick{
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@onClick
                    val item = getItem(position) as? SimilarQuestion ?: return@onClick
                    listener.invoke(item.questionId, 4)
                }
            }

            else -> SimilarTitleVH(parent)
        }
    }

    companion object

    /**
     * Items of different classes never match, and strings or nulls, such as the no-answer and
     * title rows, always compare as different, so those rows are removed and inserted anew on each
     * diff.
     */
    class Differ : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                newItem is AnswerModel && oldItem is AnswerModel -> newItem == oldItem
                newItem is SimilarQuestion && oldItem is SimilarQuestion -> newItem == oldItem
                else -> false
            }
        }

        /**
         * Identity is by ID while contents use equals: an answer whose agree count changed keeps
         * its answerId, so it is the same item with changed contents and is rebound in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                newItem is AnswerModel && oldItem is AnswerModel -> newItem.answerId == oldItem.answerId
                newItem is SimilarQuestion && oldItem is SimilarQuestion -> newItem.questionId == oldItem.questionId
                else -> false
            }
        }
    }


    /**
     * The private constructor takes a ready binding; the public one inflates the row through
     * inflateAnswerContent, which throws if any required view is missing.
     */
    class ContentHolder private constructor(
        val parent: ViewGroup,
        val binding: QaItemQuestionAnswerContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent = parent,
            binding = inflateAnswerContent(parent)
        )
    }

    class QuestionVH private constructor(
        val parent: ViewGroup,
        val binding: QaItemSimilarityQuestionBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        constructor(parent: ViewGroup) : this(
            parent = parent,
            binding = QaItemSimilarityQuestionBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    /**
     * The cast requires the layout's root to be a LinearLayout; any other root type throws
     * ClassCastException when the holder is created.
     */
    class NoAnswerVH private constructor(
        val parent: ViewGroup,
        view: LinearLayout
    ) : RecyclerView.ViewHolder(view) {

        constructor(parent: ViewGroup) : this(
            parent = parent,
            view = inflateWithText(parent, 2131559175) as LinearLayout
        )
    }

    /**
     * As with NoAnswerVH, but the layout root must be a LinearLayoutCompat.
     */
    class SimilarTitleVH private constructor(
        val parent: ViewGroup,
        view: LinearLayoutCompat,
    ) : RecyclerView.ViewHolder(view) {
        constructor(parent: ViewGroup) : this(
            parent = parent,
            view = inflateWithText(parent, 2131559190) as LinearLayoutCompat
        )
    }
}

/**
 * attachToRoot is false: parent only supplies layout params, and RecyclerView adds the row view
 * itself.
 */
private fun ViewGroup.inflateItem(layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * Returning Nothing lets the call stand on the right of ?: in the lookups below; the message names
 * the missing view by its resource name.
 */
private fun missingView(view: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

// Inflates a layout and makes sure its text view (2131364678) is present.
private fun inflateWithText(parent: ViewGroup, layoutId: Int): View {
    val view = parent.inflateItem(layoutId)
    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364678) == null) {
        missingView(view, 2131364678)
    }
    return view
}

// Inflates the answer item and looks up every view of its binding.
private fun inflateAnswerContent(parent: ViewGroup): QaItemQuestionAnswerContentBinding {
    val view = parent.inflateItem(2131559180)
    // Lookups run in order and the first missing view throws, so a layout lacking several views
    // reports only the first.
    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361966)
        ?: missingView(view, 2131361966)
    val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362017)
        ?: missingView(view, 2131362017)
    val dateText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362031)
        ?: missingView(view, 2131362031)
    val avatarImage = ViewBindings.findChildViewById<RoundImageView>(view, 2131363111)
        ?: missingView(view, 2131363111)
    val badgeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363232)
        ?: missingView(view, 2131363232)
    val divider = ViewBindings.findChildViewById<View>(view, 2131363770)
        ?: missingView(view, 2131363770)
    val contentText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364917)
        ?: missingView(view, 2131364917)
    val quizzerText = ViewBindings.findChildViewById<QuizzerTextView>(view, 2131364952)
        ?: missingView(view, 2131364952)
    val answerText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364650)
        ?: missingView(view, 2131364650)
    val userTag = ViewBindings.findChildViewById<UserTagTextView>(view, 2131365030)
        ?: missingView(view, 2131365030)
    // The root must be a ShapeConstraintLayout, and arguments are positional, so their order must
    // match the binding constructor's parameters.
    return QaItemQuestionAnswerContentBinding(
        view as ShapeConstraintLayout,
        titleText,
        nameText,
        dateText,
        avatarImage,
        badgeImage,
        divider,
        contentText,
        quizzerText,
        answerText,
        userTag
    )
}
