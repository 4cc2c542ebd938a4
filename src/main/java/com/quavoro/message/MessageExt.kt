package com.quavoro.message

import android.content.Context
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A message time (ms) as the lists show it against [now]: "HH:mm" today, "昨天 HH:mm" yesterday,
 * "MM-dd HH:mm" earlier this year, "yyyy-MM-dd HH:mm" before.
 */
fun Long.formatMessageTime(now: Calendar): String {
    val then = Calendar.getInstance().apply { timeInMillis = this@formatMessageTime }
    val pattern = when {
        then.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
        then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) -> "HH:mm"
        now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1 -> "昨天 HH:mm"
        else -> "MM-dd HH:mm"
    }
    return SimpleDateFormat(pattern, Locale.CHINA).format(then.time)
}

/** Opens [url] through the router (web pages become the in-app web screen). */
fun Context.openWebPage(url: String) {
    Router.with(this).url(url).forward()
}

/** Opens the position page of [uuid]; [from] and [source] are the page's analytics origin. */
fun openJobPage(context: Context, from: Int, uuid: String, source: String?) {
    ServiceManager.get(JobService::class)?.startPositionInfo(context, uuid, from = from.toString(), source = source)
}

/** Opens the resume snapshot the HR received for the application [duuid], in language [lanType]. */
fun openSnapPage(context: Context, duuid: String, lanType: String?) {
    Router.with(context).host("resume").path("snap")
        .putString("id", duuid)
        .putString("language", lanType)
        .forward()
}

/** Shows the loading page and runs [load], which later shows the content or an error. */
fun StateFrameLayout.bindStatePage(load: () -> Unit) {
    showLoadingState()
    load()
}
