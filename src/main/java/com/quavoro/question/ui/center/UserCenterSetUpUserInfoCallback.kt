package com.quavoro.question.ui.center

import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

/**
 * Holds the activity so a successful return reaches its current view model.
 */
class UserCenterSetUpUserInfoCallback(
    private val activity: UserCenterActivity
) : BiCallback.BiCallbackAdapter<ActivityResult>() {

    // Reloads the user info once the routed page returns a result.
    override fun onSuccess(result: RouterResult, targetValue: ActivityResult) {
        // Let the adapter run its own success handling before reloading.
        super.onSuccess(result, targetValue)
        activity.viewModel.loadUserCenterInfo(true)
    }
}
