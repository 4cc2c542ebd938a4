/*
 * Builds a titled, horizontally scrolling row of work-environment media from the environment list
 * inside a CompanyInfoResponse's vipInfo. Each entry becomes either a 296×169dp rounded image or a
 * video cover of the same size with a centred play icon. The constructor builds the title and
 * scroll row once, and setContent clears and rebuilds the row on each call, choosing the card kind
 * for each entry with isVideo(). Both kinds share one listener, set by setOnClick, which receives
 * the tapped entry's index and the full list, so the index counts images and videos together.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.R
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.model.CompanyInfoResponse.VipInfo
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView

class WorkEnvironmentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val margin = dpToPx(15, this)
    /**
     * Corner radius shared by the plain image cards and the video cover images.
     */
    private val cornerRadius = dpToPxFloat(6, this)

    /**
     * Width wraps its cards, so the row can grow wider than the scroll view and be scrolled
     * sideways.
     */
    private val environmentContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    private var itemClickListener: ((Int, List<VipInfo.Environment>) -> Unit)? = null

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
            text = "工作环境"
            textSize = 18f
        })

        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(environmentContainer)
        }, LayoutParams(-1, -2).apply {
            setMargins(0, dpToPx(15, this@WorkEnvironmentLayout), 0, 0)
        })

        // Layout-preview only: one video card, then one image card with 10dp before it and 15dp
        // after it.
        if (isInEditMode) {
            environmentContainer.addView(createVideoItem(margin, 0, ""))
            environmentContainer.addView(createImageItem(dpToPx(10, this), margin, ""))
        }
    }

    fun setContent(response: CompanyInfoResponse) {
        val environments = response.vipInfo?.environment
        // A null or empty list hides the section; null returns at once, while an empty list still
        // clears old cards and adds none.
        isVisible = !environments.isNullOrEmpty()
        environments ?: return
        val size = environments.size
        environmentContainer.apply {
            removeAllViews()
            environments.forEachIndexed { index, environment ->
                val item = if (environment.isVideo()) {
                    // The first card gets a 15dp start, later cards get a 10dp gap, and only the
                    // last gets a 15dp end; four entries give (15,0), (10,0), (10,0) and (10,15)
                    // dp.
                    val startMargin = if(index == 0) margin else dpToPx(10, this@WorkEnvironmentLayout)
                    val endMargin = if (index == size - 1) margin else 0
                    createVideoItem(startMargin, endMargin, environment.url.orEmpty()).apply {
                        // The listener is read when the tap happens, so a listener set after
                        // setContent still receives clicks.
                        onClick {
                            itemClickListener?.invoke(index, environments)
                        }
                    }
                } else {
                    val startMargin = if(index == 0) margin else dpToPx(10, this@WorkEnvironmentLayout)
                    val endMargin = if (index == size - 1) margin else 0
                    createImageItem(startMargin, endMargin, environment.image.orEmpty()).apply {
                        onClick {
                            itemClickListener?.invoke(index, environments)
                        }
                    }
                }
                addView(item)
            }
        }
    }

    private fun createImageItem(startMargin: Int, endMargin: Int, url: String) = RoundImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(dpToPx(296, this), dpToPx(169, this)).apply {
            setMargins(startMargin, 0, endMargin, 0)
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
        round = cornerRadius

        // Reads back the pixel size of the 296×169dp params set above, so DEFAULT_VALUE is only a
        // fallback for missing params.
        val width = layoutParams?.width ?: DEFAULT_VALUE
        val height = layoutParams?.height ?: DEFAULT_VALUE

        load(buildOssUrl(width, height, url))
    }

    private fun createVideoItem(startMargin: Int, endMargin: Int, url: String) = FrameLayout(context).apply {
        // This wrap-content frame takes its size from the 296×169dp cover. The margins go on the
        // frame, not on the image, because the frame is the row's child.
        layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
            setMargins(startMargin, 0, endMargin, 0)
        }

        addView(RoundImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(dpToPx(296, this), dpToPx(169, this))
            scaleType = ImageView.ScaleType.CENTER_CROP
            round = cornerRadius

            val width = layoutParams?.width ?: DEFAULT_VALUE
            val height = layoutParams?.height ?: DEFAULT_VALUE

            load(buildOssUrl(width, height, url))
        })

        // Play icon centred over the cover image
        addView(ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(dpToPx(54, this), dpToPx(54, this)).apply {
                gravity = Gravity.CENTER
            }
            setBackgroundResource(R.drawable.job_shape_48ffffff)
            setImageResource(R.drawable.job_ic_company_play)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        })
    }

    fun setOnClick(block: (Int, List<VipInfo.Environment>) -> Unit) {
        this.itemClickListener = block
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
