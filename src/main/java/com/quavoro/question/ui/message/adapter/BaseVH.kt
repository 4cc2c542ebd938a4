/*
 * Base for message view holders: subclasses fill their views from a MessageModel in bind, and can
 * build icon-prefixed text using the root view's context.
 */
package com.quavoro.question.ui.message.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.question.model.MessageModel

abstract class BaseVH(view: ViewGroup) : RecyclerView.ViewHolder(view) {
    val rootView: ViewGroup = view

    abstract fun bind(model: MessageModel)

    fun buildImageSpannedText(drawable: Int, content: String): SpannedString {
        val spTitle = SpannableStringBuilder()
        // The span sits on the four characters of "line" and the content follows one space later,
        // so content "abc" yields "line abc" with the span on indices 0–3.
        spTitle.append(
            "line",
            CenterAlignImageSpan(rootView.context, drawable),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spTitle.append(" ")
        spTitle.append(content)
        return SpannedString(spTitle)
    }
}
