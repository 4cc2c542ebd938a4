/*
 * Builds a titled, horizontally scrolling row of product cards from the product list inside a
 * CompanyInfoResponse's vipInfo, each card a rounded logo above a one-line bold name. The
 * constructor builds the fixed title and the scroll row once, and setContent rebuilds the cards
 * inside productContainer on each call. A tap on any card calls the listener stored by
 * setOnItemClick with that card's index and the full product list. The listener is read when the
 * tap happens, so it may be set before or after setContent.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.model.CompanyInfoResponse.VipInfo
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.roundview.RoundImageView

class ProductLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Outer 15dp inset used on both sides of the title, before the first card and after the last
     * card.
     */
    private val margin = dpToPx(15, this)

    /**
     * Width wraps the cards, so the row can grow wider than the HorizontalScrollView and be
     * scrolled sideways; it is that scroll view's only child.
     */
    private val productContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    private var itemClickListener: ((Int, List<VipInfo.Product>) -> Unit)? = null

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
            text = "产品介绍"
            textSize = 18f
        })

        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(productContainer)
        }, LayoutParams(-1, -2).apply {
            setMargins(0, dpToPx(15, this@ProductLayout), 0, 0)
        })

        // Layout-preview only: shows one placeholder card with an empty logo URL.
        if (isInEditMode) {
            productContainer.addView(createProductItem(margin, 0, "", "LINE"))
        }
    }

    fun setContent(response: CompanyInfoResponse) {
        val products = response.vipInfo?.product
        // A null or empty list hides the whole section (GONE); an empty list still goes on to
        // clear old cards, while null returns early and leaves them in place.
        isVisible = !products.isNullOrEmpty()
        products ?: return
        val size = products.size
        productContainer.apply {
            removeAllViews()
            products.forEachIndexed { index, product ->
                val url = product.logo
                // Cards after the first sit 35dp apart; three products get (start, end) margins of
                // (15,0), (35,0) and (35,15) dp, and a single product gets 15dp on both sides.
                val startMargin = if(index == 0) margin else dpToPx(35, this@ProductLayout)
                val endMargin = if (index == size - 1) margin else 0
                val item = createProductItem(startMargin, endMargin, url.orEmpty(), product.name.orEmpty())
                item.setOnClickListener {
                    itemClickListener?.invoke(index, products)
                }
                addView(item)
            }
        }
    }

    private fun createProductItem(startMargin: Int, endMargin: Int, url: String, name: String) = LinearLayout(context).apply {
        isBaselineAligned = false
        orientation = VERTICAL
        layoutParams = LayoutParams(dpToPx(71, this), -2).apply {
            setMargins(startMargin, 0, endMargin, 0)
        }
        gravity = Gravity.CENTER_HORIZONTAL

        addView(RoundImageView(context).apply {
            layoutParams = LayoutParams(dpToPx(51, this), dpToPx(51, this))
            scaleType = ImageView.ScaleType.CENTER_CROP
            round = dpToPxFloat(9, this)

            // These read back the 51dp size just set above, in pixels, so the 0 fallback is not
            // reached here; the logo request is built from that size and the URL.
            val width = layoutParams?.width ?: 0
            val height = layoutParams?.height ?: 0

            load(buildOssUrl(width, height, url))
        })

        addView(TextView(context).apply {
            val params = LayoutParams(-1, -2)
            params.setMargins(0, dpToPx(10, this), 0, 0)
            layoutParams = params
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(Color.WHITE)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Long names are cut to one line ending in an ellipsis within the 71dp card width.
            isSingleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = name
        })
    }

    fun setOnItemClick(block: (Int, List<VipInfo.Product>) -> Unit) {
        this.itemClickListener = block
    }
}
