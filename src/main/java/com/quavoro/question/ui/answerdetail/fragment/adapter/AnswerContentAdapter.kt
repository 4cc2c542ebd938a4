/*
 * Shows an answer's text and its author as a single RecyclerView row. onCreateViewHolder attaches
 * one click handler to the subtitle, avatar and name views. onBindViewHolder fills the row from
 * the shared answerDetail field. The handler reads answerDetail when tapped, not when it is
 * created, so it follows whichever model is set at that moment.
 */
package com.quavoro.question.ui.answerdetail.fragment.adapter

import android.view.LayoutInflater
import android.view.View

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemQuestionContentBinding
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.ui.answerdetail.fragment.AnswerDetailCallback
import com.quavoro.question.ui.widget.ContentLongClickListener

class AnswerContentAdapter(
    val listener: AnswerDetailCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this does not redraw the row; the new model appears only after the row is rebound.
     * While it is null, binding leaves the inflated layout as it is.
     */
    var answerDetail:AnswerDetailModel ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ContentHolder(parent)
        val headerClick = { _: View ->
            // The author's user centre; with no answerDetail the click does nothing.
            val uuid = answerDetail?.userUuid
            if (uuid != null) {
                this@AnswerContentAdapter.listener.invoke(uuid)
            }
        }
        holder.binding.apply {
            subtitleText.onClick(headerClick)
            avatarImage.onClick(headerClick)
            nameText.onClick(headerClick)
        }
        return holder
    }

    override fun getItemCount(): Int {
        // There is always one row, whether or not answerDetail is set.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContentHolder
        answerDetail?.let {
            holder.binding.apply {
                titleText.text = it.content
                titleText.setOnLongClickListener(ContentLongClickListener(it, 1))
                // The avatar's layout params give the size of the requested image; 0 is used when
                // the view has no params.
                val width = avatarImage.layoutParams?.width ?: 0
                val height = avatarImage.layoutParams?.height ?: 0
                avatarImage.load(buildOssUrl(width, height, it.headUrl))
                // The tag wins over the school. School "A" with an empty tag shows nameText and
                // hides userTag. Any non-empty tag hides nameText and shows userTag. A hidden view
                // keeps its old text.
                nameText.isVisible = it.school.isNotEmpty() && it.tag.isEmpty()
                if (nameText.isVisible) {
                    nameText.text = it.school
                }
                subtitleText.text = it.nickName
                userTag.isVisible = it.tag.isNotEmpty()
                if (userTag.isVisible) {
                    userTag.text = it.tag
                }
                // actionTag is shown only while isAnswerChecked() is false.
                actionTag.isVisible = !it.isAnswerChecked()
                dateText.text = "发布于 ${it.publishTime}"
            }
        }
    }

    class ContentHolder(
        val parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.qa_item_question_content, parent, false)
    ) {

        val binding = QaItemQuestionContentBinding.bind(itemView)
    }
}
