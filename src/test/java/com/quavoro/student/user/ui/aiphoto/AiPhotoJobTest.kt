package com.quavoro.student.user.ui.aiphoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.run.AppProcess
import com.quavoro.student.user.R
import com.quavoro.student.user.ui.aiphoto.home.AiPhotoHomeActivity
import com.quavoro.student.user.ui.aiphoto.result.GeneratePhotoResultActivity
import com.quavoro.student.user.ui.aiphoto.template.ImageTitleView
import com.quavoro.student.user.ui.aiphoto.template.SelectPhotoTemplateActivity
import com.quavoro.student.user.ui.aiphoto.update.UploadPhotoActivity
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.impl.Router
import java.awt.image.BufferedImage
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.str

/**
 * I5: from the AI photo route, the one-inch photo opens the templates of the user's sex from the server; a template
 * and the blue background chosen, the upload screen gets them with the generations left, and a photo picked from the
 * gallery is compressed and uploaded to the server; the result screen then shows the ID photo the server framed from it.
 */
@RunWith(RobolectricTestRunner::class)
class AiPhotoJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun aChosenTemplateAndPhotoComeBackAsTheFramedIdPhoto() {
        val server = StubServer.ensureStarted().reset()
        val app = AppProcess.start()
        // a wide red photo in the gallery
        val photo = File(app.filesDir, "face.png").apply {
            ImageIO.write(BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { color = java.awt.Color.RED; fillRect(0, 0, 400, 200) }.dispose()
            }, "png", this)
        }
        AppProcess.returningUser("13800000001")

        Router.with(app).host("other").path("ai_photo").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val home = Robolectric.buildActivity(AiPhotoHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        home.viewBinding.firstLayout.performClick()
        val opened = AppProcess.waitFor { shadowOf(home).nextStartedActivity }
        val templates = Robolectric.buildActivity(SelectPhotoTemplateActivity::class.java, opened).setup().visible().get()
        AppProcess.waitFor { templates.viewModel.templateListData.value }
        // the user is a woman: her two templates, as tabs over the pager
        assertEquals(listOf("tpl_f1", "tpl_f2"), templates.photoTemplateAdapter.items.map { it.templateUuid })
        val tabs = views(templates.viewBinding.magicIndicator).filterIsInstance<ImageTitleView>()
        assertEquals(2, tabs.size)
        tabs[1].performClick()
        assertEquals(1, templates.viewBinding.viewPager2.currentItem)
        templates.findViewById<View>(R.id.radioButton).performClick()
        templates.viewBinding.shapeTextView.performClick()
        val toUpload = shadowOf(templates).nextStartedActivity
        assertEquals(3, toUpload.getIntExtra("key_residue_degree", 0))

        val upload = Robolectric.buildActivity(UploadPhotoActivity::class.java, toUpload).setup().get()
        upload.viewBinding.shapeLinearLayout.performClick()
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text == "从相册中选择" }.performClick()
        val pick = shadowOf(upload).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppProcess.waitFor { upload.compressedPhotoFile }
        upload.viewBinding.shapeTextView.performClick()
        (ShadowDialog.getLatestDialog() as TipsCommonDialog).binding.positiveButton.performClick()
        // the compressed photo reaches the server as the user's upload
        val uploaded = AppProcess.waitFor { synchronized(server.store) { server.store["files"].firstOrNull() } }
        assertEquals("stu1", uploaded.str("user"))
        assertTrue(Base64.getDecoder().decode(uploaded.str("data")).isNotEmpty())
        val toResult = AppProcess.waitFor { shadowOf(upload).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(uploaded.str("url"), toResult.getStringExtra("key_photoUrl"))
        val result = Robolectric.buildActivity(GeneratePhotoResultActivity::class.java, toResult).setup().get()
        val content = result.findViewById<View>(R.id.content_binding)
        AppProcess.waitFor { content.takeIf { it.visibility == View.VISIBLE } }
        // the photo shown is the one the server generated: the upload on the blue background in the second frame
        val generated = synchronized(server.store) { server.store["files"].first { it.str("name") == "ai_head.png" } }
        val framed = ImageIO.read(Base64.getDecoder().decode(generated.str("data")).inputStream())
        assertEquals(listOf(295, 413), listOf(framed.width, framed.height))
        assertEquals(listOf(0xB26A00, 0x438EDB), listOf(framed.getRGB(5, 5), framed.getRGB(147, 40)).map { it and 0xFFFFFF })
        val centre = java.awt.Color(framed.getRGB(147, 206))
        assertTrue(centre.red > 200 && centre.green < 60 && centre.blue < 60)
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
