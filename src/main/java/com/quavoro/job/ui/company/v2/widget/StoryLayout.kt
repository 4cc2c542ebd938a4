/*
 * Builds a titled, horizontally scrolling row of story cards inflated from
 * JobItemCompanyV2StoryBinding, each showing a head image, name, job and description from the
 * story list inside a CompanyInfoResponse's vipInfo. The constructor sets up the title and scroll
 * row once, and setContent clears and refills storyContainer on each call. Tapping a card hands
 * its index and the whole story list to the listener set by setOnItemClick, which is looked up at
 * tap time.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.databinding.JobItemCompanyV2StoryBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.model.CompanyInfoResponse.VipInfo
import com.quavoro.ktutils.core.dpToPx

class StoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val margin = dpToPx(15, this)
    /**
     * Gap placed before every card except the first.
     */
    private val spacing = dpToPx(10, this)

    private val storyContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private var itemClickListener: ((Int, List<VipInfo.Story>) -> Unit)? = null

    init {
        orientation = VERTICAL
        isBaselineAligned = false

        // Title
        addView(AppCompatTextView(context).apply {
            layoutParams = LayoutParams(-2, -2).apply {
                setMargins(margin, 0, margin, 0)
            }
            setTextColor(Color.WHITE)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = "我们的故事"
            textSize = 18f
        })

        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(storyContainer)
        }, LayoutParams(-1, -2).apply {
            setMargins(0, dpToPx(15, this@StoryLayout), 0, 0)
        })

        if (isInEditMode) {
            // Layout-preview only, showing one sample card.
            createStoryItem("", "Tim", "CEO", "公司的文化氛围比较开放平等，是一种非常高效的状态，同事之间有问题直接说，有时也会互相 challenge", margin, 0)
        }
    }

    fun setContent(response: CompanyInfoResponse) {
        val story = response.vipInfo?.story
        // A null or empty list hides the section and returns before clearing, so any earlier cards
        // stay in the hidden container.
        if (story.isNullOrEmpty()) {
            isGone = true
            return
        }
        isVisible = true
        val size = story.size
        storyContainer.apply {
            removeAllViews()
            story.forEachIndexed { index, item ->
                val imageUrl = item.headUrl
                // Three stories get (start, end) margins of (15,0), (10,0) and (10,15) dp; a
                // single story gets 15dp on both sides.
                val startMargin = if(index == 0) margin else spacing
                val endMargin = if (index == size - 1) margin else 0
                val itemBind = createStoryItem(imageUrl.orEmpty(), item.name.orEmpty(), item.job.orEmpty(), item.description.orEmpty(), startMargin, endMargin)
                itemBind.root.setOnClickListener {
                    itemClickListener?.invoke(index, story)
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot set to true, so each call appends a card to storyContainer as a
     * side effect; the returned binding is only used to reach the card's views, and no addView is
     * needed.
     */
    private fun createStoryItem(
        imageUrl: String,
        name: String,
        job: String,
        description: String,
        startMargin: Int,
        endMargin: Int
    ) = JobItemCompanyV2StoryBinding.inflate(LayoutInflater.from(context), storyContainer, true).apply {
        // Margins are set after inflation, once the root is attached and its layout params are
        // LinearLayout.LayoutParams from storyContainer.
        root.updateLayoutParams<LinearLayout.LayoutParams> {
            setMargins(startMargin, 0, endMargin, 0)
        }
        // The image size comes from the card's inflated layout params for image.
        val width = image.layoutParams?.width ?: 0
        val height = image.layoutParams?.height ?: 0
        image.load(buildOssUrl(width, height, imageUrl))
        title.text = name
        subtitle.text = job
        summary.text = description
    }

    fun setOnItemClick(block: (Int, List<VipInfo.Story>) -> Unit) {
        this.itemClickListener = block
    }
}
