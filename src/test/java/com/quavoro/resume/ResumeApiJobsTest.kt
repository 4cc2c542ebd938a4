package com.quavoro.resume

import android.app.Application
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.resume.api.ResumeApi
import java.net.URL
import java.net.URLEncoder
import com.quavoro.httplibrary.HttpManager
import meldalio.CronetClient
import meldalio.Interceptor
import meldalio.RealInterceptorChain
import meldalio.http.HttpUrl
import meldalio.http.Response
import zalletra.ZalleTra
import com.quavoro.resume.model.CreateResumeRequest
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveAttachmentResumeRequest
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.quavoro.resume.model.SaveResumeStringDataRequest
import java.io.File
import kotlinx.coroutines.runBlocking
import meldalio.http.FileRequestBody
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.MultipartBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The online and attachment resume as the resume screens' view models call it (ResumeApi over the app's HTTP
 * stack, its Moshi models), against the server stand-in: a resume made when missing (H1), module saves seen in
 * the next read (H2-H12), an attachment uploaded, listed and deleted (H15), the parse steps (H16).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeApiJobsTest {
    private val server = StubServer.ensureStarted()

    private lateinit var resumeApi: ResumeApi

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** Logs in by phone code (as the login screen does) and returns the session cookie. */
    private fun login(tel: String): String {
        fun call(path: String, form: String? = null): java.net.HttpURLConnection =
            (URL(server.url + path).openConnection() as java.net.HttpURLConnection).apply {
                if (form != null) {
                    requestMethod = "POST"
                    doOutput = true
                    setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    outputStream.use { it.write(form.toByteArray()) }
                }
                inputStream.use { it.readBytes() }
            }
        call("api/account/v3.0/telrandcode/v2?tel=$tel&areaCode=%2B86")
        return call("api/account/v3.0/verification/login", "tel=$tel&areaCode=%2B86&rdcode=${server.issuedCode(tel)}")
            .getHeaderField("Set-Cookie").substringBefore(';')
    }

    /**
     * ResumeApi over the app's HTTP stack (Cronet client, converters, models). The app's cookie jar keeps
     * cookies only for the app's own hosts, not the stand-in's 127.0.0.1, so the session cookie is set here.
     */
    @Before
    fun setUp() {
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        val cookie = login("13800000002")
        val client = CronetClient.Builder(HttpManager.cronetEngine).addInterceptor(object : Interceptor {
            override fun intercept(chain: RealInterceptorChain): Response =
                chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build())
        }).build()
        resumeApi = ZalleTra.Builder().also {
            it.baseUrl = HttpUrl.get(StudentHttpManager.baseUrl)
            it.client = client
            it.converterFactories.add(StudentHttpManager.converterFactory)
        }.build().create(ResumeApi::class.java)
    }

    private fun detail(guuid: String, lan: String = "chinese"): ResumeDetailResponse2 =
        runBlocking { resumeApi.getResumeDetail(guuid, lan) }!!.msg!!

    @Test
    fun missingResumeIsCreatedAndEachSavedModuleShowsOnTheNextRead() {
        assertTrue(runBlocking { resumeApi.getResumeSummary() }!!.msg!!.online.isEmpty())
        runBlocking { resumeApi.createResume(CreateResumeRequest("online")) }
        val online = runBlocking { resumeApi.getResumeSummary() }!!.msg!!.online.single()
        val created = detail(online.guuid)
        // the resume starts with the personal info of the account (the screens read its first entry)
        assertEquals("13800000002", created.info.base.single().phone)
        assertEquals(20, created.score)

        val education = ResumeDetailResponse2.Info.Education(school = "江城大学", major = "软件工程", degree = "本科", date = listOf("2022-09", "2026-06"))
        runBlocking {
            resumeApi.saveResumeListData(SaveResumeListDataRequest(listOf(education), "education", created.uuid))
            resumeApi.saveResumeStringData(SaveResumeStringDataRequest("热爱编程", "description", created.uuid))
            resumeApi.saveResumeListData(SaveResumeListDataRequest(listOf("摄影", "跑步"), "interest", created.uuid))
        }
        val saved = detail(online.guuid)
        assertEquals(listOf(education), saved.info.education)
        assertEquals("热爱编程", saved.info.description)
        assertEquals(listOf("摄影", "跑步"), saved.info.interest)
        assertEquals(53, saved.score)
        // the English version is its own resume: nothing of the Chinese one shows there
        assertTrue(detail(online.guuid, "english").info.education.isEmpty())

        try {
            runBlocking { resumeApi.saveResumeStringData(SaveResumeStringDataRequest("x", "nonsense", created.uuid)) }
            fail("an unknown module must be refused")
        } catch (e: Exception) {
            assertTrue(e.message, e.message!!.contains("未知模块"))
        }
    }

    @Test
    fun attachmentIsUploadedListedParsedAndDeleted() {
        runBlocking { resumeApi.createResume(CreateResumeRequest("online")) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cv.pdf").apply { writeText("%PDF-1.4 cv") }
        val part = MultipartBody.Part.createFormData(URLEncoder.encode("简历.pdf", "UTF-8"), FileRequestBody(file, "application/pdf".toMediaType()))
        val uploaded = runBlocking { resumeApi.uploadFile(part) }!!.msg!!
        runBlocking { resumeApi.saveAttachmentResume(SaveAttachmentResumeRequest("chinese", uploaded.uuid)) }

        val attach = runBlocking { resumeApi.getResumeSummary() }!!.msg!!.attach.single()
        assertEquals("简历.pdf", attach.chinese.name)
        assertEquals("pdf", attach.chinese.suffix)
        assertEquals(uploaded.url, attach.chinese.attachUrl)

        // an uploaded attachment can be parsed into the online resume, step by step
        val tips = runBlocking { resumeApi.loadParseResumeTips() }.data!!
        assertTrue(tips.parseId > 0)
        runBlocking { resumeApi.submitParseStep(mapOf("parse_id" to tips.parseId.toString(), "step" to "education")) }
        assertEquals("education", detail(attach.guuid).step)

        runBlocking { resumeApi.deleteAttachmentResume(mapOf("lan" to "chinese", "uuid" to uploaded.uuid)) }
        assertTrue(runBlocking { resumeApi.getResumeSummary() }!!.msg!!.attach.isEmpty())
    }
}
