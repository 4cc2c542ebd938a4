/*
 * Base activity that, unless the constructor flag turns it off, watches the shared login status
 * flow while the screen is resumed. It hands expired and exception states to the student auth
 * service, with this activity as the context. Other states are ignored.
 */
package com.quavoro.student.baselibrary.view.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.httplibrary.student.StudentHttpLoginStatus
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.student.user_export.StudentAuthService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Activity for project student
 */
abstract class StudentActivity(
    protected val disableLoginExpiredListener: Boolean = false,
) : BaseActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!disableLoginExpiredListener) {
            lifecycleScope.launch {
                // Collection is cancelled whenever the activity drops below RESUMED and restarts
                // when it returns, so only the foreground screen reacts to a status.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    StudentHttpManager.loginStatusFlow.collectLatest {
                        when (it) {
                            is StudentHttpLoginStatus.Expired -> {
                                // If no auth service is available, the call is skipped and the
                                // status is dropped.
                                StudentAuthService.getService()?.loginExpired(this@StudentActivity)
                            }

                            is StudentHttpLoginStatus.Exception -> {
                                // The exception state's own message is passed on to the service.
                                StudentAuthService.getService()?.loginException(
                                    this@StudentActivity,
                                    it.message
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
