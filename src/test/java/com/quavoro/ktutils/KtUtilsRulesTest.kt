/*
 * Checks two ktutils behaviours under Robolectric: the onClick extension's click throttle, driven
 * by the shadow system clock, and the file helpers, run inside a JUnit temporary folder.
 */
package com.quavoro.ktutils

import android.app.Application
import android.view.View
import com.quavoro.ktutils.core.FileUtils
import com.quavoro.ktutils.core.deleteFile
import com.quavoro.ktutils.core.fileSize
import com.quavoro.ktutils.view.onClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Rules of ktutils that screens rely on: one click per tap burst, files replaced before writing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtUtilsRulesTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun clickWithin500msOfTheLastAcceptedOneIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.onClick { clicks++ }
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        view.performClick()
        assertEquals(1, clicks)
        // Clicks land at 0 ms (accepted), 300 ms (dropped) and 550 ms (accepted): 550 ms is past
        // 500 ms from the last accepted click.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun filesAreReplacedAndDirectoriesDeletedWhole() {
        val old = folder.newFile("a.jpg").apply { writeText("old picture") }
        // Called with true on an existing file, it leaves an empty file behind, so the length is
        // 0.
        assertTrue(FileUtils.createOrDeleteFile(old, true))
        assertEquals(0L, old.length())

        val target = java.io.File(folder.root, "new/dir/b.jpg")
        // The missing parent directories new/dir are created along with the file.
        assertTrue(FileUtils.createOrDeleteFile(target, true))
        assertTrue(target.isFile)

        val dir = folder.newFolder("cache")
        java.io.File(dir, "x").writeText("12345")
        java.io.File(dir, "sub").mkdir()
        java.io.File(dir, "sub/y").writeText("123")
        // 5 bytes in x plus 3 in sub/y gives 8, so the size includes files in nested directories.
        assertEquals(8L, dir.fileSize())
        assertTrue(dir.deleteFile())
        assertFalse(dir.exists())
    }
}
