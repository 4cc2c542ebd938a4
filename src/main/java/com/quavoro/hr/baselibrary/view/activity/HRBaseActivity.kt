/*
 * Base activity that, unless built with loginListenerDisabled set, watches the HTTP layer's login
 * status while resumed and sends the user to login. A frozen account first shows a
 * UserFreezeDialog whose confirm button triggers the forward, and an Exception status forwards at
 * once. forwardToLogin starts the login route and finishes the activity it was given.
 */
package com.quavoro.hr.baselibrary.view.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.httplibrary.hr.HRHttpLoginStatus
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.hr.baselibrary.router.HrRouterConst
import com.quavoro.hr.baselibrary.view.dialog.UserFreezeDialog
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class HRBaseActivity(
    private val loginListenerDisabled: Boolean = false
) : BaseActivity() {

    companion object {

        /**
         * Opens the login module's guide route and finishes the given activity once the new screen
         * has started, so back navigation cannot return to it.
         */
        fun forwardToLogin(activity: HRBaseActivity) {
            Router.with(activity)
                .host(HrRouterConst.HrLogin.MODULE_ID)
                .path(HrRouterConst.HrLogin.Route.GUIDE_ACTIVITY)
                .afterStartActivityAction { activity.finish() }
                .forward()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (loginListenerDisabled.not()) {
            // While resumed, react to login status changes reported by the HTTP layer
            lifecycleScope.launch {
                // Collection runs only while resumed, so a paused activity neither shows the
                // dialog nor navigates, and it starts again on each resume.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    HRHttpManager.loginStatusFlow.collectLatest {
                        when (it) {
                            is HRHttpLoginStatus.AccountFrozen -> {
                                UserFreezeDialog(
                                    this@HRBaseActivity,
                                    it.message
                                ) { forwardToLogin(this@HRBaseActivity) }.show()
                            }

                            is HRHttpLoginStatus.Exception -> {
                                forwardToLogin(this@HRBaseActivity)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
