package com.quavoro.resume.jobs

import android.app.Application
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.jobs.ResumeJobSupport.app
import com.quavoro.resume.jobs.ResumeJobSupport.caller
import com.quavoro.resume.jobs.ResumeJobSupport.detail
import com.quavoro.resume.jobs.ResumeJobSupport.onlineResume
import com.quavoro.resume.jobs.ResumeJobSupport.openResume
import com.quavoro.resume.jobs.ResumeJobSupport.start
import com.quavoro.resume.jobs.ResumeJobSupport.startedActivity
import com.quavoro.resume.jobs.ResumeJobSupport.texts
import com.quavoro.resume.jobs.ResumeJobSupport.waitFor
import com.quavoro.resume.model.SaveAttachmentResumeRequest
import com.quavoro.resume.ui.academicexperience.AcademicExperienceActivity
import com.quavoro.resume.ui.attachmentresume.AttachmentResumeActivity
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.detail.fragment.ResumeDetailSectionClickListener
import com.quavoro.resume.ui.dialog.MainExperienceFacadeDialog
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.ui.detail.fragment.ExperienceEditHandler
import com.quavoro.resume.ui.practicalexperience.PracticalExperienceActivity
import com.quavoro.resume_export.ResumeService
import com.xiaojinzi.component.impl.service.ServiceManager
import android.os.Looper
import com.contrarywind.view.WheelView
import com.quavoro.resume.R
import java.io.File
import java.time.Duration
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import meldalio.http.FileRequestBody
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.MultipartBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The experience chooser, the attachment resumes and parsing an attachment into the online resume, as the
 * resume screen and ResumeService open them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeFlowsJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
        private var tel = 13800001300L
    }

    @Before
    fun setUp() {
        start((tel++).toString())
    }

    private val service get() = ServiceManager.get(ResumeService::class)!!

    /** An attachment uploaded through the app's ResumeApi, as the attachment picker does. */
    private fun uploadAttachment(name: String, bytes: ByteArray = "%PDF-1.4 cv".toByteArray()) {
        onlineResume()
        val file = File(app.cacheDir, "cv.pdf").apply { writeBytes(bytes) }
        val part = MultipartBody.Part.createFormData(URLEncoder.encode(name, "UTF-8"), FileRequestBody(file, "application/pdf".toMediaType()))
        runBlocking {
            val uploaded = resumeApi.uploadFile(part)!!.msg!!
            resumeApi.saveAttachmentResume(SaveAttachmentResumeRequest("chinese", uploaded.uuid))
        }
    }

    /**
     * H13 (and the way into H5-H7): "add an experience" on the resume shows the chooser; its three choices open
     * the internship, campus and academic editors for this resume.
     */
    @Test
    fun h13TheExperienceChooserOpensEachEditor() {
        val (activity, fragment, resume) = openResume()
        for ((choice, editor) in listOf(0 to PracticalExperienceActivity::class.java, 1 to ClubExperienceActivity::class.java,
                2 to AcademicExperienceActivity::class.java)) {
            ResumeDetailSectionClickListener(resume, fragment, 0)(fragment.requireView())
            ResumeJobSupport.idle()
            val dialog = find(activity.window.decorView, MainExperienceFacadeDialog::class.java)
                ?: throw AssertionError("the experience chooser did not show")
            assertTrue(texts(dialog).containsAll(listOf("实习/工作经历", "校园/社团经历", "学术经历")))
            listOf(dialog.binding.layoutThree, dialog.binding.layoutTwo, dialog.binding.layoutOne)[choice].performClick()
            val opened = startedActivity(editor)
            println("H13 ${editor.simpleName}: ${texts(opened.window.decorView)}")
            dialog.dismiss()
            Thread.sleep(600)
        }
    }

    /**
     * H13: the departure date of a practical experience is picked from year and month wheels that end with
     * "至今" (preselected while empty); the month shown is preselected, and one before the entry date is refused.
     */
    @Test
    fun h13ThePracticalDepartureDateIsPickedFromTheYearMonthWheels() {
        val (activity, fragment, resume) = openResume()
        ResumeDetailSectionClickListener(resume, fragment, 0)(fragment.requireView())
        ResumeJobSupport.idle()
        find(activity.window.decorView, MainExperienceFacadeDialog::class.java)!!.binding.layoutThree.performClick()
        val editor = startedActivity(PracticalExperienceActivity::class.java)
        val wheel = { id: Int -> editor.window.decorView.findViewById<WheelView>(id).let { it.adapter.getItem(it.currentItem) } }
        editor.viewBinding.textTwo.text = "2023/03"
        editor.viewBinding.textThree.text = "2022/05"
        editor.viewBinding.textThree.performClick()
        assertEquals("2022年" to "05月", wheel(R.id.options1) to wheel(R.id.options2))
        editor.window.decorView.findViewById<android.view.View>(R.id.tv_select_confirm).performClick()
        assertEquals("离职时间需要晚于入职时间", ShadowToast.getTextOfLatestToast())
        assertEquals(false, editor.hasChanged)
        editor.viewBinding.textThree.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        editor.viewBinding.textThree.performClick()
        assertEquals("至今", wheel(R.id.options1))
        editor.window.decorView.findViewById<android.view.View>(R.id.tv_select_confirm).performClick()
        assertEquals("至今", editor.viewBinding.textThree.text.toString())
        assertTrue(editor.hasChanged)
    }

    /**
     * H7: an academic experience is added with the editor's title-bar button (opened from the chooser), then
     * opened from the resume and deleted.
     */
    @Test
    fun h7AnAcademicExperienceIsAddedAndDeleted() {
        val (activity, fragment, resume) = openResume()
        ResumeDetailSectionClickListener(resume, fragment, 0)(fragment.requireView())
        ResumeJobSupport.idle()
        find(activity.window.decorView, MainExperienceFacadeDialog::class.java)!!.binding.layoutOne.performClick()
        val editor = startedActivity(AcademicExperienceActivity::class.java)
        editor.viewBinding.itemA.setContent("校园推荐算法研究")
        editor.viewBinding.textB.text = "2024-03"
        editor.viewBinding.textC.text = "2024-12"
        editor.viewBinding.itemC.setContent("研究助理")
        val add = (0 until editor.viewBinding.titleBar.childCount).map { editor.viewBinding.titleBar.getChildAt(it) }
            .filterIsInstance<android.widget.TextView>().single { it.text.toString() == "添加" }
        add.performClick()
        val guuid = onlineResume().first
        waitFor("the saved academic experience") { detail(guuid).info.academic.map { it.project to it.job } == listOf("校园推荐算法研究" to "研究助理") }
        val saved = detail(guuid)
        ExperienceEditHandler(2, fragment, saved)(null, saved.info.academic, 0)
        startedActivity(AcademicExperienceActivity::class.java).viewBinding.onlineResumeButton.shapeText.performClick()
        waitFor("the deleted academic experience") { detail(guuid).info.academic.isEmpty() }
    }

    private fun <T> find(root: android.view.View, cls: Class<T>): T? = when {
        cls.isInstance(root) -> cls.cast(root)
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), cls) }
        else -> null
    }

    /**
     * H15: the attachment screen (ResumeService, from the Mine tab) lists the uploaded attachment resume; a tap
     * saves the file, the deleted attachment leaves the list, and the upload button opens the choose screen.
     */
    @Test
    fun h15TheAttachmentScreenListsTheUploadedResume() {
        uploadAttachment("林一的简历.pdf")
        val summary = runBlocking { service.getResumeSummary() }!!.msg
        service.gotoAttachmentResumeActivity(caller(), summary)
        val screen = startedActivity(AttachmentResumeActivity::class.java)
        waitFor("the attachment") { texts(screen.window.decorView).any { it.contains("林一的简历") } }
        val list = screen.viewBinding.listView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        val row = list.findViewHolderForAdapterPosition(0) as com.quavoro.resume.ui.attachmentresume.adapter.AttachmentResumeAdapter.ResumeHolder
        row.binding.contentContainer.performClick()
        // the download ends (its progress closes) with the file kept where it was saved: a failed write deletes it
        waitFor("the saved file") {
            ShadowToast.getTextOfLatestToast() == "已保存到/我的文件/个人简历/中英文简历" &&
                ShadowDialog.getShownDialogs().none { it.isShowing && "下载中..." in texts(it.window!!.decorView) }
        }
        assertEquals("%PDF-1.4 cv", app.contentResolver.openInputStream(screen.viewModel.fileUri.value!!)!!.use { String(it.readBytes()) })
        row.binding.titleText.performClick()
        (ShadowDialog.getLatestDialog() as com.quavoro.baselibrary.dialog.TipsCommonDialog).binding.confirmButton.performClick()
        waitFor("the deleted attachment") { screen.resumeAdapter.itemCount == 0 }
        assertTrue(runBlocking { service.getResumeSummary() }!!.msg!!.attach.isEmpty())
        // another one is uploaded through the choose screen
        screen.viewBinding.submitButton.performClick()
        startedActivity(com.quavoro.resume.ui.attachmentresume.choose.ChooseAttachmentActivity::class.java)
    }

    /** H16: an attachment that cannot be read: the parse screen says so, with its 重试 there to tap. */
    @Test
    fun h16AnUnreadableAttachmentOffersRetry() {
        uploadAttachment("林一的简历.pdf")
        service.gotoResolveResumeActivity(caller(), runBlocking { service.loadParseResumeTips() }.data!!.parseId)
        val screen = startedActivity(com.quavoro.resume.ui.resolve.ResolveResumeActivity::class.java)
        val retry = { screen.window.decorView.findViewById<android.widget.TextView>(R.id.action_button) }
        waitFor("the error and 重试") { "附件无法解析" in texts(screen.window.decorView) && retry()?.let { it.isShown && it.width > 0 } == true }
        assertEquals("重试", retry().text.toString())
    }

    /** A PDF of text lines (a CJK font every reader has, none embedded), as a resume file a student keeps. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = "BT /F1 12 Tf 16 TL 50 792 Td " + lines.joinToString(" ") { l ->
            "<" + l.toByteArray(Charsets.UTF_16BE).joinToString("") { "%02X".format(it) } + "> Tj T*" } + " ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [6 0 R] /Count 1 >>",
            "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>",
            "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>",
            "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents 7 0 R >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /**
     * H16: an uploaded attachment is parsed into the online resume step by step: the parse tips name the parse,
     * the parse screen loads what parsing found in the file and opens its first step (personal info, filled from the
     * attachment's text); saving the step writes it (with the age its birth month gives) to the online resume and
     * goes on to the parsed education; the student's verdict ends the parse tips.
     */
    @Test
    fun h16TheParsedPersonalInfoIsConfirmedIntoTheOnlineResume() {
        uploadAttachment("周宁的简历.pdf", pdf(listOf("周宁的简历", "【个人信息】", "姓名：周宁  性别：男  出生年月：2003-08",
            "电话：13900005678  邮箱：zhouning@example.com  城市：苏州", "【教育经历】", "南湖大学  统计学  硕士  2024-09 - 2027-06",
            "【实习经历】", "蓝鲸游戏  数据分析实习生  2025-07 - 2025-09", "整理游戏运营数据，搭建日报看板。")))
        val parseId = runBlocking { service.loadParseResumeTips() }.data!!.parseId
        assertTrue(parseId > 0)
        service.gotoResolveResumeActivity(caller(), parseId)
        startedActivity(com.quavoro.resume.ui.resolve.ResolveResumeActivity::class.java)
        val step = startedActivity(EditPersonalInfoActivity::class.java)
        waitFor("the parsed personal info") { step.binding.secondItem.content == "苏州" }
        step.binding.resolverButtons.primaryButton.performClick()
        val guuid = onlineResume().first
        waitFor("the confirmed personal info") { detail(guuid).info.base.firstOrNull()?.nickname == "周宁" }
        val base = detail(guuid).info.base.single()
        assertEquals("13900005678" to "zhouning@example.com", base.phone to base.email)
        assertEquals(java.time.Period.between(java.time.LocalDate.of(2003, 8, 1), java.time.LocalDate.now()).years, base.age)
        assertEquals("0/0", StubServer.ensureStarted().let { detail(guuid).step })
        val education = startedActivity(EducationExperienceActivity::class.java)
        waitFor("the parsed education") { education.viewBinding.itemFour.content == "南湖大学" }
        // the student's verdict on the parse: the Mine tab's 附件简历未解析 banner has nothing more to show
        com.quavoro.resume.ui.resolve.ResolveCheckDialog(education, parseId.toString()).apply { show() }
            .findViewById<android.view.View>(R.id.second_button).performClick()
        waitFor("the parse done") { runBlocking { service.loadParseResumeTips() }.data!!.parseTips.isNullOrEmpty() }
    }
}
