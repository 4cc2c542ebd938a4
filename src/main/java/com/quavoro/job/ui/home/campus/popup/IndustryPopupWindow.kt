/*
 * Shows industries as a popup with a partial shadow, laid out in a three-column vertical staggered
 * grid. onCreate sets a bottom margin, wires the clicks and requests the list. Each value from
 * industryLiveData builds a new adapter whose selectedIndustries is a copied, confirmed selection.
 * onShow copies those confirmed flags back into the live items, so toggles made without confirming
 * are lost when the popup reopens. IndustryClickListener writes the confirmed copy on confirm.
 */
package com.quavoro.job.ui.home.campus.popup

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.databinding.JobWindowIndustryListBinding
import com.quavoro.job.model.CampusRecruitmentIndustry
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyViewModel

@SuppressLint("ViewConstructor")
class IndustryPopupWindow(
    val activity: ComponentActivity,
    val viewModel: MoreCompanyViewModel,
    var selectedChangeCallback: (List<String>) -> Unit
) : PartShadowPopupView(activity) {

    /**
     * This is inflated without attaching it, and is added to attachPopupContainer in addInnerContent.
     */
    private val binding: JobWindowIndustryListBinding =
        JobWindowIndustryListBinding.inflate(LayoutInflater.from(context), attachPopupContainer, false)
    /**
     * Stays null until industryLiveData first emits a non-null list.
     */
    var industryListAdapter: IndustryListAdapter? = null

    /**
     * Recomputed on each read: API 30 and up uses the current window bounds, older versions use
     * the display's real size.
     */
    private val screenHeight: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds.height()
        } else {
            val point = Point()
            activity.windowManager.defaultDisplay.getRealSize(point)
            point.y.let { Rect(0, 0, point.x, it) }.height()
        }

    override fun onShow() {
        OooOoo0 = false

        // Restore the last confirmed selection
        industryListAdapter?.let {
            it.industries.forEachIndexed { index, item ->
                item
                item.isSelected = it.selectedIndustries[index].isSelected
            }
            it.notifyDataSetChanged()
        }
    }
    
    override fun onCreate() {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, a 2400 pixel tall screen gives 2400 * 0.08245877 = 197.9, truncated to
            // a 197 pixel margin.
            setMargins(0, 0, 0, (screenHeight * 0.08245877f).toInt())
        }
        // Actions 0 and 1 cancel and select the fixed category, and 2 falls through to
        // IndustryClickListener's confirm branch.
        binding.root.setOnClickListener(IndustryClickListener(this, 0))
        binding.titleText.setOnClickListener(IndustryClickListener(this, 1))
        binding.confirmButton.setOnClickListener(IndustryClickListener(this, 2))

        viewModel.fetchIndustryList()
        // Each new emission replaces the adapter and resets the confirmed copy to the newly loaded
        // flags.
        viewModel.industryLiveData.observe(activity) { industry ->
            industry?.let {
                industryListAdapter = IndustryListAdapter()
                industryListAdapter!!.industries = it
                // The confirmed selection starts as a copy of the loaded one.
                it.mapTo(industryListAdapter!!.selectedIndustries) { item -> item.copy() }
                // With no item animator, full refreshes from notifyDataSetChanged redraw without
                // change animations.
                binding.industryList.itemAnimator = null
                binding.industryList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                binding.industryList.adapter = industryListAdapter
            }
        }
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    companion object {
        const val DISMISS_ACTION = 0
    }
}
