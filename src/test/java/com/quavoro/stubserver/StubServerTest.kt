/*
 * Exercises the stub server over real HTTP, as the app does. Each test sends requests through
 * call, which parses the JSON reply and keeps the session cookie from Set-Cookie. Tests that need
 * a session first run login, which asks for a code, reads it back from the server object and posts
 * it. Requests without a cookie act as a logged-out client.
 */
package com.quavoro.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The server stand-in's rules that the app's jobs rest on, through HTTP as the app reaches it. */
class StubServerTest {
    /**
     * Every test instance asks for the running server, and the class-wide shutdown stops it after
     * the last test.
     */
    private val server = StubServer.ensureStarted()

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Reads code, msg and data from the reply body on each access; cookie is only the name=value
     * part of Set-Cookie, or null when no cookie was set.
     */
    private class Reply(val body: JsonObject, val cookie: String?) {
        val code get() = body["code"].asInt
        val msg get() = body["msg"]
        val data get() = body["data"]
    }

    private fun call(method: String, path: String, form: Map<String, String>? = null, json: String? = null, cookie: String? = null): Reply {
        // The path's leading slash is dropped, so the quavoro.server.url property has to end with
        // a slash.
        val c = URL(System.getProperty("quavoro.server.url") + path.trimStart('/')).openConnection() as HttpURLConnection
        c.requestMethod = method
        cookie?.let { c.setRequestProperty("Cookie", it) }
        // Only form values are URL-encoded, not keys; when form is given, it wins over json.
        val body = form?.entries?.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" } ?: json
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (form != null) "application/x-www-form-urlencoded" else "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws here for error statuses, so every call expects a 2xx reply
        // carrying the JSON code.
        val text = c.inputStream.use { String(it.readBytes()) }
        return Reply(JsonParser.parseString(text).asJsonObject, c.getHeaderField("Set-Cookie")?.substringBefore(';'))
    }

    /**
     * Takes the code straight from the server object instead of an SMS, then checks for code 100
     * and returns the session cookie for later calls.
     */
    private fun login(tel: String): String {
        call("GET", "/api/account/v3.0/telrandcode/v2?tel=$tel&areaCode=%2B86&type=login")
        val code = server.issuedCode(tel)!!
        val reply = call("POST", "/api/account/v3.0/verification/login", mapOf("areaCode" to "+86", "tel" to tel, "rdcode" to code, "rdid" to "", "stype" to "android", "is_voice" to "0"))
        assertEquals(100, reply.code)
        return reply.cookie!!
    }

    /**
     * Pages from 1 until a page comes back empty, and each page must hold at most 10 items with no
     * uuid seen before.
     */
    @Test
    fun listsPageUntilEmpty() {
        val seen = HashSet<String>()
        var page = 1
        while (true) {
            val items = call("GET", "/api/interns/v3.0/interns/shixi/v4?page=$page").msg.asJsonObject["interns"].asJsonArray
            if (items.size() == 0) break
            assertTrue(items.size() <= 10)
            items.forEach { assertTrue("no item on two pages", seen.add(it.asJsonObject["uuid"].asString)) }
            page++
        }
        // page is past 3 only if at least three pages had items.
        assertTrue(page > 3)
    }

    @Test
    fun filterAndKeywordNarrowTheList() {
        val all = call("GET", "/api/interns/v3.0/interns/wxz/search/v4?p=1").msg.asJsonObject["total"].asInt
        val bj = call("GET", "/api/interns/v3.0/interns/wxz/search/v4?p=1&city=%E5%8C%97%E4%BA%AC").msg.asJsonObject
        // The city filter must match some items but fewer than all, which is the range 1 to all
        // minus 1.
        assertTrue(bj["total"].asInt in 1 until all)
        bj["data"].asJsonArray.forEach { assertEquals("北京", it.asJsonObject["city"].asString) }
        val kw = call("GET", "/api/interns/v3.0/interns/wxz/search/v4?p=1&k=" + URLEncoder.encode("数据分析", "UTF-8")).msg.asJsonObject
        kw["data"].asJsonArray.forEach { assertTrue(it.asJsonObject["job"].asString.contains("数据分析")) }
    }

    @Test
    fun deliveredAndCollectedPositionsAreReadBack() {
        val cookie = login("13800000001")
        val uuid = "inn_002"
        val sent = call("POST", "/api/deliver/v3.0/deliver", json = """{"inuuid":"$uuid","group_uuid":"grp1","stype":"online","deliver_type":1}""", cookie = cookie)
        assertEquals(100, sent.code)
        // Delivering the same position again gets 50001 instead of 100.
        val again = call("POST", "/api/deliver/v3.0/deliver", json = """{"inuuid":"$uuid","group_uuid":"grp1","stype":"online","deliver_type":1}""", cookie = cookie)
        assertEquals(50001, again.code)
        val list = call("GET", "/api/deliver/v3.0/deliver/list?stype=all&page=1&intern_type=0", cookie = cookie).msg.asJsonArray
        assertTrue(list.any { it.asJsonObject["intern"].asJsonObject["uuid"].asString == uuid })
        // The position's detail then reads delivered as "1" for this session.
        assertEquals("1", call("GET", "/api/interns/v3.0/interns/info/wxz?uuid=$uuid", cookie = cookie).msg.asJsonObject["delivered"].asString)

        assertEquals(100, call("POST", "/api/account/v3.0/collect/add", mapOf("uuid" to uuid, "type" to "intern"), cookie = cookie).code)
        val collected = call("GET", "/api/account/v3.0/collect/list?type=intern&version=v2&sub=&page=1", cookie = cookie).msg.asJsonArray
        assertTrue(collected.any { it.asJsonObject["uuid"].asString == uuid })
    }

    @Test
    fun loginNeedsTheIssuedCode() {
        val tel = "13900000009"
        call("GET", "/api/account/v3.0/telrandcode/v2?tel=$tel&areaCode=%2B86&type=login")
        val issued = server.issuedCode(tel)!!
        // Chooses a code that differs from the issued one, so the login must fail.
        val wrong = call("POST", "/api/account/v3.0/verification/login", mapOf("areaCode" to "+86", "tel" to tel, "rdcode" to if (issued == "000000") "111111" else "000000"))
        assertNotEquals(100, wrong.code)
        assertNull(wrong.cookie)
        // Without a cookie, baseinfo answers code 101.
        assertEquals(101, call("GET", "/api/account/v3.0/baseinfo").code)
        val cookie = login(tel)
        assertEquals(tel, call("GET", "/api/account/v3.0/baseinfo", cookie = cookie).msg.asJsonObject["tel"].asString)
    }
}
