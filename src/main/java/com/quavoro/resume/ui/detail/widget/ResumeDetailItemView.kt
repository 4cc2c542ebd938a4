/*
 * A vertical section block with three rows: a header, a tips line hidden until text is set, and a
 * RecyclerView that shows the section's items. The header holds a red bar, a bold single-line
 * title, a weighted spacer and an add icon. The title comes from the first styleable attribute at
 * inflation, or later from the title property. setOnAddClickListener wires one callback to both
 * the header and the tips line and also keeps it in addBlock. The nested LinearLayoutRvDivider
 * supplies item spacing for a list.
 */
package com.quavoro.resume.ui.detail.widget

import com.quavoro.ktutils.view.onClick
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getColor
import com.quavoro.resume.R
import com.quavoro.shape.widget.ShapeView

class ResumeDetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    private val headerLayout: LinearLayout
    private val titleView: TextView
    private val tipsView: TextView
    val recyclerView: RecyclerView

    init {
        titleView = TextView(context).apply {
            textSize = 18f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(context.getColor(R.color.fontBlack))
            isSingleLine = true
            if (isInEditMode) {
                text = "标题"
            }
        }

        // Reads index 0 of the ResumeDetailItemView styleable as the starting title. An attribute
        // that is not set yields null and leaves the title empty. The array is recycled straight
        // away, as the platform requires.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ResumeDetailItemView
        )
        titleView.text = typedArray.getString(0)
        typedArray.recycle()

        val vShape = ShapeView(context).apply shape@{
            // The bar is 4 by 16 dp, centred vertically, with a 4 dp gap before the title.
            layoutParams = LinearLayout.LayoutParams(4.dpToPx(this), 16.dpToPx(this)).apply {
                gravity = Gravity.CENTER_VERTICAL
                rightMargin = 4.dpToPx(this@shape)
            }
            helper.setStrokeColor(getColor(R.color.red))
            helper.setStrokeWidth(2.dpToPx(this))
        }

        val iv = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_add_boder_gray1_rec_4)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        headerLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            setPadding(0, 0, 0, 8.dpToPx(this))
        }

        tipsView = TextView(context).apply {
            textSize = 13f
            setPadding(0, 8.dpToPx(this), 0, 8.dpToPx(this))
            setTextColor(0xFF999999.toInt())
            if (isInEditMode) {
                text = "提示"
            }
            visibility = View.GONE
        }

        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off so that drags reach the enclosing scroll container rather
            // than this list.
            isNestedScrollingEnabled = false
        }

        orientation = VERTICAL
        headerLayout.addView(vShape)
        headerLayout.addView(
            titleView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            },
        )
        // The zero-width Space with weight 1 takes all the leftover width, which pushes the add
        // icon to the right edge.
        headerLayout.addView(
            Space(context), LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            },
        )
        headerLayout.addView(
            iv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        )
        addView(headerLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tipsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setPadding(0, 24.dpToPx(this), 0, 20.dpToPx(this))
    }

    /**
     * Null or empty text hides the tips row with GONE, so it takes no space. Any other text shows
     * it.
     */
    fun setTips(tipStr: CharSequence?) {
        tipsView.text = tipStr
        tipsView.visibility = if (tipStr.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getTips(): CharSequence? {
        return tipsView.text
    }

    var title: CharSequence?
        get() = titleView.text
        set(titleStr) {
            titleView.text = titleStr
        }

    fun setContentAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }


    /**
     * Keeps the last callback passed to setOnAddClickListener so other code can call it directly.
     * The field is not attached to any view by itself.
     */
    var addBlock: ((View) -> Unit)? = null

    /**
     * The same callback handles taps on the whole header row and on the tips text, and receives
     * whichever view was tapped. Passing null clears both listeners and addBlock.
     */
    fun setOnAddClickListener(onAddClickListener: ((View) -> Unit)?) {
        headerLayout.setOnClickListener(
            if (onAddClickListener == null) null
            else View.OnClickListener { onAddClickListener(it) }
        )
        tipsView.setOnClickListener(
            if (onAddClickListener == null) null
            else View.OnClickListener { onAddClickListener(it) }
        )
        addBlock = onAddClickListener
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Vertical spacing for a list: adapter position DEFAULT_INDEX (0) gets 20 dp above it and
     * every other item gets 30 dp, so three items get 20, 30 and 30. Nothing in this class
     * attaches it to recyclerView.
     */
    class LinearLayoutRvDivider : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
        ) {
            // A view being removed can report NO_POSITION (-1), which takes the 30 dp branch.
            val position = parent.getChildAdapterPosition(view)
            if (position == DEFAULT_INDEX) {
                outRect.top = 20.dpToPx(view.context)
            } else {
                outRect.top = 30.dpToPx(view.context)
            }
        }
    }
}
