/*
 * Lists sign dates as tappable rows, and each row passes its SignData to confirmAction without
 * dismissing. content and dates are read lazily from the fragment arguments. onCreateDialog reads
 * dates first, building one bold, centred TextView per entry inside contentLayout. Only the close
 * image or back can dismiss, because outside touches are ignored. Each onStart logs an analytics
 * event carrying content.
 */
package com.quavoro.tasksystem.ui.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskDialogCorrectPunchInBinding
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.ui.home.TaskActionListener

class UpdatePunchInDialog : DialogFragment() {
    private var viewBinding: TaskDialogCorrectPunchInBinding by AutoClearedValueFragmentOnDestroyView(this)
    /**
     * The provider returns Any?, so this unchecked cast to a function type defers any type
     * mismatch to the first read.
     */
    @Suppress("UNCHECKED_CAST")
    val content by lazy(UpdatePunchInArgumentProvider(this, 0) as () -> String?)
    /**
     * DATES must be present: a missing list makes the provider's non-null cast throw when
     * onCreateDialog first reads dates.
     */
    @Suppress("UNCHECKED_CAST")
    private val dates by lazy(UpdatePunchInArgumentProvider(this, 1) as () -> ArrayList<TaskModel.Task.SignData>)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = TaskDialogCorrectPunchInBinding.inflate(layoutInflater)
        viewBinding.root.let {
            val hMargin = dpToPx(50)
            // Size in pixels for 16 dp at this density, for example 48 px at density 3, applied
            // with COMPLEX_UNIT_PX.
            val fontLarge = 16 * resources.displayMetrics.density
            dates.forEachIndexed { index, date ->
                TextView(context).apply {
                    val params = LinearLayout.LayoutParams(220.dpToPx(this), 44.dpToPx(this))
                    // The first row gets a 36 dp top margin, middle rows 20 dp, and the last row
                    // 20 dp on top plus 36 dp below. With only one date, index 0 takes the first
                    // branch and gets no bottom margin.
                    when (index) {
                        0 -> params.setMargins(hMargin, 36.dpToPx(this), hMargin, 0)
                        dates.lastIndex -> params.setMargins(hMargin, 20.dpToPx(this), hMargin, 36.dpToPx(this))
                        else -> params.setMargins(hMargin, 20.dpToPx(this), hMargin, 0)
                    }
                    layoutParams = params
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // The month is unpadded and the day is padded to two digits.
                    text = date.signDay.formatMillis("yyyy-M-dd")
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, fontLarge)
                    gravity = Gravity.CENTER
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_pressed))
                    setBackgroundResource(R.drawable.task_bg_date_text)
                    // confirmAction is read when the row is tapped, and the dialog stays open
                    // afterwards.
                    setOnClickListener { confirmAction?.invoke(date) }
                }.let(viewBinding.contentLayout::addView)
            }
        }
        viewBinding.imageView.run { onClick { dismiss() } }
        return Dialog(requireContext(), R.style.Dialog).apply dialog@{
            setContentView(viewBinding.root)
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            window?.let {
                it.attributes.apply {
                    width = this@dialog.dpToPx(320)
                    gravity = Gravity.CENTER
                }.let(it::setAttributes)
            }
        }
    }

    companion object {
        const val CONTENT = "content"
        const val DATES = "dates"
    }
    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog becomes visible again, so this event can be logged
        // more than once; content is null if the argument is missing.
        DAHelper.addEvent("wdrw", "Task", "task_1000036", content)
    }

    var confirmAction: TaskActionListener? = null
}
