/*
 * Builds the personal summary section of a resume in code. It has a header with a blue bar, a bold
 * single-line title and an add icon, a hint line hidden until text is set, and a text block for
 * the summary itself. setOnEditClickListener wires one callback to both the header and the hint
 * and stores it for getAddBlock, while setAddBlock only stores it.
 */
package com.quavoro.resume.ui.detail.widget

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getColor
import com.quavoro.resume.R
import com.quavoro.shape.widget.ShapeView

class ResumeDetailPersonalSummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title: TextView
    private val tips: TextView
    private val headerLayout: LinearLayout
    private val contentText: AppCompatTextView

    /**
     * Only kept for getAddBlock; attaching it to views happens in setOnEditClickListener.
     */
    private var addBlock: ((View) -> Unit)? = null

    init {
        orientation = VERTICAL
        title = TextView(context).apply {
            textSize = 18f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(context.getColor(R.color.color_333333))
            isSingleLine = true
            // Sample text shows only in the layout preview.
            if (this.isInEditMode) {
                text = "个人总结"
            }
        }
        // A 4 by 16 dp bar with its top-left corner rounded, 4 dp left of the title.
        val blueStick = ShapeView(context).apply stick@{
            layoutParams = LayoutParams(4.dpToPx(this), 16.dpToPx(this)).apply {
                gravity = Gravity.CENTER_VERTICAL
                rightMargin = 4.dpToPx(this@stick)
            }
            helper.setNormalFillColor(getColor(R.color.color_2E84FF))
            helper.setTopLeftRadius(2.dpToPxFloat(this))
        }
        tips = TextView(context).apply {
            textSize = 14f
            setTextColor(0xFF999999.toInt())
            if (isInEditMode) {
                text = "提示"
            }
            isGone = true
        }


        val addIcon = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_resume_add_block)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        headerLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            // 5 dp above and below enlarges the clickable header's bounds around the title.
            setPadding(0, 5.dpToPx(this), 0, 5.dpToPx(this))
            addView(blueStick)
            // Width 0 and weight 1 give the title the leftover width, so the add icon sits at the
            // right end.
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
                weight = 1f
            })
            addView(addIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        }
        addView(headerLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The hint starts gone, so its 15 dp top margin takes space only after setTips shows it.
        addView(tips, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = 15.dpToPx(this@ResumeDetailPersonalSummaryItemView)
        })
        contentText = AppCompatTextView(context).apply {
            textSize = 14f
            setTextColor(0xFF606371.toInt())
            // Adds 2 dp of extra line spacing, converted to pixels from the screen density (for
            // example 6 px at density 3), and keeps the multiplier at 1.
            setLineSpacing(2 * resources.displayMetrics.density, 1f)
        }
        addView(contentText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // 20 dp in pixels, truncated: for example 20 × 2.625 = 52.5 becomes 52.
            val space = (20 * resources.displayMetrics.density).toInt()
            setMargins(0, space, 0, 0)
        })
        setPadding(0, 25.dpToPx(this), 0, 30.dpToPx(this))
    }

    fun getContent(): String? {
        // orEmpty means this returns an empty string, never null, even with no text set.
        return contentText.text?.toString().orEmpty()
    }

    fun setContent(content: String?) {
        contentText.text = content
    }

    fun getTitle(): CharSequence? {
        return title.text
    }

    fun setTitle(title: CharSequence?) {
        this.title.text = title
    }

    fun getTips(): CharSequence? {
        return tips.text
    }

    fun setTips(tips: CharSequence?) {
        this.tips.text = tips
        // Null and empty both hide the hint.
        this.tips.isVisible = !tips.isNullOrEmpty()
    }

    fun getAddBlock(): ((View) -> Unit)? {
        return addBlock
    }

    fun setAddBlock(block: ((View) -> Unit)?) {
        this.addBlock = block
    }

    fun setOnEditClickListener(block: ((View) -> Unit)?) {
        this.addBlock = block
        // Null clears the listener on both the header row and the hint.
        this.headerLayout.setOnClickListener(block?.let { View.OnClickListener(it) })
        this.tips.setOnClickListener(block?.let { View.OnClickListener(it) })
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
