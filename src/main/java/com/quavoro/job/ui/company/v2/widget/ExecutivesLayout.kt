/*
 * Shows a title and a horizontally scrolling row of people cards, each with a round photo, a name
 * and a job line. The constructor builds the title and the scroll container once. setContent then
 * fills the shared executivesContainer from a CompanyInfoResponse, building one card per entry
 * through createExecutiveView. It also wires each card's tap to the callback stored by
 * setOnItemClick. Each tap reads onItemClick only when it fires, so setOnItemClick may be called
 * before or after setContent.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.roundview.RoundImageView

class ExecutivesLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Row that holds the cards. It is the only child of the horizontal scroll view, and setContent
     * clears and refills it on every call that has entries.
     */
    private val executivesContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }
    /**
     * Pixel margins for the outer edges of the row and for the gap between cards. They sit above
     * init because init reads edgeMargin, and property initializers and init blocks run in source
     * order.
     */
    private val edgeMargin = dpToPx(15, this)
    private val itemMargin = dpToPx(32, this)

    init {
        orientation = VERTICAL
        isBaselineAligned = false
        addView(AppCompatTextView(context, null).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(edgeMargin, 0, edgeMargin, 0)
            }
            setTextColor(Color.WHITE)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = "核心人员"
            textSize = 18f
        })

        // Wrapping the row in a scroll view lets the cards run past the screen width; the scroll
        // bar itself is hidden.
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(executivesContainer)
        }, LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, dpToPx(15, this@ExecutivesLayout), 0, 0)
        })

        // In the layout editor one sample card with an empty image URL is added so the preview has
        // content.
        if (isInEditMode) {
            executivesContainer.addView(
                createExecutiveView(
                    leftMargin = edgeMargin,
                    rightMargin = 0,
                    imageUrl = "",
                    name = "Tim",
                    job = "CEO"
                )
            )
        }
    }

    /**
     * Builds one card: a vertical column with a 65dp image, a bold name and a light grey job line,
     * all centred. The margins are set on the card itself, so the caller decides the spacing. Long
     * names and job titles are cut to one line that ends in an ellipsis.
     */
    private fun createExecutiveView(
        leftMargin: Int,
        rightMargin: Int,
        imageUrl: String,
        name: String,
        job: String
    ): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(leftMargin, 0, rightMargin, 0)
            }
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            isBaselineAligned = false

            addView(RoundImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(65, this), dpToPx(65, this))
                scaleType = ImageView.ScaleType.CENTER_CROP
                type = 1
            }.also {
                // The image size is read from the layout params set just above, already in pixels,
                // and passed to buildOssUrl with the URL. The request is queued on the context's
                // Coil image loader, which draws the result into this view.
                val width = it.layoutParams?.width ?: 0
                val height = it.layoutParams?.height ?: 0
                val loader = it.context.imageLoader
                val request = ImageRequest.Builder(it.context)
                    .data(buildOssUrl(width, height, imageUrl))
                    .target(it)
                    .build()
                loader.enqueue(request)
            })

            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { params ->
                    params.setMargins(0, dpToPx(9, this), 0, 0)
                }
                gravity = Gravity.CENTER
                text = name
                setTextColor(Color.WHITE)
                isSingleLine = true
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textSize = 16f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })

            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { params ->
                    params.setMargins(0, dpToPx(3, this), 0, 0)
                }
                gravity = Gravity.CENTER
                text = job
                setTextColor(Color.LTGRAY)
                textSize = 14f
                isSingleLine = true
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
        }
    }

    fun setContent(response: CompanyInfoResponse) {
        val executivesList = response.vipInfo?.executives
        // A null vipInfo, a null list or an empty list hides the whole widget, title included. The
        // cards from any earlier call stay in the row.
        if (executivesList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val executivesSize = executivesList.size
        // Old cards are removed first, so a second call replaces the row instead of adding to it.
        executivesContainer.removeAllViews()
        executivesList.forEachIndexed { index, executives ->
            executivesContainer.addView(
                createExecutiveView(
                    imageUrl = executives.headUrl.orEmpty(),
                    name = executives.name.orEmpty(),
                    job = executives.job.orEmpty(),
                    leftMargin = if (index == 0) edgeMargin else itemMargin,
                    rightMargin = if (index == executivesSize - 1) edgeMargin else 0
                ).apply {
                    // The tap passes the card's index and the whole list, so the receiver looks up
                    // the entry itself. If no callback is set, the tap does nothing.
                    setOnClickListener {
                        onItemClick?.invoke(index, executivesList)
                    }
                }
            )
        }
    }

    /**
     * Tap callback. It stays null until setOnItemClick is called.
     */
    private var onItemClick: ((Int, List<CompanyInfoResponse.VipInfo.Executives>) -> Unit)? = null

    fun setOnItemClick(block: (Int, List<CompanyInfoResponse.VipInfo.Executives>) -> Unit) {
        onItemClick = block
    }
}
