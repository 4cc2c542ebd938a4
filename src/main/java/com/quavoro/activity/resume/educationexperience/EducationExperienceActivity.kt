/*
 * Edits a single education entry of a resume, either in a plain editing flow launched by
 * startWithProduct or inside a step-by-step resume-resolve flow launched by start. fillData picks
 * the entry from the list passed in the intent, or appends a fresh one. The field click handlers
 * open pickers, dialogs and editor screens whose results write back into the views, set isModify
 * and refresh the save button. validateInput copies the views into product before any save. In the
 * plain flow the whole list is saved through the view model; in the resolve flow product is saved
 * with the entries already accepted, and showStepDialog then relaunches this screen for the next
 * parsed entry or hands over to the next step.
 */
package com.quavoro.activity.resume.educationexperience

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.quavoro.activity.databinding.ActivityEducationExperienceBinding
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.activity.resume.educationexperience.editorwithrecommend.TextEditorWithRecommendActivity
import com.quavoro.activity.resume.major.MajorSelectActivity
import com.quavoro.activity.resume.practicalexperience.PracticalExperienceActivity
import com.quavoro.activity.resume.resolve.ResolveActivity
import com.quavoro.activity.resume.resolve.ResolveExitDialog
import com.quavoro.activity.resume.resolve.ResolveStepEntity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.base.view.TitleContentNextView
import com.quavoro.baselibrary.widget.BottomListDialog
import com.quavoro.baselibrary.widget.timepicker.DatePickerBuilder
import com.quavoro.baselibrary.widget.timepicker.DatePickerListeners
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.DateUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.ResumeDetailResponse2
import dialogs.CommonAlertDialog
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class EducationExperienceActivity :
    ResolveActivity<ActivityEducationExperienceBinding>() {

    private val viewModel: EducationExperienceVM by viewModels()

    /**
     * The list is mutable and shares its element with product: in the new-entry case fillData
     * appends product to it, and validateInput later writes into that same object, so saving
     * productBeans sends the edited values. A missing extra yields an empty list.
     */
    private val productBeans: ArrayList<ResumeDetailResponse2.Info.Education> by lazy {
        intent.getParcelableArrayListExtra("key_data") ?: arrayListOf()
    }
    private val uuid: String by lazy { intent.getStringExtra("key_uuid") ?: "" }
    /**
     * -1 means no entry was chosen; fillData then creates a new one, and validateInput uses it to
     * tell new entries from edits in the plain flow.
     */
    private val position: Int by lazy { intent.getIntExtra("key_position", -1) }
    /**
     * Defaults to "chinese"; any other value selects the English labels everywhere isChinese() is
     * checked.
     */
    private val language: String by lazy { intent.getStringExtra("key_language") ?: "chinese" }

    /**
     * Set by every picker, dialog and editor result. validateInput closes an unchanged existing
     * entry without saving in the plain flow, and onBackPressed asks before leaving when it is
     * true.
     */
    private var isModify: Boolean = false
    /**
     * Assigned in fillData on every branch, so any use must come after initView has run.
     */
    private lateinit var product: ResumeDetailResponse2.Info.Education

    override fun createBinding(): ActivityEducationExperienceBinding {
        return ActivityEducationExperienceBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Initialization stops here when handleExitRequest() returns false, leaving the views
        // unfilled and product unassigned.
        if (!handleExitRequest()) return

        ActivityUtils.fullWidth(this, -1)
        isModify = false

        setupTitleBar()
        setupFields()
        fillData()
        setupRemoveButton()
    }

    override fun bindEvents() {
        // A kick-back message from the view model is shown and the screen closes.
        viewModel.eventResumeKickBack.observe(this) {
            it?.let { showToastAndFinish(it) }
        }

        viewModel.eventResumeDetailSuccess.observe(this) {
            // The saved entry is appended to the accumulated education list held by stepEntity;
            // info and detail are rebuilt with copy and stored back, so the next step decision and
            // the 10-entry limit see the new count.
            val list = stepEntity.resumeDetail().info.education.toMutableList()
            list.add(product)
            val info = stepEntity.resumeDetail().info.copy(education = list)
            stepEntity.resumeDetail(stepEntity.resumeDetail().copy(info = info))
            showStepDialog()
        }

        // This event goes to the step decision without adding product to the accumulated list.
        viewModel.event.observe(this) {
            showStepDialog()
        }

        with(ClickHelper) {
            // 简历解析
            mViewBinding.btnSave.click {
                // product is placed first, followed by the entries accepted in earlier steps, and
                // the position is sent as "n/1", e.g. position 2 gives "2/1".
                if (validateInput()) {
                    val data = arrayListOf<ResumeDetailResponse2.Info.Education>().apply {
                        add(product)
                        addAll(stepEntity.resumeDetail().info.education)
                    }
                    viewModel.resumeDetail(
                        stepEntity.step(),
                        "${stepEntity.position()}/1",
                        uuid,
                        data,
                        "保存成功"
                    )
                }
            }
            // 跳过此题
            mViewBinding.btnJump.click {
                // Skipping neither validates nor stores product.
                viewModel.skipLesson(stepEntity.step(), "${stepEntity.position()}/1")
            }
        }
    }

    /** --------------------------------------- 私有方法 -------------------------------------------**/

    private fun isChinese(): Boolean = language == "chinese"

    private fun showToastAndFinish(msg: String) {
        ToastUtils.showMessage(this, msg)
        finish()
    }

    /**
     * Returns true only at the end of the education steps (one more entry would reach 10, or this
     * is the last parsed entry) and only when nothing is left to resolve: no parsed experience
     * while fewer than 10 are kept, no parsed prac while fewer than 10 are kept, and an empty
     * description. Example: 3 parsed entries at position 2, parsed experience present and none
     * kept, gives false, so showStepDialog moves on to the next step.
     */
    override fun shouldShowStepDialog(): Boolean {
        if (stepEntity.resumeDetail().info.education.size + 1 >= 10 ||
            stepEntity.position() + 1 >= productBeans.size
        ) {
            val dh = requireResumeDetail()
            return !(
                    // 1. 下一个解析还有
                    (stepEntity.resumeDetail().info.experience.size < 10 && dh.info.experience.isNotEmpty()) ||
                            (stepEntity.resumeDetail().info.prac.size < 10 && dh.info.prac.isNotEmpty()) ||
                            dh.info.description.isNotEmpty()
                    )
        } else {
            return false
        }
    }

    /**
     * After super, the method stops when shouldShowStepDialog() is true. Otherwise it relaunches
     * this activity for the next parsed entry, or hands over to nextHandler. Example: 3 parsed
     * entries, position 0, one entry kept after saving: 1 < 3 and 2 < 10, so the screen restarts
     * at position 1.
     */
    override fun showStepDialog() {
        super.showStepDialog()
        if (shouldShowStepDialog()) return

        // 如果当前在校经历数量自增+1 小于 10，未解析的动态超过一条
        if (stepEntity.position() + 1 < productBeans.size && stepEntity.resumeDetail().info.education.size + 1 < 10) {
            // The position is advanced on the shared stepEntity before it is passed to the
            // relaunched screen, which reads it through the "key_position" extra.
            stepEntity.position(stepEntity.position() + 1)
            start(this, requireResumeDetail(), stepEntity)
            finish()
        } else {
            // The position is reset before handing over, so the stepEntity passed to the next
            // screen starts at 0.
            stepEntity.position(0)
            nextHandler?.onExit(this)
            finish()
        }
    }

    override val nextHandler: ResolveActivity.ResolveExitHandler?
        get() = ResolveActivity.ResolveExitHandler {
            // Opens the practical experience step with the same stepEntity and the detail from
            // requireResumeDetail().
            PracticalExperienceActivity.start(this@EducationExperienceActivity, requireResumeDetail(), stepEntity)
        }

    /**
     * Applies only in the resolve flow: exit is intercepted when the detail from
     * requireResumeDetail() has no education entries, or when 10 or more are already kept.
     */
    override fun shouldInterceptExit(): Boolean {
        if (!isResumeResolve()) return false
        return requireResumeDetail().info.education.isEmpty() || stepEntity.resumeDetail().info.education.size >= 10
    }

    /**
     * In the plain flow an existing entry (position set) that was never changed closes the screen
     * and returns false, so nothing is saved. Required fields are checked in on-screen order and
     * only the first blank one is toasted. On success the view values are written into product,
     * which is the same object held in productBeans.
     */
    private fun validateInput(): Boolean {
        if (!isResumeResolve() && position != -1 && !isModify) {
            finish()
            return false
        }
        if (checkEmpty(mViewBinding.activityEducationExperienceSchool, "请输入学校")) return false
        if (checkEmpty(mViewBinding.activityEducationExperienceMajor, "请输入专业")) return false
        if (checkEmpty(mViewBinding.activityEducationExperienceDegree, "请选择学历")) return false
        if (checkEmpty(mViewBinding.activityEducationExperienceAdmissionTime, "请选择入学时间")) return false
        if (checkEmpty(mViewBinding.activityEducationExperienceGraduationTime, "请选择毕业时间")) return false

        // 填充产品数据
        product.apply {
            mViewBinding.activityEducationExperienceSchool.content.also {
                school = it
            }
            mViewBinding.activityEducationExperienceMajor.content.also {
                major = it
            }
            mViewBinding.activityEducationExperienceDegree.content.also {
                degree = it
            }
            mViewBinding.activityEducationExperienceGpa.content.also {
                gpa = it
            }
            mViewBinding.activityEducationExperienceRatingScore.content.also {
                rank = it
            }
            mViewBinding.activityEducationExperienceMajorCourse.content.also {
                course = it
            }
            // Stored as a two-element list, admission then graduation, which fillData reads back
            // as date[0] and date[1].
            date = listOf(
                mViewBinding.activityEducationExperienceAdmissionTime.text.toString().trim(),
                mViewBinding.activityEducationExperienceGraduationTime.text.toString().trim()
            )
        }
        return true
    }

    /**
     * The hint depends on type and language; an unknown type gets an empty hint.
     */
    private fun setupTimeField(view: TextView, type: Int, onClick: () -> Unit) {
        view.hint = when (type) {
            TYPE_ADMISSION_TIME -> if (isChinese()) "入学时间" else "Start"
            TYPE_GRADUATION_TIME -> if (isChinese()) "毕业时间" else "End"
            else -> ""
        }
        with(ClickHelper) {
            view.click { onClick.invoke() }
        }
    }

    /**
     * Sets title and hint per field type; optional fields carry "选填" in the Chinese hint, and an
     * unknown type gets empty strings.
     */
    private fun setupField(view: TitleContentNextView, type: Int, onClick: () -> Unit) {
        val (title, hint) = when (type) {
            TYPE_SCHOOL -> if (isChinese()) "学校" to "请输入" else "School" to "Please enter"
            TYPE_MAJOR -> if (isChinese()) "专业" to "请输入" else "Major" to "Please enter"
            TYPE_DEGREE -> if (isChinese()) "学历" to "请选择" else "Degree" to "Please select"
            TYPE_GPA -> if (isChinese()) "GPA" to "选填 请输入" else "GPA" to "Please enter"
            TYPE_RATING -> if (isChinese()) "成绩排名" to "选填 请选择" else "Score Ranking" to "Please select"
            TYPE_MAJOR_COURSE -> if (isChinese()) "主修课程" to "选填 请输入" else "Major Courses" to "Please enter"
            else -> ""to""
        }
        view.setTitleAndContent(title,  hint)
        view.onNextClickFunction = onClick
    }

    /**
     * Returns true and toasts msg when the view's text is blank after trimming; TextView is tested
     * first, and any other view type counts as empty.
     */
    private fun checkEmpty(view: View, msg: String): Boolean {
        val value = when (view) {
            is TextView -> view.text.toString().trim()
            is TitleContentNextView -> view.content.trim()
            else -> null
        }.orEmpty()

        if (value.isBlank()) {
            ToastUtils.showMessage(this, msg)
            return true
        }
        return false
    }

    private fun setupTitleBar() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)
        mViewBinding.titleBar.apply {
            if (isResumeResolve()) {
                // The shown step adds the base entries to the 1-based position: position 0 with
                // one base entry shows 2 of totalStep.
                setW312Style(
                    "${stepEntity.position() + 1 + requireResumeDetail().info.base.size}/${stepEntity.totalStep()}"
                )
            }
            setTitle(
                if (isChinese()) {
                    "教育经历".let {
                        // The index suffix appears only in the resolve flow when more than one
                        // entry was parsed, e.g. "教育经历(2)" at position 1.
                        if (isResumeResolve() && productBeans.size > 1) "$it(${stepEntity.position() + 1})" else it
                    }
                } else "Education"
            )
            with(ClickHelper) {
                leftImgButton.click {
                    onBackPressed()
                }
            }
        }

        with(ClickHelper) {
            // This bottom save button serves the plain flow, since fillData hides the bottom
            // layout in resolve mode; it saves the whole productBeans list, which already holds
            // product.
            mViewBinding.activityEducationExperienceSave.click {
                if (validateInput()) {
                    showProcessDialog()
                    viewModel.resumeDetail(uuid, productBeans, "保存成功")
                    TrackingSdk.track("jyjl", "OL_Resume", "sxs_1000325")
                }
            }
        }
    }

    private fun setupFields() {
        setupField(mViewBinding.activityEducationExperienceSchool, TYPE_SCHOOL) {
            val title = if (isChinese()) "学校" else "School"
            val hint = if (isChinese()) "请输入你的学校" else "Please Enter"
            val original = mViewBinding.activityEducationExperienceSchool.content
            // The argument 0 lines up with the TYPE_SCHOOL branch in onActivityResult, which
            // writes the returned text into the school field.
            OneTextEditorActivity.start(this, title, hint, original, 0, language, 100, 100)
        }

        setupField(mViewBinding.activityEducationExperienceMajor, TYPE_MAJOR) {
            val original = mViewBinding.activityEducationExperienceMajor.content
            // The major picker result comes back through majorActivityResult rather than
            // onActivityResult.
            MajorSelectActivity.start(this, majorActivityResult, original, language)
        }

        setupField(mViewBinding.activityEducationExperienceDegree, TYPE_DEGREE) {
            val dialog = BottomListDialog(this)
            // English labels are shown when not Chinese, but the stored value is the Chinese
            // DEGREE entry at the same index: picking "Bachelor Degree" stores "本科".
            DEGREE.forEachIndexed { index, s ->
                val str = if (isChinese()) s else DEGREE_EN[index]
                dialog.addItem(str) { setDegreeResult(s, index) }
            }
            dialog.show()
        }

        mViewBinding.dateTitle.text = if (isChinese()) "在校时间" else "Date"
        setupTimeField(
            mViewBinding.activityEducationExperienceAdmissionTime, TYPE_ADMISSION_TIME
        ) {
            showDatePicker(
                mViewBinding.activityEducationExperienceAdmissionTime,
                if (isChinese()) "选择入学时间" else "Start Date",
                "startDate"
            )
        }

        setupTimeField(
            mViewBinding.activityEducationExperienceGraduationTime, TYPE_GRADUATION_TIME
        ) {
            showDatePicker(
                mViewBinding.activityEducationExperienceGraduationTime,
                if (isChinese()) "选择毕业时间" else "End Date",
                "endDate"
            )
        }

        setupField(mViewBinding.activityEducationExperienceGpa, TYPE_GPA) {
            val title = "GPA"
            val hint = if (isChinese()) "请输入你的GPA" else "Please Enter"
            val original = mViewBinding.activityEducationExperienceGpa.content
            // The 3 lines up with the branch in onActivityResult that reformats the returned GPA
            // to one decimal.
            OneTextEditorActivity.start(
                this, title, hint, original, 3, language, 20, 40
            )
        }

        setupField(mViewBinding.activityEducationExperienceRatingScore, TYPE_RATING) {
            val dialog = BottomListDialog(this)
            // As with degree, the Chinese RANK entry is stored whatever label is shown, e.g. "The
            // first 10%" stores "前10%".
            RANK.forEachIndexed { index, s ->
                val str = if (isChinese()) s else RANK_EN[index]
                dialog.addItem(str) { setRankResult(s, index) }
            }
            dialog.show()
        }

        setupField(mViewBinding.activityEducationExperienceMajorCourse, TYPE_MAJOR_COURSE) {
            val original = mViewBinding.activityEducationExperienceMajorCourse.content
            val major = mViewBinding.activityEducationExperienceMajor.content
            // The current major is passed along with the existing courses; the 2 lines up with the
            // requestCode 2 branch in onActivityResult that fills the course field.
            TextEditorWithRecommendActivity.start(
                this,
                original,
                2,
                major,
                language
            )

        }
    }

    /**
     * Three cases: in the resolve flow the entry at position fills the form and the resolve
     * buttons replace the bottom bar; in the plain flow with a valid position the entry fills the
     * form and the remove button shows; otherwise a blank entry is created and appended. Filling
     * reads date[0] and date[1], so a filled entry needs both dates in its list.
     */
    private fun fillData() {
        when {
            isResumeResolve() -> {
                mViewBinding.bottomLayout.visibility = View.GONE
                mViewBinding.resolveOperateLl.visibility = View.VISIBLE
                // 简历解析下，position是变值
                productBeans[position].let { education ->
                    mViewBinding.activityEducationExperienceSchool.content = education.school
                    mViewBinding.activityEducationExperienceMajor.content = education.major
                    mViewBinding.activityEducationExperienceDegree.content = education.degree

                    mViewBinding.activityEducationExperienceAdmissionTime.setText(education.date[0])
                    mViewBinding.activityEducationExperienceGraduationTime.setText(education.date[1])

                    setSaveButtonEnabled()

                    // A numeric GPA is shown with one decimal, e.g. "4" becomes "4.0"; text that
                    // is not a number is kept as is.
                    var gpa: String? = education.gpa
                    gpa?.toFloatOrNull()?.let {
                        gpa = DecimalFormat("0.0").format(it)
                    }
                    mViewBinding.activityEducationExperienceGpa.content = gpa

                    mViewBinding.activityEducationExperienceRatingScore.content = education.rank
                    mViewBinding.activityEducationExperienceMajorCourse.content = education.course
                    // product refers to the list element itself, so later edits in validateInput
                    // change productBeans directly.
                    product = education
                }
            }

            productBeans.isNotEmpty() && position != -1 -> {
                productBeans[position].let { education ->
                    mViewBinding.activityEducationExperienceSchool.content = education.school
                    mViewBinding.activityEducationExperienceMajor.content = education.major
                    mViewBinding.activityEducationExperienceDegree.content = education.degree

                    mViewBinding.activityEducationExperienceAdmissionTime.setText(education.date[0])
                    mViewBinding.activityEducationExperienceGraduationTime.setText(education.date[1])

                    setSaveButtonEnabled()

                    var gpa: String? = education.gpa
                    gpa?.toFloatOrNull()?.let {
                        gpa = DecimalFormat("0.0").format(it)
                    }
                    mViewBinding.activityEducationExperienceGpa.content = gpa

                    mViewBinding.activityEducationExperienceRatingScore.content = education.rank
                    mViewBinding.activityEducationExperienceMajorCourse.content = education.course
                    product = education
                    mViewBinding.activityEducationExperienceRemove.visibility = View.VISIBLE

                }
            }
            else -> {
                product = ResumeDetailResponse2.Info.Education()
                // Appending makes the new entry part of the list sent by the bottom save button.
                productBeans.add(product)
                mViewBinding.activityEducationExperienceRemove.visibility = View.GONE
            }
        }
    }

    /**
     * Deletion needs at least two entries in productBeans; it removes product (the first equal
     * element) and saves the remaining list with the deletion message.
     */
    private fun setupRemoveButton() {
        mViewBinding.activityEducationExperienceRemove.apply {
            setOnClickListener {
                TrackingSdk.track("jyjl", "OL_Resume", "sxs_1000326")
                TrackingSdk.track("jyjl", "OL_Resume", "sxs_1000327")
                ConfirmDialogBuilder(mActivity)
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("删除") { _, _ ->
                        TrackingSdk.track("jyjl", "OL_Resume", "sxs_1000328")
                        if (productBeans.size < 2) {
                            ToastUtils.showMessage(this@EducationExperienceActivity, "请至少保留一条内容")
                        } else {
                            productBeans.remove(product)
                            viewModel.resumeDetail(uuid, productBeans, "删除成功")
                        }
                    }
                    .setNegativeButton("取消") { _, _ ->
                        TrackingSdk.track("jyjl", "OL_Resume", "sxs_1000329")
                    }
                    .show()
            }
        }
    }

    /**
     * The picker opens at the field's current date, or, for an empty admission field, at September
     * 1 two years before the current year. The range runs from January 1, 1990 to now for
     * admission, and to day 1 of the current month 8 years ahead for graduation: in June of year
     * Y, graduation can go up to June 1 of Y+8.
     */
    private fun showDatePicker(tv: TextView, title: String, extValue: String) {
        val startValue = tv.text.toString().trim()
        val present = DateUtils.toCalendar(startValue)
        // 入学时间为空时，默认定位到两年前的9月1日
        if (startValue.isEmpty() && tv === mViewBinding.activityEducationExperienceAdmissionTime) {
            present.set(Calendar.getInstance().get(Calendar.YEAR) - 2, Calendar.SEPTEMBER, 1)
        }
        // 时间选择器取值开始时间
        val begin = Calendar.getInstance().apply { set(1990, 0, 1) }
        // 时间选择器取值结束时间，入学时间为系统当前时间，毕业时间为当前时间+8年
        val end = Calendar.getInstance().apply {
            if (tv === mViewBinding.activityEducationExperienceGraduationTime) {
                set(get(Calendar.YEAR) + 8, get(Calendar.MONTH), 1)
            }
        }

        val picker = DatePickerBuilder(this)
            .setListener(object : DatePickerListeners.OnDateSelectListener {
                override fun onDateSelected(date: Date, v: View) {
                    // isModify is set before the checks, so even a rejected choice counts as a
                    // change. A graduation date before the admission date, or an admission date
                    // not before the graduation date, is toasted and returns early, leaving the
                    // field's text unchanged.
                    isModify = true
                    // 校验一下入学时间与毕业时间
                    if (tv == mViewBinding.activityEducationExperienceGraduationTime &&
                        DateUtils.isBefore(date, mViewBinding.activityEducationExperienceAdmissionTime.text.toString().trim())
                    ) {
                        ToastUtils.showMessage(this@EducationExperienceActivity, "毕业时间需要晚于入学时间")
                        return
                    }
                    // 校验一下入学时间与毕业时间
                    if (tv == mViewBinding.activityEducationExperienceAdmissionTime &&
                        !DateUtils.isBefore(date, mViewBinding.activityEducationExperienceGraduationTime.text.toString().trim())
                    ) {
                        ToastUtils.showMessage(this@EducationExperienceActivity, "入学时间需要早于毕业时间")
                        return
                    }

                    // Only an accepted date reaches the field and refreshes the save button.
                    tv.text = DateUtils.formatDate(date)
                    setSaveButtonEnabled()
                }
            })
            .setTitle(title)
            .setDate(present)
            .setRange(begin, end)
            .build()
        picker.show()
    }

    /**
     * Stores the Chinese label passed in, marks the form changed and refreshes the save button.
     */
    private fun setDegreeResult(degree: String, index: Int) {
        mViewBinding.activityEducationExperienceDegree.content = degree
        isModify = true
        setSaveButtonEnabled()
    }

    private fun setRankResult(rank: String, index: Int) {
        mViewBinding.activityEducationExperienceRatingScore.content = rank
        isModify = true
        setSaveButtonEnabled()
    }

    /**
     * Enabled only when all five required fields (school, major, degree, admission, graduation)
     * are non-blank; GPA, rank and courses do not affect it.
     */
    private fun setSaveButtonEnabled() {
        val saveButton = mViewBinding.activityEducationExperienceSave
        val admissionTime = mViewBinding.activityEducationExperienceAdmissionTime.text
        val gradTime = mViewBinding.activityEducationExperienceGraduationTime.text

        val isEnabled = mViewBinding.activityEducationExperienceSchool.content.trim().isNotEmpty() &&
                mViewBinding.activityEducationExperienceMajor.content.trim().isNotEmpty() &&
                mViewBinding.activityEducationExperienceDegree.content.trim().isNotEmpty() &&
                admissionTime.toString().trim().isNotEmpty() &&
                gradTime.toString().trim().isNotEmpty()
        saveButton.setEnabled(isEnabled)
    }

    /**
     * In the resolve flow back opens the exit dialog; otherwise an unchanged form closes at once
     * and a changed one asks first.
     */
    override fun onBackPressed() {
        when {
            isResumeResolve() -> {
                ResolveExitDialog(this).show()
            }

            isModify -> {
                CommonAlertDialog.showLeaveDialog(this, "jyjl") { super.onBackPressed() }
            }

            else -> super.onBackPressed()
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; only an OK result updates the field, taking the "major" extra.
     */
    private val majorActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            mViewBinding.activityEducationExperienceMajor.content = it.data?.getStringExtra("major")
            isModify = true
            setSaveButtonEnabled()
        }
    }

    /**
     * Editor results are routed by requestCode: TYPE_SCHOOL, TYPE_MAJOR, 2 for major courses and 3
     * for GPA; a missing result extra sets the field to null. The save button is refreshed after
     * any OK result, even for an unhandled code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            val result = data?.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT")
            when (requestCode) {
                TYPE_SCHOOL -> {
                    mViewBinding.activityEducationExperienceSchool.content = result
                    isModify = true
                }

                TYPE_MAJOR -> {
                    mViewBinding.activityEducationExperienceMajor.content = result
                    isModify = true
                }

                2 -> {
                    mViewBinding.activityEducationExperienceMajorCourse.content = result
                    isModify = true
                }

                3 -> {
                    // A numeric GPA is shown with one decimal; anything else is kept as returned.
                    mViewBinding.activityEducationExperienceGpa.content = result?.toFloatOrNull()?.let {
                        DecimalFormat("0.0").format(it)
                    } ?: result
                    isModify = true
                }
            }
            setSaveButtonEnabled()
        }
    }

    companion object {
        /**
         * Launches the resolve flow: the parsed education list becomes productBeans, the current
         * step position selects the entry, and the step entity and full detail travel along with
         * the resolve flag.
         */
        fun start(
            context: Context,
            resumeDetail: ResumeDetailResponse2,
            stepEntity: ResolveStepEntity,
        ) {
            context.startActivity(
                Intent(context, EducationExperienceActivity::class.java).apply {
                    putParcelableArrayListExtra("key_data", ArrayList(resumeDetail.info.education))
                    putExtra("key_uuid", resumeDetail.uuid)
                    putExtra("key_position", stepEntity.position())
                    putExtra("key_language", resumeDetail.lan)

                    putExtra("key_resolve_step", stepEntity)
                    putExtra("key_resolve_data", resumeDetail)
                    putExtra("resume_is_resume_resolve", true)
                }
            )
        }

        /**
         * Launches the plain flow; pass -1 as position to add a new entry, or an index into
         * product to edit that entry.
         */
        fun startWithProduct(
            context: Context,
            uuid: String,
            product: List<ResumeDetailResponse2.Info.Education>,
            position: Int,
            language: String
        ) {
            context.startActivity(
                Intent(context, EducationExperienceActivity::class.java).apply {
                    putParcelableArrayListExtra("key_data", ArrayList(product))
                    putExtra("key_uuid", uuid)
                    putExtra("key_position", position)
                    putExtra("key_language", language)
                }
            )
        }

        /**
         * Besides naming field kinds, TYPE_SCHOOL and TYPE_MAJOR also serve as requestCodes in
         * onActivityResult.
         */
        private const val TYPE_SCHOOL = 0
        private const val TYPE_MAJOR = 1
        private const val TYPE_DEGREE = 2
        private const val TYPE_ADMISSION_TIME = 3
        private const val TYPE_GRADUATION_TIME = 4
        private const val TYPE_GPA = 5
        private const val TYPE_RATING = 6        // 排名
        private const val TYPE_MAJOR_COURSE = 7        // 主修课程

        /**
         * DEGREE and DEGREE_EN are matched by index, so both lists need the same order and length;
         * the same holds for RANK and RANK_EN.
         */
        @JvmStatic
        val DEGREE = arrayListOf("大专", "本科", "硕士", "博士", "其他")

        @JvmStatic
        val DEGREE_EN = arrayListOf(
            "Junior College",
            "Bachelor Degree",
            "Master Degree",
            "Doctorial Degree",
            "Others"
        )

        @JvmStatic
        val RANK = arrayListOf("前10%", "前30%", "中等", "中下")

        @JvmStatic
        val RANK_EN = arrayListOf("The first 10%", "The former 30%", "The middle", "The middle and lower")
    }
}
