/*
 * Rewrites the "activity" string of a routed request so it keeps only selected tracking query
 * parameters, then lets routing continue. intercept reads that value from the request bundle and
 * calls parse, which writes the filtered query back into the same bundle before proceed passes the
 * request on.
 */
package com.quavoro.job.ui.position.router

import android.net.Uri
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.ParameterSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PositionInfoInterceptor: RouterInterceptor, CoroutineScope by MainScope() {

    // Keeps only the act / utm_source / utm_campaign query parameters of the activity link
    private fun parse(chain: RouterInterceptor.Chain, data: String) {
        val uri = Uri.parse(data)
        val sb = StringBuilder()
        uri.queryParameterNames.forEach {
            val result = when (it) {
                "act"-> uri.getQueryParameter(it)
                "utm_source"-> uri.getQueryParameter(it)
                "utm_campaign"-> uri.getQueryParameter(it)
                else -> ""
            }
            if (!result.isNullOrEmpty()) {
                if (sb.isEmpty()) {
                    sb.append("$it=${result}")
                } else {
                    sb.append("&$it=${result}")
                }
            }
        }
        if (sb.isNotEmpty()) {
            // The original value stays when none of the three names has a non-empty value; for
            // example "/?act=spring&foo=1&utm_source=push" becomes "act=spring&utm_source=push",
            // in the order the link lists them.
            chain.request().bundle.putString("activity", sb.toString())
        }
    }

    override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult? {
        val activity = ParameterSupport.getString(chain.request().bundle, "activity")
        if (!activity.isNullOrEmpty()) {
            parse(chain, activity)
        }
        return chain.proceed(chain.request())
    }


}
