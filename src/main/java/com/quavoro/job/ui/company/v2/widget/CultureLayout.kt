/*
 * Shows a horizontally scrolling row of culture cards under a bold title, filled from the culture
 * list in a company info response. setContent rebuilds the row: it hides the whole layout when the
 * list is null or empty. Otherwise it clears the old cards and creates one card per entry through
 * the companion's createCultureCard, which adds an image, title and content only as the data
 * allows. Each card's click reports its index and the full list to the listener that
 * setOnItemClick last stored; that listener is read at click time, so it can be set before or
 * after setContent.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.R
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.roundview.RoundImageView

class CultureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This is the outer gap before the first card and after the last, and also the title's side
     * margins; itemSpacing is the gap before every card after the first.
     */
    private val sideMargin = 15.dpToPx(this)
    private val itemSpacing = 10.dpToPx(this)
    private val cultureContainer: LinearLayout

    private var itemClickListener: ((Int, List<CompanyInfoResponse.VipInfo.Culture>) -> Unit)? = null

    init {
        orientation = VERTICAL
        val titleView = AppCompatTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.setMargins(sideMargin, 0, sideMargin, 0)
            }
            setTextColor(-0x1)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = "企业文化"
            textSize = 18F
        }
        // Wraps its content horizontally so the cards can be wider than the screen inside the
        // HorizontalScrollView added below.
        cultureContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        addView(titleView)
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(cultureContainer)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.setMargins(0, 15.dpToPx(this@CultureLayout), 0, 0)
        })
        // Layout editor preview only: one card with no image, so the editor shows the title and
        // content arrangement.
        if (isInEditMode) {
            cultureContainer.addView(
                createCultureCard(
                    context,
                    "",
                    "啦啦啦 $0",
                    "示例科技致力于成为全球创作与交流平台，让几十亿人的数字生活更美好、更有效率、更有趣。我们相信。",
                    sideMargin,
                    0
                )
            )

        }
    }

    fun setContent(response: CompanyInfoResponse) {
        val culture = response.vipInfo?.culture
        isVisible = !culture.isNullOrEmpty()
        // A null list leaves the previous cards in place but hidden; an empty list also clears
        // them.
        culture?.let { cultureList ->
            cultureContainer.removeAllViews()
            // Margins per position for three items are: index 0 gets start 15dp and end 0, index 1
            // start 10dp and end 0, index 2 start 10dp and end 15dp; a single item gets 15dp on
            // both sides.
            cultureList.forEachIndexed { index, item ->
                val cultureCard =
                    createCultureCard(
                        context, item.image, item.title, item.content,
                        if (index == 0) sideMargin else itemSpacing,
                        if (index == cultureList.size - 1) sideMargin else 0
                    ).apply {
                        // index and cultureList are captured per card, while itemClickListener is
                        // read only when tapped, so with no listener set a tap does nothing.
                        setOnClickListener {
                            itemClickListener?.invoke(index, cultureList)
                        }
                    }
                cultureContainer.addView(cultureCard)
            }
        }
    }

    fun setOnItemClick(block: (position: Int, List<CompanyInfoResponse.VipInfo.Culture>) -> Unit) {
        this.itemClickListener = block
    }

    companion object {
        /**
         * Builds one card 246dp wide with sections in the order image, title, content; the top
         * margins shift so the first visible section sits lower when the sections above it are
         * missing.
         */
        private fun createCultureCard(
            context: Context,
            image: String?,
            title: String?,
            content: String?,
            marginStart: Int,
            marginEnd: Int,
        ): LinearLayout {
            return LinearLayout(context).apply {
                layoutParams = LayoutParams(246.dpToPx(this), LayoutParams.MATCH_PARENT).also {
                    it.setMargins(marginStart, 0, marginEnd, 0)
                }
                orientation = VERTICAL
                isBaselineAligned = false
                setBackgroundResource(R.drawable.resume_shape_corners_4)
                val imageUrl = image
                // A blank string counts like null, so a whitespace-only address gets no image
                // view.
                val imageIsNotNullOrEmpty = !imageUrl.isNullOrBlank()
                if (imageIsNotNullOrEmpty) {
                    // 图片
                    val imageView =
                        RoundImageView(context).apply {
                            layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                185.dpToPx(this)
                            ).also { it.setMargins(1, 1, 1, 0) }
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            round = 6.dpToPxFloat(this)
                            roundPosition = 2
                        }
                    // Reads the sizes back from the params just set: the height is 185dp in
                    // pixels, while the width is the MATCH_PARENT constant because nothing has
                    // been measured yet. Both go to buildOssUrl along with the address, and the
                    // loaded image is delivered straight into imageView.
                    val widthPx = imageView.layoutParams?.width ?: 0
                    val heightPx = imageView.layoutParams?.height ?: 0
                    imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context).apply {
                        data(buildOssUrl(widthPx, heightPx, imageUrl))
                        target(imageView)
                    }.build())
                    addView(imageView)
                }
                val cultureTitle = title
                val titleIsNotNullOrEmpty = !cultureTitle.isNullOrBlank()
                if (titleIsNotNullOrEmpty) {
                    // 标题
                    val titleView = TextView(context).apply {
                        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                            // The top gap is 13dp under an image and 30dp when the title is the
                            // first section of the card.
                            it.setMargins(15.dpToPx(this), if (imageIsNotNullOrEmpty) 13.dpToPx(this) else 30.dpToPx(this), 15.dpToPx(this), 0)
                        }
                        text = cultureTitle
                        setTextColor(-0x1)
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        textSize = 16F
                    }
                    addView(titleView)
                }
                // 内容
                TextView(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                        // The top gap is 15dp when this is the only section and 10dp when an image
                        // or title sits above it; the bottom 15dp pads the card.
                        it.setMargins(
                            15.dpToPx(this), if (!imageIsNotNullOrEmpty && !titleIsNotNullOrEmpty) 15.dpToPx(this) else 10.dpToPx(this),
                            15.dpToPx(this), 15.dpToPx(this)
                        )
                    }
                    text = content
                    setTextColor(-0x1)
                    textSize = 14F
                    setLineSpacing(6.dpToPxFloat(this), 1F)
                    // Long text is cut to three lines with a trailing ellipsis.
                    maxLines = 3
                    ellipsize = TextUtils.TruncateAt.END
                    addView(this)
                }
            }
        }
    }
}
