/*
 * Exposes two page-callable entry points to the check page in BioassayWebActivity: one ends the
 * flow by routing the user onward, the other has the activity's view model fetch a new token,
 * which the activity's observer turns into a reload or manual review.
 */
package com.quavoro.hr.user.ui.identity.web

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.ui.identity.PersonalAuthActivity
import com.quavoro.hr.user.user.HrUserManager

@Keep
class BioassayJsMethod(val activity: BioassayWebActivity) {

    @JavascriptInterface
    fun postFaceIdentity() {
        activity.apply {
            with(HrUserManager.userInfo) {
                name = identityEntity.name
                // For example, totalStep 5 with staffStatus 0 opens personal auth, while
                // staffStatus 1 or any other step goes to the login home.
                if (totalStep == 5 && staffStatus == 0) {
                    PersonalAuthActivity.start(this@apply)
                } else {
                    HrLoginHomeActivity.start(this@apply, true)
                }
            }
        }
    }

    @JavascriptInterface
    fun reDetectionCallBack() {
        activity.apply {
            viewModel.getBioassayToken(identityEntity)
        }
    }
}
