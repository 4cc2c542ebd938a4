/*
 * Holds the view binding for one reply row, built by inflating the row layout and looking up each
 * child by ID. The primary constructor is private, so every holder is built from a parent
 * ViewGroup. The init block gives nameText a LinkMovementMethod so the clickable spans set by the
 * adapter react to touches.
 */
package com.quavoro.community.ui.comment

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemCommentSingleBinding
import com.quavoro.roundview.RoundImageView

class ReplyHolder private constructor(val binding: CommunityItemCommentSingleBinding): RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    init {
        binding.nameText.movementMethod = LinkMovementMethod.getInstance()
    }

    private companion object {
        /**
         * 加载布局并逐个查找子控件，缺少控件时抛出异常
         */
        fun inflateBinding(parent: ViewGroup): CommunityItemCommentSingleBinding {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.community_item_comment_single, parent, false)
            // id is overwritten before each lookup, so when a lookup returns null it still holds
            // the ID of the missing view, which the exception then names.
            var id = 2131363111
            val avatar = ViewBindings.findChildViewById<RoundImageView>(view, id)
            if (avatar != null) {
                id = 2131364767
                val nameText = ViewBindings.findChildViewById<TextView>(view, id)
                if (nameText != null) {
                    id = 2131364879
                    val tagText = ViewBindings.findChildViewById<ShapeTextView>(view, id)
                    if (tagText != null) {
                        id = 2131364888
                        val timeText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (timeText != null) {
                            id = 2131364911
                            val contentText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (contentText != null) {
                                id = 2131364987
                                val likeCountText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (likeCountText != null) {
                                    // The root is cast to LinearLayout; a layout with a different
                                    // root type would throw ClassCastException here.
                                    return CommunityItemCommentSingleBinding(
                                        view as LinearLayout,
                                        avatar,
                                        nameText,
                                        tagText,
                                        timeText,
                                        contentText,
                                        likeCountText
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup fails; getResourceName turns the ID into a readable
            // resource name for the message.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }

}
