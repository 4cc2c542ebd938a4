/*
 * Checks that two export response models deserialize from JSON with a plain Moshi instance. The
 * resume test covers nested objects, snake_case keys and the defaults of absent fields. The
 * invite-tab test covers skipped unknown keys and required fields that must fail when missing or
 * null.
 */
package com.quavoro.export

import android.app.Application
import com.quavoro.question_export.InviteTabModel
import com.quavoro.resume_export.model.ResumeSummaryResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The export models as other modules read them from the server, through Moshi and the generated
 * adapters the tree ships (no reflection).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportModelsTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun resumeSummaryReadsAttachmentsAndDefaults() {
        val json = """{"baseComplete":true,"online":[{"guuid":"g1","chinese":{"score":80}}],
            "attach":[{"guuid":"a1","chinese":{"attach_url":"https://files.test/cv.pdf","suffix":"pdf"}}]}"""
        // The JSON is an object, so fromJson returns a value and the !! does not throw.
        val summary = moshi.adapter(ResumeSummaryResponse::class.java).fromJson(json)!!
        assertTrue(summary.baseComplete)
        // eduComplete is absent from the JSON, so false here is its default.
        assertFalse(summary.eduComplete)
        assertEquals(80, summary.online[0].chinese.score)
        // The JSON key attach_url is read into attachUrl.
        assertEquals("https://files.test/cv.pdf", summary.attach[0].chinese.attachUrl)
        // An absent English attachment reads as the empty default, as the "Mine" page expects.
        assertEquals("", summary.attach[0].english.attachUrl)
    }

    @Test
    fun inviteTabNeedsItsRequiredFields() {
        val adapter = moshi.adapter(InviteTabModel::class.java)
        // The unknown key extra is skipped, and the absent has_red_point becomes false.
        val tab = adapter.fromJson("""{"hot_img":"h.png","name":"热门","extra":1}""")!!
        assertEquals(InviteTabModel("h.png", "热门", false), tab)
        assertTrue(adapter.fromJson("""{"hot_img":"h.png","name":"热门","has_red_point":true}""")!!.hasRedPoint)
        // Without name, the adapter throws JsonDataException instead of returning an object, and
        // an explicit null name throws the same.
        val missing = runCatching { adapter.fromJson("""{"hot_img":"h.png"}""") }.exceptionOrNull()
        assertTrue(missing is JsonDataException)
        val nullName = runCatching { adapter.fromJson("""{"hot_img":"h.png","name":null}""") }.exceptionOrNull()
        assertTrue(nullName is JsonDataException)
    }
}
