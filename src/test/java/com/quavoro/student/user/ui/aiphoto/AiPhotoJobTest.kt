package com.quavoro.student.user.ui.aiphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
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
import java.io.ByteArrayInputStream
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.long
import stubserver.str

/**
 * I5: from the AI photo route, the one-inch photo opens the templates of the user's sex; a template and the blue
 * background chosen, a photo picked from the gallery is uploaded, the server frames it by the template and the
 * result screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // a wide red photo
        val photo = File(app.cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppProcess.waitFor { upload.compressedPhotoFile }
        upload.viewBinding.shapeTextView.performClick()
        (ShadowDialog.getLatestDialog() as TipsCommonDialog).binding.positiveButton.performClick()
        val toResult = AppProcess.waitFor { shadowOf(upload).nextStartedActivity }
        assertTrue(upload.isFinishing)

        val result = Robolectric.buildActivity(GeneratePhotoResultActivity::class.java, toResult).setup().get()
        AppProcess.waitFor { result.findViewById<View>(R.id.content_binding).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, result.findViewById<View>(R.id.loading_binding).visibility)

        // the server used one generation and made a one-inch photo: the template's frame, the blue background, the
        // photo in the middle
        val user = server.store["users"].first { it.str("tel") == "13800000001" }
        assertEquals(1L, user.long("ai_head_used"))
        val made = server.store["files"].first { it.str("url") == user.str("ai_head") }
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(made.str("data"))))
        assertEquals(295 to 413, image.width to image.height)
        assertEquals(0x8E2453, image.getRGB(2, 2) and 0xFFFFFF)
        assertEquals(0x438EDB, image.getRGB(147, 40) and 0xFFFFFF)
        val middle = image.getRGB(147, 206)
        assertTrue(Integer.toHexString(middle), (middle shr 16 and 0xFF) > 200 && (middle and 0xFF) < 60)
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
