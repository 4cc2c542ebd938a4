/*
 * Edits one internship entry of a resume, either as a normal editor page or as one step of a
 * resume-resolve flow. The launcher functions pack the experience list, resume uuid, entry
 * position and language into the intent, and lazy fields read them back. bindExperience either
 * shows the entry at that position or appends a fresh one. Field taps open editor activities or
 * date pickers, whose results return to the views through onActivityResult. validateInput copies
 * the view contents into that same entry before the ViewModel saves. Save and skip results arrive
 * through LiveData and then either finish the page with a result or move the resolve flow on.
 */
package com.quavoro.activity.resume.practicalexperience

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.quavoro.activity.databinding.ActivityPracticalExperienceBinding
import com.quavoro.activity.resume.clubexperience.ClubExperienceActivity
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.activity.resume.resolve.ResolveActivity
import com.quavoro.activity.resume.resolve.ResolveExitDialog
import com.quavoro.activity.resume.resolve.ResolveStepEntity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.base.view.TitleContentNextView
import com.quavoro.baselibrary.widget.timepicker.DatePickerBuilder
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.DateUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper.click
import com.quavoro.model.http.response.ResumeDetailResponse2
import com.quavoro.model.http.response.ResumeDetailResponse2.Info.Experience
import com.quavoro.widget.EndDatePickerDialog
import exitconfirm.ExitConfirmDialog
import java.util.Calendar

