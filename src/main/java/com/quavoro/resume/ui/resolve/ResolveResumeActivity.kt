/*
 * Resolves an uploaded resume and sends the user to the first step screen that still needs review.
 * initView reads the optional online resume from the intent and calls loadResume, which asks the
 * view model either to resolve only or to load the online resume and resolve. initData hands the
 * view model's results to ResolveResumeCallback. Given a parsed resume, handleResponse counts its
 * entries, reads the saved progress from its step string and either starts the matching module
 * screen with a ResolveStepEntity, finishing this activity, or shows ResolveCheckDialog.
 */
package com.quavoro.resume.ui.resolve

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityResolveBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.ui.personaldescription.PersonalDescriptionActivity
import com.quavoro.resume.ui.practicalexperience.PracticalExperienceActivity
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@RouterAnno(path = "online/ocr", host = "resume", desc = "解析简历页")
class ResolveResumeActivity : StudentBindingActivity<ResumeActivityResolveBinding>() {

    private val viewModel: ResolveResumeViewModel by viewModels()
    /**
     * Parse record id from the launch intent, 0 when the extra is absent.
     */
    private val id: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("id", 0)
    }
    /**
     * Online resume passed as "online_data". When it is null, loadResume takes the
     * load-and-resolve path, and handleResponse toasts and finishes if it is still null.
     */
    var onlineResume: ResumeDetailResponse2? = null

    companion object {

        // 返回最后一个有内容的模块
        fun getFirstIncompleteStep(resume: ResumeDetailResponse2): Int {
            // 个人描述
            if (resume.info.description.isNotEmpty()) {
                return 4
            }

            // 校园经历
            if (resume.info.prac.isNotEmpty()) {
                return 3
            }

            // 实习经历
            if (resume.info.experience.isNotEmpty()) {
                return 2
            }

            // 教育经历
            if (resume.info.education.isNotEmpty()) {
                return 1
            }

            // 基本信息
            return 0
        }

        /**
         * Launches this screen with only the id, so loadResume takes the load-and-resolve path.
         */
        fun start(id: Int, context: Context) {
            val intent = Intent(context, ResolveResumeActivity::class.java).apply {
                putExtra("id", id)
            }
            context.startActivity(intent)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // 根布局让出状态栏和导航栏的空间
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached, so the padding is then applied in a
        // post. Left and right padding are kept, while top and bottom take the system bar sizes.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Reapplies the same padding whenever the insets change later.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        onlineResume =
            IntentCompat.getParcelableExtra(intent, "online_data", ResumeDetailResponse2::class.java)

        viewBinding.titleBar.addBackButton().apply {
            setImageResource(com.quavoro.resume.R.drawable.resume_ic_close)
            setPadding(15.dpToPx(this), 11.dpToPx(this), 15.dpToPx(this), 11.dpToPx(this))
            onClick { this@ResolveResumeActivity.finish() }
        }


        viewBinding.stateLayout.showLoadingState()

        loadResume()
    }

    override fun initData() {
        // An error shows the error state with a retry; the parsed resume (with the online one)
        // starts the steps; a failure toasts and closes.
        viewModel.error.observe(this) { ResolveResumeCallback(this, 0).invoke(it ?: "") }
        viewModel.resolved.observe(this) { ResolveResumeCallback(this, 1).invoke(it) }
        viewModel.resume.observe(this) { ResolveResumeCallback(this, 2).invoke(it) }
        viewModel.failure.observe(this) { ResolveResumeCallback(this, 3).invoke(it) }
    }

    fun handleResponse(data: ResumeDetailResponse2) {
        viewBinding.stateLayout.showContent()
        // 解析出的条目总数
        var totalStep = data.info.base.size +
            data.info.education.size +
            data.info.experience.size +
            data.info.prac.size
        if (data.info.description.isNotEmpty()) {
            totalStep++
        }
        // 没有解析出任何内容
        if (totalStep == 0) {
            ResolveCheckDialog(this, id.toString()).show()
            return

        }

        // 在线简历各模块已满 10 条或解析结果无新内容时直接提示
        if (data.info.base.isEmpty()) {
            if (onlineResume!!.info.education.size >= 10 || data.info.education.isEmpty()) {
                if (onlineResume!!.info.experience.size >= 10 || data.info.experience.isEmpty()) {
                    if ((onlineResume!!.info.prac.size >= 10 || data.info.prac.isEmpty()) &&
                        data.info.description.isEmpty()
                    ) {
                        ResolveCheckDialog(this, id.toString()).show()
                        return
                    }
                }
            }
        }

        // 解析 step 字符串
        var currentModuleStep = 0
        var currentStep = 0

        // step has the form "a/b", where b is the module index as in getFirstIncompleteStep and a
        // plus one is the entry to resume at, so "1/2" gives currentModuleStep 2 and currentStep
        // 2. A null or empty step, or a missing part, leaves that value at 0. A non-numeric part
        // throws NumberFormatException and resets both to 0.
        data.step?.let { step ->
            if (step.isNotEmpty()) {
                val parts = step.split("/")
                val stepValue = parts.getOrNull(0)
                val moduleStep = parts.getOrNull(1)

                try {
                    currentModuleStep = (stepValue?.toInt() ?: 0) + 1
                    currentStep = moduleStep?.toInt() ?: 0
                } catch (e: Exception) {
                    // 如果解析失败，使用默认值
                    currentModuleStep = 0
                    currentStep = 0
                }
            }
        }

        // Checked before any step screen starts, since ResolveStepEntity needs a non-null online
        // resume.
        if (onlineResume == null) {
            showToast("解析出错")
            finish()
            return
        }
        val dataEntity = ResolveStepEntity(
            moduleStep = 0,
            totalStep = totalStep,
            parseId = id.toString(),
            onlineResume = onlineResume!!
        )
        // Each module branch reopens its own screen at currentModuleStep while an entry remains.
        // Otherwise it moves to the next module at entry 0, unless getFirstIncompleteStep marks
        // this module as the last with content, in which case the dialog shows. Every branch that
        // starts a screen finishes this one, so back does not return here.
        when (currentStep) {
            0 -> { // 个人基本信息
                // currentModuleStep 0 means no progress was recorded, so the flow starts at basic
                // info. Any recorded progress moves on to education.
                if (currentModuleStep == 0) {
                    dataEntity.resetModuleStep()
                    EditPersonalInfoActivity.start(
                        this,
                        data,
                        dataEntity
                    )
                    finish()
                } else if (getFirstIncompleteStep(data) == 0) {
                    ResolveCheckDialog(this, id.toString()).show()
                } else {
                    EducationExperienceActivity.start(
                        this,
                        data,
                        dataEntity.copy(moduleStep = 0)
                    )
                    finish()
                }
            }

            1 -> { // 教育经历
                // For example, with 3 education entries, currentModuleStep 2 opens entry 2, while
                // 3 moves past education.
                if (currentModuleStep < data.info.education.size) {
                    EducationExperienceActivity.start(
                        this,
                        data,
                        dataEntity.copy(moduleStep = currentModuleStep)
                    )
                    finish()
                } else {
                    if (getFirstIncompleteStep(data) == 1) {
                        ResolveCheckDialog(this, id.toString()).show()
                    } else {
                        PracticalExperienceActivity.start(
                            this,
                            data,
                            dataEntity.copy(moduleStep = 0)
                        )
                        finish()
                    }
                }
            }

            2 -> { // 实习经历
                if (currentModuleStep < data.info.experience.size) {
                    PracticalExperienceActivity.start(
                        this,
                        data,
                        dataEntity.copy(moduleStep = currentModuleStep)
                    )
                    finish()
                } else {
                    if (getFirstIncompleteStep(data) == 2) {
                        ResolveCheckDialog(this, id.toString()).show()
                    } else {
                        ClubExperienceActivity.start(this, data, dataEntity.copy(moduleStep = 0))
                        finish()
                    }
                }
            }

            3 -> { // 校园经历
                if (currentModuleStep < data.info.prac.size) {
                    ClubExperienceActivity.start(
                        this,
                        data,
                        dataEntity.copy(moduleStep = currentModuleStep)
                    )
                    finish()
                } else {
                    if (getFirstIncompleteStep(data) == 3) {
                        ResolveCheckDialog(this, id.toString()).show()
                    } else {
                        // Description has no entry index, so a plain copy with moduleStep 0 is
                        // passed.
                        PersonalDescriptionActivity.start(this, data, dataEntity.copy())
                        finish()
                    }
                }
            }

            4 -> { // 个人描述
                // Only a step without entry progress opens the description; any recorded progress
                // shows the dialog instead.
                if (currentModuleStep == 0) {
                    PersonalDescriptionActivity.start(
                        this,
                        data,
                        dataEntity.copy(moduleStep = currentModuleStep)
                    )
                    finish()
                } else {
                    ResolveCheckDialog(this, id.toString()).show()
                }
            }

            else -> {
                ResolveCheckDialog(this, id.toString()).show()
            }
        }
    }

    override fun inflateBinding(): ResumeActivityResolveBinding {
        return ResumeActivityResolveBinding.inflate(layoutInflater)
    }

    /**
     * Public so it can be rerun; the onlineResume field decides which view model call runs.
     */
    fun loadResume() {
        viewBinding.stateLayout.showLoadingState()
        if (onlineResume != null) {
            viewModel.resolveResume(id)
        } else {
            viewModel.loadOnlineAndResolveResume(id)
        }
    }


}
