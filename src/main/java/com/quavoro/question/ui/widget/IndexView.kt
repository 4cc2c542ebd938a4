/*
 * Builds, entirely in code, a single-row banner. On the left is a slogan with a leading logo that
 * takes the spare width; on the right is a bold, brand-coloured link label with a trailing
 * drawable. The row has a white background, a ripple foreground and corners rounded by clipping to
 * an outline. Sizes are converted as density * dp + 0.5, truncated to Int, which rounds to the
 * nearest pixel; at density 2.0, 8dp gives 16.5 and so 16px.
 */
package com.quavoro.question.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.question.R

class IndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        val subTextView = AppCompatTextView(context, null)
        subTextView.textSize = 12f

        subTextView.setTextColor(context.getColor(R.color.qa_text_level_0))
        subTextView.maxLines = 1
        // Keeps the row at least 36dp tall; at density 2.75 that is 99.5, so 99px.
        subTextView.minHeight = (resources.displayMetrics.density * 36 + 0.5f).toInt()
        subTextView.compoundDrawablePadding = (resources.displayMetrics.density * 6 + 0.5f).toInt()
        subTextView.gravity = Gravity.CENTER_VERTICAL
        subTextView.ellipsize = TextUtils.TruncateAt.END
        subTextView.text = "有问必有答，求职疑惑通通解"
        subTextView.setCompoundDrawablesWithIntrinsicBounds(
            context.getDrawable(R.drawable.qa_ic_logo_s), null, null, null
        )
        // Zero width with weight 1 lets the slogan take whatever width the link label leaves. With
        // maxLines 1 and END ellipsize, an over-long slogan is cut with an ellipsis instead of
        // pushing the label out.
        val lParams1 = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        lParams1.weight = 1f
        lParams1.setMargins((resources.displayMetrics.density * 8 + 0.5f).toInt(), 0,
                (resources.displayMetrics.density * 8 + 0.5f).toInt(), 0)
        subTextView.layoutParams = lParams1

        val goHomeView = AppCompatTextView(context, null)
        goHomeView.textSize = 12f
        goHomeView.setTextColor(context.getColor(R.color.qa_color_brand))
        goHomeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        goHomeView.gravity = Gravity.CENTER_VERTICAL
        goHomeView.text = "去首页"
        goHomeView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, context.getDrawable(R.drawable.qa_ic_home_enter), null
        )
        val lParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lParams2.setMargins(0, 0, (resources.displayMetrics.density * 8 + 0.5f).toInt(), 0)
        goHomeView.layoutParams = lParams2

        this.orientation = HORIZONTAL
        this.setBackgroundColor(Color.WHITE)
        this.foreground = context.getDrawable(R.drawable.qa_widget_ripple_white)
        // clipToOutline makes the rounded outline clip the background and the ripple as well.
        this.clipToOutline = true
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                // The outline is built from the view's current size each time it is requested,
                // with a 5dp corner radius.
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    5 * resources.displayMetrics.density + 0.5f
                )
            }
        }
        this.addView(subTextView)
        this.addView(goHomeView)
    }
}
