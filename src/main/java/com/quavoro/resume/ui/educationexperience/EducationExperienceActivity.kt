/*
 * Edits one education entry of a resume. It runs either in a manual add/edit mode or as one step
 * of a multi-step resolve flow. The companion `start` functions put the entries, position and
 * language into the intent, and the activity reads them lazily. `initData` builds a form for
 * school, major, degree, dates, GPA, rank and courses, then fills it from
 * `educationList[position]` or appends a new entry. `validateInput` copies the form into
 * `viewModel.education`. In the resolve flow, `showCheckDialog` either restarts this screen for
 * the next entry or moves to the practical-experience page. Clicks and LiveData results are routed
 * to `EducationExperienceClickHandler` with numeric codes.
 */
package com.quavoro.resume.ui.educationexperience

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.spToPxFloat
import com.quavoro.resume.databinding.ResumeActivityEducationExperienceBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.practicalexperience.PracticalExperienceActivity
import com.quavoro.resume.ui.resolve.ResolveActivity
import com.quavoro.resume.ui.resolve.ResolveStepEntity
import com.quavoro.resume.utils.getTimeWithPicker
import com.quavoro.resume.widget.TitleContentNextView
import java.util.Calendar

class EducationExperienceActivity :
    ResolveActivity<ResumeActivityEducationExperienceBinding>() {

    /**
     * `education` is the entry being edited. `fillForm` replaces it with the list element at
     * `position`, and `validateInput` writes the form values back into it.
     */
    val viewModel by viewModels<EducationExperienceVM>()
    /**
     * Falls back to an empty list when the extra is missing. In add mode the view model's
     * `education` is appended, so the list element and the edited entry are the same object.
     */
    val educationList by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Education>("key_data")
            ?: arrayListOf()
    }
    /**
     * Built on first use and cast to the title-bar button binding; a different result type would
     * throw `ClassCastException`. It is only read in the add and single-entry branches of
     * `initData`.
     */
    private val rightButtonBinding by lazy(LazyThreadSafetyMode.NONE) {
        EducationExperienceActions(this, 6).invoke() as ResumeViewTitleBarRightBtnBinding
    }
    /**
     * An empty string when the extra is missing.
     */
    val resumeUuid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_uuid") ?: "" }
    /**
     * Reset to false in `initData`. Only GPA edits and degree title clicks set it back to true in
     * this code.
     */
    var initialized = false
    /**
     * Defaults to -1, which `initData` treats as add mode in the manual flow. The resolve `start`
     * puts `moduleStep` here.
     */
    val position by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("key_position", -1) }
    /**
     * May be null, and then `isChinese` returns false and every label is English.
     */
    val language by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_language") }
    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { EducationExperienceResultHandler(this).onActivityResult(it) }
    /**
     * Joined directly to a field hint, for example "请输入" + "入学时间".
     */
    val inputPrefix by lazy(LazyThreadSafetyMode.NONE) { if (isChinese()) "请输入" else "Please enter" }

    /**
     * Checks school, major, start date and end date in that order and toasts for the first empty
     * one. On failure it returns false before any field of `education` is changed. Only when all
     * four pass does it copy the whole form.
     */
    fun validateInput() : Boolean {
        viewBinding.run {
            if (itemFour.content.isEmpty()) {
                showToast(if (isChinese()) "请输入学校全称" else "Please enter the full name of your school")
                return false
            }
            if (itemOne.content.isEmpty()) {
                showToast(if (isChinese()) "请输入专业全称" else "Please enter the full name of your major")
                return false
            }
            if (textOne.text.isNullOrEmpty()) {
                showToast(inputPrefix + textOne.hint)
                return false
            }
            if (textThree.text.isNullOrEmpty()) {
                showToast(inputPrefix + textThree.hint)
                return false
            }
            viewModel.education.apply {
                school = itemFour.content
                major = itemOne.content
                degree = viewBinding.chooseType.getSelectedItem()
                var score = editBox.getContent()
                // A score typed as "3." is stored as "3.0". Any other text is kept unchanged,
                // including an empty optional score.
                if (score.endsWith(".")) {
                    score += "0"
                }
                gpa = score
                rank = itemThree.content
                course = itemTwo.content
                // Index 0 holds the start date and index 1 the end date, matching the reads in
                // `fillForm`.
                date = listOf(textOne.text.toString().trim(), textThree.text.toString().trim())
            }
            return true
        }
    }

    override fun initView() {

        viewModel.initUIStateObserver()

        // Inside `addCallback` the receiver is the `OnBackPressedCallback`, so `this` passes that
        // callback to the handler. The Activity is named explicitly instead. While the callback is
        // enabled, system back goes to code 10.
        onBackPressedDispatcher.addCallback { EducationExperienceClickHandler(this@EducationExperienceActivity, 10).invoke(this) }
        // A saved list toasts and closes; in the resolve flow a saved step goes on to the check.
        viewModel.saveResult.observe(this) { EducationExperienceClickHandler(this, 2).invoke(it) }
        // Codes 3 and 4 receive the toast message and the step result emitted by the view model.
        viewModel.toastMessage.observe(this) { EducationExperienceClickHandler(this, 3).invoke(it) }
        viewModel.stepResult.observe(this) { EducationExperienceClickHandler(this, 4).invoke(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When `tryProceed` returns false, no views are set up.
        if (!tryProceed()) return
        // 修改Activity背景为白色
        setBackgroundColor(Color.WHITE)

        enableEdgeToEdge()
        //处理系统栏安全区域
        val root = viewBinding.root
        // `rootWindowInsets` is null while the view is detached. Posting a request makes the
        // listener below run once insets exist; otherwise the current system-bar insets are
        // applied at once.
        if (root.rootWindowInsets == null) {
            root.post { ViewCompat.requestApplyInsets(root) }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Replaces only the top and bottom padding with the system-bar insets. The insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        initialized = false

        if (isResumeResolve) {
            // Shows the step count, for example 1 base entry, moduleStep 0 and totalStep 8 give
            // "保存(2/8)". These button labels are Chinese whatever the language.
            viewBinding.onlineResumeButtons.primaryButton.text =
                "保存(${resumeData.info.base.size + step.moduleStep + 1}/${step.totalStep})"
            viewBinding.onlineResumeButtons.shapeText.text = "跳过此条"
        } else {
            viewBinding.onlineResumeButtons.shapeText.text = "删除"
            viewBinding.onlineResumeButtons.primaryButton.text = "保存"
        }

        viewBinding.titleBar.apply {
            setTitle(if (isChinese()) "教育经历" else "Education")
            val backButton = addBackButton()
            if (isResumeResolve) {
                backButton.setImageResource(com.quavoro.resume.R.drawable.resume_ic_close)
            }
            backButton.onClick { onBackPressedDispatcher.onBackPressed() }
        }
        viewBinding.textTwo.text = if (isChinese()) "学历" else "Degree"
        // The numeric type picks the title and hint in `initItemField`, and the lambda runs on
        // each click.
        viewBinding.itemFour.initItemField(0) { EducationExperienceActions(this, 0).invoke() }
        viewBinding.itemOne.initItemField(1) { EducationExperienceActions(this, 7).invoke() }
        viewBinding.titleText.text = if (isChinese()) "在校时间" else "Date"
        viewBinding.textOne.initDateField(3) { showTimePicker(viewBinding.textOne, viewBinding.textOne.hint.toString()) }
        viewBinding.textThree.initDateField(4) { showTimePicker(viewBinding.textThree, viewBinding.textThree.hint.toString()) }
        viewBinding.editBox.setInputConfig(
            6,
            "GPA",
            if (isChinese()) "请输入（选填）" else "Please enter (Option)"
        )
        // Allows digits and a decimal point, so a value can end in "." and `validateInput` must
        // pad it.
        viewBinding.editBox.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        viewBinding.editBox.onContentChangeListener = { _, _ -> initialized = true }
        // Writes the chosen label of the current language into `itemThree`. The two rank lists are
        // aligned by index.
        viewBinding.itemThree.initItemField(6) {
            val ranks = if (isChinese()) chineseRanks else englishRanks
            AlertDialog.Builder(this)
                .setItems(ranks.toTypedArray()) { _, which -> viewBinding.itemThree.setContent(ranks[which]) }
                .show()
        }
        viewBinding.itemTwo.initItemField(7) { EducationExperienceActions(this, 12).invoke() }

        //回显数据
        if (isResumeResolve) {
            // Resolve flow: always edits the entry at `moduleStep` and wires both buttons.
            fillForm()
            initActionButtons()
        } else {
            // Add mode also applies to a non-empty list when no position was passed. The degree
            // picker defaults to index 1, and the new entry is appended to the local list.
            if (educationList.isEmpty() || position == -1) {
                initDegreePicker(null)
                viewBinding.onlineResumeButtons.secondaryLayout.visibility = View.GONE
                viewBinding.titleBar.addRightText(rightButtonBinding.rootLayout, null)
                educationList.add(viewModel.education)
            } else {
                // With one entry the secondary layout is hidden and the title-bar view is added,
                // as in add mode. With more entries, `shapeText` is made visible.
                if (educationList.size == 1) {
                    viewBinding.onlineResumeButtons.secondaryLayout.visibility = View.GONE
                    viewBinding.titleBar.addRightText(rightButtonBinding.rootLayout, null)
                } else {
                    viewBinding.onlineResumeButtons.shapeText.visibility = View.VISIBLE
                }
                initActionButtons()
                fillForm()
            }
        }

    }

    override fun inflateBinding() =
        ResumeActivityEducationExperienceBinding.inflate(layoutInflater)

    override fun getOnNextAction(): ResolveActivity.OnNextAction = EducationExperienceResultHandler(this)

    /**
     * Primary saves through code 0 and the secondary text through code 1. In the shown code it is
     * only called when an existing entry is filled.
     */
    private fun initActionButtons() {
        viewBinding.onlineResumeButtons.primaryButton.onClick { EducationExperienceClickHandler(this, 0).invoke(it) }
        // Deletes this entry (asking first), or skips it in the resolve flow.
        viewBinding.onlineResumeButtons.shapeText.onClick { EducationExperienceClickHandler(this, 1).invoke(it) }
    }

    /**
     * Chinese mode uses the full Chinese names and English mode uses the short names. Both get a
     * different title text size.
     */
    private fun initDegreePicker(initial: String?) {
        val degrees = if (isChinese()) {
            viewBinding.chooseType.setTitleTextSize(spToPxFloat(14))
            chineseDegrees
        } else {
            viewBinding.chooseType.setTitleTextSize(spToPxFloat(12))
            englishDegreeShort
        }
        // 先按当前列表匹配，再按英文全称匹配，都没有时默认选第二项
        val position = degrees.indexOf(initial).takeIf { it != -1 }
            ?: englishDegrees.indexOf(initial).takeIf { it != -1 }
            ?: 1
        viewBinding.chooseType.setTitles(position, degrees)
        viewBinding.chooseType.setOnTitleClick { initialized = true }
    }

    /**
     * An unlisted type leaves the title and hint empty.
     */
    private fun TitleContentNextView.initItemField(type: Int, action: () -> Unit) {
        var title = ""
        var hint = ""
        when (type) {
            0 -> {
                if(isChinese()) {
                    title = "学校"
                    hint = "请输入"
                } else {
                    title = "School"
                    hint = "Please enter"
                }
            }
            1 -> {
                if(isChinese()) {
                    title = "专业"
                    hint = "请输入"
                } else {
                    title = "Major"
                    hint = "Please enter"
                }
            }
            2 -> {
                if(isChinese()) {
                    title = "学历"
                    hint = "请选择"
                } else {
                    title = "Degree"
                    hint = "Please select"
                }
            }
            6 -> {
                if(isChinese()) {
                    title = "成绩排名"
                    hint = "请选择（选填）"
                } else {
                    title = "Score Ranking"
                    hint = "Please select (Option)"
                }
            }
            7 -> {
                if(isChinese()) {
                    title = "主修课程"
                    hint = "请输入（选填）"
                } else {
                    title = "Major Courses"
                    hint = "Please enter (Option)"
                }
            }
        }
        setTitleAndHint(title, hint)
        onClick { action() }
    }

    /**
     * Type 3 is the start field and type 4 the end field. The hint set here also serves as the
     * picker title and the validation toast text.
     */
    private fun TextView.initDateField(type : Int, action: () -> Unit) {
        hint = when (type) {
            3 -> if (isChinese()) "入学时间" else "Start"
            4 -> if (isChinese()) "毕业时间" else "End"
            else -> ""
        }
        onClick { action() }
    }

    /**
     * Needs `position` to be inside `educationList`; an out-of-range index throws
     * `IndexOutOfBoundsException`. Missing date elements show as empty text.
     */
    private fun fillForm() {
        viewModel.education =
            educationList[position]
        viewBinding.apply {
            itemFour.setContent(viewModel.education.school)
            itemOne.setContent(viewModel.education.major)
            initDegreePicker(viewModel.education.degree)
            textOne.text = viewModel.education.date.getOrNull(0)?:""
            textThree.text = viewModel.education.date.getOrNull(1)?:""
            editBox.setContent(viewModel.education.gpa)
            itemThree.setContent(viewModel.education.rank)
            itemTwo.setContent(viewModel.education.course)
        }
    }

    /**
     * The picker opens at the field's current year-month. An empty field opens at now, but an
     * empty start field opens at 1 September of the year two before the current one.
     */
    fun showTimePicker(
        textView: TextView,
        title: String?,
    ) {
        val currentDate = textView.text.toString().trim()
        val initialCalendar = if (currentDate.isEmpty()) Calendar.getInstance() else currentDate.parseYearMonthToCalendar()
        // 当时间为空且为开始选项时设置默认值
        if (currentDate.isEmpty() && textView == viewBinding.textOne) {
            val now = Calendar.getInstance()
            initialCalendar.set(now.get(Calendar.YEAR) - 2, Calendar.SEPTEMBER, 1)
        }
        // Month 0 is January, so the lower bound is 1 January 1990. The upper bound is now, or now
        // plus 8 years for the end field.
        val minTime = Calendar.getInstance().apply { set(1990, 0, 1) }

        val maxTime = Calendar.getInstance().apply {
            if (textView == viewBinding.textThree){
                add(Calendar.YEAR, 8) // 毕业时间最大值为距当前8年
            }
        }
        
        // 根据当前是开始时间还是毕业时间来设置不同的限制日期，防止矛盾时间出现
        val stopDate = if (viewBinding.textOne == textView) {
            null // 开始时间不设置停止日期
        } else {
            val endDate = viewBinding.textOne.text.toString().trim()
            endDate.isBlank().takeIf{ !it }?.let { endDate }
        }
        val startDate = if (viewBinding.textThree == textView) {
            null // 毕业时间不设置起始日期
        } else {
            val startDate = viewBinding.textThree.text.toString().trim()
            startDate.isBlank().takeIf{ !it }?.let { startDate }
        }

        // `TimePickerResultHandler` receives the target view to write the picked value into.
        getTimeWithPicker(
            title = title ?: "",
            startDate = minTime,
            endDate = maxTime,
            defaultDate = initialCalendar,
            onPicked = TimePickerResultHandler(textView, this),
            startAfterEndMessage = "入学时间需要早于毕业时间",
            endBeforeStartMessage = "毕业时间需要晚于入学时间",
            minDate = stopDate,
            maxDate = startDate,
        )
    }

    fun isChinese(): Boolean {
        return language == "chinese"
    }


    /**
     * Always false outside the resolve flow. Inside it, true when the resume data has no education
     * or the online resume already holds 10 or more entries.
     */
    override fun needsSave(): Boolean {
        if (!isResumeResolve) return false
        if (resumeData.info.education.isEmpty() ||
                    step.onlineResume.info.education.size >= 10) return true
        return false
    }

    /**
     * Returns false while more parsed entries remain and the online list stays under 10. Example:
     * 3 online entries, moduleStep 0, list size 2 gives 4<10 and 1<2. Past that check, experience
     * and practical each block the dialog only if their online count is under 10 and their resume
     * data is non-empty. The dialog also needs an empty description.
     */
    override fun canShowCheckDialog(): Boolean {
        val shouldSkipEducation = ((step.onlineResume.info.education.size + 1) < 10)
                && (step.moduleStep + 1 < educationList.size)
        if (shouldSkipEducation) return false

        // 经历/履历有内容且解析数 > 原数据数量
        val shouldSkipExperience =
            (step.onlineResume.info.experience.size < 10) && (resumeData.info.experience.isNotEmpty())

        val shouldSkipPractical =
            (step.onlineResume.info.prac.size < 10) && (resumeData.info.prac.isNotEmpty())

        // 个人描述已存在
        val shouldSkipDescription = resumeData.info.description.isNotEmpty()

        return !shouldSkipExperience && !shouldSkipEducation && !shouldSkipPractical && !shouldSkipDescription
    }

    /**
     * Runs the base behaviour first and stops if the check dialog applies. Otherwise it moves on.
     * Example: moduleStep 0, 3 entries, 2 online gives 1<3 and 3<10, so moduleStep becomes 1 and
     * this screen restarts. In the other case moduleStep resets to 0 for the practical page.
     */
    override fun showCheckDialog() {
        super.showCheckDialog()
        if (canShowCheckDialog()) return
        if (step.moduleStep + 1 < educationList.size && (step.onlineResume.info.education.size + 1 < 10)) {
            //继续下一条教育经历
            step.moduleStep += 1
            start(this, resumeData, step)
            finish()
        } else {
            //跳转实践经历页
            step.moduleStep = 0
            PracticalExperienceActivity.start(this, resumeData, step)
            finish()
        }
    }

    /**
     * Index order matters: `initDegreePicker` maps one degree list to another by position.
     */
    companion object {
        //学历列表（中文）
        val chineseDegrees = arrayListOf("大专", "本科", "硕士", "博士", "其他")

        //学历列表（英文）
        val englishDegrees =
            arrayListOf("Junior College", "Bachelor Degree", "Master Degree", "Doctorial Degree", "Others")

        //学历列表（英文）-简写
        val englishDegreeShort = arrayListOf("Diploma", "Bachelor", "Master", "Doctor", "Others")

        //成绩排名（中文）
        val chineseRanks = arrayListOf("前10%", "前30%", "中等", "中下")

        //成绩排名（英文）
        val englishRanks =
            arrayListOf("The first 10%", "The former 30%", "The middle", "The middle and lower")

        //手动添加或编辑
        fun start(
            context: Context,
            uuid: String,
            product: List<ResumeDetailResponse2.Info.Education>,
            position: Int,
            language: String
        ) {
            // The input is copied into an `ArrayList` because `putParcelableArrayListExtra` only
            // takes one.
            val list = arrayListOf<ResumeDetailResponse2.Info.Education>()
            list.addAll(product)
            val intent = Intent(context, EducationExperienceActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", list)
            intent.putExtra("key_uuid", uuid)
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            context.startActivity(intent)
        }

        //流程页来的
        fun start(context: Context, resumeDetailResponse2: ResumeDetailResponse2, stepEntity: ResolveStepEntity) {
            // Also passes the step and the full resume data, the resolve flag, and `moduleStep` as
            // the position. This makes `fillForm` edit that entry.
            val list = arrayListOf<ResumeDetailResponse2.Info.Education>()
            list.addAll(resumeDetailResponse2.info.education)
            val intent = Intent(context, EducationExperienceActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", list)
            intent.putExtra("key_uuid", resumeDetailResponse2.uuid)
            intent.putExtra("key_position", stepEntity.moduleStep)
            intent.putExtra("key_language", resumeDetailResponse2.lan)
            intent.putExtra("key_resolve_step", stepEntity)
            intent.putExtra("key_resolve_data", resumeDetailResponse2)
            intent.putExtra("resume_is_resume_resolve", true)
            context.startActivity(intent)
        }
    }
}