class PracticalExperienceActivity :
    ResolveActivity<ActivityPracticalExperienceBinding>() {

    companion object Launcher {

        /**
         * Opens the page for normal editing; position -1 makes bindExperience create a new entry.
         * When requestCode is null the page is started without expecting a result, so the
         * RESULT_OK from finishWithToast reaches no caller.
         */
        fun start(
            context: Activity,
            uuid: String,
            product: MutableList<ResumeDetailResponse2.Info.Experience>,
            position: Int,
            language: String?,
            showCase: Boolean = false,
            requestCode: Int? = null
        ) {
            // putParcelableArrayListExtra needs an ArrayList, so the caller's MutableList is
            // copied into one.
            val data = ArrayList<ResumeDetailResponse2.Info.Experience>(product)
            val intent = Intent(context, PracticalExperienceActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", data)
            intent.putExtra("key_uuid", uuid)
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            intent.putExtra("key_show_case", showCase)
            if (requestCode != null) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * 从简历解析流程中启动实习经历页
         */
        fun startFromResolve(
            context: Context,
            resumeDetailResponse: ResumeDetailResponse2,
            stepEntity: ResolveStepEntity
        ) {
            // Each resolve page edits the entry at stepEntity.currentIndex. The whole parsed
            // resume and the step object travel in the intent so that the next page can be
            // launched from them.
            val data = ArrayList<ResumeDetailResponse2.Info.Experience>(
                resumeDetailResponse.info.experience,
            )
            val intent = Intent(context, PracticalExperienceActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", data)
            // With CLEAR_TOP, an instance of this activity already in the task has the activities
            // above it closed; showStepDialog relaunches this page for the next entry this way.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("key_uuid", resumeDetailResponse.uuid)
            intent.putExtra("key_position", stepEntity.currentIndex)
            intent.putExtra("key_language", resumeDetailResponse.lan)
            intent.putExtra("resume_is_resume_resolve", true)
            intent.putExtra("key_resolve_data", resumeDetailResponse)
            intent.putExtra("key_resolve_step", stepEntity)
            context.startActivity(intent)
        }
    }

    // ==================== 常量 ====================
    private val TYPE_COMPANY_NAME = 0
    /**
     * These type values only pick titles and hints in setupEditField and setupDateField; they are
     * separate from the request codes 7, 8, 9 and 16 used for editor results.
     */
    private val TYPE_INDUSTRY = 1
    private val TYPE_START_DATE = 2
    private val TYPE_END_DATE = 3
    private val TYPE_POSITION = 4
    private val TYPE_DESC = 5
    // ==================== ViewModel ====================
    private val viewModel by viewModels<PracticalExperienceViewModel>()

    // ==================== 页面参数 ====================
    private val productBeans by lazy {
        // Mutable list shared by the whole page: bindExperience may append to it, the delete
        // button removes from it, and saveExperiences always sends all of it.
        intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Experience>("key_data") ?: arrayListOf()
    }
    private val uuid by lazy { intent.getStringExtra("key_uuid")?:"" }
    /**
     * -1 marks a new entry; any other value must be a valid index into productBeans when the list
     * is not empty.
     */
    private val position by lazy { intent.getIntExtra("key_position", -1) }
    private val language by lazy {
        // isChinese matches only the exact string "chinese", so any other language value shows
        // English labels.
        intent.getStringExtra("key_language") ?: "chinese"
    }
    /**
     * Set only in bindExperience. The save, delete and result paths all depend on it, so
     * bindExperience must run in initView before any of them can be triggered.
     */
    private lateinit var product: Experience
    /**
     * Set by any picker or editor result. It decides whether back asks for confirmation and
     * whether a new, untouched entry simply closes on save.
     */
    private var isModify = false

    private fun initResumeResolveComponents() {
        // The resolve controls and the normal bottom bar are shown exclusively: exactly one of the
        // two is visible.
        binding.resolveOperateLl.isVisible = isResumeResolve()
        binding.bottomLayout.isVisible =  !isResumeResolve()
    }

    override fun setupBottomButtons() {
        // Skipping saves nothing. The skipResult observer then calls showStepDialog, which takes
        // the same advance logic as a save.
        binding.btnJump.click {
            // 跳过当前步骤
            viewModel.skipStep(
                stepEntity.resolveId,
                "${stepEntity.currentIndex}/2"
            )

        }

        binding.btnSave.click {
            // validateInput must pass first, because it is what writes the field values into
            // product.
            if (!validateInput()) return@click
            val data = arrayListOf<Experience>()
            // The edited entry is placed first, followed by the experiences already resolved in
            // earlier steps, and the whole list is sent together.
            data.add(product)
            data.addAll(stepEntity.resolvedResume.info.experience)
            viewModel.saveResolvedExperiences(
                stepEntity.resolveId,
                "${stepEntity.currentIndex}/2",
                uuid,data, "保存成功"
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When handleExitRequest reports false, setup stops here and no views are bound.
        if (!handleExitRequest()) return
        ActivityUtils.setStatusBarColor(this, -1)
        isModify = false

        // 设置标题栏
        setupTitleBar()

        // 设置输入框点击事件
        setupEditors()

        // 加载已有数据或添加新项
        bindExperience()

        // 设置删除按钮
        setupRemoveButton()

        initResumeResolveComponents()

        subscribeObservers()
    }

    /**
     * 订阅 ViewModel 的 LiveData
     */
    private fun subscribeObservers() {
        // Null values are ignored. Any other value is the toast text passed to saveExperiences or
        // saveResolvedExperiences.
        viewModel.saveResult.observe(this){ msg ->
            if(msg == null) return@observe
            onExperienceSaved(success = msg)
        }

        // The emitted value is not read; any emission moves the flow on.
        viewModel.skipResult.observe(this){
            showStepDialog()
        }
    }

    override val nextHandler: ResolveActivity.ResolveExitHandler?
        get() = object : ResolveActivity.ResolveExitHandler {
            override fun onExit(context: Context) {
               ClubExperienceActivity.startFromResolve(this@PracticalExperienceActivity
                   , requireResumeDetail(), stepEntity)
            }
        }

    /**
     * Returns false unless either one more resolved entry reaches 10 or this is the last parsed
     * entry. In that case it also returns false when the resolved prac list is under 10 and the
     * resume has prac entries; otherwise the result is whether the description is empty. Example:
     * with 3 parsed entries, index 2 and an empty prac list, the result is whether description is
     * empty.
     */
    override fun shouldShowStepDialog(): Boolean {
        // 经历已达上限或已是最后一条时才继续判断，否则返回false
        if(stepEntity.resolvedResume.info.experience.size + 1 >= 10
            || stepEntity.currentIndex + 1 >= productBeans.size) {
          if(stepEntity.resolvedResume.info.prac.size < 10 &&
                  requireResumeDetail().info.prac.isNotEmpty()) {
              return false
          }
          return  requireResumeDetail().info.description.isEmpty()
        } else {
            return false
        }
    }


    /**
     * Runs after both save and skip. A true result from shouldShowStepDialog stops here, after the
     * base dialog. Otherwise the flow either moves to the next entry or leaves the section.
     * Example: with 3 entries, index 0 and 1 resolved entry, 1 < 3 and 2 < 10, so index 1 opens.
     */
    override fun showStepDialog() {
        super.showStepDialog()
        if (shouldShowStepDialog()) return
        if(stepEntity.currentIndex + 1 < productBeans.size &&
            stepEntity.resolvedResume.info.experience.size + 1< 10 ) {
            // 进入下一个实习经历
            stepEntity.currentIndex = stepEntity.currentIndex + 1
            Launcher.startFromResolve(this@PracticalExperienceActivity,
            requireResumeDetail(), stepEntity)
            // The current instance finishes because the next entry is shown by a newly launched
            // copy of this page.
            finish()
        } else {
            // 进入课外经历
            stepEntity.currentIndex = 0
            nextHandler?.onExit(this@PracticalExperienceActivity)
            finish()
        }
    }

    /**
     * 是否需要拦截退出
     */
    override fun shouldInterceptExit(): Boolean {
        // Always false outside resolve mode. In resolve mode it is true when the resume has no
        // experiences or 10 have already been resolved.
        if(!isResumeResolve()) return false
         return requireResumeDetail().info.experience.isEmpty() ||
                 stepEntity.resolvedResume.info.experience.size >= 10
    }

    /**
     * 生成页面绑定
     */
    override fun inflateBinding(): ActivityPracticalExperienceBinding {
       return ActivityPracticalExperienceBinding.inflate(layoutInflater)
    }

    /**
     * 设置标题栏
     */
    private fun setupTitleBar() {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setLightMode(this)

        if(isResumeResolve()) {
            // The step counter adds the base and education step counts to this entry's 1-based
            // index. Example: index 0, one base item and two education items shows "4/" followed
            // by totalSteps.
            binding.tittleBar.setRightText(
                "${stepEntity.currentIndex + 1
                        + requireResumeDetail().info.base.size
                        + requireResumeDetail().info.education.size}/${stepEntity.totalSteps}"
            )
        }

        binding.tittleBar.setTitle(
            if (isChinese()) {
                // An entry number is shown only in resolve mode with more than one entry; for
                // example, index 1 shows "实习经历(2)".
                if (isResumeResolve() && productBeans.size > 1) "实习经历(${stepEntity.currentIndex + 1})"
                else "实习经历"
            }
            else "Work Experience"
        )

        binding.tittleBar.backButton.click { onBackPressed() }

        binding.activityPracticalExperienceSave.click {
            if(validateInput()) {
                TrackingSdk.trackClick("sxsjjl", "OL_Resume", "sxs_1000325")
                // product is the same object held in productBeans, so the field values written by
                // validateInput are part of the list that gets sent.
                viewModel.saveExperiences(uuid, productBeans, msg = "保存成功")
            }
        }

    }

    /**
     * 设置各字段编辑器
     */
    private fun setupEditors() {
        // 公司名称
        setupEditField(binding.activityPracticalExperienceCompanyName, TYPE_COMPANY_NAME) {
            // Request code 7 is matched in onActivityResult, and the current text is passed in for
            // editing. The same pattern uses 8 for industry, 9 for position and 16 for
            // description.
            OneTextEditorActivity.EditorLauncher.startForResult(
                this,
                if (isChinese()) "公司名称" else "Company",
                if (isChinese()) "请输入你的公司名称" else "Please Enter",
                binding.activityPracticalExperienceCompanyName.content,
                7,
                language,
                60,
                120
            )
        }

        // 公司行业
        setupEditField(binding.activityPracticalExperienceIndustryName, TYPE_INDUSTRY) {
            IndustryEditorActivity.startForResult(
                this,
                binding.activityPracticalExperienceIndustryName.content,
                8
            )
        }

        binding.dateTitle.text = if(isChinese()) "时间" else "Date"

        // 入职时间
        setupDateField(binding.activityPracticalExperienceJoinTime, TYPE_START_DATE) {
            showTimePicker(binding.activityPracticalExperienceJoinTime, if(isChinese()) "入职时间" else "Entry Date")
        }
        // 离职时间
        setupDateField(binding.activityPracticalExperienceOutTime, TYPE_END_DATE) {
            // The end date goes through EndDatePickerDialog, which receives the current start date
            // and an ordering message. The start date uses showTimePicker instead.
            showEndDatePicker(binding.activityPracticalExperienceOutTime,
                if(isChinese()) "离职时间" else "Departure Date",
                "endDate")
        }

        // 职位名称
        setupEditField(binding.activityPracticalExperiencePosition, TYPE_POSITION) {
            OneTextEditorActivity.EditorLauncher.startForResult(
                this,
                if (isChinese()) "职位名称" else "Position",
                if (isChinese()) "请输入你的职位名称" else "Please Enter",
                binding.activityPracticalExperiencePosition.content,
                9,
                language,
                60,
                120
            )
        }

        // 工作描述
        setupEditField(binding.activityPracticalExperienceDesc, TYPE_DESC) {
            // The key_show_case flag given to the launcher only controls whether the description
            // editor shows an example.
            OneTextEditorActivity.EditorLauncher.startForResult(
                this,
                if (isChinese()) "工作内容描述" else "Description",
                "请描述一下这段工作内容，包括：\n1、主要负责的工作\n2、这些工作取得的成果【最好有数据支撑】",
                binding.activityPracticalExperienceDesc.content,
                16,
                language,
                500,
                1000,
                isShowExample = intent.getBooleanExtra("key_show_case", false)
            )
            // The click is tracked after the editor has been launched.
            TrackingSdk.trackClick("sxsjjl", "OL_Resume", "sxs_1000404")
        }
    }

    /**
     * 绑定现有经历数据
     */
    private fun bindExperience() {
        // An existing entry is shown only when the list is non-empty and a position was given. It
        // reads date[0] and date[1], so the entry needs at least two date strings.
        if (productBeans.isNotEmpty() && position != -1) {
            product = productBeans[position]
            binding.activityPracticalExperienceCompanyName.content = product.company
            binding.activityPracticalExperienceIndustryName.content = product.industry
            binding.activityPracticalExperienceJoinTime.text = product.date[0]
            binding.activityPracticalExperienceOutTime.text = product.date[1]
            binding.activityPracticalExperiencePosition.content = product.post
            binding.activityPracticalExperienceDesc.content = product.desc
            binding.activityPracticalExperienceRemove.visibility = View.VISIBLE
        } else {
            product = Experience()
            // The new entry is appended so that a later saveExperiences includes it. The delete
            // button is hidden because nothing is stored yet.
            productBeans.add(product)
            binding.activityPracticalExperienceRemove.visibility = View.GONE
        }
    }

    /**
     * 判断是否中文
     */
    private fun isChinese(): Boolean = "chinese" == language

    /**
     * 设置编辑字段（可编辑字段，带 next 箭头）
     */
    private fun setupEditField(view: TitleContentNextView, type: Int, onNext: () -> Unit) {
        // The date types fall into else and get an empty title and hint here; setupDateField
        // handles them instead.
        val title = when (type) {
            TYPE_COMPANY_NAME -> if (isChinese()) "公司名称" else "Company"
            TYPE_INDUSTRY -> if (isChinese()) "公司行业" else "Industry"
            TYPE_POSITION -> if (isChinese()) "职位名称" else "Position"
            TYPE_DESC -> if (isChinese()) "工作内容" else "Description"
            else -> ""
        }
        val hint = when (type) {
            TYPE_COMPANY_NAME, TYPE_INDUSTRY, TYPE_POSITION, TYPE_DESC ->
                if (isChinese()) "请输入" else "Please enter"
            else -> ""
        }
        view.setTitleAndHint(title, hint)
        view.setOnNextClickFunction(onNext)
    }

    /**
     * 设置日期字段（纯 TextView，点击弹出选择器）
     */
    private fun setupDateField(view: TextView, type: Int, onClick: () -> Unit) {
        val hint = when (type) {
            TYPE_START_DATE -> if (isChinese()) "入职时间" else "Start"
            TYPE_END_DATE -> if (isChinese()) "离职时间" else "end"
            else -> ""
        }
        view.hint = hint
        view.click { onClick.invoke() }
    }

    /**
     * The callback only refreshes the save button; writing the chosen date is up to the dialog,
     * which is given the view.
     */
    private fun showEndDatePicker(view: TextView, title: String, pageName: String) {
        val picker = EndDatePickerDialog(
            this,
            view,
            1990,
            binding.activityPracticalExperienceJoinTime.text.toString().trim(),
            "离职时间需要晚于入职时间"
        ) { updateSaveButtonState() }
        picker.setSelectedDate(view.text.toString().trim())
        picker.setTitleText(title)
        picker.showPicker("sxsjjl", pageName)
        // The page counts as modified as soon as this picker opens, whether or not a date is
        // picked.
        isModify = true
    }


    /**
     * 显示日期选择器（入职/离职）
     */
    private fun showTimePicker(view: TextView, title: String) {
        // 获取已选日期
        val date = view.text.toString().trim()
        val dateForCalendar = DateUtils.parseToCalendar(date)

        // 如果是入职时间且未选择，默认显示两年前的1月1日
        if (date.isEmpty() && view == binding.activityPracticalExperienceJoinTime) {
            val now = Calendar.getInstance()
            dateForCalendar.set(now.get(Calendar.YEAR) - 2, 0, 1)
        }

        // 设置最小日期
        val mindate = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set(year, month, date), giving January 1, 1990 as
        // the earliest selectable day; the latest is now.
        mindate[1990, 0] = 1

        val builder = DatePickerBuilder(this)
            .setOnTimeSelectListener { selectedDate, _ ->
                // 选择后校验入职/离职时间的先后顺序
                isModify = true
                // The end date is rejected only when it is strictly earlier than the start date,
                // so equal dates are accepted.
                if (view == binding.activityPracticalExperienceOutTime
                    && DateUtils.isEarlierThan(
                        selectedDate,
                        binding.activityPracticalExperienceJoinTime.text.toString().trim()
                    )
                ) {
                    ToastUtils.show(this, "离职时间需要晚于入职时间")
                    return@setOnTimeSelectListener
                }
                // The start date must be strictly earlier than the end date, so picking a start
                // equal to the end date is rejected, unlike the end-date check above.
                if (view == binding.activityPracticalExperienceJoinTime
                    && !DateUtils.isEarlierThan(
                        selectedDate,
                        binding.activityPracticalExperienceOutTime.text.toString().trim()
                    )
                ) {
                    ToastUtils.show(this, "入职时间需要早于离职时间")
                    return@setOnTimeSelectListener
                }
                view.text = DateUtils.format(selectedDate)
                updateSaveButtonState()
            }
            .setDate(dateForCalendar)
            .setTitle(title)
            .setDateRange(mindate, Calendar.getInstance())

        val dialog = builder.build()
        dialog.show()
    }

    /**
     * 判断字段是否为空并提示
     * @return true 表示校验失败
     */
    private fun checkFieldEmpty(view: View,prompt: String): Boolean{
        // Views of any other type yield "" and therefore always fail. Whitespace-only text counts
        // as empty because of trim and isBlank.
        val content = if (view is TextView) view.text.toString().trim()
        else if (view is TitleContentNextView) view.content else ""
        if (content.isBlank()) {
            ToastUtils.show(this, prompt)
            return true
        }
        return false
    }


    /**
     * 校验用户输入
     */
    private fun validateInput(): Boolean {
        val binding = binding
        // On the normal page, a new entry that was never touched closes on save and returns false,
        // so nothing is sent.
        if (!isResumeResolve() && position == -1 && !isModify) {
            finish()
            return false
        }

        // Only company, both dates and position are required; industry and description may be
        // empty.
        if (checkFieldEmpty(binding.activityPracticalExperienceCompanyName,
                "请输入公司名称")) return false
        if (checkFieldEmpty(binding.activityPracticalExperienceJoinTime,
                "请选择入职时间")) return false
        if (checkFieldEmpty(binding.activityPracticalExperienceOutTime,
                "请选择离职时间")) return false
        if (checkFieldEmpty(binding.activityPracticalExperiencePosition,
                "请输入职位名称")) return false

        product.company = binding.activityPracticalExperienceCompanyName.content
        product.industry = binding.activityPracticalExperienceIndustryName.content
        product.post = binding.activityPracticalExperiencePosition.content
        product.desc = binding.activityPracticalExperienceDesc.content
        val startDate = binding.activityPracticalExperienceJoinTime.text.toString().trim()
        val endDate = binding.activityPracticalExperienceOutTime.text.toString().trim()
        // The dates are stored as a two-item list, start then end, which is the order
        // bindExperience reads back.
        product.date = listOf(startDate, endDate)
        return true
    }

    /**
     * 更新保存按钮状态（禁用/启用）
     */
    private fun updateSaveButtonState() {
        val saveButton = binding.activityPracticalExperienceSave
        // Requires the same four fields that validateInput checks. It runs only after picker and
        // editor results, so before any edit the button keeps its layout state.
        val enabled = binding.activityPracticalExperienceCompanyName.content.trim().isNotEmpty()
                && binding.activityPracticalExperiencePosition.content.trim().isNotEmpty()
                && binding.activityPracticalExperienceJoinTime.text.toString().trim().isNotEmpty()
                && binding.activityPracticalExperienceOutTime.text.toString().trim().isNotEmpty()
        saveButton.isEnabled = enabled
    }

    /**
     * 设置删除按钮
     */
    private fun setupRemoveButton() {
        binding.activityPracticalExperienceRemove.setOnClickListener {
            TrackingSdk.trackClick("sxsjjl", "OL_Resume", "sxs_1000326")
            TrackingSdk.trackClick("sxsjjl", "OL_Resume", "sxs_1000327")

            ConfirmDialogBuilder(layoutId)
                .setMessage("确定要删除吗？")
                .setPositiveButton("删除") { dialog, which ->
                    TrackingSdk.trackClick("sxsjjl", "OL_Resume", "sxs_1000328")
                    // The entry is removed before saving, and the remaining list is sent with the
                    // delete message as the toast text.
                    productBeans.remove(product)
                    viewModel.saveExperiences(
                        uuid,
                        productBeans, msg = "删除成功"
                    )
                }
                .setNegativeButton("取消") { dialog, which ->
                    TrackingSdk.trackClick("sxsjjl", "OL_Resume", "sxs_1000329")
                }
                .show()
        }
    }


    /**
     * 经历保存/删除成功后的处理
     */
    private fun onExperienceSaved(success: String) {
        // The resolved list is copied and extended, then stored back through data-class copies.
        // The count read by shouldShowStepDialog therefore grows by one for each save; a deleted
        // item is not added.
        if(isResumeResolve()) {
            val newExperience = stepEntity.resolvedResume.info.experience.toMutableList()
            // The check uses identity (===), so only this exact object counts. After a delete it
            // is gone from productBeans and is not added.
            if (productBeans.any { it === product }) newExperience.add(product)
            val newInfo = stepEntity.resolvedResume.info.copy(experience = newExperience)
            // The step object is updated in place, so the next showStepDialog and the next
            // launched page see the new count.
            stepEntity.resolvedResume = stepEntity.resolvedResume.copy(info = newInfo)
            // 继续显示下一步弹窗
            showStepDialog()
        } else
            finishWithToast(success)
    }

    /**
     * 结束页面并返回结果
     */
    private fun finishWithToast(msg: String) {
        TrackingSdk.trackClick("sxsjjl", "OL_Resume", "sxs_1000414")
        ToastUtils.show(this, msg)
        // RESULT_OK tells a caller that used a requestCode that the list changed.
        setResult(RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // When the extra is missing, the result is null and is still written into the matching
            // field.
            val result = data?.getStringExtra(
                "com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT"
            )
            // Unknown request codes change no field, but the save button state is still recomputed
            // below.
            when (requestCode) {
                7 -> {
                    binding.activityPracticalExperienceCompanyName.content = result
                    isModify = true
                }
                8 -> {
                    binding.activityPracticalExperienceIndustryName.content = result
                    isModify = true
                }
                9 -> {
                    binding.activityPracticalExperiencePosition.content = result
                    isModify = true
                }
                16 -> {
                    binding.activityPracticalExperienceDesc.content = result
                    isModify = true
                }
            }
            updateSaveButtonState()
        }
    }

    override fun onBackPressed() {
        // In resolve mode back always shows the resolve exit dialog. Otherwise a modified page
        // calls super.onBackPressed only after the exit confirmation.
        if(isResumeResolve()) ResolveExitDialog(this).show()
        else if (isModify) {
            ExitConfirmDialog.show(this, "sxsjjl") {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
