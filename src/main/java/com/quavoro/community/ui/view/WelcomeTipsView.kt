package com.quavoro.community.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.quavoro.community.databinding.CommunityViewWelcomeTipsBinding

/**
 * The tree hole's welcome line: two icons around a text that scrolls when it is wider than the view.
 * It is the root of its own layout (community_view_welcome_tips), so it binds itself once inflated.
 */
class WelcomeTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var binding: CommunityViewWelcomeTipsBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CommunityViewWelcomeTipsBinding.bind(this)
    }

    /** Shows the server's welcome tips one after another on the scrolling line. */
    fun setTextList(list: List<String>) {
        binding?.scrollText?.text = list.joinToString("    ")
    }
}
