/*
 * Handles two activity clicks, chosen by the action code. Code 0 finishes the activity. Other
 * codes take the companies from the first CompanyBlockedItemAdapter in the activity's concat
 * adapter and launch BatchManageActivity with them through the result launcher. The companies are
 * passed as a parcelable ArrayList under a fixed extra key.
 */
package com.quavoro.setting.ui.shieldcompany

import android.content.Intent
import android.view.View
import com.quavoro.baselibrary.extension.toArrayList
import com.quavoro.setting.ui.shieldcompany.batchmanage.BatchManageActivity

// Any other action opens the batch management screen
private const val ACTION_BACK = 0

class ShieldCompanyClickListener(
    private val activity: ShieldCompanyActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            ACTION_BACK -> {
                activity.finish()
            }

            else -> {
                // first() throws if no CompanyBlockedItemAdapter is attached to the concat adapter
                // at click time.
                activity.concatAdapter.adapters.filterIsInstance<CompanyBlockedItemAdapter>()
                    .first().run {
                        // Companies with an empty companyUuid are left out, so batch management
                        // only receives entries that have a uuid.
                        val authedItems = currentList.filter { it.companyUuid.isNotEmpty() }
                        val companyList = authedItems.toArrayList()
                        activity.resultLauncher.launch(
                            Intent(activity, BatchManageActivity::class.java).apply {
                                putParcelableArrayListExtra(
                                    "com.quavoro.setting.ui.privacy.batchmanage.INTENT_EXTRA_PARAM_COMPANY_VIEW_LIST",
                                    companyList
                                )
                            }
                        )
                    }
            }
        }
    }
}
