/*
 * Shows the graduate-statistics tab of the alumni detail screen, built from the stat block of the
 * activity-scoped view model's deliveryData. initView attaches the industry list and the
 * concatenated company lists to their RecyclerViews, then hides all four section cards.
 * initListener collects deliveryData while the view is resumed. For each entry of statType, it
 * reveals and fills the card whose key matches. Titles and icons use one of two palettes depending
 * on whether alumniType is KYZX, and navigateToCompany opens a company either by its UUID or by
 * its link.
 */
package com.quavoro.alumni.ui.alumni.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.alumni.R
import com.quavoro.alumni.databinding.AlFragmentAlumniStatBinding
import com.quavoro.alumni.model.AlumniStatModel
import com.quavoro.alumni.openCompanyDetails
import com.quavoro.alumni.ui.alumni.AlumniDeliverViewModel
import com.quavoro.alumni.ui.alumni.AlumniType
import com.quavoro.alumni.ui.alumni.adapter.AlumniCompanyHeaderAdapter
import com.quavoro.alumni.ui.alumni.adapter.AlumniIndustryAdapter
import com.quavoro.alumni.ui.alumni.adapter.AlumniTopCompanyAdapter
import com.quavoro.alumni.ui.alumni.weiget.BarChart
import com.quavoro.alumni.ui.alumni.weiget.FanChart
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.core.getDrawable
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

/**
 * 校友详情-校友统计
 */
