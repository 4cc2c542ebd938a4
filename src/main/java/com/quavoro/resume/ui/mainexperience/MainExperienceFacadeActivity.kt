/*
 * Presents a screen that sends the user to one of three resume experience editors: practical, club
 * and academic. Each editor gets the resume uuid, the language and the existing entries of its
 * kind. The companion start method packs every input into Intent extras, and lazy properties read
 * them back on first use, with defaults when an extra is absent. initData fills in the tip texts
 * and switches labels to English, while initListener checks the entry count before opening an
 * editor through a shared result launcher.
 */
package com.quavoro.resume.ui.mainexperience

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.quavoro.base.extension.registerResultLauncher
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.immersiveStatusBar
import com.quavoro.ktutils.core.lightStatusBar
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivityMainExperienceFacadeBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.academicexperience.AcademicExperienceActivity
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.practicalexperience.PracticalExperienceActivity
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class MainExperienceFacadeActivity : StudentBindingActivity<ResumeActivityMainExperienceFacadeBinding>() {
    
    companion object {
        fun start(
            context: Context,
            uuid: String,
            language: String,
            projectList: List<Parcelable>,
            experienceList: List<Parcelable>,
            academicList: List<Parcelable>,
            tips: ResumeDetailResponse2.Tips,
            showCase: Boolean
        ) {
            // Each list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // ArrayList; these keys must match the ones the lazy properties below read.
            context.startActivity(Intent(context, MainExperienceFacadeActivity::class.java).apply {
                putExtra("key_uuid", uuid)
                putExtra("key_language", language)
                putParcelableArrayListExtra("key_project_list", ArrayList(projectList))
                putParcelableArrayListExtra("key_experience_list", ArrayList(experienceList))
                putParcelableArrayListExtra("key_academic_list", ArrayList(academicList))
                putExtra("key_tips", tips)
                putExtra("key_show_case", showCase)
            })
        }
    }
    
    /**
     * A missing uuid becomes an empty string and a missing language becomes "chinese", so the
     * Chinese text is the default.
     */
    private val uuid by lazy { intent.getStringExtra("key_uuid") ?: "" }
    private val language by lazy { intent.getStringExtra("key_language") ?: "chinese" }
    /**
     * An absent list becomes empty, so the size check for that row lets the user open the editor.
     */
    private val projectList by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableArrayListExtra<Parcelable>("key_project_list") ?: emptyList() }
    private val experienceList by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableArrayListExtra<Parcelable>("key_experience_list") ?: emptyList() }
    private val academicList by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableArrayListExtra<Parcelable>("key_academic_list") ?: emptyList() }
    /**
     * Without a tips extra a default-constructed Tips is used, so the three tip texts below still
     * get a value.
     */
    private val tips by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableExtra<ResumeDetailResponse2.Tips>("key_tips") ?: ResumeDetailResponse2.Tips() }
    private val showCase by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("key_show_case", false) }
    
    /**
     * Only the exact value "chinese" counts; "english", "zh" or "" all select the English labels.
     */
    private val isChinese get() = language == "chinese"
    
    /**
     * All three editors share this launcher; a RESULT_OK from any of them also finishes this
     * screen, and any other result code leaves it open.
     */
    private val resultLauncher = registerResultLauncher { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }
    
    override fun inflateBinding() = ResumeActivityMainExperienceFacadeBinding.inflate(layoutInflater)
    
    override fun initData(savedInstanceState: Bundle?) {
        // Runs before the tip texts are set, so the status bar and title are configured first.
        initViews()
        viewBinding.textSeven.text = tips.item1
        viewBinding.textFive.text = tips.item2
        viewBinding.textThree.text = tips.item3
        
        // Only these three labels are replaced in English; otherwise the layout's own text stays.
        if (!isChinese) {
            viewBinding.textSix.text = "Work Experience"
            viewBinding.textFour.text = "Community Manager"
            viewBinding.textTwo.text = "Academic"
        }
    }
    
    override fun initListener() {
        viewBinding.llInternExperience.onClick {
            // The limit is ten entries: with 9 the editor opens with -1 as its position argument,
            // and with 10 only a toast is shown; the other two rows follow the same rule.
            if (experienceList.size < 10) {
                DAHelper.addEvent("zxjl", "OL_Resume", "sxs_1000339")
                PracticalExperienceActivity.start(this@MainExperienceFacadeActivity, uuid, experienceList, -1, language, showCase, resultLauncher)
            } else {
                showToast("最多只能添加10条实习经历")
            }
        }
        
        viewBinding.llCampusExperience.onClick {
            if (projectList.size < 10) {
                DAHelper.addEvent("zxjl", "OL_Resume", "sxs_1000337")
                ClubExperienceActivity.start(this@MainExperienceFacadeActivity, uuid, projectList, -1, language, showCase, resultLauncher)
            } else {
                showToast("最多只能添加10条社团和组织经历")
            }
        }
        
        viewBinding.llAcademicExperience.onClick {
            if (academicList.size < 10) {
                DAHelper.addEvent("zxjl", "OL_Resume", "sxs_1000341")
                AcademicExperienceActivity.start(this@MainExperienceFacadeActivity, uuid, academicList, -1, language, showCase, resultLauncher)
            } else {
                showToast("最多只能添加10条学术经历")
            }
        }
    }
    
    private fun initViews() {
        immersiveStatusBar()
        lightStatusBar()
        viewBinding.titleBar.title = if (isChinese) "主要经历" else "Major Experience"
        // The title bar's back arrow goes through onBackPressed, so it behaves the same as the
        // system back action.
        viewBinding.titleBar.backView.onClick { onBackPressed() }
        viewBinding.textOne.text = if (isChinese) "至少选择一项填写" else "choose at least one"
    }
    
}
