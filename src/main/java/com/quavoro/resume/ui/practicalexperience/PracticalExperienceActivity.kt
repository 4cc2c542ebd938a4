/*
 * Edits one practical (internship) experience entry of a resume, either as a plain edit from a
 * passed list or as one step of the resume-resolve flow. Intent extras are read lazily into the
 * entry list, index, uuid and language. initView binds the chosen entry, or a new blank one
 * appended to the list, into the form rows and hands clicks, results and LiveData updates to
 * PracticalExperienceClickActions, PracticalExperienceTask and PracticalExperienceResultHandler,
 * each selected by a numeric code. collectFormData validates the required rows and writes them
 * back into product, the entry those helpers share with this class. In the resolve flow,
 * showCheckDialog either reopens this screen for the next entry or moves on to
 * ClubExperienceActivity.
 */
package com.quavoro.resume.ui.practicalexperience

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivityPracticalExperienceBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.resolve.ResolveActivity
import com.quavoro.resume.ui.resolve.ResolveStepEntity
import com.quavoro.resume.utils.OneTextEditorActivityResult
import com.quavoro.resume.widget.TitleContentNextView

class PracticalExperienceActivity : ResolveActivity<ResumeActivityPracticalExperienceBinding>() {

    //region 懒加载委托
    val viewModel: PracticalExperienceVM by viewModels()
    /**
     * Falls back to an empty list when the extra is missing; it is mutable because initView
     * appends a blank entry when creating a new one.
     */
    val experienceList: ArrayList<ResumeDetailResponse2.Info.Experience> by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Experience>("key_data") ?: ArrayList()
    }
    /**
     * Empty string when the extra is missing.
     */
    val uuid: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_uuid") ?: "" }
    /**
     * Defaults to -1, which initView treats as creating a new entry rather than editing one.
     */
    val currentIndex: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("key_position", -1) }
    /**
     * Only the exact value "chinese" switches the labels to Chinese; see isChinese.
     */
    val language: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_language") ?: "" }
    //endregion

    //region 业务状态
    lateinit var product: ResumeDetailResponse2.Info.Experience
    /**
     * Reset to false every time initView runs.
     */
    var hasChanged = false
    //endregion

    //region 结果接收器
    val textEditorLauncher = registerForActivityResult(
        OneTextEditorActivityResult(),
    ) { PracticalExperienceResultHandler(this, 1).onActivityResult(it) }

    /**
     * Opens IndustryEditorActivity with the current industry under KEY_INDUSTRY and reads the
     * chosen value from KEY_RESULT.
     */
    val industryLauncher = registerForActivityResult(object :
        ActivityResultContract<String, String>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(
                this@PracticalExperienceActivity,
                IndustryEditorActivity::class.java
            ).putExtra("KEY_INDUSTRY", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            // Any result other than RESULT_OK turns into an empty string before the handler sees
            // it.
            return if (resultCode != Activity.RESULT_OK) ""
            else intent?.getStringExtra("KEY_RESULT").toString()
        }
    }) { PracticalExperienceResultHandler(this, 2).onActivityResult(it) }
    //endregion

    val hintPrefix: String by lazy(LazyThreadSafetyMode.NONE) {
        // The English prefix ends with a space so that a field name appended in collectFormData
        // reads as a phrase, for example "Please enter Company"; the Chinese prefix needs none.
        if (isChinese()) "请输入" else "Please enter "
    }
    val titleBarRightBinding: ResumeViewTitleBarRightBtnBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy, so the right-hand title bar view is only built when initView adds it for a new
        // entry.
        PracticalExperienceTask(this, 1).invoke() as ResumeViewTitleBarRightBtnBinding
    }

    //region ResolveActivity 模板方法重写
    override fun inflateBinding(): ResumeActivityPracticalExperienceBinding {
        return ResumeActivityPracticalExperienceBinding.inflate(layoutInflater)
    }

    override fun getOnNextAction(): ResolveActivity.OnNextAction {
        // The save/next action is handed to the result handler using code 0.
        return PracticalExperienceResultHandler(this, 0)
    }

    /**
     * Outside the resume-resolve flow nothing is saved here. Inside it, saving is needed when the
     * parsed resume has no experience, or when the online resume already holds at least 10
     * experiences.
     */
    override fun needsSave(): Boolean {
        if (isResumeResolve.not()) return false
        return resumeData.info.experience.isEmpty() ||
                step.onlineResume.info.experience.size >= 10
    }

    /**
     * Returns false while more parsed entries remain and the online resume would still hold fewer
     * than 10 experiences, for example 3 online, moduleStep 0 and 2 entries gives 4 < 10 and 1 <
     * 2. It also returns false when the online resume has fewer than 10 prac items and the parsed
     * resume has some. Otherwise it is true only when the parsed description is empty.
     */
    override fun canShowCheckDialog(): Boolean {
        if (step.onlineResume.info.experience.size + 1 < 10 &&
            step.moduleStep + 1 < experienceList.size
        ) return false
        if (step.onlineResume.info.prac.size < 10 && resumeData.info.prac.isNotEmpty()
        ) return false
        return resumeData.info.description.isEmpty()
    }

    /**
     * 跳转到下一条实习经历，或进入社团经历
     */
    override fun showCheckDialog() {
        super.showCheckDialog()
        // When canShowCheckDialog holds, the screen stays open and the user does not advance.
        if (canShowCheckDialog()) return
        // With moduleStep 0, 3 parsed entries and 5 online experiences, 1 < 3 and 6 < 10 hold, so
        // moduleStep becomes 1 and this screen reopens for the next entry. Otherwise moduleStep is
        // reset to 0 so the club module starts at its first entry.
        if (step.moduleStep + 1 < experienceList.size &&
            step.onlineResume.info.experience.size + 1 < 10
        ) {
            step.moduleStep++
            start(this@PracticalExperienceActivity, resumeData, step)
            // Finishing keeps only the newly started screen for the flow in the back stack.
            finish()
        } else {
            step.moduleStep = 0
            ClubExperienceActivity.start(this@PracticalExperienceActivity, resumeData, step)
            finish()
        }
    }
    //endregion

    //region 返回键监听
    override fun initListener() {
        // Back presses go through the same action class with code 9.
        onBackPressedDispatcher.addCallback(onBackPressed = PracticalExperienceClickActions(this, 9))
    }
    //endregion

    //region 初始化视图（将经历列表数据绑定到UI字段）
    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached, so the padding is applied after a
        // post; the second null check covers a view that is still not attached.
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
        // Keeps the top and bottom padding in step with later inset changes. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            windowInsets
        }
        hasChanged = false
        if (isResumeResolve) {
            // Position of this entry across the whole parse: with 1 base item, 2 education entries
            // and moduleStep 0, this gives 1 + 0 + 1 + 2 = 4, shown as "保存(4/totalStep)".
            val parseIdx = resumeData.info.base.size + step.moduleStep + 1 +
                    resumeData.info.education.size
            viewBinding.onlineResumeButtons.primaryButton.text =
                "保存(${parseIdx}/${step.totalStep})"
            viewBinding.onlineResumeButtons.shapeText.text = "跳过此条"
        } else {
            viewBinding.onlineResumeButtons.primaryButton.text = "保存"
            viewBinding.onlineResumeButtons.shapeText.text = "删除"
        }

        viewBinding.titleBar.title = if (isChinese()) "实习经历" else "Work Experience"
        val backButton = viewBinding.titleBar.addBackButton()
        if (isResumeResolve) {
            // In the resolve flow the back button shows a close icon instead.
            backButton.setImageResource(com.quavoro.resume.R.drawable.resume_ic_close)
        }
        backButton.onClick(PracticalExperienceClickActions(this, 4))

        //==================Company==================
        bindTitleField(viewBinding.itemOne, 0, PracticalExperienceTask(this, 2))

        //==================Industry==================
        bindTitleField(viewBinding.itemThree, 1, PracticalExperienceTask(this, 3))

        //==================Time==================
        viewBinding.textOne.text = if (isChinese()) "时间" else "Date"
        // Codes 2 and 3 must match the branches in bindHintField, which pick the start and end
        // hints.
        bindHintField(viewBinding.textTwo, 2, PracticalExperienceTask(this, 4))

        //==================End==================
        bindHintField(viewBinding.textThree, 3, PracticalExperienceTask(this, 5))

        //==================Post==================
        bindTitleField(viewBinding.itemFour, 4, PracticalExperienceTask(this, 6))

        //==================Description==================
        bindTitleField(viewBinding.itemTwo, 5, PracticalExperienceTask(this, 7))

        //==================Initialize UI==================
        viewBinding.apply {
            // Edits an existing entry only when the list is non-empty and an index was passed. The
            // index must then be within the list, and the entry's date must hold at least two
            // values, or the lookups below throw.
            if (experienceList.isNotEmpty() && currentIndex != -1) {
                val item = experienceList[currentIndex]
                this.itemOne.content = item.company
                this.itemThree.content = item.industry
                this.textTwo.text = item.date[0]
                this.textThree.text = item.date[1]
                this.itemFour.content = item.post
                this.itemTwo.content = item.desc
                // product is the same object as the list element, so collectFormData updates that
                // entry in place.
                product = item
                viewBinding.onlineResumeButtons.shapeText.visibility = View.VISIBLE
            } else {
                // A new blank entry is appended so that product also lives in the list. The
                // secondary buttons are hidden, and the title bar gets the extra right-hand view
                // instead.
                product = ResumeDetailResponse2.Info.Experience()
                experienceList.add(product)
                viewBinding.onlineResumeButtons.secondaryLayout.visibility = View.GONE
                titleBar.addRightText(titleBarRightBinding.rootLayout, null)
            }
            viewBinding.onlineResumeButtons.shapeText.onClick(
                PracticalExperienceClickActions(
                    this@PracticalExperienceActivity, 0
                )
            )
            viewBinding.onlineResumeButtons.primaryButton.onClick(
                PracticalExperienceClickActions(
                    this@PracticalExperienceActivity, 1
                )
            )
            // Both observers are tied to this activity's lifecycle and dispatch to the action
            // class with codes 2 and 8.
            viewModel.saveResultLiveData.observe(
                this@PracticalExperienceActivity,
                PracticalExperienceClickActions(this@PracticalExperienceActivity, 2)
            )
            viewModel.toastMessageLiveData.observe(
                this@PracticalExperienceActivity,
                PracticalExperienceClickActions(this@PracticalExperienceActivity, 8)
            )
        }
    }
    //endregion

    //region 辅助方法

    /**
     * 校验必填项，并把表单内容写回当前经历
     *
     * @return 校验通过返回 true
     */
    fun collectFormData(): Boolean {
        // Checks company, start, end and post in that order and stops at the first empty one,
        // which shows a toast. Industry and description are optional. Nothing is written to
        // product unless all four checks pass.
        val companyView = viewBinding.itemOne
        if (checkFieldEmpty(companyView, hintPrefix + companyView.title)) {
            return false
        }
        val startView = viewBinding.textTwo
        if (checkFieldEmpty(startView, hintPrefix + startView.hint)) {
            return false
        }
        val endView = viewBinding.textThree
        if (checkFieldEmpty(endView, hintPrefix + endView.hint)) {
            return false
        }
        val postView = viewBinding.itemFour
        if (checkFieldEmpty(postView, hintPrefix + postView.title)) {
            return false
        }
        val experience = product
        experience.company = companyView.content
        experience.industry = viewBinding.itemThree.content
        experience.post = postView.content
        experience.desc = viewBinding.itemTwo.content
        // Stored as a two-element list, start then end, which matches the date[0] and date[1]
        // reads in initView.
        experience.date = listOf(startView.text.toString().trim(), endView.text.toString().trim())
        return true
    }

    fun bindHintField(textView: TextView, type: Int, callback: Function0<*>) {
        // Type 2 gets the start hint and type 3 the end hint. Any other type gets an empty hint.
        textView.hint =
            if (type == 2) (if (isChinese()) "入职时间" else "Start")
            else if (type == 3) (if (isChinese()) "离职时间" else "end") else ""
        textView.onClick { callback() }
    }

    fun isChinese(): Boolean {
        // The comparison is exact and case-sensitive. Any other value, including the empty
        // default, selects English.
        return language == "chinese"
    }

    fun bindTitleField(settingItem: TitleContentNextView, type: Int, callback: Function0<*>) {
        val title: String
        val hint: String
        // Only codes 0, 1, 4 and 5 have labels; any other code leaves the title and hint blank.
        // The required rows (0, 4) get a plain hint, while the optional rows (1, 5) are marked as
        // optional.
        when (type) {
            0 -> {
                title = if (isChinese()) "公司名称" else "Company"
                hint = if (isChinese()) "请输入" else "Please enter"
            }
            1 -> {
                title = if (isChinese()) "公司行业" else "Industry"
                hint = if (isChinese()) "请输入（选填）" else "Please enter (Option)"
            }
            4 -> {
                title = if (isChinese()) "职位名称" else "Position"
                hint = if (isChinese()) "请输入" else "Please enter"
            }
            5 -> {
                title = if (isChinese()) "工作内容" else "Description"
                hint = if (isChinese()) "请输入（选填）" else "Please enter (Option)"
            }
            else -> {
                title = ""
                hint = ""
            }
        }
        settingItem.setTitleAndHint(title, hint)
        settingItem.onClick { callback() }
    }

    /**
     * 检查文本字段是否为空（处理TextView和TitleContentNextView两种类型）
     */
    fun checkFieldEmpty(view: View, fieldName: String): Boolean {
        // A TextView is trimmed before the check. Any view of another type counts as empty, so it
        // always triggers the toast.
        val value = when (view) {
            is TextView -> view.text.toString().trim()
            is TitleContentNextView -> view.content
            else -> ""
        }
        // Returns true when the field is empty, which collectFormData uses to stop validation.
        if (value.isBlank()) {
            showToast(fieldName)
            return true
        }
        return false
    }

    companion object {

        /**
         * 某条已填写，继续编辑
         *
         * @param context 上下文
         * @param uuid 简历UUID
         * @param product 实习经历列表
         * @param position 当前处理项
         */
        fun startForEdit(
            context: Context,
            uuid: String,
            product: List<ResumeDetailResponse2.Info.Experience>,
            position: Int,
            language: String?,
            showPreviewCase: Boolean
        ) {
            // The entries are copied into an ArrayList because putParcelableArrayListExtra only
            // accepts ArrayList.
            val list = ArrayList<ResumeDetailResponse2.Info.Experience>(product.size)
            list.addAll(product)
            val intent = Intent(context, PracticalExperienceActivity::class.java).apply {
                putParcelableArrayListExtra("key_data", list)
                putExtra("key_uuid", uuid)
                putExtra("key_position", position)
                putExtra("key_language", language)
                putExtra("key_show_case", showPreviewCase)
            }
            context.startActivity(intent)
        }

        /**
         * 简历解析流程中打开实习经历
         *
         * @param context 上下文
         * @param resumeDetailResponse 解析出的简历
         * @param stepEntity 当前解析步骤
         */
        fun start(context: Context, resumeDetailResponse: ResumeDetailResponse2, stepEntity: ResolveStepEntity) {
            val experiences = resumeDetailResponse.info.experience
            val list = ArrayList<ResumeDetailResponse2.Info.Experience>(experiences.size)
            list.addAll(experiences)
            val intent = Intent(context, PracticalExperienceActivity::class.java).apply {
                putParcelableArrayListExtra("key_data", list)
                // If this activity is already in the task, CLEAR_TOP clears the activities above
                // it instead of stacking another copy on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("key_uuid", resumeDetailResponse.uuid)
                putExtra("key_position", stepEntity.moduleStep)
                putExtra("key_language", resumeDetailResponse.lan)
                putExtra("resume_is_resume_resolve", true)
                // The full parsed resume and the step travel with the intent, so the next screen
                // can carry on with the same step counters.
                putExtra("key_resolve_data", resumeDetailResponse)
                putExtra("key_resolve_step", stepEntity)
            }
            context.startActivity(intent)
        }
    }
    //endregion
}
