package com.quavoro.job.ui.campus.popup

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.databinding.JobWindowIndustryListBinding
import com.quavoro.job.model.CampusRecruitmentIndustry
import com.quavoro.job.ui.campus.AbsFilterViewModel

/**
 * Dropdown with a part shadow for choosing industry categories. Selection flags live on the view
 * model's industry objects, while the committed choice lives in viewModel.savedIndustries, which
 * is read on each load and rebuilt on confirm.
 */
class IndustryPopupWindow(
    val activity: ComponentActivity,
    private val viewModel: AbsFilterViewModel,
    var selectedChangeCallback: ((List<String>) -> Unit),
    private val onResetClick: (() -> Unit)? = null
) : PartShadowPopupView(activity) {

    /**
     * Inflated against attachPopupContainer without attaching, so the root gets MarginLayoutParams
     * that onCreate can cast. addInnerContent attaches it.
     */
    private val binding = JobWindowIndustryListBinding.inflate(
        LayoutInflater.from(context), attachPopupContainer, false
    )

    /**
     * Stays null until industries first emit, so reset and confirm do nothing before data arrives.
     */
    private var industryListAdapter: IndustryListAdapter? = null

    private fun onDismissClick(view: View?) {
        dismiss()
    }

    private fun onResetClick(view: View?) {
        if (industryListAdapter == null) return
        for (industry in viewModel.getIndustries().value.orEmpty()) {
            // Only the "不限" entry stays selected. savedIndustries is not cleared here, so
            // categories saved earlier remain until the next confirm.
            industry.isSelected = industry.category == "不限"
            viewModel.savedIndustries.add("不限")
            industryListAdapter!!.notifyDataSetChanged()
        }
        onResetClick?.invoke()
    }

    private fun onConfirmClick(view: View?) {
        if (industryListAdapter == null) return
        val egisSelectedIndustries: MutableList<String> =
            java.util.ArrayList()
        // Rebuilt from the selected categories in list order, skipping any already present;
        // selecting A and B leaves [A, B].
        viewModel.savedIndustries.clear()
        for (industry in viewModel.getIndustries().value.orEmpty()) {
            if (industry.isSelected) {
                egisSelectedIndustries.add(industry.category)
            }
        }
        for (category in egisSelectedIndustries) {
            if (!viewModel.savedIndustries.contains(category)) viewModel.savedIndustries.add(
                category
            )
        }
        selectedChangeCallback(egisSelectedIndustries)
        // Called before dismiss(), so the restoreSelection in onDismiss runs after this save.
        industryListAdapter!!.saveSelection()
        dismiss()
    }


    /**
     * Full display height in pixels, including system bars: window bounds on API 30+, the
     * display's real size on older versions.
     */
    private fun getScreenHeight(): Int {
        val displayBounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else {
            val realSize = Point()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getRealSize(realSize)
            Rect(0, 0, realSize.x, realSize.y)
        }
        return displayBounds.height()
    }

    override fun onCreate() {
        super.onCreate()
        val rootView = binding.root
        val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
        // Bottom margin proportional to the screen height
        val marginBottom = (getScreenHeight() * 0.08245877f).toInt()
        layoutParams.setMargins(
            0,
            0,
            0,
            marginBottom
        )
        rootView.layoutParams = layoutParams
        binding.root.setOnClickListener { view: View -> onDismissClick(view) }
        binding.resetView.setOnClickListener { view: View -> onResetClick(view) }
        binding.confirmView.setOnClickListener { view: View -> onConfirmClick(view) }
        viewModel.loadCities()
        // Each emission builds a fresh adapter and re-derives every flag from savedIndustries, so
        // unconfirmed ticks are dropped; a null list shows empty.
        viewModel.getIndustries().observe(activity) { industries: List<CampusRecruitmentIndustry>? ->

            industryListAdapter = IndustryListAdapter()
            binding
                .recyclerView.apply {
                    setHasFixedSize(true)
                    adapter = industryListAdapter
                }
            industryListAdapter!!.setIndustries((industries ?: ArrayList()).onEach { industry ->
                industry.isSelected = viewModel.savedIndustries.contains(industry.category)
            })
            industryListAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Null-safe because the list may never have loaded before the popup closes.
        industryListAdapter?.restoreSelection()
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }
}
