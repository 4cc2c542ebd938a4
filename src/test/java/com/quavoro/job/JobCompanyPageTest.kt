package com.quavoro.job

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.ui.company.internposition.InternPositionFragment
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * Job E1 (a company's page: the company and its internships), opened through the job route table as the app's
 * links and lists open it, on the server stand-in's company.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobCompanyPageTest {
    private val server = StubServer.ensureStarted()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The two login calls of the login screen, over the app's own HTTP stack (its cookie jar keeps the session). */
    interface LoginCalls {
        @GET("/api/account/v3.0/telrandcode/v2")
        suspend fun code(@Query("tel") tel: String, @Query("areaCode") areaCode: String): Any?

        @POST("/api/account/v3.0/verification/login")
        @FormUrlEncoded
        suspend fun login(@Field("tel") tel: String, @Field("areaCode") areaCode: String, @Field("rdcode") code: String): Any?
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Before
    fun start() {
        server.reset()
        BaseAppInitializer().create(app)
        val calls = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(LoginCalls::class.java)
        runBlocking {
            calls.code("13800000001", "+86")
            calls.login("13800000001", "+86", server.issuedCode("13800000001")!!)
        }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) {
                throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            }
            Thread.sleep(30)
        }
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("a started screen") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun companyPageShowsTheCompanyAndItsInternships() {
        Router.with(app).url("internapp://job/company/details?id=com_001").forward()
        val page = started(CompanyDetailV2Activity::class.java)
        waitFor("the company's name") { texts(page.binding.root).contains("星河科技") }
        waitFor("the internships tab") { page.supportFragmentManager.fragments.any { it is InternPositionFragment && it.view != null } }
        val tab = page.supportFragmentManager.fragments.first { it is InternPositionFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        @Suppress("UNCHECKED_CAST")
        val jobs = (list.adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<CompanyCampusJob.Data, *>
        // the internships tab lists the company's internships (its campus jobs have their own tab)
        val expected = server.store["interns"].filter { it.str("company_uuid") == "com_001" && it.str("xiaozhao_type") != "1" }
            .map { it.str("job") }
        waitFor("the company's internships") { jobs.itemCount == expected.size }
        assertEquals(expected.sorted(), jobs.snapshot().items.map { it.name }.sorted())
        assertEquals("星河科技", page.binding.titleBar.titleView.text.toString())
    }
}
