/*
 * Shows one question-and-answer row. The constructor inflates job_view_question into this layout
 * and sets its own padding and full width, and bindQuestion fills the views from a QuestionModel.
 * The avatar loads through Coil's shared loader. isExpand and isLast choose between a collapsed
 * look, with only the header, avatar border and spacer, and a full look with the answer text and
 * counts.
 */
package com.quavoro.job.ui.position.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.R
import com.quavoro.job.databinding.JobViewQuestionBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question_export.QuestionModel

class QuestionView @JvmOverloads constructor(
    context: Context, attrs: Int = 0
) : ConstraintLayout(context, null) {

    val binding: JobViewQuestionBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.job_view_question, this, true)
        binding = JobViewQuestionBinding.bind(this)
        setPadding(12.dpToPx(this), 12.dpToPx(this), 12.dpToPx(this), 0)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindQuestion(item: QuestionModel, isExpand: Boolean, isLast: Boolean) {
        with(binding.avatarImage) {
            // The sizes come from the avatar's layout params; a view without params passes 0 to
            // buildOssUrl.
            val width = layoutParams?.width ?: 0
            val height = layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(context)
            imageLoader.enqueue(ImageRequest.Builder(context).apply {
                data(buildOssUrl(width, height, item.headUrl))
                target(this@with)
            }.build())
        }
        binding.nameText.text = item.questionTitle
        binding.timeText.text = item.nickName.let {
            // Names longer than 9 characters are cut to 8 plus an ellipsis, so a 10-character name
            // shows 9 characters, while a name of exactly 9 stays whole.
            if (it != null && it.length > 9) it.substring(0, 8) + "…" else it
        }
        binding.labelText.text = "· " + item.school
        val school = item.school
        val userTag = item.tag
        // A tag takes priority: the school label shows only when the school is not blank and there
        // is no tag, while userTagText below shows whenever the tag is non-empty.
        binding.labelText.visibility = if (school != null && school.isNotBlank() && (userTag == null || userTag.isEmpty())) VISIBLE else GONE
        if (!isExpand && isLast) {
            binding.titleText.visibility = GONE
            binding.contentText.visibility = GONE
            binding.divider.visibility = GONE
            binding.avatarBorder.visibility = VISIBLE
            binding.spacer.visibility = VISIBLE
        } else {
            binding.titleText.visibility = VISIBLE
            binding.contentText.visibility = VISIBLE
            binding.divider.visibility = if (isExpand) GONE else VISIBLE
            binding.avatarBorder.visibility = GONE
            binding.spacer.visibility = GONE
            binding.titleText.text = item.answerContent
            val valuesList = listOf(
                "${item.agreeWithNum} 赞同",
                "${item.exposureNum} 浏览",
                "${item.commentsNum} 评论"
            ).map {
                if (it.startsWith(" ")) "0$it" else it
            }.reversed()

            // Inserting the reversed values at the front keeps the original order; zero counts are skipped
            val result = StringBuilder()
            valuesList.forEachIndexed { index, value ->
                if (!value.startsWith("0")) {
                    if (result.isNotEmpty()) {
                        result.insert(0, " · ")
                    }
                    result.insert(0, value)
                }
                // When every count is zero nothing was added, so at the last index, which holds
                // the agree count, "0 赞同" is shown alone instead of an empty line.
                if (index == valuesList.size - 1 && result.isEmpty()) {
                    result.insert(0, value)
                }
            }

            binding.contentText.text = result.toString()
        }
        binding.userTagText.visibility = if (userTag == null || userTag.isEmpty()) GONE else VISIBLE
        binding.userTagText.text = userTag
    }
}
