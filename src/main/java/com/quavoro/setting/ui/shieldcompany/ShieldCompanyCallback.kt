/*
 * Runs one of three activity actions, picked by the action code given at construction, and is
 * called as a one-argument function with an untyped argument. Code 0 opens SearchActivity through
 * the activity's result launcher and logs an analytics event. Code 1 takes the blocked-company
 * list and swaps adapters in the activity's concat adapter: a null or empty list shows the empty
 * placeholder, while a non-empty list shows the count and list adapters. Other codes confirm with
 * a dialog before the unblock request.
 */
package com.quavoro.setting.ui.shieldcompany

import android.content.Intent
import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo
import com.quavoro.setting.ui.shieldcompany.search.SearchActivity

// Any other action asks to unblock the given company
private const val ACTION_CLICK_SEARCH = 0
private const val ACTION_COUNT_LIST = 1

class ShieldCompanyCallback(
    private val activity: ShieldCompanyActivity,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            ACTION_CLICK_SEARCH -> {
                p1 as View
                activity.resultLauncher.launch(Intent(activity, SearchActivity::class.java))
                activity.daPage.addEvent("Setup", "sxs_1000413")
            }

            ACTION_COUNT_LIST -> {
                // A null list is allowed and is handled the same way as an empty one.
                val list = p1 as List<BlockedCompanyInfo.Company>?
                if (list.isNullOrEmpty()) {
                    activity.concatAdapter.removeAdapter(activity.auxLazy.value)
                    activity.concatAdapter.removeAdapter(activity.auxLazyAlt.value)
                    activity.concatAdapter.addAdapter(activity.emptyAdapterLazy.value.apply {
                        state = EmptyAdapter.State.Empty
                        notifyItemChanged(0)
                    })
                } else {
                    activity.concatAdapter.removeAdapter(activity.emptyAdapterLazy.value)
                    activity.concatAdapter.addAdapter(activity.auxLazy.value)
                    activity.concatAdapter.addAdapter(activity.auxLazyAlt.value)

                    activity.auxLazy.value.run {
                        // The count adapter's first row shows this size. notifyItemChanged(0, 0)
                        // rebinds that row with payload 0 instead of rebuilding it.
                        count = list.size
                        notifyItemChanged(
                            0,
                            0,
                        )
                    }
                }
                // This runs in both branches, so an emptied list also clears the rows held by the
                // list adapter, even though that adapter is now detached.
                activity.auxLazyAlt.value.submitList(list)
            }

            else -> {
                p1 as BlockedCompanyInfo.Company
                TipsCommonDialog(activity).apply {
                    setTitleText("解除屏蔽")
                    setMessage("确定要解除对该公司的屏蔽？")
                    setCancelButton()
                    setSecondaryButton("确定") {
                        it.dismiss()
                        // The dialog is dismissed first, then the view model is asked to unblock
                        // the company by its companyUuid.
                        activity.viewModelLazy.value.requestCancelBlockCompany(p1.companyUuid)
                    }
                }.show()
            }
        }
    }
}
