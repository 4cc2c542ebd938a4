/*
 * Attach-style popup for a post that shows option rows whose labels and icons follow the post's
 * current collect and report flags. onCreate fills the views and wires three rows to
 * MoreOptionClickHandler instances, each with an index. addInnerContent places the inflated layout
 * into the attach container. OnOptionClick is the callback shape that takes the post and a chosen
 * index.
 */
package com.quavoro.community.ui.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.AttachPopupView
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogPostOptionBinding
import com.quavoro.community.model.response.PostModel
import com.quavoro.ktutils.view.onClick

@SuppressLint("ViewConstructor")
class MoreOptionPopupView(
    activity: FragmentActivity?,
    val postModel: PostModel,
    val onOptionClick: OnOptionClick?
) : AttachPopupView(activity) {

    /**
     * The layout is inflated at construction from the popup's context, so the view tree exists
     * before addInnerContent adds it.
     */
    val binding: CommunityDialogPostOptionBinding =
        CommunityDialogPostOptionBinding.inflate(LayoutInflater.from(context))

    override fun onCreate() {
        binding.textOne.text = if (postModel.isCollect) "取消收藏" else "收藏"
        val collectDrawableRes =
            if (postModel.isCollect) R.drawable.ic_gem_post_collected else R.drawable.ic_gem_post_collect
        binding.textOne.setCompoundDrawablesWithIntrinsicBounds(collectDrawableRes, 0, 0, 0)

        val reportText = if (postModel.isReport) "已举报" else "举报"
        binding.textTwo.text = reportText
        val reportDrawableRes =
            if (postModel.isReport) R.drawable.ic_gem_post_reported else R.drawable.ic_gem_post_report
        binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(reportDrawableRes, 0, 0, 0)

        // Own posts swap the third option for the second one
        if (postModel.owner) {
            binding.frameThree.isGone = true
            binding.frameTwo.isVisible = true
        }

        // The indices do not follow the frame names: frameOne is 0, frameThree is 1 and frameTwo
        // is 2, and any code that receives them must map them that way.
        binding.frameOne.onClick(MoreOptionClickHandler(this, 0))
        binding.frameThree.onClick(MoreOptionClickHandler(this, 1))
        binding.frameTwo.onClick(MoreOptionClickHandler(this, 2))
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    fun interface OnOptionClick {
        fun onClick(postModel: PostModel, index: Int)
    }
}
