package com.quavoro.sharelibrary

import android.app.Application
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The message a WeChat web page share hands to the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatShareObjectTest {

    @Test
    fun webpageMessageFitsWeChatLimits() = runBlocking {
        // 400 three-byte characters are 1200 UTF-8 bytes: cut to whole characters within 1024 bytes.
        val description = "职".repeat(400)
        val message = WeChatShareObject.Webpage("", description, "www.example.test/p?id=1").buildMessage()
        assertEquals(" ", message.title)
        // 341 three-byte characters are 1023 bytes, and one more would make 1026, so 341 is the
        // most that fits.
        assertEquals("职".repeat(341), message.description)
        assertTrue(message.description.toByteArray(Charsets.UTF_8).size <= 1024)
        assertEquals("http://www.example.test/p?id=1", (message.mediaObject as WXWebpageObject).webpageUrl)

        // A short description stays as it is, and the spaces around an https URL are trimmed
        // without adding a scheme.
        val short = WeChatShareObject.Webpage("标题", "简介", " https://a.test/x ").buildMessage()
        assertEquals("简介", short.description)
        assertEquals("https://a.test/x", (short.mediaObject as WXWebpageObject).webpageUrl)
    }
}
