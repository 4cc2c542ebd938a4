/*
 * Builds a vertical section view entirely in code: a title row with an edit icon, an optional tips
 * line, and a content row that holds a flex-wrapping RecyclerView beside an arrow. Callers set
 * text through title and tips, list items through setContentAdapter, and click handlers through
 * setContentClick and setOnAddClickListener. Taps that end on the list are sent to the content
 * row, so the handler set by setContentClick also reacts to taps on the list. Child views are
 * created in property initializers, which Kotlin runs in declaration order before init assembles
 * the layout.
 */
package com.quavoro.activity.resume.detail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.activity.R
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.view.ClickHelper
import kotlin.jvm.JvmOverloads

class ResumeDetailHobbyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView = TextView(context).apply {
        textSize = 18f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.resumeTextColorPrimary))
        setSingleLine(true)
        if (isInEditMode) {
            text = "兴趣/特长"
        }
    }
    private val addImageView = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_resume_item_edit)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    private val arrowImageView = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_resume_detail_arrow)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    private val titleLinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        // Vertical padding is 5dp, rounded to the nearest pixel by adding 0.5 before truncating:
        // at density 2.75, 13.75 + 0.5 = 14.25, giving 14px.
        setPadding(
            0,
            (appContext.resources.displayMetrics.density * 5 + 0.5f).toInt(),
            0,
            (appContext.resources.displayMetrics.density * 5 + 0.5f).toInt()
        )
    }
    private val tipsTextView = TextView(context).apply {
        textSize = 14f
        setTextColor(0xFF999999.toInt())
        if (isInEditMode) {
            text = "提示"
        }
        // Stays hidden until the tips setter receives non-empty text.
        isGone = true
    }

    private val contentLinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
    }

    @SuppressLint("ClickableViewAccessibility")
    val recyclerView = RecyclerView(context).apply {
        layoutManager = FlexboxLayoutManager(context)
        // Turns off nested scrolling, so the list does not share scroll deltas with an enclosing
        // scrolling parent.
        isNestedScrollingEnabled = false
        val decoration = FlexboxItemDecoration(context)
        // The drawable has alpha 0, so only its intrinsic size takes effect: it leaves 7dp gaps
        // between items, truncated, for example 21px at density 3.
        decoration.setDrawable(ShapeDrawable().also {
            it.alpha = 0
            it.intrinsicWidth = (context.resources.displayMetrics.density * 7).toInt()
            it.intrinsicHeight = it.intrinsicWidth
        })
        decoration.setOrientation(1)
        addItemDecoration(decoration)
        // Forward taps on the list to the content row's click listener
        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // contentLinearLayout is declared above this property, so it is already
                // initialized when this listener is built; performClick runs whatever click
                // handling setContentClick installed on the row.
                contentLinearLayout.performClick()
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still handles
            // scrolling and item touches itself.
            false
        }
    }

    init {
        orientation = VERTICAL
        // The title has zero width and weight 1, so it takes all the space the icon leaves and
        // keeps the icon at the right edge.
        titleLinearLayout.addView(
            titleTextView,
            LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
                weight = 1.0f
            })
        titleLinearLayout.addView(
            addImageView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            })
        contentLinearLayout.addView(
            recyclerView,
            LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            })
        contentLinearLayout.addView(
            arrowImageView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // These margins are truncated rather than rounded: 5dp left and 6dp top at density
                // 2.75 come to 13px and 16px.
                setMargins(
                    (context.resources.displayMetrics.density * 5).toInt(),
                    (context.resources.displayMetrics.density * 6).toInt(),
                    0,
                    0
                )
            })
        // Children stack top to bottom in the order they are added here: title row, tips, content
        // row.
        addView(
            titleLinearLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        addView(
            tipsTextView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = (15 * appContext.resources.displayMetrics.density + 0.5f).toInt()
            })
        addView(
            contentLinearLayout,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, (context.resources.displayMetrics.density * 20).toInt(), 0, 0)
            })
        setPadding(
            0,
            (25 * appContext.resources.displayMetrics.density + 0.5f).toInt(),
            0,
            (30 * appContext.resources.displayMetrics.density + 0.5f).toInt()
        )
    }

    var title: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    fun setContentAdapter(adapter: RecyclerView.Adapter<*>) {
        // Items are placed by the FlexboxLayoutManager set on recyclerView, wrapping onto new
        // lines as needed.
        recyclerView.adapter = adapter
    }

    fun setContentClick(block: ((View) -> Unit)?) {
        with(ClickHelper) {
            contentLinearLayout.clickWithTrigger(block = block)
        }
    }

    fun setOnAddClickListener(block: ((View) -> Unit)?) {
        with(ClickHelper) {
            // The same handler goes on the whole title row, not only the edit icon, and also on
            // the tips text.
            titleLinearLayout.clickWithTrigger(block = block)
            tipsTextView.clickWithTrigger(block = block)
        }
    }

    var tips: CharSequence?
        get() = tipsTextView.text
        set(value) {
            tipsTextView.text = value
            // Hides the tips line for null or empty text: setting "" hides it, and any other text
            // shows it.
            tipsTextView.isGone = value.isNullOrEmpty()
        }


    fun setContentVisible(visible: Boolean) {
        // Shows or hides the list and the arrow together; the title and tips are left as they are.
        contentLinearLayout.isVisible = visible
    }
}
