/*
 * Builds one section of a resume detail screen as a vertical stack: a header row, an optional grey
 * tips line and a RecyclerView whose rows come from the adapter given to setContentAdapter. The
 * header row holds the bold title, a red remind badge, a flexible gap and an add icon. The tips
 * and remind setters show their views only when text is non-empty, so hidden parts take no space.
 * One click block, set through setOnAddClickListener, handles taps on both the header row and the
 * tips line.
 */
package com.quavoro.activity.resume.detail.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.activity.R
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.view.ClickHelper

class ResumeDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var title: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var tips: CharSequence?
        get() = tipsTextView.text
        set(value) {
            tipsTextView.text = value
            // GONE rather than INVISIBLE, so setting tips to null or "" also removes its 10dp top
            // padding from the layout.
            tipsTextView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var remind: CharSequence?
        get() = remindTextView.text
        set(value) {
            remindTextView.text = value
            remindTextView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    /**
     * Child views are created in declaration order before the init block runs, so init can attach
     * them all; the edit-mode text only fills the layout preview.
     */
    private val titleTextView = TextView(context).apply {
        textSize = 18F
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        setSingleLine()
        if (isInEditMode) text = "标题"
    }

    private val addImageView = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_resume_add)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    private val titleLinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        setPadding(0, 5.dp, 0, 5.dp)
    }

    private val tipsTextView = TextView(context).apply {
        textSize = 14F
        setPadding(0, 10.dp, 0, 0)
        setTextColor(0xFF999999.toInt())
        if (isInEditMode) text = "提示"
        visibility = GONE
    }

    /**
     * Public so callers can reach the list directly; the item decoration below sets the vertical
     * gap between entries.
     */
    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so this list does not pass scroll gestures up as nested
        // scrolls to an enclosing scrolling parent.
        isNestedScrollingEnabled = false
        addItemDecoration(ItemOffsetDecoration())
    }

    private val remindTextView = TextView(context).apply {
        textSize = 13F
        // This text is only a default, since the remind setter replaces it, and the badge stays
        // GONE until a non-empty value is set.
        text = "提醒"
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setPadding(5.dp, 2.dp, 5.dp, 2.dp)
        setTextColor(0xFFE93044.toInt())
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_remind_default, 0, 0, 0)
        setBackgroundResource(R.drawable.bg_resume_remind_default)
        compoundDrawablePadding = 3.dp
        visibility = GONE
    }

    init {
        orientation = VERTICAL
        // Views are added left to right: title, remind badge, spacer, add icon.
        titleLinearLayout.addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_VERTICAL })

        titleLinearLayout.addView(remindTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(5.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
        })
        // A zero-width Space with weight 1 takes all leftover width and pushes the add icon to the
        // right edge.
        titleLinearLayout.addView(Space(context), LayoutParams(0, LayoutParams.MATCH_PARENT).also {
            it.weight = 1F
        })
        titleLinearLayout.addView(addImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER_VERTICAL })
        addView(titleLinearLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(tipsTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The outer padding gives each section 25dp above and 30dp below.
        setPadding(0, 25.dp, 0, 30.dp)
    }

    fun setContentAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun setOnAddClickListener(block: ((View) -> Unit)?) {
        // The same block is wrapped for both views, so a tap on the header row or on the tips line
        // starts the same add action; a null block is passed on as a null listener.
        ClickHelper.bindClick(titleLinearLayout, onClick = if (block == null) null else View.OnClickListener { block(it) })
        ClickHelper.bindClick(tipsTextView, onClick = if (block == null) null else View.OnClickListener { block(it) })
    }

    private class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first adapter item gets 20dp above it and every later item gets 30dp. A position
            // of -1 (no adapter position) also falls into the 30dp branch.
            val pos = parent.getChildAdapterPosition(view)
            if (pos == 0) {
                outRect.top = 20.dp
            } else {
                outRect.top = 30.dp
            }
        }
    }

}

// Converts dp to px using the application's display density, rounded.
private val Int.dp: Int
    get() = (this * appContext.resources.displayMetrics.density + 0.5F).toInt()
