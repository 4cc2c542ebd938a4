package com.quavoro.resume.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.CreateResumeRequest
import com.quavoro.resume.model.ResumeDetailResponse2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * What the resume job tests share: the server stand-in, the app's start-up (router tables, HTTP stack),
 * a login through the app's HTTP stack (its cookie jar keeps the session), the user's online resume
 * made through the app's ResumeApi, and waiting for the main looper.
 */
object ResumeJobSupport {
    val server: StubServer get() = StubServer.ensureStarted()

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the app's start-up; with [tel], that user logs in by phone code and later calls of the app are theirs. */
    fun start(tel: String? = null) {
        FeatureTestSupport.start(tel)
    }

    /** The user's online resume group (made when missing, as the resume screen does) and its Chinese version. */
    fun onlineResume(): Pair<String, ResumeDetailResponse2> = runBlocking {
        if (resumeApi.getResumeSummary()!!.msg!!.online.isEmpty()) resumeApi.createResume(CreateResumeRequest("online"))
        val guuid = resumeApi.getResumeSummary()!!.msg!!.online.single().guuid
        guuid to resumeApi.getResumeDetail(guuid, "chinese")!!.msg!!
    }

    fun detail(guuid: String, lan: String = "chinese"): ResumeDetailResponse2 =
        runBlocking { resumeApi.getResumeDetail(guuid, lan) }!!.msg!!

    /**
     * The online resume screen as the Mine tab opens it, once its fragment has shown the resume; returns the
     * screen, its fragment and the resume the fragment shows.
     */
    fun openResume(): Triple<com.quavoro.resume.ui.detail.ResumeDetailActivity, com.quavoro.resume.ui.detail.fragment.ResumeDetailFragment, ResumeDetailResponse2> {
        com.xiaojinzi.component.impl.service.ServiceManager.get(com.quavoro.resume_export.ResumeService::class)!!
            .gotoResumeDetailActivity(caller())
        val activity = startedActivity(com.quavoro.resume.ui.detail.ResumeDetailActivity::class.java)
        try {
            waitFor("the resume's fragment") { activity.supportFragmentManager.findFragmentByTag("chinese")?.view != null }
        } catch (e: AssertionError) {
            activity.detailViewModel.errorMessage.value?.printStackTrace()
            throw AssertionError(e.message + " error: " + activity.detailViewModel.errorMessage.value)
        }
        val fragment = activity.supportFragmentManager.findFragmentByTag("chinese") as com.quavoro.resume.ui.detail.fragment.ResumeDetailFragment
        waitFor("the resume's sections") { texts(fragment.requireView()).any { it.contains("教育经历") } }
        val (guuid, _) = onlineResume()
        return Triple(activity, fragment, detail(guuid))
    }

    /** Hears a route's failure, so a test names it instead of timing out. */
    val routeErrors = object : com.xiaojinzi.component.impl.Callback {
        override fun onSuccess(result: com.xiaojinzi.component.impl.RouterResult) = Unit
        override fun onError(errorResult: com.xiaojinzi.component.impl.RouterErrorResult) {
            errorResult.error.printStackTrace()
            lastRouteError = errorResult.error
        }
        override fun onEvent(successResult: com.xiaojinzi.component.impl.RouterResult?, errorResult: com.xiaojinzi.component.impl.RouterErrorResult?) = Unit
        override fun onCancel(originalRequest: com.xiaojinzi.component.impl.RouterRequest?) = Unit
    }
    var lastRouteError: Throwable? = null

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            idle()
            if (System.currentTimeMillis() > until) {
                val toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                val shown = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                throw AssertionError("timed out waiting for $what (last toast: $toast, dialog: $shown, route error: $lastRouteError)")
            }
            Thread.sleep(30)
        }
    }

    /** The activity the app asked to start last, built and shown. */
    fun <T : Activity> startedActivity(cls: Class<T>): T {
        var started: Intent? = null
        waitFor("a started screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val intent: Intent = started!!
        assertTrue("started ${intent.component?.className}", intent.component?.className == cls.name)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** A screen of the app's to start from (the Mine tab and the other callers start resume screens from theirs). */
    fun caller(): androidx.appcompat.app.AppCompatActivity =
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().visible().get()

    /** Lays [list] out and clicks its first row showing [text]. */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            ?: throw AssertionError("no row shows $text: ${(0 until list.childCount).flatMap { texts(list.getChildAt(it)) }}")
        row.performClick()
        idle()
    }

    /** Every text shown under [root], depth first. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
