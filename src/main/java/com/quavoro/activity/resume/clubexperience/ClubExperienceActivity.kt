/*
 * Lets the user create, edit or delete one club or organization experience entry of a resume, in
 * either a normal editing mode opened by start or a step-by-step resolve mode opened by
 * startForResolve. Intent extras are read lazily, and fillProductData then either binds the entry
 * at the given position or appends a new empty entry to the list, keeping that same object in
 * product. The name, position and description fields are edited in OneTextEditorActivity and come
 * back through onActivityResult under request codes 4 to 6, while the two dates come from a
 * picker. validateInput writes the fields back into product before the whole list goes to the view
 * model. In normal mode a save result shows a toast, sets RESULT_OK and finishes; in resolve mode
 * showStepDialog either relaunches this screen for the next entry or hands off to the personal
 * description step.
 */
package com.quavoro.activity.resume.clubexperience

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.quavoro.activity.databinding.ActivityClubExperienceBinding
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.activity.resume.personaldescription.PersonalDescriptionActivity
import com.quavoro.activity.resume.resolve.ResolveActivity
import com.quavoro.activity.resume.resolve.ResolveExitDialog
import com.quavoro.activity.resume.resolve.ResolveStepEntity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.base.view.TitleContentNextView
import com.quavoro.baselibrary.widget.timepicker.DatePickerBuilder
import com.quavoro.baselibrary.widget.timepicker.DatePickerListeners
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.DateUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.ResumeDetailResponse2
import com.quavoro.activity.resume.clubexperience.ExitConfirm
import java.util.Calendar
import java.util.Date

/**
 * 社团/组织经历
 */
