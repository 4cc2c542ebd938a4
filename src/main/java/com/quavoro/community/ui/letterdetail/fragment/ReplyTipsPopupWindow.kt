/*
 * Builds a full-width tip popup whose text depends on whether the user is replying or commenting.
 * Its content is measured at construction, so its size is known before the popup is shown.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogReplyTipsBinding
import com.quavoro.ktutils.view.onClick

class ReplyTipsPopupWindow(activity: FragmentActivity,isReply: Boolean) : PopupWindow(activity) {
    /**
     * The binding is created lazily but forced in init, so it always exists once the constructor
     * returns.
     */
    val binding = lazy {
        CommunityDialogReplyTipsBinding.inflate(activity.layoutInflater)
    }

    init {
        contentView = binding.value.root
        width=FrameLayout.LayoutParams.MATCH_PARENT
        height=FrameLayout.LayoutParams.WRAP_CONTENT

        binding.value.tipsText.text=if (isReply) activity.resources.getText(R.string.letter_detail_post_reply_tips) else activity.resources.getText(R.string.letter_detail_post_comment_tips)
        // The action button only closes the popup.
        binding.value.actionText.onClick {
            dismiss()
        }
        // The content is measured with the window decor's measured size as an upper bound. If the
        // decor has not been measured yet, both bounds are 0.
        val decorView = activity.window.decorView as FrameLayout
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            decorView.measuredWidth,
            View.MeasureSpec.AT_MOST
        )
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(
                decorView.measuredHeight,
                View.MeasureSpec.AT_MOST
            )
        contentView.measure(widthSpec, heightSpec)
        isOutsideTouchable=true
        isFocusable=true
        setBackgroundDrawable(null)
    }
}
