/*
 * Shows a preview of a hall page as a fragment. newInstance puts the room info and a fake-page
 * flag into the arguments, and lazy properties read them to build the preview pair and the view
 * model. initView binds the view model and sets up insets, the tap handler and the planet adapter.
 * observeViewModel sends hall detail and live-state updates to handlers. Each resume reloads the
 * hall detail, and a real page also logs an analytics event.
 */
package com.quavoro.tv.ui.home.live.sxh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvFragmentSelvaTroBinding
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.ui.home.live.BasePreviewFragment
import com.quavoro.tv.ui.selvatro.SelvaTroVM
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer
import com.quavoro.tv.ui.selvatro.widget.planetDiffBinding
import kotlin.LazyThreadSafetyMode

// 双选会大厅页面
class SelvaTroFragment : BasePreviewFragment<TvFragmentSelvaTroBinding>() {

    /**
     * The preview key is the room's biz id, with an empty fallback when there is no room info,
     * paired with the fake-page flag.
     */
    override fun getPreviewPair(): Pair<String, Boolean> {
        val id = liveRoomInfo?.bizId ?: ""
        return Pair(id, isFakePage)
    }

    /**
     * Unsynchronized lazy, so it must only be touched from the main thread.
     */
    internal val planetAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlanetGroupContainer.PlanetDataAdapter(planetDiffBinding)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): TvFragmentSelvaTroBinding = TvFragmentSelvaTroBinding.bind(
        layoutInflater.inflate(
            R.layout.tv_fragment_selva_tro, viewGroup, false
        )
    )

    /**
     * This is null if the key is missing, and requireArguments throws if the arguments were never
     * set.
     */
    internal val liveRoomInfo by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<LiveRoomInfo>("key_live_data")
    }

    internal val isFakePage by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean("key_live_fake_page", false)
    }

    /**
     * The factory reads the lazy arguments, so arguments must be set before vm is first used.
     * The hall's id is the room's biz id; no room info gives -1. The page is the hall's preview,
     * so its model does not look for the next room on air (the hall activity's auto-skip).
     */
    internal val vm by viewModels<SelvaTroVM> {
        SelvaTroVM.factory(liveRoomInfo?.bizId?.toLong() ?: -1L, true)
    }

    internal var companyPageFragment: CompanyPageFragment? = null

    // 按同步到的直播信息刷新对应公司的直播状态
    internal val updateLiveStateInfo: SelvaTroUpdateLiveStateInfo = { companyList, syncLiveInfo ->
        companyList.map { company ->
            if (company.uuid == syncLiveInfo.companyUuid) {
                // Every company whose uuid matches is replaced by a copy, so duplicate uuids are
                // all updated.
                val liveInfo = company.liveInfo
                company.copy(
                    liveInfo = if (liveInfo == null) {
                        // A company with no live info yet gets one built from the sync payload.
                        HallMeetingDetail.Company.LiveInfo.fromSyncLiveInfo(syncLiveInfo)
                    } else {
                        // Existing live info keeps its other fields; only its state is set from
                        // isLive.
                        liveInfo.copy(stateCode = if (syncLiveInfo.isLive) 10 else 30)
                    }
                )
            } else {
                // Other companies are returned as the same instances, so the equality check in
                // updateCompanies sees them unchanged.
                company
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化预览功能
        bindViewModel(vm)
        binding.run {
            ViewCompat.setOnApplyWindowInsetsListener(root, SelvaTroInsetsListener(this))

            // a tap on the page opens the fair's hall
            view.onClick(SelvaTroActionHandler(this@SelvaTroFragment, 2))
            // The container starts as a placeholder until the hall detail arrives.
            planetGroupContainer.setDataAdapter(planetAdapter, PlanetGroupContainer.ShowState.PlaceHolder)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 大厅内容获取
        vm.detailLiveData.observe(viewLifecycleOwner, SelvaTroActionHandler(this, 0))
        // 公司直播状态的同步
        vm.liveState.observe(viewLifecycleOwner, SelvaTroActionHandler(this, 3))
    }

    /**
     * The size check is needed because zip stops at the shorter list. For example, old [A, B] and
     * new [A, B'] give B != B', so the list is swapped and redrawn and true is returned. Equal
     * lists return false and skip the redraw.
     */
    internal fun updateCompanies(companies: List<HallMeetingDetail.Company>): Boolean {
        if (planetAdapter.items.size != companies.size || planetAdapter.items.zip(companies)
                .any { (old, new) -> old != new }
        ) {
            planetAdapter.setCompanies(companies)
            binding.planetGroupContainer.refresh()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()

        if (isFakePage) return
        // (this view model has no watch timers: the hall's live states come through the IM)
    }

    override fun onResume() {
        super.onResume()

        binding.run {
            // On every resume, focus goes back to shapeTextView and the hall detail is reloaded,
            // so returning to the page refreshes its data.
            shapeTextView.requestFocus()
            vm.loadHallDetail()
        }

        // Fake pages stop here and log no event.
        if (isFakePage) return

        // contentId is empty when hallDetail or its id is null.
        DAHelper.addEvent(eventType = "sxh_guide",
            pageName = "guide_page",
            eventId = "hall_1000007",
            contentId = vm.hallDetail?.id?.toString() ?: "",
            extValue = "双选会大厅")
    }

    companion object {
        // 默认焦点的tab
        const val defaultTab = 0

        /**
         * This sets both argument keys the lazy properties read. A fragment made without arguments
         * fails at requireArguments.
         */
        fun newInstance(liveRoomInfo: LiveRoomInfo, isFakePage: Boolean): SelvaTroFragment {
            return SelvaTroFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("key_live_data", liveRoomInfo)
                    putBoolean("key_live_fake_page", isFakePage)
                }
            }
        }
    }
}
