package com.quavoro.resume.jobs

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.jobs.ResumeJobSupport.caller
import com.quavoro.resume.jobs.ResumeJobSupport.clickRow
import com.quavoro.resume.jobs.ResumeJobSupport.detail
import com.quavoro.resume.jobs.ResumeJobSupport.onlineResume
import com.quavoro.resume.jobs.ResumeJobSupport.openResume
import com.quavoro.resume.jobs.ResumeJobSupport.start
import com.quavoro.resume.jobs.ResumeJobSupport.startedActivity
import com.quavoro.resume.jobs.ResumeJobSupport.texts
import com.quavoro.resume.jobs.ResumeJobSupport.waitFor
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.quavoro.resume.ui.awardsexperience.AwardsExperienceActivity
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.detail.fragment.ExperienceEditHandler
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.ui.showcase.ShowcaseActivity
import com.quavoro.resume.ui.detail.fragment.ResumeDetailSectionClickListener
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.resume.ui.editPersonalInfo.avatar.PresetAvatarActivity
import com.quavoro.resume.R
import com.quavoro.resume.ui.editPersonalInfo.edit.phone.ModifyPhoneActivity
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity
import com.quavoro.resume.ui.educationexperience.editorwithrecommend.TextEditorWithRecommendActivity
import com.quavoro.resume.ui.hobbyeditor.HobbyEditorActivity
import com.quavoro.resume.ui.preview.PreviewResumeActivity
import com.quavoro.resume.ui.skillseditor.SkillsEditorActivity
import com.quavoro.resume.ui.skillseditor.search.SkillsSearchActivity
import com.quavoro.resume.ui.skillseditor.search.fragmenswithresult.SearchResultListFragment
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The online resume's editors as the resume screen opens them (its section handlers, the routes the other
 * screens use), saving through the app's ResumeApi to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeEditorsJobTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
        private var tel = 13800001200L
    }

    @Before
    fun setUp() {
        start((tel++).toString())
    }

    /**
     * H1: a user without an online resume gets it made with the account's personal info; the head, the sections
     * and the completeness in the title show.
     */
    @Test
    fun h1TheResumeIsMadeWhenMissingAndItsSectionsShow() {
        val (activity, fragment, resume) = openResume()
        assertEquals(20, resume.score)
        waitFor("the completeness title") { activity.titleLayoutLazy.titleText.text.toString() == "简历完善度：20分" }
        val shown = texts(fragment.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("编辑基本信息", "教育经历", "获奖经历")))
    }

    /**
     * H1: with no tips to show, the title's completeness ring and text stay shown and so does the screen's state
     * page.
     */
    @Test
    fun h1WithoutTipsTheTitleCompletenessAndThePageStayShown() {
        val (activity, _, _) = openResume()
        waitFor("the tips flag") { activity.transmitViewModel.tipsVisible.value == false }
        assertEquals(android.view.View.VISIBLE, activity.titleLayoutLazy.group.visibility)
        assertEquals(android.view.View.VISIBLE, activity.viewBinding.stateLayout.visibility)
    }

    /**
     * H2: the personal info screen (route resume/online/user_info) shows the base info; a new name, an e-mail
     * confirmed in its dialog and a preset avatar are saved, the avatar with its address.
     */
    @Test
    fun h2PersonalInfoIsShownAndTheNewNameSaved() {
        val (guuid, resume) = onlineResume()
        val base = ResumeDetailResponse2.Info.Base(nickname = "林一", sex = 2, phone = "13800001299", city = "上海")
        runBlocking { resumeApi.saveResumeListData(SaveResumeListDataRequest(listOf(base), "base", resume.uuid)) }
        Router.with(caller()).host("resume").path("online/user_info").putString("id", guuid).putString("language", "chinese").forward(ResumeJobSupport.routeErrors)
        val activity = startedActivity(EditPersonalInfoActivity::class.java)
        waitFor("the base info") { activity.binding.secondItem.content == "上海" }
        activity.binding.editBox.setContent("林二")
        activity.binding.thirdItem.performClick()
        val email = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        email.findViewById<android.widget.EditText>(R.id.input_edit_text).setText("lin2@example.com")
        findText(email.window!!.decorView, "确定")!!.performClick()
        activity.binding.avatar.performClick()
        findText(activity.window.decorView, "选择预设头像")!!.performClick()
        val preset = startedActivity(PresetAvatarActivity::class.java)
        waitFor("the preset avatars") { preset.adapter.value.itemCount == 3 }
        clickItem(preset.binding.avatarList, 1)
        preset.rightButtonBinding.value.rootLayout.performClick()
        shadowOf(activity).receiveResult(preset.intent, android.app.Activity.RESULT_OK, shadowOf(preset).resultIntent)
        findText(activity.binding.titleBar, "保存")!!.performClick()
        waitFor("the saved name") { detail(guuid).info.base.firstOrNull()?.nickname == "林二" }
        val saved = detail(guuid).info.base.single()
        assertEquals(listOf("lin2@example.com", "head_2", "https://img.example.com/head/2.png"), listOf(saved.email, saved.headUuid, saved.headUrl))
    }

    /**
     * H3: the phone item opens the phone editor; the slider check sends a code to the new number and opens the
     * code screen for it; a passed check hands the number back to the personal info screen.
     */
    @Test
    fun h3TheNewPhoneIsVerifiedAndHandedBack() {
        val (guuid, resume) = onlineResume()
        val base = ResumeDetailResponse2.Info.Base(nickname = "林一", sex = 2, phone = "13800001298", city = "上海")
        runBlocking { resumeApi.saveResumeListData(SaveResumeListDataRequest(listOf(base), "base", resume.uuid)) }
        Router.with(caller()).host("resume").path("online/user_info").putString("id", guuid).putString("language", "chinese").forward(ResumeJobSupport.routeErrors)
        val info = startedActivity(EditPersonalInfoActivity::class.java)
        waitFor("the base info") { info.baseInfo?.phone == "13800001298" }
        info.binding.fifthItem.performClick()
        val editor = startedActivity(ModifyPhoneActivity::class.java)
        editor.binding.textOne.text = "+86"
        editor.binding.phoneInput.setText("13900001234")
        editor.binding.button.performClick()
        val check = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.quavoro.baselibrary.dialog.VerificationCodeDialog
        val web = check.findViewById<android.webkit.WebView>(com.quavoro.baselibrary.R.id.primary_web_view)
        val bridge = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("jsBridge") as com.quavoro.baselibrary.dialog.VerificationCodeDialog.JsBridge
        bridge.onDataCallback("{\"randstr\":\"r1\",\"ticket\":\"t1\"}")
        var next: android.content.Intent? = null
        waitFor("the code screen") { org.robolectric.Shadows.shadowOf(ResumeJobSupport.app).nextStartedActivity?.also { next = it } != null }
        val verify = next!!
        assertEquals("13900001234", verify.getStringExtra("key_account"))
        assertEquals(6, verify.getIntExtra("key_mode", 0))
        assertTrue(ResumeJobSupport.server.issuedCode("13900001234") != null)
        org.robolectric.Shadows.shadowOf(editor).receiveResult(verify, android.app.Activity.RESULT_OK, null)
        val back = org.robolectric.Shadows.shadowOf(editor).resultIntent
        assertEquals("13900001234", back.getStringExtra("key_phone"))
        org.robolectric.Shadows.shadowOf(info).receiveResult(
            android.content.Intent(info, ModifyPhoneActivity::class.java), android.app.Activity.RESULT_OK, back)
        assertEquals("13900001234", info.baseInfo?.phone)
    }

    /** H10: the hobby editor shows the stand-in's recommended tags; a picked one is saved as an interest. */
    @Test
    fun h10APickedHobbyIsSaved() {
        val (_, fragment, resume) = openResume()
        ResumeDetailSectionClickListener(resume, fragment, 5)(fragment.requireView())
        val editor = startedActivity(HobbyEditorActivity::class.java)
        waitFor("the recommended hobbies") { editor.hobbyListAdapter.itemCount > 0 }
        val first = texts(editor.viewBinding.recyclerOne.also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }).first()
        clickRow(editor.viewBinding.recyclerOne, first)
        findText(editor.viewBinding.titleBar, "添加")!!.performClick()
        waitFor("the saved hobby") { detail(resume.groupId.ifEmpty { onlineResume().first }).info.interest == listOf(first) }
    }

    /**
     * H12: the self-description opens the one-text editor; its sample (the stand-in's for the module's number)
     * opens in the template dialog, a tap puts it into the text, and the text is saved.
     */
    @Test
    fun h12TheSelfDescriptionIsWrittenAndSaved() {
        val (_, fragment, resume) = openResume()
        ResumeDetailSectionClickListener(resume, fragment, 6)(fragment.requireView())
        val editor = startedActivity(OneTextEditorActivity::class.java)
        waitFor("the writing sample") { editor.viewModel.defaultCase.value != null }
        editor.viewBinding.textThree.performClick()
        val template = findView(editor.window.decorView, com.quavoro.resume.ui.educationexperience.editor.TemplateDialog::class.java)!!
        val sample = template.binding.descText.text.toString()
        assertTrue(sample, sample.startsWith("我是一名计算机专业的学生"))
        template.binding.contentLayout.performClick()
        editor.titleBarBinding.rootLayout.performClick()
        waitFor("the saved description") { detail(onlineResume().first).info.description == sample }
    }

    /**
     * H9: a Chinese resume's skill is picked in the skill dictionary: the categories list their skills, a keyword
     * finds a skill of another category, and the picked one fills the skill editor's name row; its typed score is
     * saved with it.
     */
    @Test
    fun h9TheSkillIsPickedInTheSkillDictionary() {
        val (_, fragment, resume) = openResume()
        ExperienceEditHandler(4, fragment, resume)(null, emptyList<Nothing>(), -1)
        val editor = startedActivity(SkillsEditorActivity::class.java)
        editor.viewBinding.titleContentOne.performClick()
        val search = startedActivity(SkillsSearchActivity::class.java)
        waitFor("the dictionary") { texts(search.window.decorView).containsAll(listOf("编程语言", "办公软件", "Kotlin")) }
        search.viewBinding.searchEditText.setText("英")
        val results = { search.supportFragmentManager.fragments.filterIsInstance<SearchResultListFragment>().firstOrNull()?.view }
        waitFor("the skills found") { results()?.let { texts(it).contains("英语") } == true }
        clickRow(results()!!.findViewById(com.quavoro.resume.R.id.recycler_view), "英语")
        assertTrue(search.isFinishing)
        shadowOf(editor).receiveResult(search.intent, android.app.Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("英语", editor.viewBinding.titleContentOne.content)
        // a new skill offers the score row (分数/等级), no level choice
        assertTrue(editor.viewBinding.titleContentTwo.isShown && !editor.viewBinding.chooseTypeView.isShown)
        editor.viewBinding.titleContentTwo.performClick()
        val input = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        input.findViewById<android.widget.EditText>(R.id.input_edit_text).setText("CET-6 560")
        input.findViewById<android.view.View>(R.id.subtitle_text).performClick()
        findText(editor.viewBinding.titleBar, "添加")!!.performClick()
        waitFor("the saved skill") {
            detail(onlineResume().first).info.skill.any { it.name == "英语" && it.stype == "score" && it.desc == "CET-6 560" }
        }
    }

    /** H9: a keyword cleared before its results arrive leaves the dictionary shown, not the late results. */
    @Test
    fun h9AClearedKeywordKeepsTheDictionary() {
        val search = ResumeJobSupport.open(SkillsSearchActivity::class.java, android.content.Intent())
        waitFor("the dictionary") { texts(search.window.decorView).contains("编程语言") }
        search.viewBinding.searchEditText.setText("英")
        search.viewBinding.searchEditText.setText("")
        val jobs = search.viewModel.viewModelScope.coroutineContext[kotlinx.coroutines.Job]!!
        waitFor("the search to end") { jobs.children.none { it.isActive } }
        ResumeJobSupport.idle()
        assertTrue(search.supportFragmentManager.fragments.filterIsInstance<SearchResultListFragment>().none { it.isVisible })
    }

    /** H9: a tapped category of the skill dictionary is the one marked as chosen. */
    @Test
    fun h9ATappedCategoryIsMarked() {
        val search = ResumeJobSupport.open(SkillsSearchActivity::class.java, android.content.Intent())
        waitFor("the dictionary") { texts(search.window.decorView).contains("办公软件") }
        val host = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.hostRecyclerView)
        clickRow(host, "办公软件")
        host.measure(0, 0)
        host.layout(0, 0, 1080, 4000)
        val marked = (0 until host.childCount).map { host.getChildAt(it) }
            .filter { it.findViewById<android.view.View>(R.id.shape_view).visibility == android.view.View.VISIBLE }
        assertEquals(listOf("办公软件"), marked.flatMap { texts(it) })
    }

    /** H9: the search box hands on its typed text, trimmed, and Enter asks for the search. */
    @Test
    fun h9TheSearchBoxHandsOnItsTextAndEnter() {
        val box = com.quavoro.resume.ui.skillseditor.view.SearchEditText(caller())
        var typed: String? = null
        var searched = false
        box.setTextChangedFunc { typed = it }
        box.setOnSearchClickListener(object : com.quavoro.resume.ui.skillseditor.view.SearchEditText.OnSearchClickListener {
            override fun onSearchClick(v: android.view.View) { searched = true }
        })
        box.setText("Kotlin ")
        box.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
        box.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER))
        assertEquals("Kotlin", typed)
        assertTrue(searched)
    }

    /** H4: a course that fits only without its comma is refused whole rather than saved cut short. */
    @Test
    fun h4ACourseOverTheLimitIsNotCut() {
        val before = "离散数学,".repeat(38) + "大学物理实验"
        val editor = ResumeJobSupport.open(TextEditorWithRecommendActivity::class.java, android.content.Intent()
            .putExtra("KEY_MAJOR", "计算机科学与技术").putExtra("KEY_RESULT", before).putExtra("key_language", "chinese"))
        waitFor("the recommended courses") { editor.recommendAdapter.itemCount > 0 }
        clickRow(editor.binding.recycler, "数据结构")
        assertEquals(before, editor.binding.editText.text.toString())
    }

    /**
     * H8: with no award yet, the awards row of the card of empty sections opens the awards editor in add mode;
     * the named award with its month is saved.
     */
    @Test
    fun h8AnAwardIsAdded() {
        val (_, fragment, _) = openResume()
        clickRow(fragment.requireView().findViewById<android.view.View>(R.id.extra_item).findViewById(R.id.recycler_view), "获奖经历")
        val editor = startedActivity(AwardsExperienceActivity::class.java)
        assertEquals("添加", editor.rightBtnBinding.rootLayout.text.toString())
        editor.viewBinding.firstItem.setContent("数学建模竞赛一等奖")
        editor.viewBinding.secondItem.setContent("2025-09")
        editor.rightBtnBinding.rootLayout.performClick()
        waitFor("the saved award") { detail(onlineResume().first).info.honor.map { it.name to it.date } == listOf("数学建模竞赛一等奖" to "2025-09") }
    }

    /**
     * H4: the education section's add opens the education editor in add mode; the school is picked from the
     * suggestions of its input; school, major and dates are saved.
     */
    @Test
    fun h4AnEducationIsAdded() {
        val (_, fragment, resume) = openResume()
        ResumeDetailSectionClickListener(resume, fragment, 7)(fragment.requireView())
        val editor = startedActivity(EducationExperienceActivity::class.java)
        editor.viewBinding.itemFour.performClick()
        val input = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        input.findViewById<android.widget.EditText>(R.id.input_edit_text).setText("江城")
        val suggestions = input.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitFor("the school suggestions") { (suggestions.adapter?.itemCount ?: 0) > 0 }
        clickRow(suggestions, "江城大学")
        assertEquals("江城大学", editor.viewBinding.itemFour.content)
        editor.viewBinding.itemOne.setContent("软件工程")
        editor.viewBinding.textOne.text = "2022-09"
        editor.viewBinding.textThree.text = "2026-06"
        findText(editor.viewBinding.titleBar, "添加")!!.performClick()
        waitFor("the saved education") {
            detail(onlineResume().first).info.education.map { listOf(it.school, it.major) + it.date } == listOf(listOf("江城大学", "软件工程", "2022-09", "2026-06"))
        }
    }

    /** H4: a start date before the picker's range (from 1990) opens the wheels at January 1990, and confirming picks it. */
    @Test
    fun h4AStartDateBeforeTheRangePicksItsFirstMonth() {
        val (_, fragment, resume) = openResume()
        ResumeDetailSectionClickListener(resume, fragment, 7)(fragment.requireView())
        val editor = startedActivity(EducationExperienceActivity::class.java)
        editor.viewBinding.textOne.text = "1988/09"
        editor.viewBinding.textOne.performClick()
        val picker = findView(editor.window.decorView, com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog::class.java)!!
        picker.findViewById<android.view.View>(com.quavoro.baselibrary.R.id.month_label).performClick()
        assertEquals("1990/01", editor.viewBinding.textOne.text.toString())
    }

    /** The campus/club section's club editor in add mode, opened from the resume, with the club 校学生会 typed. */
    private fun openClubEditorWithAClub(): ClubExperienceActivity {
        val (_, fragment, resume) = openResume()
        ExperienceEditHandler(0, fragment, resume)(null, emptyList<Nothing>(), -1)
        val editor = startedActivity(ClubExperienceActivity::class.java)
        editor.viewBinding.itemA.setContent("校学生会")
        return editor
    }

    /** H6: the campus/club section opens the club editor; the club, its dates and the post are saved. */
    @Test
    fun h6AClubExperienceIsAdded() {
        val editor = openClubEditorWithAClub()
        editor.viewBinding.textB.text = "2023-09"
        editor.viewBinding.textC.text = "2024-06"
        editor.viewBinding.itemC.setContent("宣传部部长")
        findText(editor.viewBinding.titleBar, "添加")!!.performClick()
        waitFor("the saved club") { detail(onlineResume().first).info.prac.map { it.project to it.job } == listOf("校学生会" to "宣传部部长") }
    }

    /** H6: a club added without its start date is refused with a toast that asks for the start date. */
    @Test
    fun h6AClubWithoutItsStartDateAsksForIt() {
        val editor = openClubEditorWithAClub()
        findText(editor.viewBinding.titleBar, "添加")!!.performClick()
        assertEquals("请输入你的开始时间", (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString())
    }

    /** H11: the showcase section opens the showcase editor; a work with its link is saved. */
    @Test
    fun h11AShowcaseWorkIsAdded() {
        val (_, fragment, resume) = openResume()
        ExperienceEditHandler(5, fragment, resume)(null, emptyList<Nothing>(), -1)
        val editor = startedActivity(ShowcaseActivity::class.java)
        editor.viewBinding.titleContentOne.setContent("校园二手市场App")
        editor.viewBinding.titleContentTwo.setContent("https://example.com/app")
        findText(editor.viewBinding.titleBar, "添加")!!.performClick()
        waitFor("the saved work") { detail(onlineResume().first).info.production.map { it.name to it.prodLink } == listOf("校园二手市场App" to "https://example.com/app") }
    }

    /**
     * H14: the preview (route resume/online/preview) shows the resume's name and education; 更换模板 opens the
     * server's template page, where a template is chosen for the resume.
     */
    @Test
    fun h14ThePreviewShowsTheResume() {
        val (guuid, resume) = onlineResume()
        runBlocking {
            resumeApi.saveResumeListData(SaveResumeListDataRequest(listOf(ResumeDetailResponse2.Info.Base(nickname = "林一", sex = 2)), "base", resume.uuid))
            resumeApi.saveResumeListData(SaveResumeListDataRequest(listOf(ResumeDetailResponse2.Info.Education(school = "江城大学", major = "软件工程", degree = "本科")), "education", resume.uuid))
        }
        Router.with(caller()).host("resume").path("online/preview").putString("id", guuid).putString("language", "chinese").forward(ResumeJobSupport.routeErrors)
        val preview = startedActivity(PreviewResumeActivity::class.java)
        waitFor("the previewed resume") { texts(preview.window.decorView).any { it.contains("江城大学") } }
        assertTrue(texts(preview.window.decorView).any { it.contains("林一") })
        preview.viewBinding.secondText.performClick()
        val web = startedActivity(com.quavoro.baselibrary.webview.WebActivity::class.java)
        val page = java.net.URL(shadowOf(web.webView).lastLoadedUrl)
        val html = page.readText()
        assertTrue(html, html.contains("选择简历模板") && html.contains("商务"))
        java.net.URL(page, Regex("href=\"([^\"]*template=business)\"").find(html)!!.groupValues[1]).readText()
        assertEquals("business", StubServer.ensureStarted().store["resumes"].first { it.get("uuid").asString == guuid }.get("template")?.asString)
        // the export downloads the resume as a PDF and offers it to preview or forward
        preview.viewBinding.firstText.performClick()
        // the export ends (its progress closes) with the PDF kept where it was offered: a failed write deletes it
        waitFor("the downloaded PDF") {
            preview.viewModel.pdfUri.value != null &&
                ShadowDialog.getShownDialogs().none { it.isShowing && "下载中..." in texts(it.window!!.decorView) }
        }
        assertTrue(caller().contentResolver.openInputStream(preview.viewModel.pdfUri.value!!)!!.use { String(it.readBytes()) }.startsWith("%PDF"))
        // the snapshot an HR received opens from a chat's resume card
        com.quavoro.message.openSnapPage(caller(), guuid, "chinese")
        val snap = startedActivity(com.quavoro.resume.ui.preview.snap.PreviewSnapResumeActivity::class.java)
        waitFor("the snapshot") { texts(snap.window.decorView).any { it.contains("江城大学") } }
    }

    private fun <T> findView(root: android.view.View, cls: Class<T>): T? = when {
        cls.isInstance(root) -> cls.cast(root)
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findView(root.getChildAt(it), cls) }
        else -> null
    }

    /** Lays [list] out and clicks its row at [position] (rows that show no text). */
    private fun clickItem(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun findText(root: android.view.View, text: String): android.view.View? = when {
        root is android.widget.TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }
}
