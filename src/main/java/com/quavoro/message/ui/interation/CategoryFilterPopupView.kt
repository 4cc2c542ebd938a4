/*
 * Shows a drop-down list of notice categories, built from one of two fixed sets of five entries
 * chosen by the private flag. The list is built lazily when onCreate first reads it. That build
 * marks as selected the entry whose type equals the type of currentCategory. A tap on a row goes
 * through CategoryAdapter to categoryClickListener, and then dismiss() closes the popup.
 */
package com.quavoro.message.ui.interation

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.community_export.CommunityNoticeType
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgPopupCategroyBinding

@SuppressLint("ViewConstructor")
class CategoryFilterPopupView(
    activity: InteractionNoticeActivity,
    val `private`: Boolean,
    val currentCategory: CategoryItemInfo,
    val categoryClickListener: (CategoryItemInfo) -> Unit
) : PartShadowPopupView(activity) {

    /**
     * attachToRoot is false, so addInnerContent adds the root itself; passing the parent still gives the
     * root layout params from it.
     */
    private val binding = MsgPopupCategroyBinding.inflate(
        LayoutInflater.from(activity), attachPopupContainer, false
    )

    /**
     * The list is built on first read, from onCreate, when context can serve getString. The type
     * of currentCategory must match one of the five types in the chosen set, or first() throws
     * NoSuchElementException.
     */
    private val categoryFilters by lazy {
        if (`private`) {
            mutableListOf(
                CategoryItemInfo(
                    name = context.getString(R.string.msg_private_notice),
                    type = CommunityNoticeType.ALL.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_community_comment_mine),
                    type = CommunityNoticeType.COMMENT_MINE.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_community_reply_mine),
                    type = CommunityNoticeType.REPLY_MINE.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_community_at),
                    type = CommunityNoticeType.AT.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_community_favorite),
                    type = CommunityNoticeType.FAVORITE.type
                )
            ).apply {
                // Matching is by type, not by object. CategoryItemInfo is a plain class with
                // identity equality, and these entries are new objects, so the selected flag of
                // currentCategory itself is never changed.
                first { it.type == currentCategory.type }.also {
                    it.selected = true
                }
            }
        } else {
            mutableListOf(
                CategoryItemInfo(
                    name = context.getString(R.string.msg_system_notification),
                    type = CommunityNoticeType.SYSTEM_NOTICE.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_official_notification),
                    type = CommunityNoticeType.OFFICIAL_NOTICE.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_community_fabulous),
                    type = CommunityNoticeType.FABULOUS.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_community_follow_new),
                    type = CommunityNoticeType.FOLLOW_NEW.type
                ),
                CategoryItemInfo(
                    name = context.getString(R.string.msg_community_related),
                    type = CommunityNoticeType.RELATED_TO_ME.type
                )
            ).apply {
                // The same selection rule as the private set, applied to the five community
                // categories.
                first { it.type == currentCategory.type }.also {
                    it.selected = true
                }
            }
        }
    }

    /**
     * The selected flag stays false except on the single entry that first() marks when
     * categoryFilters is built.
     */
    class CategoryItemInfo(val name: String, val type: Int) {
        var selected: Boolean = false
    }

    override fun onCreate() {
        // The listener receives the picked item before dismiss() runs.
        binding.recyclerView.adapter = CategoryAdapter(categoryFilters) {
            categoryClickListener(it)
            dismiss()
        }
        // Adds a gap under every row, the last one included.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // One dp is converted to pixels, halved and truncated. At 3 px per dp this gives
                // 1.5, so 1 px; at 1 px per dp it gives 0.5, so no gap at all.
                outRect.bottom = (1.dpToPxFloat(this@CategoryFilterPopupView) / 2).toInt()
            }
        })
    }

    /**
     * Adds the binding root built above. A view can have only one parent, so a second call on the
     * same popup would throw IllegalStateException.
     */
    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }
}
