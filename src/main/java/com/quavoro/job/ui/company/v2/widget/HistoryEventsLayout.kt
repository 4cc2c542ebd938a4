/*
 * Lists a company's timeline events below a bold title, showing the first three and folding the
 * rest behind a toggle icon. setContent strips the earlier event rows and the icon by their tags,
 * then adds one row per event. It hides rows from the fourth on and collects them in hiddenEvents,
 * and appends the icon only when there are more than three. Tapping the icon flips expanded, runs
 * a bounds-then-fade transition on the parent, sets every collected row's visibility to match and
 * rotates the icon. Tag 100 for rows and 101 for the icon is how setContent finds its own views
 * again.
 */
package com.quavoro.job.ui.company.v2.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.quavoro.job.R
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class HistoryEventsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The open state of the list; setContent resets it to false together with the icon rotation.
     */
    private var expanded = false
    private val toggleIcon: AppCompatImageView
    private val animateLazy = lazy(LazyThreadSafetyMode.NONE) {
        toggleIcon.animate()
    }
    private val animateCompat get() = animateLazy.value
    /**
     * Holds the rows beyond the first three, in event order; setContent clears and refills it.
     */
    private val hiddenEvents = mutableListOf<View>()

    init {
        orientation = VERTICAL
        isBaselineAligned = false
        // Animates the children that setContent adds or removes, over 300 ms.
        layoutTransition = LayoutTransition().apply { setDuration(300) }
        val sideMargin = 15.dpToPx(this)
        setPadding(sideMargin, 0, sideMargin, 0)
        val titleView = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.setMargins(0, 0, 0, 15.dpToPx(this))
            }
            setTextColor(-0x1)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = "企业大事记"
            textSize = 18F
        }

        toggleIcon = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.setMargins(0, 12.dpToPx(this), 0, 0)
                it.gravity = Gravity.CENTER_HORIZONTAL
            }
            // This tag marks the icon for removal in setContent.
            tag = 101
            setImageResource(R.drawable.expand)
            val verticalPadding = 8.dpToPx(this)
            val horizontalPadding = 20.dpToPx(this)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
        addView(titleView)
        if (isInEditMode) {
            addView(createEventItem("国际化事业部成立", "2022/03/23"))
            addView(createEventItem("西南总部", "2022/03/23"))
            addView(createEventItem("西南总部", "2022/03/23"))
            addView(createEventItem("西南总部", "2022/03/23").apply {
                isVisible = false
                hiddenEvents.add(this)
            })
        }
        // The icon is added here regardless of data; the first setContent call with a non-null
        // list takes it out and adds it back only for more than three events.
        addView(toggleIcon)

        toggleIcon.onClick {
            expanded = !expanded
            // Running the transition on the parent, when there is one, lets the siblings below
            // move smoothly as the list grows; otherwise it runs on this layout.
            val parentLayout = if (parent is ViewGroup) parent as ViewGroup else this
            val slideDown = TransitionSet().apply {
                // Sequential ordering runs ChangeBounds first and starts the fade only after it
                // ends.
                ordering = TransitionSet.ORDERING_SEQUENTIAL
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
                duration = 350
                interpolator = DecelerateInterpolator(1.3F)
            }
            TransitionManager.beginDelayedTransition(parentLayout, slideDown)
            // For example, with five events, rows four and five become visible when expanded and
            // are hidden again on the next tap.
            hiddenEvents.forEach { it.isVisible = expanded }
            if (expanded)
                animateCompat.rotation(180F).start()
            else animateCompat.rotation(0F).start()
        }
    }

    private fun createEventItem(title: String, date: String) =
        LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = VERTICAL
            // Tag 100 lets setContent recognise and remove this row on the next load.
            tag = 100
            TextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    it.setMargins(0, 15.dpToPx(this), 0, 0)
                }
                text = title
                setTextColor(-0x1)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                textSize = 14F
                addView(this@apply)
            }
            TextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    it.setMargins(0, 3.dpToPx(this), 0, 0)
                }
                text = title
                setTextColor(-0x666667)
                textSize = 13F
                text = date
                addView(this)
            }
            // A 1px divider 15dp below the date closes each row.
            View(context).apply {
                setBackgroundColor(-0xb0b0b1)
            }.also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, 1).also { lp ->
                    lp.setMargins(0, 15.dpToPx(this@apply), 0, 0)
                })
            }
        }

    fun setContent(response: CompanyInfoResponse) {
        val events = response.vipInfo?.events
        isVisible = !events.isNullOrEmpty()
        // Null events only hide the layout; a non-null list, even an empty one, rebuilds the rows.
        events?.let { eventList ->
            // 清除之前的事件View
            hiddenEvents.clear()
            expanded = false
            // Cancels any running rotation before snapping the icon to 0, so an unfinished
            // animation cannot leave it turned.
            animateCompat.cancel()
            toggleIcon.rotation = 0F
            // Removing through the child iterator deletes matching views during the walk; the
            // title has no tag, so it stays.
            val iterator = iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                if (view.tag == 100 || view.tag == 101) iterator.remove()
            }
            // Indexes 0 to 2 stay visible, while index 3 and up are hidden and remembered; a
            // missing date becomes empty text.
            eventList.forEachIndexed { index, event ->
                if (index < 3) {
                    addView(createEventItem(event.content, event.date.orEmpty()))
                } else {
                    addView(createEventItem(event.content, event.date.orEmpty()).apply {
                        isVisible = false
                        hiddenEvents.add(this)
                    })
                }
            }
            // Added last so it sits below all rows; with three or fewer events there is nothing to
            // expand, so no icon is added.
            if (eventList.size > 3) addView(toggleIcon)
        }
    }
}
