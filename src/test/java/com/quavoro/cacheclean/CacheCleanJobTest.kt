package com.quavoro.cacheclean

import android.app.Application
import com.quavoro.ktutils.KtUtilCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The settings' "clear cache" row measures the app cache through SxsCacheMan, which loads the
 * module cache list (ModuleFetcher) by reflection: the image cache is one of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheCleanJobTest {
    @Test
    fun appCacheSizeCountsTheImageCache() {
        val app = RuntimeEnvironment.getApplication()
        KtUtilCode.application = app
        val dir = File(app.cacheDir, "sxs_glide_cache").apply { mkdirs() }
        File(dir, "entry.0").writeBytes(ByteArray(4096))

        val before = SxsCacheMan.getCacheSize(CacheType.APP)
        File(dir, "entry.1").writeBytes(ByteArray(4096))

        assertEquals(before + 4096, SxsCacheMan.getCacheSize(CacheType.APP))
        assertTrue(before >= 4096)
    }
}
