package com.quavoro.resume.jobs

import android.app.Application
import com.quavoro.resume.jobs.ResumeJobSupport.caller
import com.quavoro.resume.jobs.ResumeJobSupport.login
import com.quavoro.resume.jobs.ResumeJobSupport.start
import com.quavoro.resume.jobs.ResumeJobSupport.startedActivity
import com.quavoro.resume.jobs.ResumeJobSupport.texts
import com.quavoro.resume.jobs.ResumeJobSupport.waitFor
import com.quavoro.resume.ui.detail.ResumeDetailActivity
import com.quavoro.resume_export.ResumeService
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Job H1: the Mine tab opens the online resume through ResumeService; a user without one gets it made, and
 * the resume's sections show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineResumeJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Test
    fun theResumeIsMadeWhenMissingAndItsSectionsShow() {
        start()
        login("13800001101")
        ServiceManager.get(ResumeService::class)!!.gotoResumeDetailActivity(caller())
        val activity = startedActivity(ResumeDetailActivity::class.java)
        waitFor("the resume's fragment") { activity.supportFragmentManager.findFragmentByTag("chinese")?.view != null }
        val shown = texts(activity.window.decorView)
        println("H1 texts: $shown")
        assertTrue(shown.toString(), shown.any { it.contains("教育经历") })
    }
}
