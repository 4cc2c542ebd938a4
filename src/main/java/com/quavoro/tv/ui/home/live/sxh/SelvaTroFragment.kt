package com.quavoro.tv.ui.home.live.sxh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.viewbinding.ViewBinding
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
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

// 双选会大厅页面
class SelvaTroFragment : BasePreviewFragment<TvFragmentSelvaTroBinding>() {

    override val previewPair: Pair<String, Boolean> get() {
        // No room info gives an empty id.
        val id = liveRoomInfo?.id ?: ""
        return Pair(id, isFakePage)
    }

    private val planetAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlanetGroupContainer.PlanetDataAdapter(false)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): ViewBinding = TvFragmentSelvaTroBinding.bind(
        layoutInflater.inflate(
            R.layout.tv_fragment_sxh_hall, viewGroup, false
        )
    )

    private val liveRoomInfo by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<LiveRoomInfo>("key_live_data")
    }

    private val isFakePage by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean("key_live_fake_page", false)
    }

    /**
     * The factory reads the lazy arguments, so arguments must be set before vm is first used.
     */
    private val vm by viewModels<SelvaTroVM> {
        SelvaTroVM.SelvaTroFactory(
            liveRoomInfo = liveRoomInfo,
            isFakePage = isFakePage,
            currentTabIndex = defaultTab
        )
    }

    private var companyPageFragment: CompanyPageFragment? = null

    // 按同步到的直播信息刷新对应公司的直播状态
    private val updateLiveStateInfo: SelvaTroUpdateLiveStateInfo = { companyList, syncLiveInfo ->
        companyList.map { company ->
            if (company.uuid == syncLiveInfo.companyUuid) {
                val liveInfo = company.liveInfo
                company.copy(
                    liveInfo = if (liveInfo == null) {
                        // A company with no live info gets one built from the sync.
                        HallMeetingDetail.Company.LiveInfo.from(syncLiveInfo)
                    } else {
                        // Existing live info keeps its other fields; only status is set from
                        // isLive.
                        liveInfo.copy(status = if (syncLiveInfo.isLive) 10 else 30)
                    }
                )
            } else {
                company
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化预览功能
        setupPreview(vm)
        binding.run {
            ViewCompat.setOnApplyWindowInsetsListener(root, SelvaTroInsetsListener(this))

            buyButton.onClick {
                vm.bannerBuy(requireActivity())
            }
            planetGroupContainer.setAdapter(planetAdapter, PlanetGroupContainer.ShowState.PlaceHolder)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 大厅内容获取
        vm.hallDetail.observe(viewLifecycleOwner) {
            planetAdapter.setCompanies(it.company)
            viewLifecycleOwner.lifecycleScope.launch {
                // 把当前焦点公司同步给公司页
                companyPageFragment?.lifecycle?.withResumed {
                    // currentIndex may be outside items; getOrNull then sends nothing.
                    planetAdapter.items.getOrNull(planetAdapter.currentIndex())?.let { company ->
                        companyPageFragment?.hallVM?.setCompanyList(listOf(company))
                    }
                }

                // Snapshot the queued companies, keeping order and dropping duplicates, then empty
                // the queue. This happens before the wait below, so it is emptied even when no
                // company page exists.
                val companies = LinkedHashSet(vm.pendingCompanies)
                vm.pendingCompanies.clear()

                companyPageFragment?.lifecycle?.withResumed {
                    companyPageFragment!!.updateMessages(companies)
                }
            }
        }

        vm.enterEvent.observe(viewLifecycleOwner) {
            // Only one company page is added. No transaction is started once state has been saved.
            if (companyPageFragment?.isAdded == true) return@observe
            if (childFragmentManager.isStateSaved) return@observe
            // A page restored under this tag is reused rather than added again, and its reference
            // is stored.
            val fr = childFragmentManager.findFragmentByTag(CompanyPageFragment::class.java.simpleName)
                ?: CompanyPageFragment.newInstance(isFakePage).also {
                    childFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.tv_anim_come_in_hall,
                            R.anim.tv_anim_come_in_hall
                        )
                        .add(
                            binding.fragmentContainer2.id,
                            it,
                            CompanyPageFragment::class.java.simpleName
                        )
                        .commitAllowingStateLoss()
                }
            (fr as? CompanyPageFragment)?.also { companyPageFragment = it }
        }

        // 所有公司内容刷新
        vm.companies.observe(viewLifecycleOwner) {
            updateCompanies(it)
            viewLifecycleOwner.lifecycleScope.launch {
                companyPageFragment?.lifecycle?.withResumed {
                    // Here the snapshot and clear run only once the company page is resumed, so
                    // the queue is kept while no page exists.
                    val companies = LinkedHashSet(vm.pendingCompanies)
                    vm.pendingCompanies.clear()
                    companyPageFragment!!.updateMessages(companies)
                }
            }
        }
    }

    private fun updateCompanies(companies: List<HallMeetingDetail.Company>): Boolean {
        // Sizes are checked first because zip stops at the shorter list: old 3 items against new 4
        // would compare only 3.
        if (planetAdapter.currentCompanies.size != companies.size || planetAdapter.currentCompanies.zip(companies)
                .any { (old, new) -> old != new }
        ) {
            planetAdapter.setCompanies(companies)
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()

        // Fake pages never start or stop watching.
        if (isFakePage) return

        vm.stopWatching()
        vm.releaseResources()
    }

    override fun onResume() {
        super.onResume()

        binding.run {
            textView.requestFocus()
            vm.refreshState()
        }

        // Focus and state refresh still run for fake pages; watching and the event do not.
        if (isFakePage) return

        vm.startWatch()
        DAHelper.addEvent(eventId = "sxh_guide",
            pageId = "guide_page",
            targetId = "hall_1000007",
            ext1 = vm.hallDetail.value?.id?.toString() ?: "",
            custom = "双选会大厅")
    }

    companion object {
        // 默认焦点的tab
        const val defaultTab = 0

        /**
         * Keys must match those read in liveRoomInfo and isFakePage.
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
