/*
 * Shows a banner pager of expected positions above a tabbed list of recommended positions, both
 * fed by a PositionWikiVM scoped to the host activity. The wiki and rank-error LiveData observers,
 * the adapters' actions and the three text clicks all go through WikiActionHandler instances told
 * apart by an integer. Choosing a tab fills the list with the job list of the major at that tab's
 * index. Tapping a position records an event on daPage and then routes to the item's url.
 */
package com.quavoro.job.ui.wiki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentPositionWikiHeadBinding
import com.quavoro.job.model.PositionWikiJobResponse
import com.quavoro.ktutils.core.dpToPx
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.job.R
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import com.xiaojinzi.component.impl.Router
import kotlin.LazyThreadSafetyMode

class PositionWikiHeadFragment :
    BaseViewBindingFragment<JobFragmentPositionWikiHeadBinding>() {

    /**
     * Renames the JVM getter so the delegated property does not clash with the public
     * getViewModel() below.
     */
    @get:JvmName("sharedViewModel")
    private val viewModel: PositionWikiVM by activityViewModels()
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "zwbk"
    }

    /**
     * Lets the refresh callbacks reach the shared view model and trigger a reload.
     */
    fun getViewModel(): PositionWikiVM = viewModel

    /**
     * Lazy without locking: the adapter is touched only from view setup and tab callbacks on the
     * main thread.
     */
    private val expectPositionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ExpectPositionAdapter(WikiActionHandler(this, 4))
    }

    private val recommendPositionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecommendPositionAdapter(WikiActionHandler(this, 3))
    }

    override fun initListener() {
        // The handler's second argument selects which observer or click action it performs
        viewModel.wikiLiveData.observe(viewLifecycleOwner, WikiActionHandler(this, 5))
        viewModel.rankErrorLiveData.observe(viewLifecycleOwner, WikiActionHandler(this, 6))
        // The listener field is set when the fragment is constructed, so it is already non-null
        // here.
        binding.tabLayout.addOnTabSelectedListener(tabLayoutSelectListener)
        binding.firstText.onClick(WikiActionHandler(this, 0))
        binding.shapeText.onClick(WikiActionHandler(this, 1))
        binding.secondText.onClick(WikiActionHandler(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Converts 20 dp to pixels against the pager's context to set the gap between banner
        // pages.
        binding.bannerPager.setPageMargin(20.dpToPx(binding.bannerPager))
        binding.bannerPager.adapter = expectPositionAdapter
        binding.recyclerView.adapter = recommendPositionAdapter
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentPositionWikiHeadBinding {
        val root = inflater.inflate(R.layout.job_fragment_position_wiki_head, container, false)
        // The constructor arguments must stay in the binding's field order, and the layout root
        // must be a ConstraintLayout or the cast throws.
        return JobFragmentPositionWikiHeadBinding(
            root as ConstraintLayout, root.findViewById(R.id.banner_pager), root.findViewById(R.id.first_group),
            root.findViewById(R.id.second_group), root.findViewById(R.id.recycler_view), root.findViewById(R.id.shape_text),
            root.findViewById(R.id.shape_view), root.findViewById(R.id.tab_layout), root.findViewById(R.id.first_text),
            root.findViewById(R.id.second_text)
        )
    }

    private val tabLayoutSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            (tab.customView as? ShapeTextView)?.run { isSelected = true }
            val wiki = viewModel.wikiLiveData.value
            // With a null or empty majors list the current items are left as they are; an index
            // past the end gives an empty list, so with two majors, tab 3 clears the list.
            wiki?.majors?.takeIf { it.isNotEmpty() }?.let {
                recommendPositionAdapter.items = it.getOrNull(tab.position)?.jobList.orEmpty()
                recommendPositionAdapter.notifyDataSetChanged()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            (tab.customView as? ShapeTextView)?.run { isSelected = false }
        }

        // Reselecting a tab leaves the shown list unchanged.
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    fun navigateToPosition(item: PositionWikiJobResponse, pos: String) {
        val id = item.id.toString()
        // The event is recorded before routing, with the item id as the value and pos as
        // extValue1.
        daPage.addEvent(
            "zwbk",
            "sxs_1000051",
            id,
            extValue1 = pos
        )
        Router.with(requireContext())
            .url(item.url)
            .forward()
    }
}
