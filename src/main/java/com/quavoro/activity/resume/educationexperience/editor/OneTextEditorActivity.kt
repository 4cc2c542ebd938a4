/*
 * Runs a single-field text editor for resume entries. The caller launches it through start with a
 * request code, and that code decides the input type, the length limit, suggestion searches, the
 * example panel, tracking labels and how the text is returned. initContentView must run before
 * initViews, which trims the incoming text, attaches the text watcher and, on the four description
 * pages, asks the presenter for a default example. The watcher drives the confirm button, the
 * counter, the clear button and presenter searches, and the presenter answers through
 * onAssociateResults, onDefaultCaseLoaded, onNextCaseLoaded and onSaveSuccess. Most pages finish
 * with RESULT_OK and the text under KEY_RESULT, while the personal-description page saves through
 * the presenter and finishes without a result.
 */
package com.quavoro.activity.resume.educationexperience.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityOneTextEidtorBinding
import com.quavoro.base.MvpActivity
import com.quavoro.base.extension.runDelayed
import com.quavoro.baselibrary.extension.initStatusBar
import com.quavoro.baselibrary.extension.initWindowStyle
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.KeyboardUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper.throttleClick
import com.quavoro.model.http.response.ResumeDefaultCaseModel
import com.quavoro.model.http.response.ResumeNextCaseModel
import com.quavoro.activity.resume.educationexperience.editor.adapter.AssociateAdapter

import dagger.hilt.android.AndroidEntryPoint

import popup.XPopupUtil

/**
 * 单行文字编辑的Activity
 */
