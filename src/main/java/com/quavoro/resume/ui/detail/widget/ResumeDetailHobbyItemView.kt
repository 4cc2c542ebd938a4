/*
 * Builds one resume section in code. It has a header row with a blue bar, a bold single-line title
 * and an add icon, then a hint line hidden until text is set, then a row holding a
 * flexbox-laid-out list. Callers supply the list's adapter and the texts. setOnAddClickListener
 * wires one callback to both the header and the hint and keeps it for getAddBlock, while
 * setAddBlock only stores it.
 */
package com.quavoro.resume.ui.detail.widget

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getColor
import com.quavoro.resume.R
import com.quavoro.shape.widget.ShapeView

class ResumeDetailHobbyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title: TextView
    private val headerLayout: LinearLayout
    private val tips: TextView
    /**
     * Public, so callers can add views beside the list or change it; setContentClick and
     * setContentVisible act on this row.
     */
    val contentLayout: LinearLayout
    val recyclerView: RecyclerView

    /**
     * Only stored and returned here; setOnAddClickListener also attaches it to views, setAddBlock
     * does not.
     */
    private var addBlock: ((View) -> Unit)? = null

    init {
        orientation = VERTICAL
        title = TextView(context).apply {
            textSize = 18f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(context.getColor(R.color.color_333333))
            isSingleLine = true
            // Sample text appears only in the layout preview, never at run time.
            if (this.isInEditMode) {
                text = "兴趣/特长"
            }
        }
        // A 4 by 16 dp bar, 4 dp left of the title, with only its top-left corner rounded.
        val blueStick = ShapeView(context).apply stick@{
            layoutParams = LayoutParams(4.dpToPx(this), 16.dpToPx(this)).apply {
                gravity = Gravity.CENTER_VERTICAL
                rightMargin = 4.dpToPx(this@stick)
            }
            helper.setNormalFillColor(getColor(R.color.color_2E84FF))
            helper.setTopLeftRadius(2.dpToPxFloat(this))
        }
        val addIcon = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_resume_add_block)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        headerLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            setPadding(0, 0, 0, 8.dpToPx(context))
            addView(blueStick)
            // Width 0 with weight 1 lets the title take all width left over, pushing the add icon
            // to the row's right end.
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
                weight = 1f
            })
            addView(addIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        }
        addView(headerLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        tips = TextView(context).apply {
            textSize = 14f
            setTextColor(0xFF999999.toInt())
            if (isInEditMode) {
                text = "提示"
            }
            // Hidden by default; setTips shows it only when given non-empty text.
            isGone = true
        }
        addView(tips, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            tips.setPadding(
                0,
                8.dpToPx(this@ResumeDetailHobbyItemView),
                0,
                8.dpToPx(this@ResumeDetailHobbyItemView)
            )
        })

        contentLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
        recyclerView = RecyclerView(context).apply recycler@{
            layoutManager = FlexboxLayoutManager(context)
            // Turned off so the list does not dispatch nested scroll events to a scrolling parent.
            isNestedScrollingEnabled = false
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setOrientation(FlexboxItemDecoration.HORIZONTAL)
                // Alpha 0 makes the drawable invisible, so the decoration only reserves its 8 dp
                // intrinsic size as a gap between items.
                setDrawable(ShapeDrawable().apply {
                    alpha = 0
                    intrinsicWidth = 8.dpToPx(this@recycler)
                    intrinsicHeight = 8.dpToPx(this@recycler)
                })
            })
            setOnTouchListener(NestedScrollTouchListener(this@ResumeDetailHobbyItemView))
        }
        // Width 0 with weight 1 makes the list fill the row's width.
        contentLayout.addView(recyclerView, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        })
        addView(contentLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 8.dpToPx(this@ResumeDetailHobbyItemView), 0, 0)
        })

        setPadding(0, 24.dpToPx(context), 0, 20.dpToPx(context))
    }

    fun setContentAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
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
        // Null and empty both hide the hint, so no blank gap from its 8 dp padding is left.
        this.tips.isVisible = !tips.isNullOrEmpty()
    }

    fun setContentClick(block: ((View) -> Unit)?) {
        // Passing null removes the listener from the row.
        contentLayout.setOnClickListener(block?.let { View.OnClickListener(it) })
    }

    fun setContentVisible(visible: Boolean) {
        contentLayout.isVisible = visible
    }

    fun getAddBlock(): ((View) -> Unit)? {
        return addBlock
    }

    fun setAddBlock(block: ((View) -> Unit)?) {
        this.addBlock = block
    }

    fun setOnAddClickListener(block: ((View) -> Unit)?) {
        // The whole header row, not just the icon, and the hint both run the same callback; null
        // clears both.
        this.headerLayout.setOnClickListener(block?.let { View.OnClickListener(it) })
        this.tips.setOnClickListener(block?.let { View.OnClickListener(it) })
        this.addBlock = block
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
