/*
 * Shows a partial-shadow popup holding one three-column area filter. The view binding is inflated
 * when the object is built, and addInnerContent places its root in the popup container. onCreate
 * pads the root and makes a tap on it close the popup. setData must be called to fill the popup:
 * it rebuilds the filter from the given items and wires the filter, the apply text and the reset
 * button to their handlers.
 */
package com.quavoro.job.ui.search.intern

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.databinding.JobWindowJobFilterBinding
import com.quavoro.job.ui.search.SearchActionHandler
import com.quavoro.job.ui.search.category.adapter.ActionDispatcher
import com.quavoro.job.ui.search.widget.FilterView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

@SuppressLint("ViewConstructor")
class AreaFilterPopup(
    activity: FragmentActivity,
    val selectSet: HashSet<String>,
    val listener: SearchInternPopupFactory,
) : PartShadowPopupView(activity) {

    /**
     * Inflated without a parent at construction, so the binding exists before onCreate and
     * addInnerContent use its root.
     */
    val binding = JobWindowJobFilterBinding.inflate(LayoutInflater.from(activity))

    override fun onCreate() {
        with(binding.rootLayout) {
            // Keeps the existing left, top and right padding and sets the bottom padding to 55 dp,
            // converted to pixels.
            setPadding(paddingLeft, paddingTop, paddingRight, 55.dpToPx(this@AreaFilterPopup))
            // A click on the root itself dismisses the popup.
            setOnClickListener { dismiss() }
        }
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.rootLayout)
    }

    fun setData(items: List<String>) {
        with(binding) {
            // Clears the old filter first, so calling setData again replaces the filter instead of
            // stacking a second one.
            filterList.removeAllViews()
            val filterView = FilterView(context).apply {
                setFilterTitle("行政区域")
                setFilterList(items)
                // Receives the same items list, with 1 and this popup.
                setOnItemSelectedListener(SearchActionHandler(1, this@AreaFilterPopup, items))
                setColumns(3)
                binding.filterList.addView(this)
            }
            // The handler's FilterView constructor selects kind 0, so a click calls reset() on
            // this filter view.
            binding.applyText.onClick(InternFilterMuteHandler(filterView, this@AreaFilterPopup))
            binding.resetButton.onClick(ActionDispatcher(4, filterView, this@AreaFilterPopup))
        }
    }
}
