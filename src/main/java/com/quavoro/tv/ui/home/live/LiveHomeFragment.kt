/*
 * Hosts the live home tab: a ViewPager2 whose pages come from LivePagerAdapter, filled from
 * HomeFragmentVM's room list and load-finished results through LiveHomeResultHandler. The
 * page-change callback records that the user has slid the pager in the activity-shared
 * BasePreviewVM, and when the pager reaches its first or last page it posts a LiveHomePageResetter
 * (index 0 or 1) to a main-thread Handler. The room list is requested again on every resume, and
 * the adapter is detached from the pager when the view is destroyed.
 */
package com.quavoro.tv.ui.home.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.tv.databinding.TvFragmentLiveHomeBinding

///直播主页面
class LiveHomeFragment : BaseViewBindingFragment<TvFragmentLiveHomeBinding>() {

    /**
     * Scoped to this fragment, so it is dropped together with the fragment.
     */
    private val homeViewModel: HomeFragmentVM by viewModels()

    // Shared with the activity; keyed by the first live room's id
    val previewViewModel: BasePreviewVM by activityViewModels {
        // The factory runs only when the activity's store first creates the view model, so the
        // room id read here is fixed from then on; rooms loaded later do not re-key it.
        BasePreviewVM.factory(
            homeViewModel.liveRooms.value?.getOrNull(DEFAULT_INDEX)?.bizId ?: ""
        )
    }

    val pagerAdapter: LivePagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LivePagerAdapter(childFragmentManager, lifecycle)
    }

    override fun initView(
        savedInstanceState: Bundle?
    ) = with(binding) {
        viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1
        // The two resetters are built once per view and reused, so removeCallbacks below can find
        // a pending one by identity.
        val first = LiveHomePageResetter(this@LiveHomeFragment,0)
        val last = LiveHomePageResetter(this@LiveHomeFragment,1)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var scrollState = ViewPager2.SCROLL_STATE_IDLE

            override fun onPageScrollStateChanged(
                state: Int
            ) {
                super.onPageScrollStateChanged(state)
                // Compares with the previous state before overwriting it, so this fires only when
                // a scroll ends, e.g. DRAGGING→SETTLING→IDLE fires once, on the last step.
                if (scrollState != ViewPager2.SCROLL_STATE_IDLE && state == ViewPager2.SCROLL_STATE_IDLE) {
                    previewViewModel.savePageSlideShowed()
                }
                scrollState = state
                // With zero or one page, the slide is still recorded above, but no resetter is
                // posted.
                if (pagerAdapter.items.size <= 1) return
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val currentItem = binding.viewPager.currentItem
                    val handler = this@LiveHomeFragment.handler
                    // Only the two end pages post anything; a middle page (e.g. 2 of 5) does
                    // nothing.
                    when {
                        currentItem == 0 -> {
                            // Removing before posting leaves at most one pending copy of each
                            // resetter.
                            handler.removeCallbacks(first)
                            handler.post(first)
                        }
                        binding.viewPager.currentItem == pagerAdapter.items.size - 1 -> {
                            handler.removeCallbacks(last)
                            handler.post(last)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A selection made while the pager is settling is left to the idle branch above;
                // any other selection posts its resetter here right away.
                val dragging =
                    binding.viewPager.scrollState != ViewPager2.SCROLL_STATE_SETTLING
                if (position == pagerAdapter.items.size - 1 && dragging) {
                    handler.removeCallbacks(last)
                    handler.post(last)
                }
                if (position == 0 && dragging) {
                    handler.removeCallbacks(first)
                    handler.post(first)
                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again each time the tab resumes, not only on first creation.
        homeViewModel.getLiveList()
    }

    override fun initData() {
        // Kind 0 handles the room list and kind 1 handles load completion; a new handler is made
        // for each emission.
        homeViewModel.liveRooms.observe(viewLifecycleOwner) { LiveHomeResultHandler(this, 0).invoke(it) }

        homeViewModel.loadFinished.observe(viewLifecycleOwner) { LiveHomeResultHandler(this, 1).invoke(it) }
    }

    override fun onDestroyView() {
        // The pager's adapter outlives the view (the tab opened again makes a new one): it lets go of the old pager.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TvFragmentLiveHomeBinding {
        return TvFragmentLiveHomeBinding.inflate(inflater, container, false)
    }



    companion object {
        /**
         * Index of the room whose bizId keys the shared preview view model.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created with the fragment and bound to the main looper, so the posted resetters run on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
}
