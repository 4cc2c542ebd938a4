package com.quavoro.job.ui.search.company

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.databinding.JobWindowJobFilterBinding
import com.quavoro.job.ui.search.widget.FilterView

/**
 * The company results' filter popup: one row per company filter (loaded once into
 * [SearchCompanyVM.filterLiveData]). Confirm writes the picks into [SearchCompanyVM.params] (values
 * joined by "|", "不限" left out), counts them in pageIndex and re-posts the filters, which reloads
 * the list; reset goes back to "不限".
 */
@SuppressLint("ViewConstructor")
class CompanyFilterPopup(
    private val activity: FragmentActivity,
    private val vm: SearchCompanyVM,
) : PartShadowPopupView(activity) {

    val binding = JobWindowJobFilterBinding.inflate(LayoutInflater.from(activity))

    private val filterViews = LinkedHashMap<String, FilterView>()

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.rootLayout)
    }

    override fun onCreate() {
        binding.rootLayout.setOnClickListener { dismiss() }
        // As in the other filter popups, applyText resets and resetButton confirms.
        binding.applyText.setOnClickListener { filterViews.values.forEach { it.reset() } }
        binding.resetButton.setOnClickListener {
            vm.params.clear()
            var count = 0
            filterViews.forEach { (key, view) ->
                val picked = view.filterList.filter { it.selected && it.text != "不限" }.map { it.text }
                count += picked.size
                if (picked.isNotEmpty()) vm.params[key] = picked.joinToString("|")
            }
            vm.pageIndex = count
            dismiss()
            vm.filterLiveData.value = vm.filterLiveData.value
        }
        vm.filterLiveData.value?.let { setData(it) } ?: run {
            vm.filterLiveData.observe(activity) { if (filterViews.isEmpty()) setData(it) }
            vm.getFilter()
        }
    }

    private fun setData(filters: List<com.quavoro.job.ui.search.SearchFilterResponse>) {
        filters.forEach { item ->
            val view = FilterView(context).apply {
                setFilterTitle(item.desc)
                setFilterList(item.data)
            }
            binding.filterList.addView(view)
            filterViews[item.key] = view
        }
    }
}
