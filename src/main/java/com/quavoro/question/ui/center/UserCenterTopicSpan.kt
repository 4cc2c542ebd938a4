/*
 * Clickable span for a topic: a tap opens TopicActivity for the model's id, and drawing applies a
 * fixed color without the usual link underline.
 */
package com.quavoro.question.ui.center

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.quavoro.question.R
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.topic.TopicActivity

class UserCenterTopicSpan(
    private val activity: UserCenterActivity,
    private val model: TopicModel,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        TopicActivity.start(activity, model.id)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = activity.getColor(R.color.color_2FA1D1)
        // ClickableSpan underlines by default, and super is not called here, so this line turns
        // that off.
        ds.isUnderlineText = false
    }
}
