/*
 * Guards router navigation: intercept lets the request continue only when it carries a context and
 * handleIntercept approves, and otherwise throws CancellationException to stop the route. A
 * logged-in user is approved at once. Any other user is shown the name dialog, and its suspended
 * result decides.
 */
package com.quavoro.question.ui.question

import android.content.Context
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.utils.Utils
import com.xiaojinzi.component.anno.MainThread
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequestBuilder
import com.xiaojinzi.component.impl.RouterResult
import kotlin.coroutines.cancellation.CancellationException

@MainThread
class CompleteUserNameInterceptor : RouterInterceptor {
    override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult {
        val context = chain.request().context
        if (context != null && handleIntercept(context)) {
            return chain.proceed(chain.request())
        }
        // Reached when the context is null or the dialog returns false; the navigation is then
        // cancelled instead of proceeding.
        throw CancellationException("Navigation cancelled: user name not completed")
    }

    private suspend fun handleIntercept(context: Context): Boolean {
        // Short-circuit: the dialog is built and shown only when the user is not logged in, and
        // only its false result blocks navigation.
        if (!Utils.isLoggedIn() && !CompleteUserNameDialog(context).suspendShow()) {
            return false
        }
        return true
    }
}
