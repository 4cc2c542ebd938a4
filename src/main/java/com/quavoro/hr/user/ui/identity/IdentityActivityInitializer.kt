/*
 * Supplies values that the identity screens build lazily or on retry, choosing the work by the
 * case index fixed at construction. Case 0 builds the manual-review view-model factory, case 1
 * reads the identity record out of the launching intent, and any other index reloads user info on
 * the personal-auth screen. The activity is cast to the screen each case needs, so a mismatched
 * index and activity throws ClassCastException.
 */
package com.quavoro.hr.user.ui.identity

import androidx.core.content.IntentCompat
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.model.entity.IdentityEntity

class IdentityActivityInitializer(
    private val activity: HRBaseActivity,
    private val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val activity = activity as ManualReviewActivity
                // Relies on lazyAction already holding an IdentityEntity, because the cast fails
                // on any other value.
                return ManualReviewVM.factory(activity.lazyAction.value as IdentityEntity)
            }
            1 -> {
                val activity = activity as ManualReviewActivity
                // The extra key matches the one IdentityAuthAction writes when it opens
                // ManualReviewActivity; if the extra is missing, an empty IdentityEntity is
                // returned instead of null.
                return IntentCompat.getParcelableExtra(
                    activity.intent, "key_identity_entity", IdentityEntity::class.java
                ) ?: IdentityEntity()
            }
            else -> {
                val activity = activity as PersonalAuthActivity
                val viewModel = activity.viewModel
                // Returns Unit only so the shared () -> Any? signature is met; PersonalAuthAction
                // uses this case as its retry callback.
                viewModel.loadUserInfo()
                return Unit
            }
        }
    }
}
