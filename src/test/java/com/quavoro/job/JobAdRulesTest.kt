/*
 * Checks that an ad decodes its info by its stype, and that AdInsertHelper shows one ad per call
 * at that ad's location. Calls under the same key move to the next ad, so the order of the calls
 * in the second test matters.
 */
package com.quavoro.job

import android.app.Application
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.job.model.AdContent
import com.quavoro.job.ui.common.AdInsertHelper
import com.quavoro.ktutils.KtUtilCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules of the ads that the job lists insert among their interns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobAdRulesTest {

    @Before
    fun setUp() {
        KtUtilCode.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Decodes through MoshiHelper's adapter, so the test uses the same JSON mapping as server
     * data; the !! fails the test on a null decode.
     */
    private fun link(id: Int, location: Int): AdContent = MoshiHelper.moshi.adapter(AdContent::class.java).fromJson(
        """{"stype":"link","location":$location,"info":{"id":$id,"content":{"attraction":"","company_name":"星河科技",
        "link":"https://example.com/$id","logo":"","sub_title":"","tag":"实习,校招","title":"招聘 $id"}}}"""
    )!!

    @Test
    fun adContentDecodesItsInfoByKind() {
        val ad = link(7, 3)
        assertEquals(AdContent.AdType.Link, ad.adType)
        assertEquals(3, ad.adType.viewType)
        assertEquals("https://example.com/7", (ad.adInfo as AdContent.AdLink).content.link)
        assertEquals("7", ad.contentId())
        // "banner" is no known kind, so it maps to Unknown with no decoded info.
        val unknown = AdContent(mapOf("id" to 1.0), 0, "banner")
        assertEquals(AdContent.AdType.Unknown, unknown.adType)
        assertNull(unknown.adInfo)
    }

    @Test
    fun eachInsertShowsTheNextLinkAdAtItsLocationCappedAtTheListEnd() {
        val list = listOf(link(1, 0), link(2, 0))
        val ads = listOf(link(7, 10), link(8, 1))

        // Location 10 on a two-item list is capped at the end: index 2, size 3.
        val first = AdInsertHelper.insertAd("recommend_test", list, ads)
        assertEquals(3, first.size)
        assertSame(ads[0], first[2])

        // The same key remembers the first ad, so this call inserts the second ad at location 1.
        val second = AdInsertHelper.insertAd("recommend_test", list, ads)
        assertSame(ads[1], second[1])

        // Both shown: nothing new to rotate to, the list comes back as it was.
        assertSame(list, AdInsertHelper.insertAd("recommend_test", list, ads))
    }
}