@AndroidEntryPoint // 哪里有 @AndroidEntryPoint，哪里就可以进行注入
class OneTextEditorActivity : MvpActivity<OneTextEditorPresenter>(),
    OneTextEditorContract.EditorView, AssociateAdapter.OnItemSelectedListener {

    /**
     * Assigned in initContentView; the view methods below all read it, so no view work may run
     * before that call.
     */
    private lateinit var viewBinding: ActivityOneTextEidtorBinding

    /**
     * Created in setupAssociateList; onAssociateResults reaches it through a safe call, so items
     * arriving while it is null are dropped.
     */
    private var associateAdapter: AssociateAdapter? = null

    /**
     * Read lazily from the launching intent and may be null; setTitleText accepts null.
     */
    private val title by lazy {
        intent.getStringExtra(KEY_TITLE)
    }

    /**
     * Starting text; an absent extra becomes an empty string, which leaves the confirm button
     * disabled in initViews.
     */
    private val contentEdited by lazy {
        intent.getStringExtra(KEY_RESULT) ?: ""
    }

    private val hint by lazy {
        intent.getStringExtra(KEY_HINT) ?: ""
    }

    /**
     * Limit used when the language is chinese; -1 when the extra is missing.
     */
    private val maxContentLength by lazy {
        intent.getIntExtra(KEY_MAX_CONTENT_LENGTH, -1)
    }
    /**
     * Limit used for every other language value; -1 when absent.
     */
    private val maxContentLengthEn by lazy {
        intent.getIntExtra(KEY_MAX_CONTENT_LENGTH_EN, -1)
    }

    /**
     * Exact match against the raw extra; a missing or differently spelled language makes this
     * false, so the English limit and the Save label apply.
     */
    private val isChinese: Boolean
        get() = language == "chinese"

    private val language by lazy {
        intent.getStringExtra("key_language")
    }

    /**
     * The same number the caller passed to startActivityForResult; it selects page behaviour
     * throughout this class.
     */
    private val requestCode by lazy {
        intent.getIntExtra(KEY_REQUEST_CODE, -1)
    }

    /**
     * Sent only to presenter.saveContent on the personal-description page; a null uuid from the
     * caller becomes an empty string here.
     */
    private val uuid by lazy {
        intent.getStringExtra(KEY_UUID) ?: ""
    }

    // 影响是否显示示例布局
    private val showCase by lazy {
        // Checked only in onDefaultCaseLoaded.
        intent.getBooleanExtra(KEY_SHOW_CASE, false)
    }

    /**
     * Type sent with every example request: club description 6 gives 2, personal description 23
     * gives 3, academic description 19 gives 4, and anything else, including practical description
     * 16, gives 1.
     */
    private val analyticsType: Int
        get() = when (requestCode) {
            KEY_REQUEST_CODE_CLUB_EXPERIENCE_DESC -> 2
            KEY_REQUEST_CODE_ACADEMIC_EXPERIENCE_DESC -> 4
            KEY_REQUEST_CODE_PERSONAL_DESC -> 3
            else -> 1
        }

    /**
     * Recomputed on each read. For example, a chinese request with limits 50 and 200 yields 50,
     * and any other language yields 200. It feeds the input filter, the counter, truncation and
     * the clear-button rule.
     */
    private val maxLength: Int
        get() = if (isChinese) {
            maxContentLength
        } else {
            maxContentLengthEn
        }

    /**
     * Industry and job shown in the example panel; set from the default case, changed by the two
     * select dialogs, and passed to every next-case request.
     */
    private var currentIndustry: String = ""   // 当前行业
    private var currentJob: String = "" // 当前岗位
    /**
     * Page to request when the next-example button is tapped; 0 hides that button.
     */
    private var nextCasePage: Int = 0

    /**
     * Becomes true on the first text change after the watcher is attached. The initial setText
     * runs before attaching, so opening the page does not count. Only the personal-description
     * back press reads it.
     */
    private var hasChanged: Boolean = false

    companion object {

        /**
         * Intent extra keys shared by start, the lazy properties and finishWithResult; KEY_RESULT
         * carries the text both in and out.
         */
        const val KEY_TITLE =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_TITLE"
        const val KEY_HINT =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_HINT"
        const val KEY_MAX_CONTENT_LENGTH_EN =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_MAX_CONTENT_LENGTH_EN"
        const val KEY_REQUEST_CODE =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_REQUEST_CODE"
        const val KEY_UUID =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_UUID"
        const val KEY_SHOW_CASE =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_SHOW_CASE"
        const val KEY_RESULT =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT"
        const val KEY_MAX_CONTENT_LENGTH =
            "com.quavoro.activity.resume.educationexperience.editor.KEY_MAX_CONTENT_LENGTH"

        /**
         * Request codes are not contiguous: 10 to 15 have no constant here, and the skill-name
         * page uses 337.
         */
        const val KEY_REQUEST_CODE_SCHOOL = 0  // 学校页
        const val KEY_REQUEST_CODE_MAJOR = 1   // 专业页
        const val KEY_REQUEST_CODE_COURSE = 2  // 课程页
        const val KEY_REQUEST_CODE_GPA = 3     //GPA页

        const val KEY_REQUEST_CODE_CLUB_NAME = 4 // 校园经历项目页
        const val KEY_REQUEST_CODE_CLUB_POSITION = 5 // 校园经历岗位页
        const val KEY_REQUEST_CODE_CLUB_EXPERIENCE_DESC = 6 // 校园经历描述页

        const val KEY_REQUEST_CODE_PRACTICAL_COMPANY_NAME = 7 // 实习经历 公司名称页
        const val KEY_REQUEST_CODE_PRACTICAL_INDUSTRY_NAME = 8 // 实习经历 公司行业页
        const val KEY_REQUEST_CODE_PRACTICAL_POSITION = 9 // 实习经历 岗位页
        const val KEY_REQUEST_CODE_PRACTICAL_DESC = 16 // 实习经历 工作内容页

        const val KEY_REQUEST_CODE_ACADEMIC_NAME = 17 // 学术经历 项目名称页
        const val KEY_REQUEST_CODE_ACADEMIC_POSITION = 18 // 学术经历 职务贡献页
        const val KEY_REQUEST_CODE_ACADEMIC_EXPERIENCE_DESC = 19 // 学术经历 经历描述页

        const val KEY_REQUEST_CODE_AWARDS_NAME = 20 // 获奖经历 页
        const val KEY_REQUEST_CODE_SCORE = 21//技能页（输入标准化分数的页面）
        const val KEY_REQUEST_CODE_HOBBY = 22//兴趣页面（自定义兴趣）
        const val KEY_REQUEST_CODE_PERSONAL_DESC = 23 // 自我描述 页
        const val KEY_REQUEST_CODE_SKILL_OR_LANGUAGE = 337//技能页（输入标准化分数名称的页面）

        /**
         * 启动 OneTextEditorActivity 的便捷方法
         * @param requester 发起Activity
         * @param title 标题
         * @param hint 输入提示
         * @param content 编辑内容
         * @param requestCode 请求码
         * @param language 语言类型
         * @param maxContentLength 最大字符限制（中文环境下）
         * @param maxContentLengthEn 最大字符限制（英文环境下）
         */
        @JvmStatic
        fun start(
            requester: Activity,
            title: String,
            hint: String,
            content: String,
            requestCode: Int,
            language: String,
            maxContentLength: Int,
            maxContentLengthEn: Int,
            uuid: String? = null,
            showCase: Boolean = false
        ) {
            // Every argument travels as an extra; language uses a literal key that the language
            // property reads back.
            val intent = Intent(requester, OneTextEditorActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_HINT, hint)
                putExtra(KEY_RESULT, content)
                putExtra("key_language", language)
                putExtra(KEY_REQUEST_CODE, requestCode)
                putExtra(KEY_MAX_CONTENT_LENGTH, maxContentLength)
                putExtra(KEY_MAX_CONTENT_LENGTH_EN, maxContentLengthEn)
                putExtra(KEY_UUID, uuid)
                putExtra(KEY_SHOW_CASE, showCase)
            }
            // The request code is both an extra and the result target, so the caller's
            // onActivityResult receives this code along with the text under KEY_RESULT.
            requester.startActivityForResult(intent, requestCode)
            // Called right after the launch so the slide-up enter animation applies to this
            // transition.
            requester.overridePendingTransition(
                R.anim.anim_activity_up,
                R.anim.anim_activity_stay
            )
        }
    }

    override fun initContentView() {
        viewBinding = ActivityOneTextEidtorBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initViews() {
        initWindowStyle()
        initStatusBar()
        setupCloseButton()
        setupConfirmButton()
        // The label follows isChinese, not the device locale.
        viewBinding.activityOneTxtEditorConfirm.text = if (isChinese) "确定" else "Save"
        viewBinding.activityOneTxtEditorConfirm
            .setTextColor(
                ContextCompat.getColorStateList(
                    this, R.color.text_title_bar_more_enabled
                )
            )
        // Starts disabled with the state-list colour; setConfirmEnabled later replaces that with a
        // plain colour once there is text.
        viewBinding.activityOneTxtEditorConfirm.isEnabled = false

        // The incoming text is cut to maxLength before the counter, the editor and the clear
        // button see it, e.g. 60 characters with a limit of 50 show as 50/50.
        val content = limitContent(contentEdited)
        updateRemainNum(
            if (content.isEmpty()) 0 else content.length
        )
        // Sets the text before attaching the watcher, so opening the page neither marks a change
        // nor fires a search.
        setupEditText(hint, content, maxLength)

        setupAssociateList()
        // The clear button's first state comes from the already-truncated text.
        setupClearButton(content)
        setTitleText(title)

        setPageName2()

        // The four description pages swap the counter for the example panel; only practical
        // description also shows the industry and job pickers.
        if (requestCode == KEY_REQUEST_CODE_CLUB_EXPERIENCE_DESC || requestCode == KEY_REQUEST_CODE_PRACTICAL_DESC ||
            requestCode == KEY_REQUEST_CODE_ACADEMIC_EXPERIENCE_DESC || requestCode == KEY_REQUEST_CODE_PERSONAL_DESC) {
            viewBinding.activityOneTxtEditorRemainNum.visibility = View.GONE
            viewBinding.activityOneTxtEditorContentDivider.visibility = View.INVISIBLE
            viewBinding.llExample.visibility = View.VISIBLE
            viewBinding.llSelectIndustryJob.visibility =
                if (requestCode == KEY_REQUEST_CODE_PRACTICAL_DESC) View.VISIBLE else View.GONE
            // Toggles the example detail against the keyboard. When the detail is open it hides
            // the detail and raises the keyboard 80 ms later. Otherwise it hides the keyboard and
            // shows the detail 80 ms later.
            viewBinding.tvShowExample.throttleClick {
                val module = when (requestCode) {
                    KEY_REQUEST_CODE_CLUB_EXPERIENCE_DESC -> "stxmjl"
                    KEY_REQUEST_CODE_PRACTICAL_DESC -> "sxsjjl"
                    KEY_REQUEST_CODE_ACADEMIC_EXPERIENCE_DESC -> "xsjl"
                    KEY_REQUEST_CODE_PERSONAL_DESC -> "grzj"
                    else -> ""
                }
                // The module label follows the request code; inside this block only the four
                // listed codes can reach it.
                TrackingSdk.trackEvent(module, "OL_Resume", "sxs_1000612")
                if (viewBinding.llExampleDetail.isVisible) {
                    viewBinding.llExampleDetail.visibility = View.GONE
                    runDelayed(80) {
                        KeyboardUtils.showSoftInput(viewBinding.activityOneTxtEditorContent)
                    }
                } else {
                    KeyboardUtils.hideSoftInput(viewBinding.activityOneTxtEditorContent)
                    runDelayed(80) {
                        viewBinding.llExampleDetail.visibility = View.VISIBLE
                    }
                }
            }
            // Tapping the editor collapses an open example and brings the keyboard back after the
            // same 80 ms delay.
            viewBinding.activityOneTxtEditorContent.throttleClick() {
                viewBinding.llExampleDetail.visibility = View.GONE
                runDelayed(80) {
                    KeyboardUtils.showSoftInput(viewBinding.activityOneTxtEditorContent)
                }
            }
            // The answer comes back through onDefaultCaseLoaded, which fills the panel and wires
            // the picker and next-example buttons.
            presenter.requestDefaultCase(analyticsType)
        }

        // Requested on every page; focus itself is taken in a posted runnable in setupEditText.
        KeyboardUtils.showSoftInput(viewBinding.activityOneTxtEditorContent)
    }

    /**
     * Only the personal-description page asks before leaving, and only after an edit; the dialog's
     * confirm callback continues the default back handling.
     */
    override fun onBackPressedSupport() {
        if (requestCode == KEY_REQUEST_CODE_PERSONAL_DESC && hasChanged) {
            XPopupUtil.showExitConfirm(this@OneTextEditorActivity, "grzj") {
                super.onBackPressedSupport()
            }
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_one_text_eidtor

    /**
     * 限制内容长度
     */
    private fun limitContent(content: String): String {
        // Example: a maxLength of 4 turns abcdef into abcd; shorter or empty text is returned
        // unchanged.
        var content = content
        if (content.isNotEmpty() && content.length > maxLength) {
            content = content.substring(0, maxLength)
        }
        return content
    }

    /**
     * 设置右上角确定按钮的颜色
     */
    private fun setConfirmTextColor(@ColorInt color: Int) {
        viewBinding.activityOneTxtEditorConfirm.setTextColor(color)
    }

    /**
     * 根据激活/禁用状态返回确定按钮的颜色
     *
     * @param isEnabled `true`:激活; `false`:禁用
     */
    private fun getConfirmColor(isEnabled: Boolean): Int {
        // Enabled shows the accent colour and disabled a grey; this replaces the state-list colour
        // set in initViews.
        return if (isEnabled) Color.parseColor("#5D6AFF") else Color.parseColor(
            "#9EA2AE"
        )
    }

    /**
     * 设置确定按钮是否激活
     *
     * @param isEnabled `ture`:激活; `false`:禁用;
     */
    private fun setConfirmEnabled(isEnabled: Boolean) {
        // Colour and enabled state change together in this method.
        setConfirmTextColor(getConfirmColor(isEnabled))
        viewBinding.activityOneTxtEditorConfirm.isEnabled = isEnabled
    }

    /**
     * 设置关闭按钮的点击事件
     */
    private fun setupCloseButton() {
        // Closes without setting a result, so the caller receives the default cancelled code.
        viewBinding.activityOneTxtEditorClose.setOnClickListener {
            trackClick("sxs_1000318")
            hideKeyboard()
            finish()
        }
    }

    /**
     * 设置确定按钮的点击事件
     */
    private fun setupConfirmButton() {
        viewBinding.activityOneTxtEditorConfirm.throttleClick {
            // Personal description saves through the presenter and closes later in onSaveSuccess.
            // Blank text is ignored without feedback, and the text is sent untrimmed.
            if (requestCode == KEY_REQUEST_CODE_PERSONAL_DESC) {
                val content = viewBinding.activityOneTxtEditorContent.text ?: return@throttleClick
                if (content.isBlank()) {
                    return@throttleClick
                }
                TrackingSdk.trackEvent(
                    "grzj",
                    "OL_Resume", "sxs_1000325"
                )
                presenter.saveContent(uuid, content.toString())
            } else {
                // Other pages return trimmed text; whitespace-only input enables the button and so
                // returns an empty string.
                val content = viewBinding.activityOneTxtEditorContent.text.toString().trim()
                trackClick("sxs_1000317")
                finishWithResult(content)
            }
        }
    }

    /**
     * 设置界面标题
     */
    private fun setTitleText(title: String?) {
        viewBinding.activityOneTxtEditorTitle.text = title
    }

    /**
     * 设置内容输入框
     *
     * @param hint       输入提示
     * @param editValue  要编辑的值
     * @param maxLength  内容的最大长度限制
     */
    private fun setupEditText(hint: String?, editValue: String, maxLength: Int) {
        // 若是 教育经历 的 输入GPA页面，输入框设置为 数字 类型
        if (requestCode == KEY_REQUEST_CODE_GPA) {
            // The GPA page gets a numeric keypad that allows a decimal point.
            viewBinding.activityOneTxtEditorContent.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        viewBinding.activityOneTxtEditorContent.hint = hint
        // Hard cap equal to maxLength, so typing and pasting stop at the limit the counter shows.
        viewBinding.activityOneTxtEditorContent.filters =
            arrayOf<InputFilter.LengthFilter>(InputFilter.LengthFilter(maxLength))
        // Posted so that focus is requested after the view has been attached.
        viewBinding.activityOneTxtEditorContent.post {
            viewBinding.activityOneTxtEditorContent.requestFocus()
        }
        if (editValue.isNotEmpty()) {
            viewBinding.activityOneTxtEditorContent.setText(editValue)
            // Pre-filled text enables confirm at once.
            setConfirmEnabled(true)
            // 将Selection设置到内容最后
            viewBinding.activityOneTxtEditorContent.setSelection(editValue.length)
        }
        // 注册Editor变更的监听
        viewBinding.activityOneTxtEditorContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hasChanged = true
                // Trimmed copy used for the GPA check, the clear button and searches; the button
                // state and the counter use the untrimmed s.
                val content = (s ?: "").toString().trim()
                val end: Int = viewBinding.activityOneTxtEditorContent.selectionEnd
                val start: Int = viewBinding.activityOneTxtEditorContent.selectionStart
                // GPA页面：带小数点的数字超过3位时，删除刚输入的字符
                if (requestCode == KEY_REQUEST_CODE_GPA && content.contains(".") &&
                    content.toDoubleOrNull() != null && content.length > 3) {
                    // Removes the character just typed, e.g. 3.58 (length 4) drops the 8. The
                    // delete re-enters this watcher with 3.5, which passes the check, and the
                    // outer call then continues with the shortened text.
                    s?.delete(start - 1, end)
                    viewBinding.activityOneTxtEditorContent.setSelection(viewBinding.activityOneTxtEditorContent.text.toString().length)
                }
                // 设置确定按钮是否可用
                setConfirmEnabled(!(s == null || s.isEmpty()))
                // Counts raw characters, including spaces that the trim drops.
                updateRemainNum(s?.length ?: 0)
                updateClearVisibility(content)
                // Only the school, major, company and industry pages query suggestions; each
                // change sends one search, and results come back in onAssociateResults.
                when (requestCode) {
                    KEY_REQUEST_CODE_SCHOOL -> presenter.searchSchool(content)
                    KEY_REQUEST_CODE_MAJOR -> presenter.searchMajor(content)
                    KEY_REQUEST_CODE_PRACTICAL_COMPANY_NAME -> presenter.searchCompany(content)
                    KEY_REQUEST_CODE_PRACTICAL_INDUSTRY_NAME -> presenter.searchIndustry(content)
                    else -> {}
                }
                // An empty field hides the suggestion list directly, whatever a search returns for
                // it.
                if (s == null || s.isEmpty()) {
                    // 隐藏关联匹配列表
                    viewBinding.activityOneTxtEditorContentAssociateList.visibility = View.GONE
                    viewBinding.activityOneTxtEditorConfirm.isEnabled = false
                } else {
                    viewBinding.activityOneTxtEditorConfirm.isEnabled = true
                }
            }
        })
    }

    /**
     * 设置清除按钮点击后的事件
     */
    private fun setupClearButton(content: String) {
        // 初始化清除按钮的显示状态
        updateClearVisibility(content)
        // 点击触发清除内容事件
        // Clearing goes through setText(""), so the text watcher resets the button, the
        // counter and the suggestion list.
        viewBinding.activityOneTxtEditorContentClear.setOnClickListener {
            viewBinding.activityOneTxtEditorContent.setText("")
        }
    }

    /**
     * 初始化联想关联布局和相关操作
     */
    private fun setupAssociateList() {
        // Starts empty; picks come back to this activity through onItemSelected.
        associateAdapter = AssociateAdapter(ArrayList(), this)
        viewBinding.activityOneTxtEditorContentAssociateList.setHasFixedSize(true)
        viewBinding.activityOneTxtEditorContentAssociateList.adapter = associateAdapter
    }

    private fun updateRemainNum(textLength: Int) {
        // Example with maxLength 50: a length of 12 gives 12/50 with 12 in dark grey, and a length
        // of 0 gives 0/50 in the view's default colour.
        val spb = SpannableStringBuilder()
        if (textLength > 0) {
            val stColor =
                ForegroundColorSpan(Color.parseColor("#333333"))
            var st = spb.length
            spb.append(textLength.toString())
            spb.setSpan(stColor, st, spb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spb.append(textLength.toString())
        }
        spb.append("/$maxLength")
        viewBinding.activityOneTxtEditorRemainNum.text = spb
        // Both counters get the same text; initViews hides the first one on description pages.
        viewBinding.activityOneTxtEditorDescriptionRemainNum.text = spb
    }

    /**
     * 更新清除按钮是否显示
     *
     * @param editValue 编辑框中的值
     */
    private fun updateClearVisibility(editValue: String) {
        // 设置输入框是否需要显示清除按钮
        viewBinding.activityOneTxtEditorContentClear.visibility =
            if (editValue.isEmpty() || maxLength >= 500) View.GONE else View.VISIBLE
    }

    /**
     * 匹配联想数据给到前台，并展示处理
     *
     * @param result 匹配到的联想数据
     */
    override fun onAssociateResults(result: MutableList<String>) {
        // An empty list hides the suggestions.
        val hasData = result.isNotEmpty()
        if (hasData) {
            viewBinding.activityOneTxtEditorContentAssociateList.visibility = View.VISIBLE
            associateAdapter?.let {
                // The keyword is set from the current text before setData, so the adapter has it
                // together with the new items.
                it.keyword = viewBinding.activityOneTxtEditorContent.text.toString().trim()
                it.setData(result)
            }
        } else {
            // 隐藏关联匹配列表
            viewBinding.activityOneTxtEditorContentAssociateList.visibility = View.GONE
        }
    }

    /**
     * A picked suggestion finishes at once, cut to maxLength; e.g. a 60-character name with a
     * limit of 50 returns its first 50 characters.
     */
    override fun onItemSelected(item: String) {
        val selectedItem = item.run {
            if (length > maxLength) {
                substring(0, maxLength)
            } else {
                this
            }
        }
        finishWithResult(selectedItem)
    }

    /**
     * Shared by confirm and suggestion picks; the caller reads the text under KEY_RESULT.
     */
    private fun finishWithResult(result: String) {
        val intent = Intent()
        intent.putExtra(KEY_RESULT, result)
        setResult(RESULT_OK, intent)
        hideKeyboard()
        finish()
    }

    /**
     * Finishes without setResult, so the caller sees a cancelled result even after a successful
     * save.
     */
    override fun onSaveSuccess() {
        ToastUtils.show(this, "保存成功")
        finish()
    }

    override fun onDefaultCaseLoaded(defaultCase: ResumeDefaultCaseModel) {

        // Practical description needs a category list because its pickers draw from it, while the
        // other pages need example text; showCase false hides the button in both cases.
        viewBinding.tvShowExample.visibility = when (requestCode) {
            KEY_REQUEST_CODE_PRACTICAL_DESC -> {
                if (showCase && defaultCase.category.isNotEmpty()) View.VISIBLE else View.GONE
            }

            else -> {
                if (showCase && defaultCase.content.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        // The initial industry, job and page come from the default case; the pickers and the next
        // button read these fields rather than the case.
        currentIndustry = defaultCase.industry
        viewBinding.tvSelectIndustry.text = currentIndustry
        currentJob = defaultCase.job
        viewBinding.tvSelectJob.text = currentJob
        viewBinding.tvExample.text = defaultCase.content
        nextCasePage = defaultCase.nextPage
        viewBinding.tvSelectIndustry.throttleClick {
            SelectDialog(
                activity = context,
                title = "选择行业",
                current = "当前行业",
                selected = currentIndustry,
                dataList = defaultCase.category.map { it.industry } as ArrayList<String>
            ) { it ->
                currentIndustry = it
                // Changing the industry resets the job to that industry's first entry, then
                // reloads examples from page 1.
                viewBinding.tvSelectIndustry.text = currentIndustry
                val job = defaultCase.category.firstOrNull { it.industry == currentIndustry }!!
                currentJob = job.job[0]
                viewBinding.tvSelectJob.text = currentJob
                // 重新获取范例请求（第一页的数据）
                presenter.requestNextCase(
                    type = analyticsType,
                    industry = currentIndustry,
                    job = currentJob,
                    page = 1
                )
            }.show()
        }
        viewBinding.tvSelectJob.throttleClick {
            // The job list comes from the category whose industry matches the current one.
            val job = defaultCase.category.firstOrNull { it.industry == currentIndustry }!!
            SelectDialog(
                activity = context,
                title = "选择岗位",
                current = "当前岗位",
                selected = currentJob,
                dataList = job.job
            ) { it ->
                currentJob = it
                viewBinding.tvSelectJob.text = currentJob
                // 重新获取范例请求（第一页的数据）
                presenter.requestNextCase(
                    type = analyticsType,
                    industry = currentIndustry,
                    job = currentJob,
                    page = 1
                )
            }.show()
        }
        // Reads nextCasePage at tap time, so each onNextCaseLoaded moves it forward.
        viewBinding.tvNextExample.throttleClick {
            presenter.requestNextCase(
                type = analyticsType,
                industry = currentIndustry,
                job = currentJob,
                page = nextCasePage
            )
        }
        // A nextPage of 0 means there is no further page.
        viewBinding.tvNextExample.visibility = if (defaultCase.nextPage != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Replaces the shown example, stores the following page and scrolls back to the top; a page of
     * 0 hides the next button.
     */
    override fun onNextCaseLoaded(nextCase: ResumeNextCaseModel) {
        viewBinding.tvExample.text = nextCase.content
        nextCasePage = nextCase.nextPage
        // 内容滚动到最顶部
        viewBinding.svExample.scrollTo(0, 0)
        viewBinding.tvNextExample.visibility = if (nextCase.nextPage != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Registers the page name with the analytics SDK once per launch, from initViews; unlisted
     * codes use the fallback name.
     */
    private fun setPageName2() {
        val pageText = when (requestCode) {
            KEY_REQUEST_CODE_SCHOOL -> "教育经历输入学校页"
            KEY_REQUEST_CODE_MAJOR -> "教育经历输入专业页"
            KEY_REQUEST_CODE_COURSE -> "教育经历输入课程页"
            KEY_REQUEST_CODE_GPA -> "教育经历输入GPA页"
            KEY_REQUEST_CODE_CLUB_NAME -> "项目输入名称页"
            KEY_REQUEST_CODE_CLUB_POSITION -> "项目输入职务页"
            KEY_REQUEST_CODE_CLUB_EXPERIENCE_DESC -> "项目输入经历页"
            KEY_REQUEST_CODE_PRACTICAL_COMPANY_NAME -> "实习实践经历输入公司名称页"
            KEY_REQUEST_CODE_PRACTICAL_INDUSTRY_NAME -> "实习实践经历输入公司行业页"
            KEY_REQUEST_CODE_PRACTICAL_POSITION -> "实习实践经历输入职位页"
            KEY_REQUEST_CODE_PRACTICAL_DESC -> "实习实践经历输入工作内容页"
            KEY_REQUEST_CODE_ACADEMIC_NAME -> "学术经历输入项目名称页"
            KEY_REQUEST_CODE_ACADEMIC_POSITION -> "学术经历输入职务页"
            KEY_REQUEST_CODE_ACADEMIC_EXPERIENCE_DESC -> "学术经历输入经历页"
            KEY_REQUEST_CODE_AWARDS_NAME -> "获奖经历页"
            KEY_REQUEST_CODE_SCORE -> "技能分数输入分数页"
            KEY_REQUEST_CODE_HOBBY -> "兴趣、特长页"
            KEY_REQUEST_CODE_SKILL_OR_LANGUAGE -> "技能分数输入名称页"
            else -> "未知页"
        }
        AbstractGrowingIO.getInstance().setPageName(this, pageText)
    }

    /**
     * Maps the request code to a module label and sends the click under one fixed category. The
     * industry, awards, skill-name and personal-description pages share the fallback label used
     * for unknown codes.
     */
    private fun trackClick(eventId: String) {
        val module = when (requestCode) {
            KEY_REQUEST_CODE_SCHOOL -> {
                "jyjl_school"
            }

            KEY_REQUEST_CODE_MAJOR -> {
                "jyjl_major"
            }

            KEY_REQUEST_CODE_COURSE -> {
                "jyjl_course"
            }

            KEY_REQUEST_CODE_GPA -> {
                "jyjl_gpa"
            }

            KEY_REQUEST_CODE_CLUB_NAME -> {
                "stxmjl_project"
            }

            KEY_REQUEST_CODE_CLUB_POSITION -> {
                "stxmjl_job"
            }

            KEY_REQUEST_CODE_CLUB_EXPERIENCE_DESC -> {
                "stxmjl_desc"
            }

            KEY_REQUEST_CODE_PRACTICAL_COMPANY_NAME -> {
                "sxsjjl_company"
            }

            KEY_REQUEST_CODE_PRACTICAL_INDUSTRY_NAME -> {
                "未知页"
            }

            KEY_REQUEST_CODE_PRACTICAL_POSITION -> {
                "sxsjjl_post"
            }

            KEY_REQUEST_CODE_PRACTICAL_DESC -> {
                "sxsjjl_desc"
            }

            KEY_REQUEST_CODE_ACADEMIC_NAME -> {
                "xsjl_project"
            }

            KEY_REQUEST_CODE_ACADEMIC_POSITION -> {
                "xsjl_job"
            }

            KEY_REQUEST_CODE_ACADEMIC_EXPERIENCE_DESC -> {
                "xsjl_desc"
            }

            KEY_REQUEST_CODE_AWARDS_NAME -> {
                "未知页"
            }

            KEY_REQUEST_CODE_SKILL_OR_LANGUAGE -> {
                "未知页"
            }

            KEY_REQUEST_CODE_HOBBY -> {
                "xqtc_custom"
            }

            KEY_REQUEST_CODE_PERSONAL_DESC -> {
                "未知页"
            }

            KEY_REQUEST_CODE_SCORE -> {
                "jnyy_desc"
            }

            else -> {
                "未知页"
            }
        }
        TrackingSdk.trackEvent("zdbj", "OL_Resume", eventId, module = module)
    }
}
