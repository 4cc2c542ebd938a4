package com.quavoro.cacheclean

import android.app.Application
import coil3.SingletonImageLoader
import com.quavoro.ktutils.KtUtilCode
import okio.FileSystem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The settings' "clear cache" row measures the app cache through SxsCacheMan, which loads the
 * module cache list (ModuleFetcher) by reflection: the image loader's disk cache is one of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheCleanJobTest {
    @Test
    fun appCacheSizeCountsTheImageCache() {
        val app = RuntimeEnvironment.getApplication()
        KtUtilCode.application = app
        val diskCache = SingletonImageLoader.get(app).diskCache!!
        fun cacheImage(key: String) = diskCache.openEditor(key)!!.apply {
            FileSystem.SYSTEM.write(data) { write(ByteArray(4096)) }
        }.commit()

        cacheImage("image0")
        val before = SxsCacheMan.getCacheSize(CacheType.APP)
        assertTrue("size $before with an image in the cache", before >= 4096)

        cacheImage("image1")
        val after = SxsCacheMan.getCacheSize(CacheType.APP)
        assertTrue("size $after after a second image, $before before", after >= before + 4096)
    }
}