class ClubExperienceActivity : ResolveActivity<ActivityClubExperienceBinding>() {
    companion object{

        /**
         * Copies the list into an ArrayList because putParcelableArrayListExtra only takes that
         * type. With a null requestCode the screen is started plainly; otherwise it is started for
         * a result, so the caller receives the RESULT_OK that is set after a save or delete.
         */
        fun start(context : Activity, uuid : String, product: List<ResumeDetailResponse2.Info.Prac>, position : Int, language : String ,showCase :Boolean , requestCode: Int? = null) {
            val data = ArrayList(product)
            val intent = Intent(context, ClubExperienceActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", data)
            intent.putExtra("key_uuid", uuid)
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            intent.putExtra("key_show_case",showCase)
            if (requestCode == null) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Uses stepEntity.index as the edited position, so resolve mode works on prac[index] of
         * the passed resume detail. It takes a plain Context and passes no request code, so no
         * result comes back from here, and the key_show_case extra is never set on this path.
         */
        fun startForResolve(
            context: Context,
            resumeDetailResponse2: ResumeDetailResponse2,
            stepEntity: ResolveStepEntity
        ) {
            val data = ArrayList(resumeDetailResponse2.info.prac)
            val intent = Intent(context, ClubExperienceActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", data)
            intent.putExtra("key_uuid", resumeDetailResponse2.uuid)
            intent.putExtra("key_position", stepEntity.index)
            intent.putExtra("key_language", resumeDetailResponse2.lan)
            intent.putExtra("key_resolve_step", stepEntity)
            intent.putExtra("key_resolve_data", resumeDetailResponse2)
            intent.putExtra("resume_is_resume_resolve", true)
            context.startActivity(intent)
        }

        /**
         * These values only choose title and hint text in setupNextField and setupDateField; they
         * are never stored on the entry.
         */
        private const val TYPE_NAME = 0
        private const val TYPE_START_DATE = 1
        private const val TYPE_END_DATE = 2
        private const val TYPE_POSITION = 3
        private const val TYPE_DESC = 4
    }

    private val viewModel : ClubExperienceViewModel by viewModels()

    /**
     * 从 Intent 中延迟读取的参数
     */
    private val productBeans  : ArrayList<ResumeDetailResponse2.Info.Prac> by lazy { intent.getParcelableArrayListExtra("key_data") ?: arrayListOf() }
    private val uuid          : String by lazy { intent.getStringExtra("key_uuid") ?: "chinese" }
    /**
     * A value of -1 means no existing entry was chosen, and fillProductData then creates a new
     * empty entry.
     */
    private val position      : Int    by lazy { intent.getIntExtra("key_position",-1) }
    /**
     * isChineseLanguage compares this against "chinese", and any other value gets English labels.
     */
    private val language      : String by lazy { intent.getStringExtra("key_language") ?: "chinese" }

    /**
     * Set to true by a date pick and by each editor result. In normal mode, while this is false,
     * validateInput closes an existing entry without saving, and back navigation skips the exit
     * confirmation.
     */
    private var isModified = false

    /**
     * 当前编辑的经历
     */
    private lateinit var product : ResumeDetailResponse2.Info.Prac

    /**
     * 初始化ui和输入框
     */
    override fun initView(savedInstanceState: Bundle?) {
        // When the base class's exit check returns false, the rest of the setup is skipped.
        if (!handleExitRequest()) return
        ActivityUtils.setStatusBarColor(this,Color.WHITE)
        isModified = false
        initUi()
        initTitleAreaNext()
        // product is lateinit and is only assigned here, so this call must come before any click
        // handler that reads product can run.
        fillProductData()

        initRemoveListener()
    }

    /**
     * 设置事件分发
     */
    override fun initListener() {
        ClickHelper.throttleClick(binding.btnJump){ jumpClick() }
        ClickHelper.throttleClick(binding.btnSave){ saveAndNextClick() }
        // Each nextStep value goes through onSaveSuccess into showStepDialog.
        viewModel.nextStep.observe(this) { onSaveSuccess(it) }
        // A null result is ignored. In resolve mode the saved entry is appended to a copy of
        // stepEntity's prac list, and that list's size is what the 10-entry limit checks in
        // showStepDialog and shouldSkipStep count.
        viewModel.saveResult.observe(this) { saveResult ->
            if (saveResult == null) return@observe
            if (isResumeResolve()) {
                val mPrac = stepEntity.resumeDetail.info.prac.toMutableList()
                mPrac.add(product)

                val mExperience = stepEntity.resumeDetail.info.copy(prac = mPrac)
                stepEntity.resumeDetail = stepEntity.resumeDetail.copy(info = mExperience)
                showStepDialog()
            }
            else {
                TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000403")
                // The text of saveResult is shown as the toast before the screen closes with
                // RESULT_OK.
                ToastUtils.showToast(this, saveResult)
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun jumpClick() {
        // Skips the current entry without saving, and the progress label is the step index over 3.
        viewModel.jumpToNext(stepEntity.title,"${stepEntity.index}/3")
    }

    /**
     * 解析模式下保存当前经历并进入下一步
     */
    private fun saveAndNextClick() {
        if (validateInput()) {
            // The current entry goes first in the list, followed by the entries already saved in
            // stepEntity's resume detail, and this list is what saveAndNext sends.
            val list = mutableListOf<ResumeDetailResponse2.Info.Prac>()
            list.add(product)
            list.addAll(stepEntity.resumeDetail.info.prac)
            viewModel.saveAndNext(stepEntity.title, "${stepEntity.index}/3", uuid, list, "保存成功")
        }
    }

    /**
     * 初始化title和Ui和其他操作
     */
    private fun initUi() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)
        if (isResumeResolve()) {
            // The running count adds the entries of earlier sections to this one; for example,
            // position 0 with 1 base, 2 education and 1 experience entries gives 5, shown as
            // "5/total".
            val count = position + 1 + requireResumeDetail().info.base.size + requireResumeDetail().info.education.size + requireResumeDetail().info.experience.size
            binding.titleBar.setTitleText("${count}/${stepEntity.total}")
        }
        // In Chinese resolve mode the title carries the 1-based entry number, so position 1 shows
        // "(2)".
        binding.titleBar.setTitle(
            if (isChineseLanguage()) {
                if (isResumeResolve()) {
                    "社团和组织经历(${position + 1})"
                } else {
                    "社团和组织经历"
                }
            }
            else {
                "Community Manager"
            }
        )
        ClickHelper.throttleClick(binding.titleBar.getLeftView()) { backClick() }
        // Resolve mode shows the skip and save-next buttons and hides the normal save bar, and
        // normal mode does the reverse.
        binding.resolveOperateLl.visibility = if (isResumeResolve()) View.VISIBLE else View.GONE
        binding.bottomLayout.visibility = if (isResumeResolve()) View.GONE else View.VISIBLE
        ClickHelper.throttleClick(binding.activityClubExperienceSave) { saveClick() }
    }

    /**
     * 初始化各输入项
     */
    private fun initTitleAreaNext() {
        setupNextField(binding.activityClubExperienceClubName, TYPE_NAME) {
            TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000394", extValue = "project")
            val title   = if (isChineseLanguage()) "社团/组织名称" else "Society name"
            val hint    = if (isChineseLanguage()) "请输入你的社团/组织名称" else "Please Enter"
            // Request code 4 is matched in onActivityResult to put the returned text into the name
            // field.
            OneTextEditorActivity.launch(this, title, hint, binding.activityClubExperienceClubName.content,
                requestCode = 4,
                language = language,
                maxEms = 60,
                maxLength = 120,
            )
        }
        // The date fields get only this shared section title, and each date field gets its own
        // hint in setupDateField.
        binding.dateTitle.text  = if (isChineseLanguage()) "时间" else "Date"
        setupDateField(binding.activityClubExperienceJoinTime, TYPE_START_DATE) {
            TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000394", extValue = "startDate")
            val title   = if (isChineseLanguage()) "选择开始时间" else "Start Date"
            showDatePicker(binding.activityClubExperienceJoinTime, title = title, "startDate")
        }

        setupDateField(binding.activityClubExperienceOutTime, TYPE_END_DATE) {
            TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000394", extValue = "endDate")
            val title   = if (isChineseLanguage()) "选择结束时间" else "End Date"
            showDatePicker(binding.activityClubExperienceOutTime, title = title, "endDate")
        }

        setupNextField(binding.activityClubExperiencePosition, TYPE_POSITION) {
            TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000394", extValue = "job")
            val title   = if (isChineseLanguage()) "担任职务" else "Position"
            val hint    = if (isChineseLanguage()) "请输入你担任的职务" else "Please Enter"
            // Request code 5 returns the text for the position field.
            OneTextEditorActivity.launch(this, title, hint, binding.activityClubExperiencePosition.content,
                requestCode = 5,
                language = language,
                maxEms = 30,
                maxLength = 60,
            )
        }

        setupNextField(binding.activityClubExperienceDesc, TYPE_DESC) {
            TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000394", extValue = "desc")
            val title   = if (isChineseLanguage()) "经历描述" else "Description"
            val template = "请描述一下这段社团/组织的经历，包括：\n1、主要负责的工作\n2、这些工作取得的成果【最好有数据支撑】"
            // The multi-line template is passed as the editor hint, and showCase comes from the
            // extra that only start sets, so it is false in resolve mode.
            OneTextEditorActivity.launch(this, title, template, binding.activityClubExperienceDesc.content,
                requestCode = 6,
                language = language,
                maxEms = 500,
                maxLength = 1000,
                showCase = intent.getBooleanExtra("key_show_case",false)
            )
        }
    }

    /**
     * 初始化 TitleContentNext 类型输入框
     */
    private fun setupNextField(
        view: TitleContentNextView,
        type: Int,
        action: () -> Unit
    ) {
        // Only the three listed types set text; any other type leaves both the title and the hint
        // empty.
        var title = ""
        var hint = ""
        when(type){
            TYPE_NAME -> {
                if (isChineseLanguage()) {
                    title = "社团/组织名称"
                    hint = "请输入"
                } else {
                    title = "Society name"
                    hint = "Please enter"
                }
            }
            TYPE_POSITION -> {
                if (isChineseLanguage()) {
                    title = "担任职务"
                    hint = "请选择"
                } else {
                    title = "Position"
                    hint = "Please enter"
                }
            }
            TYPE_DESC -> {
                if (isChineseLanguage()) {
                    title = "经历描述"
                    hint = "请填写"
                } else {
                    title = "Description"
                    hint = "Please enter"
                }
            }
        }
        view.setTitleAndHint(title, hint)
        // The passed action runs each time the field's next control is clicked.
        view.setOnNextClickFunction(action)
    }

    /**
     * 初始化 TextView 类型日期输入框
     */
    private fun setupDateField(
        view: TextView,
        type: Int,
        action: () -> Unit
    ) {
        // Unknown types get an empty hint.
        val hint = when (type) {
            TYPE_START_DATE -> if (isChineseLanguage()) "开始时间" else "Start"
            TYPE_END_DATE -> if (isChineseLanguage()) "结束时间" else "End"
            else -> ""
        }
        view.hint = hint
        // The click is throttled so that a quick double tap does not open two pickers.
        ClickHelper.throttleClick(view) {
            action()
        }
    }

    private fun isChineseLanguage(): Boolean = language == "chinese"

    /**
     * 填充产品数据
     */
    private fun fillProductData() {
        // Editing needs a non-empty list and a real position; the entry's date list must hold at
        // least two items, read as the start date and the end date.
        if (productBeans.isNotEmpty() && position != -1) {
            val productBean = productBeans[position]

            binding.activityClubExperienceClubName.content = productBean.project
            binding.activityClubExperienceJoinTime.text = productBean.date[0]
            binding.activityClubExperienceOutTime.text = productBean.date[1]
            binding.activityClubExperiencePosition.content = productBean.job
            binding.activityClubExperienceDesc.content = productBean.desc

            // product refers to the same object that is in productBeans, so the writes in
            // validateInput update the list element in place, and that list is what updateProducts
            // sends.
            product = productBean
            binding.activityClubExperienceRemove.visibility = View.VISIBLE
        } else {
            // 没有数据时新建一个空的 Prac 并加入列表
            product = ResumeDetailResponse2.Info.Prac()
            // The new entry is appended at the end of the list, so a save sends the old entries
            // together with the new one. The delete button is hidden because this entry has not
            // been stored yet.
            productBeans.add(product)
            binding.activityClubExperienceRemove.visibility = View.GONE
        }
    }

    /**
     * 初始化删除逻辑监听器。
     */
    private fun initRemoveListener() {
        binding.activityClubExperienceRemove.setOnClickListener { removeProduct() }
    }

    private fun removeProduct() {
        TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000327")
        TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000326")
        // Only the positive button deletes; the negative button just closes the dialog.
        ConfirmDialogBuilder(this)
            .setNegativeButton("取消", Color.parseColor("#606371")) { dialog, _ ->
                onCancelDelete(dialog)
            }
            .setPositiveButton("确定", Color.parseColor("#3F424F")) { dialog, _ ->
                deleteProduct(dialog)
            }
            .setMessage("删除后没有办法恢复哦，确定要删除吗？").show()
    }

    private fun onCancelDelete(dialog: DialogInterface) {
        TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000329")
        dialog.dismiss()
    }

    /**
     * 确认删除当前经历并提交
     */
    private fun deleteProduct(dialog: DialogInterface) {
        TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000328")
        // 处理删除
        productBeans.remove(product)
        viewModel.updateProducts(uuid,productBeans,"删除成功")
    }

    /**
     * 展示日期选择弹窗
     */
    private fun showDatePicker(view: TextView, title: String, dateType: String) {
        // The picker opens on the field's current date.
        val currentDate = view.text.toString().trim()
        val date = DateUtils.parseToCalendar(currentDate)

        // 设置默认时间为当前时间减两年1月1日
        if (currentDate.isEmpty() && view == binding.activityClubExperienceJoinTime) {
            val currentTime = Calendar.getInstance()
            date.set(currentTime.get(Calendar.YEAR) - 2, 0, 1)
        }

        // Picks are limited to dates from January 1, 1990 up to now, so future dates cannot be
        // chosen.
        val minDate: Calendar = Calendar.getInstance().apply {
            set(1990, 0, 1)
        }
        val maxDate: Calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerBuilder(this)
            .setListener(object : DatePickerListeners.DateSelectListener {
                override fun onDateSelected(date: Date, v: View) {
                    isModified = true
                    when(view){
                        binding.activityClubExperienceOutTime -> {
                            // An end date on or before the start date is refused with a toast, and
                            // the field keeps its old text.
                            if (DateUtils.isBeforeOrEqual(date, binding.activityClubExperienceJoinTime.text.toString().trim())) {
                                ToastUtils.showToast(this@ClubExperienceActivity, "结束时间需要晚于开始时间")
                                return
                            }
                        }
                        binding.activityClubExperienceJoinTime -> {
                            // A start date that is not on or before the current end date is
                            // refused in the same way.
                            if (!DateUtils.isBeforeOrEqual(date, binding.activityClubExperienceOutTime.text.toString().trim())) {
                                ToastUtils.showToast(this@ClubExperienceActivity, "开始时间需要早于结束时间")
                                return
                            }
                        }
                    }
                    view.text = DateUtils.formatDate(date)

                    // The save button is enabled again only once every required field has text.
                    updateSaveEnabled()
                }
            })
            .setTitle(title)
            .setDate(date)
            .setRange(minDate, maxDate)
            .build()
        datePickerDialog.show()
    }

    /**
     * 保存当前经历
     */
    private fun saveClick() {
        // The whole productBeans list is sent, and it already holds product with the values
        // written by validateInput.
        if (validateInput()) {
            TrackingSdk.track("stxmjl", "OL_Resume", "sxs_1000325")
            viewModel.updateProducts(uuid,productBeans,"保存成功")
        }
    }

    /**
     * 根据必填项更新保存按钮状态
     */
    private fun updateSaveEnabled() {
        // The club name, position and both dates are required; the description is optional.
        binding.activityClubExperienceSave.isEnabled = binding.activityClubExperienceClubName.content.trim().isNotEmpty()
                && binding.activityClubExperiencePosition.content.trim().isNotEmpty()
                && binding.activityClubExperienceJoinTime.text.toString().trim().isNotEmpty()
                && binding.activityClubExperienceOutTime.text.toString().trim().isNotEmpty()
    }

    /**
     * 顶部返回按钮
     */
    private fun backClick() { onBackPressed() }

    /**
     * 验证输入
     */
    private fun validateInput(): Boolean {
        // In normal mode, an existing entry with no changes closes the screen with no request, and
        // false stops the caller from saving.
        if (!isResumeResolve() && position != -1 && !isModified) {
            finish()
            return false
        }
        // The checks run in this order, so only the first missing field shows a toast.
        if (rejectIfEmpty(binding.activityClubExperienceClubName, "请输入社团/组织名称")) return false
        if (rejectIfEmpty(binding.activityClubExperienceJoinTime, "请选择开始时间")) return false
        if (rejectIfEmpty(binding.activityClubExperienceOutTime, "请选择结束时间")) return false
        if (rejectIfEmpty(binding.activityClubExperiencePosition, "请选择担任职务")) return false

        // The fields are copied into the shared product object only after every check has passed.
        product.project = binding.activityClubExperienceClubName.content
        product.job = binding.activityClubExperiencePosition.content
        product.desc = binding.activityClubExperienceDesc.content
        product.date = listOf(binding.activityClubExperienceJoinTime.text.toString().trim(),binding.activityClubExperienceOutTime.text.toString().trim())
       return true
    }

    /**
     * 验证是否为空
     */
    private fun rejectIfEmpty(view: View, msg: String): Boolean {
        // For views that match neither type, the text counts as blank, so the check rejects them.
        val text = when (view) {
            is TextView -> view.text.toString().trim()
            is TitleContentNextView -> view.content
            else -> ""
        }
        // Returns true to mean the field is blank and a toast was shown.
        return if (text.isBlank()) {
            ToastUtils.showToast(this@ClubExperienceActivity, msg)
            true
        } else false
    }

    /**
     * 保存结果返回
     */
    private fun onSaveSuccess(status: String?) {
        showStepDialog()
    }

    /**
     * Resolve mode always shows the exit dialog. Normal mode asks for confirmation only when
     * something was changed, and otherwise goes back at once.
     */
    override fun onBackPressed() {
        if (isResumeResolve()) {
            val resolveExitDialog = ResolveExitDialog(this)
            resolveExitDialog.show()
        }
        else {
            if (isModified) {
                ExitConfirm.show(this@ClubExperienceActivity, "stxmjl") {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * 处理编辑页返回的文本
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The returned text can be null when the data or the extra is missing, and it is
            // assigned to the field as it is.
            var result = data?.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT")
            when (requestCode) {
                4 ->{
                    binding.activityClubExperienceClubName.content = result
                    isModified = true
                }
                5 ->{
                    binding.activityClubExperiencePosition.content = result
                    isModified = true
                }
                6 ->{
                    binding.activityClubExperienceDesc.content = result
                    isModified = true
                }
            }
            // Runs for any OK result, whatever the request code.
            updateSaveEnabled()
        }
    }

    /**
     * Each read builds a new handler that opens the personal description step with the current
     * resume detail and stepEntity.
     */
    override val nextHandler: ResolveActivity.ResolveExitHandler?
        get() = ResolveActivity.ResolveExitHandler { PersonalDescriptionActivity.start(this@ClubExperienceActivity, requireResumeDetail(), stepEntity) }

    override fun showStepDialog() {
        super.showStepDialog()
        // After the base class behavior, stops here when shouldShowStepDialog returns true.
        if (shouldShowStepDialog()) return
        // Moves to the next entry when one remains and fewer than 9 entries are saved. For
        // example, position 0 with 3 entries and 2 saved increments the index and relaunches this
        // screen for entry 1.
        if (position + 1 < productBeans.size && stepEntity.resumeDetail.info.prac.size + 1 < 10) {
            stepEntity.index++
            val mPrac = productBeans
            val mExperience = requireResumeDetail().info.copy(prac = mPrac)
            val resumeDetail = requireResumeDetail().copy(info = mExperience)
            startForResolve(this, resumeDetail, stepEntity)
            finish()
        }
        else {
            // At the last entry or the limit, the index is reset to 0 before handing off to
            // nextHandler, so the next section starts counting from zero.
            stepEntity.index = 0
            val handler = nextHandler
            handler?.let {
                it.onExit(this)
            }
            finish()
        }
    }

    /**
     * 经历已满 10 段或已是最后一段时，自我描述为空则返回 true
     */
    override fun shouldShowStepDialog(): Boolean {
        // Uses stepEntity.index, which showStepDialog increments, while showStepDialog itself
        // tests position. It returns false while more entries remain and fewer than 9 are saved;
        // for example, with 9 saved, 9 + 1 < 10 fails, so the result depends only on whether the
        // description is empty.
        val mPrac = stepEntity.resumeDetail.info.prac
        if (mPrac.size + 1 < 10 && stepEntity.index + 1 < productBeans.size) {
            return false
        }
        // 检查自我描述是否为空
        return requireResumeDetail().info.description.isEmpty()
    }

    /**
     * 解析模式下没有可处理的经历、已满 10 段或已处理完时返回 true
     */
    override fun shouldSkipStep(): Boolean {
        // Outside resolve mode the step is never skipped. In resolve mode it is skipped when there
        // are no entries, when 10 are already saved, or when the index is past the last entry.
        if (!isResumeResolve()) return false
        return requireResumeDetail().info.prac.isEmpty()
                || stepEntity.resumeDetail.info.prac.size >= 10
                || stepEntity.index >= requireResumeDetail().info.prac.size
    }

    override fun inflateBinding() = ActivityClubExperienceBinding.inflate(layoutInflater)
}
