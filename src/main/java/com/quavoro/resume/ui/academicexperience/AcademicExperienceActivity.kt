/*
 * Edits one academic-experience entry of a resume and hands the whole list to the view model for
 * saving. The entry is either an existing one picked by position or a new one appended to the
 * list. start packs the list, uuid, position, language and case flag into an intent. initData
 * reads them lazily, pads the root for the system bars, wires each field to a click handler and,
 * in edit mode, fills the fields. saveAcademic checks the required fields in order, writes them
 * into product (the same object held in academicList) and calls saveData; any emission of
 * resultLiveData then closes the page.
 */
package com.quavoro.resume.ui.academicexperience

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivityAcademicExperienceBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2.Info.Academic
import com.quavoro.resume.utils.OneTextEditorActivityResult
import com.quavoro.resume.utils.showYearMonthPickerWithLabels
import com.quavoro.resume.widget.TitleContentNextView
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import java.util.ArrayList
import java.util.Calendar

class AcademicExperienceActivity :
    StudentBindingActivity<ResumeActivityAcademicExperienceBinding>() {


    //学术经历实体
    lateinit var product: Academic

    /**
     * 学术经历列表
     */
    val academicList by lazy { intent.getParcelableArrayListExtra<Academic>(KEY_DATA)!! }
    /**
     * This is a required extra: the !! throws if no uuid was put into the intent.
     */
    val uuid by lazy { intent.getStringExtra(KEY_UUID)!! }
    /**
     * Defaults to 0 when the extra is missing. A value of -1 forces create mode even when the list
     * has entries.
     */
    private val position by lazy { intent.getIntExtra(KEY_POSITION, 0) }

    /**
     * 是否编辑
     */
    var isEdited = false


    val viewModel by viewModels<AcademicExperienceVM>()

    // 单行文本编辑页返回结果
    val textEditorLauncher =
        registerForActivityResult(OneTextEditorActivityResult()) { result ->
            // A cancelled edit comes back with the result code and no text.
            if (result != null && result.first == 19) {
                // Only the description field (itemB) takes text from this launcher, and setting
                // isEdited records that the form changed.
                viewBinding.itemB.content = result.second
                isEdited = true
            }
        }

    /**
     * 注册返回处理并监听保存结果
     */
    override fun initView() {
        // Back, whether from the system or from the title-bar button, exits with
        // supportFinishAfterTransition without saving.
        onBackPressedDispatcher.addCallback(this) {
            supportFinishAfterTransition()
        }
        // Any emitted value closes the page; its payload is ignored.
        viewModel.resultLiveData.observe(this) {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // 白色背景
        setBackgroundColor(Color.WHITE)

        // 启用边到边
        enableEdgeToEdge()

        /**
         * 根据系统栏调整根布局的上下内边距
         */
        val root = viewBinding.root
        // Before the view is attached, rootWindowInsets is null, so the padding is applied in a
        // posted runnable instead. The second null check skips the padding if the view is still
        // detached when that runnable runs.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Keeps the top and bottom padding in step with later inset changes, while the left and
        // right padding keep their current values.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }

        isEdited = false

        // --- 设置固定文本 ---
        viewBinding.titleBar.title = if (isChinese) "学术经历" else "Academic"
        // Routing through the dispatcher makes the title-bar button run the same callback
        // registered in initView.
        viewBinding.titleBar.addBackButton().onClick {

            onBackPressedDispatcher.onBackPressed()

        }



        // 设置项目名称相关视图
        setupField(
            viewBinding.itemA,
            TYPE_PROJECT
        ) { AcademicExperienceAction(this, 8).invoke() }
        // 设置时间标签和输入框
        viewBinding.textA.setText(if (isChinese) "时间" else "Date")
        // The hint set here is reused as the picker title and in the empty-field toast, so each
        // date label has a single source.
        setupDateInput(
            viewBinding.textB,
            TYPE_START
        ) { showTimePicker(viewBinding.textB, viewBinding.textB.hint.toString()) }
        setupDateInput(
            viewBinding.textC,
            TYPE_END
        ) { showTimePicker(viewBinding.textC, viewBinding.textC.hint.toString()) }

        // 设置岗位相关视图
        setupField(
            viewBinding.itemC,
            TYPE_POSITION
        ) { AcademicExperienceAction(this, 11).invoke() }

        // 设置描述相关视图
        setupField(
            viewBinding.itemB,
            TYPE_DESC
        ) { AcademicExperienceAction(this, 12).invoke() }

        //编辑
        if (academicList.isNotEmpty() && position != -1) {
            // Precondition: position must be a valid index, and item.date must hold at least two
            // strings, start first and end second.
            val item = academicList[position]

            viewBinding.itemA.content = item.project
            viewBinding.textB.text = item.date[0]
            viewBinding.textC.text = item.date[1]
            viewBinding.itemC.content = item.job
            viewBinding.itemB.content = item.desc

            //赋值
            product = item

            // The secondary layout is shown only when editing an existing entry.
            viewBinding.onlineResumeButton.secondaryLayout.isVisible = true
        }

        //新建
        else {
            viewBinding.onlineResumeButton.secondaryLayout.isVisible = false

            viewBinding.titleBar.addRightText(rightButtonBinding.rootLayout, null)

            // The new empty entry is appended right away, so the list saved later already contains
            // it once its fields are filled. Backing out changes only this activity's copy of the
            // list.
            product = Academic()
            academicList.add(product)
        }

        viewBinding.onlineResumeButton.primaryButton.onClick {
            saveAcademic()
        }

        // The delete button removes the entry shown and saves the rest (callback 2).
        viewBinding.onlineResumeButton.shapeText.onClick(AcademicExperienceCallback(this, 2))


    }



    fun setupField(
        textView: TitleContentNextView,
        type: Int,
        onEntryUIClick: () -> Unit
    ) {
        // Types other than the three listed get an empty title and an empty hint.
        val (title, hint: String) = when (type) {
            TYPE_PROJECT -> if (!isChinese) {
                "Project" to "Please enter"
            } else {
                "项目名称" to "请输入"
            }

            TYPE_POSITION -> if (!isChinese) {
                "Position" to "Please enter"
            } else {
                "担任职务" to "请输入"
            }

            TYPE_DESC -> if (!isChinese) {
                "Description" to "Please enter (Option)"
            } else {
                "经历描述" to "请输入（选填）"
            }

            else -> "" to ""
        }

        textView.setTitleAndHint(title, hint)
        textView.onClick {
            onEntryUIClick()
        }
    }

    fun setupDateInput(
        textView: TextView,
        type: Int,
        onEntryUIClick: () -> Unit
    ) {
        val hint = when (type) {
            TYPE_START -> if (!isChinese) "Start" else "开始时间"
            TYPE_END -> if (!isChinese) "End" else "结束时间"
            else -> ""
        }
        textView.hint = hint
        textView.onClick {
            onEntryUIClick()
        }
    }

    fun showTimePicker(textView: TextView, pickerTitle: String) {
        // 获取当前选中的日期
        val currentDateStr = textView.text.toString().trim()
        // Parses text such as the picker's own output back into a Calendar used as the initial
        // selection.
        val selectedDate = currentDateStr.parseYearMonthToCalendar()

        // 开始时间为空时，默认选中两年前的1月1日
        if (currentDateStr.isEmpty() && textView == viewBinding.textB) {
            // Only an empty start field gets this default: with current year Y, the picker opens
            // at January of Y−2. An empty end field keeps whatever the parse returned.
            val now = Calendar.getInstance()
            selectedDate.set(now.get(Calendar.YEAR) - 2, Calendar.JANUARY, 1)
        }

        // --- 获取日期约束 ---
        val isCurrentViewStartDate = viewBinding.textB == textView
        // The start picker has no lower bound but is capped by a filled end date. The end picker
        // is floored by a filled start date. A blank neighbouring field gives null, meaning no
        // extra bound.
        val minDateString = if (isCurrentViewStartDate) {
            null
        } else {
            val startDateValue = viewBinding.textB.text.toString().trim()
            startDateValue.ifBlank { null }
        }

        val maxDateString = if (viewBinding.textC == textView) {
            null
        } else {
            val endDateValue = viewBinding.textC.text.toString().trim()
            endDateValue.ifBlank { null }
        }
        // --- 约束处理结束 ---

        // 设置日期范围（1990年1月至当前日期）
        val startDate = Calendar.getInstance().apply {
            set(
                Calendar.YEAR,
                1990
            )
            set(
                Calendar.MONTH,
                Calendar.JANUARY
            )
            set(
                Calendar.DAY_OF_MONTH,
                1
            )
        }

        //结束时间是当前时间
        val endDate = Calendar.getInstance()


        // The picker's outer range runs from January 1990 to the current date, and the min and max
        // strings narrow it further. The chosen text is written back as shown and is later stored
        // verbatim in date.
        showYearMonthPickerWithLabels(
            pickerTitle,
            startDate,
            endDate,
            selectedDate,
            { date ->
                textView.text = date
                isEdited = true
            },
            minDateString,
            maxDateString
        )
    }




    /**
     * Returns true when the field is blank (TextView text is trimmed first) and shows title as a
     * toast; callers treat true as a reason to abort. A view of any other type counts as blank.
     */
    fun checkNotEmpty(item: View, title: String): Boolean {
        val text = when (item) {
            is TextView -> item.text.toString().trim()
            is TitleContentNextView -> item.content
            else -> ""
        }
        if (text.isBlank()) {
            showToast(title)
            return true
        }
        return false
    }



    /**
     * 保存学术经历
     */
    fun saveAcademic() {


        // 1. 项目名称
        if (checkNotEmpty(viewBinding.itemA, promptPrefix + viewBinding.itemA.title)) return
        // 2. 开始时间
        if (checkNotEmpty(viewBinding.textB, promptPrefix + viewBinding.textB.hint)) return
        // 3. 结束时间
        if (checkNotEmpty(viewBinding.textC, promptPrefix + viewBinding.textC.hint)) return
        // 4. 担任职务
        if (checkNotEmpty(viewBinding.itemC, positionEmptyTip)) return


        // --- 所有验证通过，更新 Academic 对象 ---
        product.apply {

            // These writes reach academicList directly, because product is an element of it by
            // reference in both the edit and create branches.
            project = viewBinding.itemA.content
            job = viewBinding.itemC.content
            desc = viewBinding.itemB.content

            // 日期
            date = listOf(
                viewBinding.textB.text.toString().trim(),
                viewBinding.textC.text.toString().trim()
            )

        }


        // The event is recorded through DAHelper before the save call, whatever that save's
        // outcome.
        DAHelper.addEvent("xsjl", "OL_Resume", "sxs_1000325")


        // The whole list is sent under uuid together with a localized success message, not just
        // the single edited entry.
        viewModel.saveData(uuid,if (isChinese) "保存成功" else "save successfully",academicList)

    }

    override fun inflateBinding(): ResumeActivityAcademicExperienceBinding =
        ResumeActivityAcademicExperienceBinding.inflate(layoutInflater)

    /**
     * A missing language extra reads as "chinese".
     */
    val language by lazy { intent.getStringExtra(KEY_LANGUAGE) ?: "chinese" }


    /**
     * The prefix is joined with a field title or hint. For example, an empty English start date
     * gives "Please complete Start", and in Chinese it gives "请完善开始时间".
     */
    private val promptPrefix: String by lazy { if (isChinese) "请完善" else "Please complete " }
    /**
     * The position field uses this fixed tip rather than its title.
     */
    private val positionEmptyTip: String by lazy { if (isChinese) "请完善担任职务" else "Please complete Position" }


    /**
     * The binding is created on first use, and only the create branch triggers that use.
     */
    private val rightButtonBinding by lazy {
        AcademicExperienceAction(this, 6).invoke() as ResumeViewTitleBarRightBtnBinding
    }


    /**
     * Any language value other than exactly "chinese" switches every label to English.
     */
    val isChinese: Boolean
        get() = language == "chinese"

    companion object {
        const val DEFAULT_INDEX = 0
        private const val KEY_LANGUAGE = "key_language"
        private const val KEY_DATA = "key_data"
        private const val KEY_UUID = "key_uuid"
        const val KEY_POSITION = "key_position"
        private const val KEY_SHOW_CASE = "key_show_case"

        private const val TYPE_PROJECT = 0
        private const val TYPE_START = 1
        private const val TYPE_END = 2
        private const val TYPE_POSITION = 3
        private const val TYPE_DESC = 4

        /**
         * 启动学术经历Activity
         *
         * @param context 上下文
         * @param uuid UUID
         * @param product 学术经历列表
         * @param position 经历位置
         * @param edtLanguage 编辑语言
         * @param isCase 是否展示案例
         */
        fun start(
            context: Context,
            uuid: String,
            product: List<Academic>,
            position: Int,
            edtLanguage: String?,
            isCase: Boolean,
        ) {

            // The copy is an ArrayList because putParcelableArrayListExtra requires one. The
            // caller's own list is never added to here.
            val list = ArrayList<Academic>(product.size)
            list.addAll(product)

            val intent = Intent(context, AcademicExperienceActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_DATA, list)
            intent.putExtra(KEY_UUID, uuid)
            // Pass -1, or an empty list, to create a new entry; otherwise position must index
            // product.
            intent.putExtra(KEY_POSITION, position)
            intent.putExtra(KEY_LANGUAGE, edtLanguage)
            intent.putExtra(KEY_SHOW_CASE,isCase)
            context.startActivity(intent)
        }


    }




}
