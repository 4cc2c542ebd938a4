/*
 * Checks that the DaApiService built from StudentHttpManager's client sends form posts with the
 * configured user agent and turns JSON answers into responses or exceptions. It does this against
 * a local HttpServer. The fields status and answer set what the server returns, and received
 * records each request it gets. Tests set these fields before calling api().
 */
package com.quavoro.httplibrary

import android.app.Application
import com.quavoro.dalibrary.http.DaApiService
import com.quavoro.httplibrary.student.StudentHttpManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import zalletra.HttpException

/**
 * DaApiService built by ZalleTra over StudentHttpManager's Cronet client (Cronet's java.net
 * stand-in underneath), against a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudentHttpManagerTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var answer = ""
    /**
     * Each entry is the request's method, URI, Content-Type, User-Agent and URL-decoded body,
     * joined by spaces.
     */
    private val received = ArrayList<String>()

    @Before
    fun setUp() {
        // HttpHelper is set up before any client is built, and the user agent set here shows up in
        // the recorded requests.
        HttpHelper.application = RuntimeEnvironment.getApplication()
        HttpHelper.userAgent = "sxsandroidapp/test"
        // Port 0 lets the system pick a free port, which api() reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            received += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Content-Type")} " +
                "${exchange.requestHeaders.getFirst("User-Agent")} ${URLDecoder.decode(body, "UTF-8")}"
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun api(): DaApiService =
        StudentHttpManager.getNet("http://127.0.0.1:${server.address.port}/").create(DaApiService::class.java)

    @Test
    fun formPostReturnsConvertedResponse() {
        answer = """{"code":100,"msg":{"ads":[{"id":7}]}}"""
        val response = runBlocking { api().fetchAd("""{"slot":"home"}""") }!!
        assertEquals(100, response.code)
        // Numbers inside the untyped msg map come back as Double, so the id 7 is compared as 7.0.
        assertEquals(mapOf("ads" to listOf(mapOf("id" to 7.0))), response.msg)
        assertEquals(
            listOf("POST /ag/ad application/x-www-form-urlencoded sxsandroidapp/test biz_content={\"slot\":\"home\"}"),
            received,
        )
    }

    @Test
    fun errorStatusAndErrorCodeFailTheCall() {
        // A 500 status fails with HttpException even though the body holds code 100.
        status = 500
        answer = """{"code":100}"""
        try {
            runBlocking { api().fetchAppInfo("{}") }
            fail("a 500 answer must fail")
        } catch (e: HttpException) {
            assertTrue(e.message, e.message!!.startsWith("HTTP 500"))
        }
        // Status goes back to 200 so that the body's code 102 is checked, giving an ApiException
        // that carries msg as its message.
        status = 200
        answer = """{"code":102,"msg":"参数错误"}"""
        try {
            runBlocking { api().fetchRecommend("{}") }
            fail("a code other than 100 must fail")
        } catch (e: ApiException) {
            assertEquals(102, e.code)
            assertEquals("参数错误", e.message)
        }
    }
}
