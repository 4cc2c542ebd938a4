package com.superman.hr_double_push_export

import android.content.Context

/**
 * The double-selection fair live push module, as the HR home opens it through the router's
 * service manager.
 */
interface DoublePushFlowService {

    /** Opens the list of live rooms the recruiter can push to. */
    fun gotoPushFlowListAct(context: Context)

    /** Opens the recruiter's settings. */
    fun goSettingAct(context: Context)
}
