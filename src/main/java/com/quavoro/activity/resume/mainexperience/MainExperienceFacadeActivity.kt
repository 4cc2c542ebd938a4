/*
 * Shows a chooser page for three kinds of resume experience, built from lists and tips carried in
 * the launching intent. start packs the values into extras, and lazy properties read them back on
 * first use, falling back to empty lists, default tips, an empty uuid or "chinese" when an extra
 * is absent. initView fills titles and hints from tips and language. initListener opens the
 * matching editor for a tapped row unless its list already holds 10 entries, and any successful
 * result coming back closes this page.
 */
package com.quavoro.activity.resume.mainexperience

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavoro.activity.databinding.ActivityMainExperienceFacadeBinding
import com.quavoro.activity.resume.academicexperience.AcademicExperienceActivity
import com.quavoro.activity.resume.clubexperience.ClubExperienceActivity
import com.quavoro.activity.resume.practicalexperience.PracticalExperienceActivity
import com.quavoro.base.extension.applySystemBarInsets
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.ResumeDetailResponse2
import com.quavoro.util.ToolbarHelper

class MainExperienceFacadeActivity : BaseViewBindingActivity<ActivityMainExperienceFacadeBinding>() {

    companion object {
        /**
         * Keys shared by start and the lazy readers below; uuid and language use inline literal
         * keys instead, which must stay identical in both places.
         */
        private const val PROJECT_LIST = "key_project_list"
        private const val EXPERIENCE_LIST = "key_experience_list"
        private const val ACADEMIC_LIST = "key_academic_list"
        private const val TIPS = "key_tips"
        private const val SHOW_CASE = "key_show_case"
        /**
         * Request codes handed to each editor's start; onActivityResult never checks which one
         * came back.
         */
        private const val REQUEST_PRACTICAL_EXPERIENCE = 1
        private const val REQUEST_CLUB_EXPERIENCE = 2
        private const val REQUEST_ACADEMIC_EXPERIENCE = 3
        fun start(
            context: Context,
            uuid: String,
            language: String,
            projectList: List<ResumeDetailResponse2.Info.Prac>,
            experienceList: List<ResumeDetailResponse2.Info.Experience>,
            academicList: List<ResumeDetailResponse2.Info.Academic>,
            tips: ResumeDetailResponse2.Tips,
            showCase: Boolean = false
        ) {
            val intent = Intent(context, MainExperienceFacadeActivity::class.java)
            intent.putExtra("key_uuid", uuid)
            intent.putExtra("key_language", language)
            // The ArrayList copies are needed because putParcelableArrayListExtra takes an
            // ArrayList, not a plain List.
            intent.putParcelableArrayListExtra(PROJECT_LIST, ArrayList(projectList))
            intent.putParcelableArrayListExtra(EXPERIENCE_LIST, ArrayList(experienceList))
            intent.putParcelableArrayListExtra(ACADEMIC_LIST, ArrayList(academicList))
            intent.putExtra(TIPS, tips)
            intent.putExtra(SHOW_CASE, showCase)
            context.startActivity(intent)
        }
    }

    private val uuid by lazy { intent.getStringExtra("key_uuid") ?: "" }
    private val language by lazy { intent.getStringExtra("key_language") ?: "chinese" }
    /**
     * Any language value other than exactly "chinese", including an empty string, selects the
     * English texts.
     */
    private val isChinese: Boolean get() = language == "chinese"
    /**
     * Lazy without locking; these values are only read from initView and click handlers.
     */
    private val projectList by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Prac>(PROJECT_LIST) ?: emptyList() }
    private val experienceList by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Experience>(EXPERIENCE_LIST) ?: emptyList() }
    private val academicList by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Academic>(ACADEMIC_LIST) ?: emptyList() }
    /**
     * A missing tips extra yields a default-constructed Tips, so initView always has an object to
     * read from.
     */
    private val tips by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableExtra<ResumeDetailResponse2.Tips>(TIPS) ?: ResumeDetailResponse2.Tips() }
    private val showCase by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(SHOW_CASE, false) }

    private fun setupToolbar() {
        applySystemBarInsets()
        StatusBarHelper.setLightStatusBar(this)
        ToolbarHelper.setTitle(this, if (isChinese) "主要经历" else "Major Experience", true)
        mViewBinding.pageHint.text = if (isChinese) "至少选择一项填写" else "choose at least one"
    }

    // Runs the action only while fewer than max entries exist, otherwise shows a toast
    private fun checkLimitThen(count: Int, max: Int, label: String, action: () -> Unit) {
        // Example: with 10 existing entries and max 10, 10 < 10 is false, so the toast shows and
        // no editor opens; with 9 entries the editor opens.
        if (count < max) action() else ToastUtils.showToast(this, "最多只能添加${max}条$label")
    }

    override fun initListener() {
        ClickHelper.setOnClickListener(mViewBinding.llInternExperience) {
            // The intern row counts and passes experienceList, while the campus row below uses
            // projectList; each editor also receives -1 for its position argument.
            checkLimitThen(experienceList.size, 10, "实习经历") {
                TrackingSdk.trackClick("zxjl", "OL_Resume", "sxs_1000339")
                PracticalExperienceActivity.start(this, uuid, experienceList, -1, language, showCase, REQUEST_PRACTICAL_EXPERIENCE)
            }
        }
        ClickHelper.setOnClickListener(mViewBinding.llCampusExperience) {
            checkLimitThen(projectList.size, 10, "社团和组织经历") {
                TrackingSdk.trackClick("zxjl", "OL_Resume", "sxs_1000337")
                ClubExperienceActivity.start(this, uuid, projectList, -1, language, showCase, REQUEST_CLUB_EXPERIENCE)
            }
        }
        ClickHelper.setOnClickListener(mViewBinding.llAcademicExperience) {
            checkLimitThen(academicList.size, 10, "学术经历") {
                TrackingSdk.trackClick("zxjl", "OL_Resume", "sxs_1000341")
                AcademicExperienceActivity.start(this, uuid, academicList, -1, language, showCase, REQUEST_ACADEMIC_EXPERIENCE)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        // Tip texts go straight into the descriptions for both languages; only the three row
        // titles are replaced when the language is not Chinese.
        mViewBinding.tvInternExperienceDescription.text = tips.internship
        mViewBinding.tvCampusExperienceDescription.text = tips.org
        mViewBinding.tvAcademicExperienceDescription.text = tips.science
        if (!isChinese) {
            mViewBinding.tvInternExperience.text = "Work Experience"
            mViewBinding.tvCampusExperience.text = "Community Manager"
            mViewBinding.tvAcademicExperience.text = "Academic"
        }
    }

    override fun inflateBinding() = ActivityMainExperienceFacadeBinding.inflate(layoutInflater)

    // Close this page once an experience page reports a successful save
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK finishes this page; other result codes, such as a
        // cancel, leave it open.
        if (resultCode == RESULT_OK) finish()
    }
}
