package com.quavoro.job.ui.company.v2

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.dialog.CreateImageDialog
import com.quavoro.job.ui.company.v2.dialog.MoreAddressDialog
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/**
 * Clicks, observers and the back key of [CompanyDetailV2Activity], chosen by [caseIndex]:
 * 0 collect button, 1 company info with its tabs, 3 share button, 4 QR code of the share image,
 * 5 company info, 10 back key, 11 an address picked in the dialog, 12 the address row (all addresses), 13 one address (the map).
 */
class CompanyDetailV2Handler(private val activity: CompanyDetailV2Activity, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        with(activity) {
            when (caseIndex) {
                0 -> {
                    val collected = viewModel.collected.value == true
                    viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                        if (collected) viewModel.companyCancelCollect(companyUuid)
                        else viewModel.companyAddCollect(companyUuid, "company")
                    }.also(viewModel::onErrorTips).start()
                    daPage.addEvent("Co_details", if (collected) "sxs_1000192" else "sxs_1000191", daPageKey, daFromKey)
                }

                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val pair = p1 as Pair<CompanyInfoResponse?, Boolean>? ?: return
                    val response = pair.first ?: return
                    // The tabs: interns ("sx"), campus jobs ("xz") and videos ("tv") where the
                    // company has them; the interns tab at least.
                    tabs.clear()
                    if (response.internsNum > 0 || response.xiaozhaoJobNum <= 0) tabs.add("sx" to "实习职位(${response.internsNum})")
                    if (response.xiaozhaoJobNum > 0) tabs.add("xz" to "校招职位(${response.xiaozhaoJobNum})")
                    if (pair.second) tabs.add("tv" to "宣讲视频")
                    tabAdapter.titles = ArrayList(tabs)
                    tabAdapter.onTitleClick = CompanyDetailActions(this, 0)
                    tabAdapter.notifyDataSetChanged()
                    pagerAdapter.tabs = ArrayList(tabs)
                    pagerAdapter.notifyDataSetChanged()
                    // The "type" extra names the tab to open first.
                    val index = tabs.indexOfFirst { it.first == type }
                    if (index >= 0) binding.viewPager.setCurrentItem(index, false)
                }

                3 -> {
                    // The share image carries the company's mini-program code (case 4 gets it).
                    viewModel.getCompanyInfo() ?: return
                    viewModel.viewModelScope.launch { viewModel.getQrCode() }
                    daPage.addEvent("Co_details", "sxs_1000193", daPageKey, daFromKey)
                }

                4 -> {
                    val bitmap = p1 as Bitmap? ?: return
                    val response = viewModel.getCompanyInfo() ?: return
                    CreateImageDialog(
                        this, response.url, "强烈推荐，${response.name}值得加入！", bitmap,
                        "gsxqy", daPageKey, daFromKey
                    ).show()
                }

                5 -> {
                    val response = p1 as CompanyInfoResponse? ?: return
                    binding.titleBar.title = response.name
                    binding.textView.text = response.name
                    binding.tagLayout.setContent(response)
                    binding.addressLayout.setContent(response)
                    binding.cultureLayout.setContent(response)
                    binding.historyEventsLayout.setContent(response)
                    binding.executivesLayout.setContent(response)
                    binding.honorLayout.setContent(response)
                    binding.productLayout.setContent(response)
                    binding.storyLayout.setContent(response)
                    binding.workEnvironmentLayout.setContent(response)
                }

                10 -> {
                    // An open sheet closes first; the next back key leaves the page.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        finish()
                    }
                }

                11 -> {
                    // The dialog has opened the map already
                    daPage.addEvent("Co_details", "sxs_1000218", daPageKey, daFromKey)
                }

                12 -> {
                    @Suppress("UNCHECKED_CAST")
                    val addresses = (p1 as? Collection<String>)?.toList() ?: return
                    MoreAddressDialog(this, addresses).also {
                        it.addressCallback = CompanyDetailV2Handler(this, 11)
                    }.show()
                }

                13 -> {
                    val address = p1 as? String ?: return
                    openMap(address)
                }
            }
        }
    }
}