class AlumniStatFragment : BaseViewBindingFragment<AlFragmentAlumniStatBinding>() {
    /**
     * Scoped to the host activity, so this fragment reads the same deliveryData, statLive and
     * alumniType instances that the activity and its other fragments see.
     */
    val viewModel: AlumniDeliverViewModel by activityViewModels()
    /**
     * Created on first access without synchronization; every access here runs on the main thread,
     * either in initView or in the lifecycleScope coroutine.
     */
    private val industryAdapter by lazy(LazyThreadSafetyMode.NONE) { AlumniIndustryAdapter(AlumniIndustryAdapter.OwnerDiffer()) }
    /**
     * The factory receives this fragment and its result is cast, so a factory returning another
     * adapter type for index 0 would throw ClassCastException on first use.
     */
    val companyHeaderAdapter by lazy(LazyThreadSafetyMode.NONE) { AlumniStatAdapterFactory(this, 0).invoke() as AlumniCompanyHeaderAdapter }
    /**
     * Same cast rule as the header adapter, with index 1.
     */
    private val topCompanyAdapter by lazy(LazyThreadSafetyMode.NONE) { AlumniStatAdapterFactory(this, 1).invoke() as AlumniTopCompanyAdapter }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AlFragmentAlumniStatBinding {
        return AlFragmentAlumniStatBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 底部留出导航栏的空间
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Bottom padding equals the navigation bar height so the last card can scroll clear of
            // it; returning the insets unchanged leaves them available to child views.
            view.updatePadding(bottom = navigationBars.bottom)
            insets
        }
        binding.includeIndustry.recyclerView.adapter = industryAdapter
        // The header rows come first and the remaining companies follow in the same scrolling
        // list.
        binding.includeCompany.recyclerView.adapter =
            ConcatAdapter(
                companyHeaderAdapter,
                topCompanyAdapter
            )
        // All cards start hidden and only appear once a stat entry with a matching key arrives.
        binding.includeGo.root.visibility = View.GONE
        binding.includeIndustry.root.visibility = View.GONE
        binding.includeCompanyType.root.visibility = View.GONE
        binding.includeCompany.root.visibility = View.GONE
    }

    override fun initListener() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state, so the binding is not touched while paused or after the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.deliveryData.collect {
                    // Null data or a null stat leaves the current cards exactly as they are.
                    it?.stat?.let { stat ->
                        binding.includeGo.root.visibility = View.GONE
                        binding.includeIndustry.root.visibility = View.GONE
                        binding.includeCompanyType.root.visibility = View.GONE
                        binding.includeCompany.root.visibility = View.GONE
                        // Entries are handled in list order. If a key repeats, the later entry
                        // overwrites the card filled by the earlier one, and unknown keys fall
                        // through to the empty else branch.
                        stat.statType.forEach { type ->
                            val num = type.num
                            when (type.key) {
                                "byqx" -> { // 去向情况
                                    binding.includeGo.root.visibility = View.VISIBLE
                                    binding.includeGo.shapeTextView.helper.setNormalLeftDrawable(getIconDrawable())
                                    // The title is built from two spans: a fixed dark prefix and a
                                    // suffix in the palette colour returned by getTitleColor.
                                    binding.includeGo.shapeTextView.text = buildSpannedString {
                                        color(0xFF1F1F1F.toInt()) {
                                            append("本校近年")
                                        }
                                        color(getTitleColor()) {
                                            append("毕业生去向情况")
                                        }
                                    }
                                    // Each entry maps one to one to a chart item carrying its
                                    // label, its numeric value and its preformatted value string.
                                    binding.includeGo.fanChart.setFanData(
                                        type.byqx.map { FanChart.Item(it.text, it.value, it.valueStr) }
                                    )
                                }
                                "jyhy" -> { //行业
                                    binding.includeIndustry.shapeTextView.helper.setNormalLeftDrawable(getIconDrawable())
                                    binding.includeIndustry.root.visibility = View.VISIBLE
                                    binding.includeIndustry.shapeTextView.text = buildSpannedString {
                                        color(0xFF1F1F1F.toInt()) {
                                            append("近年毕业生")
                                        }
                                        color(getTitleColor()) {
                                            append("就业行业TOP$num")
                                        }
                                    }
                                    // submitList diffs against the current list through
                                    // OwnerDiffer, so only changed rows rebind.
                                    industryAdapter.submitList(type.jyhy)
                                }
                                "jydwlx" -> { // 就业单位类型
                                    binding.includeCompanyType.shapeTextView.helper.setNormalLeftDrawable(getIconDrawable())
                                    binding.includeCompanyType.root.visibility = View.VISIBLE
                                    binding.includeCompanyType.shapeTextView.text = buildSpannedString {
                                        color(0xFF1F1F1F.toInt()) {
                                            append("本校毕业生")
                                        }
                                        color(getTitleColor()) {
                                            append("就业单位类型")
                                        }
                                    }
                                    binding.includeCompanyType.barChart.setBarData(
                                        type.jydwlx.map { BarChart.Item(it.text, it.value, it.valueStr) }
                                    )
                                }
                                "zdqy" -> { // 就职重点企业
                                    binding.includeCompany.shapeTextView.helper.setNormalLeftDrawable(getIconDrawable())
                                    binding.includeCompany.root.visibility = View.VISIBLE
                                    binding.includeCompany.shapeTextView.text = buildSpannedString {
                                        color(0xFF1F1F1F.toInt()) {
                                            append("近年校友")
                                        }
                                        color(getTitleColor()) {
                                            append("就职重点企业TOP$num")
                                        }
                                    }
                                    if (!viewModel.statLive.value?.statType.isNullOrEmpty()) {
                                    }
                                    // The unlock flag is read from the whole stat object, not from
                                    // this entry.
                                    val unlocked = stat.zdqyUnlocked
                                    // The first three companies always go to the header, whether
                                    // or not the rest is unlocked; with fewer than three, the
                                    // header simply gets fewer.
                                    val topData = type.zdqy.take(3)
                                    // The header's list is replaced in place and only position 0
                                    // is notified, so the header redraws from its first position
                                    // after its items change.
                                    companyHeaderAdapter.items.clear()
                                    companyHeaderAdapter.items.addAll(topData)
                                    companyHeaderAdapter.notifyItemChanged(0)
                                    // When locked, the lower list is not resubmitted and
                                    // topCompanyAdapter is left untouched.
                                    if (unlocked) {
                                        // With 10 companies, takeLast(7) yields entries 3 to 9.
                                        // With 2 companies, size minus 3 is -1, which is coerced
                                        // to 0, so an empty list is submitted.
                                        topCompanyAdapter.submitList(
                                            type.zdqy.takeLast((type.zdqy.size - 3).coerceAtLeast(0))
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }

        viewModel.statLive.observe(viewLifecycleOwner) { stats ->

        }
    }

    /**
     * 导航到公司详情
     * @param stat 公司详情
     */
    fun navigateToCompany(stat: AlumniStatModel.StatType.Zdqy) {
        // A non-empty companyUuid takes precedence; only when it is empty is companyLink handed to
        // the router as a URL.
        if (stat.companyUuid.isNotEmpty()) {
            openCompanyDetails(requireContext(), stat.companyUuid)
        } else {
            Router.with(requireContext())
                .url(stat.companyLink)
                .forward()
        }
    }

    private fun getTitleColor(): Int {
        // KYZX gets its own accent colour, and every other alumni type shares the second one.
        return if (viewModel.alumniType == AlumniType.KYZX) {
            0xFF8C73FF.toInt()
        } else 0xFF18B09D.toInt()
    }

    private fun getIconDrawable(): Drawable {
        // Uses the same alumniType test as getTitleColor, so the icon and the title colour always
        // come from the same palette.
        return if (viewModel.alumniType == AlumniType.KYZX) {
            getDrawable(R.drawable.al_pic_kyzx_t)
        } else {
            getDrawable(R.drawable.al_pic_alumni_job_title)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
