/*
 * Builds a vertical, two-row timeline widget in code. The top row stacks a thin divider behind a
 * single-line Flexbox of tags, both vertically centred. The bottom row puts a title and subtitle
 * pair at the start edge and another at the end edge. All child views are created in init, which
 * is why the val view fields can be assigned there and are set once construction ends.
 */
package com.quavoro.tasksystem.widge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.tasksystem.R

class TaskClockInTimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0){

    val divider:View
    val tagsLayout: FlexboxLayout
    val startTitle: TextView
    val startSubtitle: TextView
    val endTitle: TextView
    val endSubtitle: TextView

    /**
     * getDrawable can return null, so these fields are nullable and are loaded once for each view
     * instance.
     */
    val drawableStart = context.getDrawable(R.drawable.task_circle_checked_icon)
    val drawableEnd = context.getDrawable(R.drawable.task_circle_un_checked_icon)
    val highlightColor = context.getColor(R.color.task_333333)
    /**
     * The value is 11dp already converted to pixels, so whoever applies it must use a pixel unit.
     */
    val textSize = 11.dpToPxFloat(this)
    val boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)

    init {
        orientation = VERTICAL

        // The first row is a FrameLayout so that the divider and the tags overlap.
        addView(FrameLayout(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // The divider is 3dp tall and inset 10dp on each side. It starts INVISIBLE, which
            // still keeps its space in the layout, unlike GONE.
            divider = View(context).apply view@{
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT,3.dpToPx(this)).apply {
                    setMargins(10.dpToPx(this@view), 0, 10.dpToPx(this@view), 0)
                    gravity = Gravity.CENTER_VERTICAL
                }
                visibility= View.INVISIBLE
                setBackgroundColor(context.getColor(R.color.task_timeline_divider))
            }
            // It is added before tagsLayout, so it is drawn under the tags.
            addView(divider)

            tagsLayout = FlexboxLayout(context).apply {
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.CENTER
                // NOWRAP with SPACE_BETWEEN keeps the tags on one line, with the first at the
                // start, the last at the end and equal gaps between; with three tags, they sit at
                // the start, the centre and the end.
                flexWrap = FlexWrap.NOWRAP
                justifyContent = JustifyContent.SPACE_BETWEEN
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            addView(tagsLayout)
        })

        // The second row sits 8dp below the first.
        addView(FrameLayout(context).apply frame@{
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(0, 8.dpToPx(this@frame), 0, 0)
            }
            // Gravity in the layout params puts this column at the start edge, and the
            // LinearLayout's own gravity aligns its texts to the start inside it.
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.START
                }
                gravity = Gravity.START
                // apply adds the view to this column and returns it, which assigns the val.
                startTitle = createTitleView().apply {
                    addView(this)
                }
                startSubtitle = createSubtitleView().apply {
                    addView(this)
                }
            })
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.END
                }
                gravity = Gravity.END
                endTitle = createTitleView().apply {
                    addView(this)
                }
                endSubtitle = createSubtitleView().apply {
                    addView(this)
                }
            })
        })
    }

    /**
     * COMPLEX_UNIT_PX is used because the size is already in pixels, so it is not scaled a second
     * time.
     */
    private fun createTitleView(): TextView = TextView(context).apply {
        val colorRes = R.color.task_666666
        setTextColor(context.getColor(colorRes))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.dpToPxFloat(this))
        // The unqualified LayoutParams here is LinearLayout.LayoutParams, which matches the column
        // that holds the view.
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }

    private fun createSubtitleView(): TextView = TextView(context).apply view@{
        val colorRes = R.color.task_A6A6A6
        setTextColor(context.getColor(colorRes))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.dpToPxFloat(this))
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // This leaves a 4dp gap between the subtitle and the title above it.
            setMargins(0, 4.dpToPx(this@view), 0, 0)
        }
    }
}
