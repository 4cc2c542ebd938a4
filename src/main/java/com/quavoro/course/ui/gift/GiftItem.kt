/*
 * Renders one intention as a titled block of selectable tag chips and rebuilds the chips from
 * tempTags on each setJobIntention call. A click toggles the tag's isSelected and checks the
 * three-tag limit against the view model's getTagList(). On a change it sets tagsLiveData to true.
 * Until setGiftViewModel is called, tags still toggle, but no one is notified and the limit toast
 * is lost.
 */
package com.quavoro.course.ui.gift

import android.graphics.Color
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.quavoro.course.databinding.CourseGiftItemBinding
import com.quavoro.course.model.Tag
import com.quavoro.course.model.TagSelectable
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import android.widget.LinearLayout

class GiftItem : LinearLayout {

    private val binding = CourseGiftItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    internal var giftViewModel: GiftViewModel? = null

    /**
     * The chips follow tagList order. Selection state lives on these objects, not only on the
     * views.
     */
    private val tagList = ArrayList<TagSelectable>()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        setPadding(15.dpToPx(this), 35.dpToPx(this), paddingRight, paddingBottom)
    }

    fun setGiftViewModel(giftViewModel: GiftViewModel) {
        this.giftViewModel = giftViewModel
    }

    fun setJobIntention(intention: Tag) {
        tagList.clear()
        tagList += intention.tempTags
        binding.tagLayout.removeAllViews()

        binding.descriptionText.text = intention.subTitle

        val title = intention.title
        // An empty title leaves titleText and contentView's visibility as they were.
        if (title.isNotEmpty()) {
            binding.titleText.text = title
            binding.contentView.visibility = View.VISIBLE
        }
        for (item in tagList) {
            val view = ShapeTextView(context)
            // -2 is WRAP_CONTENT, so each chip is as wide as its text and 34dp tall.
            view.layoutParams = FlexboxLayout.LayoutParams(-2, 34.dpToPx(view))
            view.gravity = Gravity.CENTER
            view.textSize = 13f
            view.setPadding(16.dpToPx(view), view.paddingTop, 16.dpToPx(view), view.paddingBottom)
            view.helper.apply {
                setCornerRadius(5.dpToPxFloat(view))
                setStrokeColor(Color.parseColor("#EEEEEE"))
                setDefaultTextColor(Color.parseColor("#4D5054"))
                selectedTextColor = Color.parseColor("#2684FF")
                updateTextColor()
                selectedStrokeColor = Color.parseColor("#2684FF")
                setNormalFillColor(Color.WHITE)
                setStrokeWidth(1)
            }
            view.text = item.tag
            // Chips start from the item's stored selection, so a rebuild keeps earlier choices.
            view.isSelected = item.isSelected
            view.onClick { v -> onTagClick(v, item) }
            binding.tagLayout.addView(view)
        }
    }

    /**
     * A tag's click (the branch of ui.dispatch.ViewActionHandler that served it, moved here):
     * deselecting is always allowed, selecting only while fewer than 3 tags are chosen.
     */
    private fun onTagClick(v: View, tag: TagSelectable) {
        // Deselecting is never blocked and updates only the clicked chip.
        if (tag.isSelected) {
            tag.isSelected = false
            v.isSelected = false
            giftViewModel?.tagsLiveData?.value = true
        } else if ((giftViewModel?.getTagList()?.size ?: 0) < 3) {
            tag.isSelected = true
            // Child views are matched to tagList by index, so the child order must follow the
            // list order.
            for ((index, view) in binding.tagLayout.children.withIndex()) {
                // Children that aren't chips are skipped, but the index still advances past them.
                if (view is ShapeTextView) {
                    view.isSelected = tagList[index].isSelected
                }
            }
            giftViewModel?.tagsLiveData?.value = true
        } else {
            giftViewModel?.postToast("最多选择3个兴趣方向")
        }
    }
}
