package com.quavoro.sharelibrary

import android.app.Application
import com.quavoro.sharelibrary.qq.QQShareObject
import com.tencent.connect.share.QQShare
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bundle a QQ text-and-image share hands to the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QQShareObjectTest {

    @Test
    fun textImageBundleKeepsQQLimits() = runBlocking {
        // A 31-character title comes back as 29 characters and a 41-character summary as 39, so
        // text over the limit loses two more characters than the overflow.
        val long = QQShareObject.TextImage("标".repeat(31), "a.test/x", "摘".repeat(41), "https://img.test/1.png").getBundle()
        assertEquals("标".repeat(29), long.getString(QQShare.SHARE_TO_QQ_TITLE))
        assertEquals("摘".repeat(39), long.getString(QQShare.SHARE_TO_QQ_SUMMARY))
        assertEquals("http://a.test/x", long.getString(QQShare.SHARE_TO_QQ_TARGET_URL))
        assertEquals("https://img.test/1.png", long.getString(QQShare.SHARE_TO_QQ_IMAGE_URL))

        val short = QQShareObject.TextImage("", "https://a.test/y", null, null as String?).getBundle()
        assertEquals(" ", short.getString(QQShare.SHARE_TO_QQ_TITLE))
        assertEquals(" ", short.getString(QQShare.SHARE_TO_QQ_SUMMARY))
        // Exactly 30 title characters are kept whole, so the cut starts at 31.
        assertEquals("标".repeat(30), QQShareObject.TextImage("标".repeat(30), "a.test", "", null as String?)
            .getBundle().getString(QQShare.SHARE_TO_QQ_TITLE))
    }
}
