/*
 * Edits one campus or club experience entry of a resume, either inside a step-by-step resolve flow
 * or as a standalone edit. The entry list, the entry's index, the language and, in the resolve
 * flow, the resume data and step all arrive as Intent extras written by the two companion start
 * functions. initData either fills the form from pracList[currentItemIndex] or appends a blank
 * Info.Prac, and validateAndSave copies the form back into product. In the resolve flow,
 * toNextStep either relaunches this screen for the next entry with moduleStep advanced or resets
 * the step and opens PersonalDescriptionActivity.
 */
package com.quavoro.resume.ui.clubexperience

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.databinding.ResumeActivityClubExperienceBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.ResumeDetailResponse2.Info
import com.quavoro.resume.ui.personaldescription.PersonalDescriptionActivity
import com.quavoro.resume.ui.resolve.ResolveActivity
import com.quavoro.resume.ui.resolve.ResolveStepEntity
import com.quavoro.resume.utils.OneTextEditorActivityResult
import com.quavoro.resume.utils.showYearMonthPickerWithLabels
import com.quavoro.resume.widget.TitleContentNextView
import java.util.Calendar

/**
 * Uses isResumeResolve, resumeData, step and tryProceed from ResolveActivity.
 */
class ClubExperienceActivity : ResolveActivity<ResumeActivityClubExperienceBinding>() {


    val viewModel by viewModels<ClubExperienceVM>()

    /**
     * Results from the one-text editor go to ClubExperienceResultHandler, the same handler type
     * that getOnNextAction returns.
     */
    val editorLauncher = registerForActivityResult(OneTextEditorActivityResult(), ClubExperienceResultHandler(this))

    /**
     * Read only in the new-entry branch of initData, so it is built only there; the cast throws
     * ClassCastException if invoke returns any other type.
     */
    private val titleBarRightBinding: ResumeViewTitleBarRightBtnBinding by lazy(LazyThreadSafetyMode.NONE) {
        ClubExperienceFunction(this, 0).invoke() as ResumeViewTitleBarRightBtnBinding
    }
    /**
     * A prefix: validateAndSave appends a field title or hint, so an empty English start date
     * gives the toast "Please enter your Start".
     */
    val nameLabel: String by lazy(LazyThreadSafetyMode.NONE) {
        if (isChinese) "请输入你的" else "Please enter your "
    }
    val positionLabel: String by lazy(LazyThreadSafetyMode.NONE) {
        if (isChinese) "请输入你担任的职位" else "Please enter your position"
    }
    /**
     * A mutable copy from the Intent; with no extra it is empty, which sends initData to the
     * new-entry branch, where the blank entry is appended here.
     */
    val pracList: ArrayList<Info.Prac> by lazy {
        intent.getParcelableArrayListExtra<Info.Prac>("key_data") ?: ArrayList()
    }
    val uuid: String by lazy {
        intent.getStringExtra("key_uuid") ?: ""
    }
    /**
     * -1 means no existing entry was chosen; start passes stepEntity.moduleStep here, so in the
     * resolve flow the index equals the step.
     */
    private val currentItemIndex: Int by lazy {
        intent.getIntExtra("key_position", -1)
    }
    /**
     * With no extra the default is "chinese", so isChinese is true and every label is Chinese.
     */
    val language: String by lazy {
        intent.getStringExtra("key_language") ?: "chinese"
    }
    val isChinese: Boolean
        get() = language == "chinese"

    /**
     * Set only in initData and always to an object held in pracList, so edits written to product
     * also show up in pracList.
     */
    lateinit var product: Info.Prac
    var hasChanged = false

    override fun initView() {
        // Back presses, including those from the title bar button, go to the handler with code 2.
        onBackPressedDispatcher.addCallback { ClubExperienceEventHandler(this@ClubExperienceActivity, 2).invoke(null) }
        // A saved parse step goes on to the check; a saved list toasts and closes.
        viewModel.messageData.observe(this, ClubExperienceObserver(ClubExperienceEventHandler(this, 4)))
        viewModel.resultData.observe(this, ClubExperienceObserver(ClubExperienceEventHandler(this, 9)))
    }

    override fun inflateBinding(): ResumeActivityClubExperienceBinding {
        return ResumeActivityClubExperienceBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When tryProceed fails, nothing below runs and product stays unassigned.
        if (!tryProceed()) return
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = viewBinding.root
        // Keep the content clear of the status bar and the navigation bar
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Only top and bottom padding change; the left and right padding are kept.
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            windowInsets
        }

        hasChanged = false

        if (isResumeResolve) {
            // The position counts every entry of the earlier modules: index 0 with 1 base, 2
            // education and 1 experience entries gives 5, so the button reads "保存(5/total)".
            val count = currentItemIndex + 1 +
                    resumeData.info.base.size +
                    resumeData.info.education.size +
                    resumeData.info.experience.size
            val label = "$count/${step.totalStep}"
            viewBinding.onlineResumeButton.apply {
                primaryButton.text = "保存($label)"
                shapeText.text = "跳过此条"
            }
        } else {
            viewBinding.onlineResumeButton.apply {
                primaryButton.text = "保存"
                shapeText.text = "删除"
            }
        }
        val titleText = if (isChinese) "校园经历" else "Campus Experience"
        viewBinding.titleBar.run {
            setTitle(titleText)
            // In the resolve flow the back icon becomes a close icon; the click goes through the
            // dispatcher so that the callback registered in initView handles it.
            addBackButton().apply {
                if (isResumeResolve) {
                    setImageResource(com.quavoro.resume.R.drawable.resume_ic_close)
                }
                onClick {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

        }

        // Indices 0, 3 and 4 select the labels in setupContentView; 1 and 2 select the date hints
        // in setupDateView.
        setupContentView(
            viewBinding.itemA,
            0,
            navigation = { ClubExperienceFunction(this, 8).invoke() }
        )
        val dateText = if (isChinese) "时间" else "Date"
        viewBinding.textA.text = dateText
        setupDateView(viewBinding.textB, 1) { showTimePicker(viewBinding.textB, "开始时间") }
        setupDateView(viewBinding.textC, 2) { showTimePicker(viewBinding.textC, "结束时间") }

        setupContentView(
            viewBinding.itemC,
            3,
            navigation = { ClubExperienceFunction(this, 9).invoke() }
        )

        setupContentView(viewBinding.itemB, 4) { ClubExperienceAction(this, viewBinding, 2).invoke() }
        // Both an existing list and a chosen index are needed to edit in place; otherwise a new
        // entry is created.
        if (pracList.isNotEmpty() && currentItemIndex != -1) {
            val educationExperience = pracList[currentItemIndex]
            viewBinding.itemA.setContent(educationExperience.project)
            viewBinding.textB.text = educationExperience.date[0]
            viewBinding.textC.text = educationExperience.date[1]
            viewBinding.itemC.setContent(educationExperience.job)
            viewBinding.itemB.setContent(educationExperience.desc)
            product = educationExperience
            // Existing entries show the skip or delete text; a new entry hides the secondary
            // layout and adds a right item to the title bar instead.
            viewBinding.onlineResumeButton.shapeText.visibility = View.VISIBLE
        } else {
            product = Info.Prac()
            pracList.add(product)
            viewBinding.onlineResumeButton.apply {
                secondaryLayout.visibility = View.GONE
                viewBinding.titleBar.addRightText(titleBarRightBinding.rootLayout, null)
            }
        }

        // Skips this entry in the resolve flow; otherwise asks, then deletes it and saves the rest.
        viewBinding.onlineResumeButton.shapeText.onClick(ClubExperienceEventHandler(this, 0))
        viewBinding.onlineResumeButton.primaryButton.onClick(ClubExperienceEventHandler(this, 1))
    }

    /**
     * Returns false at the first blank required field after its toast, checking name, start, end,
     * then position; the description is optional. Only on success are the fields written into
     * product.
     */
    fun validateAndSave(): Boolean {
        if (checkNotEmpty(viewBinding.itemA, "$nameLabel${viewBinding.itemA.title}")) {
            return false
        }
        if (checkNotEmpty(viewBinding.textB, "$nameLabel${viewBinding.textB.hint}")) {
            return false
        }
        if (checkNotEmpty(viewBinding.textC, "$nameLabel${viewBinding.textC.hint}")) {
            return false
        }
        if (checkNotEmpty(viewBinding.itemC, positionLabel)) {
            return false
        }
        // product is the same object as the list element, so pracList now holds the edit without
        // any further assignment.
        product.apply {
            project = viewBinding.itemA.content
            job = viewBinding.itemC.content
            desc = viewBinding.itemB.content
            date = listOf(
                viewBinding.textB.text.toString().trim(),
                viewBinding.textC.text.toString().trim()
            )

        }
        return true
    }

    /**
     * Any index other than 0, 3 or 4 gives an empty title and hint.
     */
    private fun setupContentView(
        view: TitleContentNextView,
        index: Int,
        navigation: () -> Unit
    ) {
        val nameText: String
        val hint: String
        when (index) {
            0 -> {
                nameText = if (isChinese) "社团/组织名称" else "Society name"
                hint = if (isChinese) "请输入" else "Please enter"
            }

            3 -> {
                nameText = if (isChinese) "担任职务" else "Position"
                hint = if (isChinese) "请选择" else "Please enter"

            }

            4 -> {
                nameText = if (isChinese) "经历描述" else "Description"
                hint = if (isChinese) "请填写（选填）" else "Please enter (Option)"
            }

            else -> {
                nameText = ""
                hint = ""
            }
        }
        view.apply {
            setTitleAndHint(nameText, hint)
            onClick { navigation() }
        }
    }

    private fun setupDateView(
        view: TextView,
        dateType: Int,
        navigation: () -> Unit
    ) {
        view.hint = when (dateType) {
            1 -> if (isChinese) "开始时间" else "Start"
            2 -> if (isChinese) "结束时间" else "End"
            else -> ""
        }
        view.onClick {
            navigation()
        }
    }

    fun showTimePicker(textView: TextView, title: String) {
        val text = textView.text.toString().trim()
        // A filled field opens the picker at its parsed year and month; an empty one starts from
        // the current date.
        val selectedCalendar = if (text.isEmpty()) Calendar.getInstance() else text.parseYearMonthToCalendar()
        val hasStartYear = text.isNotEmpty()
        // An empty start field defaults to 1 January two years back, so in year Y the picker opens
        // at Y-2, January.
        if (!hasStartYear && textView == viewBinding.textB) {
            selectedCalendar.set(
                Calendar.getInstance()[Calendar.YEAR] - 2,
                0,
                1
            )
        }


        val startTextView = viewBinding.textB
        // The field being edited passes null for its own bound, and a blank partner field also
        // gives null; otherwise the partner's date is passed to the picker.
        val startDateStr = if (textView == startTextView) {
            null
        } else {
            startTextView.text.toString().trim().takeUnless { it.isBlank() }
        }

        val endTextView = viewBinding.textC
        val endDateStr = if (textView == endTextView) {
            null
        } else {
            endTextView.text.toString().trim().takeUnless { it.isBlank() }
        }

        // Choices range from 1 January 1990 to now, and the callback writes the picked value into
        // textView.
        showYearMonthPickerWithLabels(
            title,
            Calendar.getInstance().apply { set(1990, 0, 1) },
            Calendar.getInstance(),
            selectedCalendar,
            ClubExperienceTimePickerCallback(textView, this),
            startDateStr,
            endDateStr,
        )
    }

    /**
     * Outside the resolve flow nothing is saved here. Inside it, a save is needed when there are
     * no entries, when 10 entries are already saved, or when moduleStep has reached the end, e.g.
     * 3 entries with moduleStep 3 gives true.
     */
    override fun needsSave(): Boolean {
        if (!isResumeResolve) return false
        return resumeData.info.prac.isEmpty() ||
            step.onlineResume.info.prac.size >= 10 ||
                step.moduleStep >= resumeData.info.prac.size
    }

    /**
     * Returns false while another entry can follow: with 2 saved, moduleStep 0 and 3 entries, 3 <
     * 10 and 1 < 3 both hold. Otherwise it returns true only if the resume has no personal
     * description.
     */
    override fun canShowCheckDialog(): Boolean {
        val size = step.onlineResume.info.prac.size
        if (size + 1 < 10 && step.moduleStep + 1 < pracList.size) {
            return false
        }
        return resumeData.info.description.isEmpty()
    }

    /**
     * The next entry is opened by relaunching this activity with info.prac replaced by pracList,
     * so edits made here carry over; when no entry follows, the flow moves to the personal
     * description.
     */
    fun toNextStep() {
        if (canShowCheckDialog()) {
            return
        }
        if (currentItemIndex + 1 < pracList.size && step.onlineResume.info.prac.size + 1 < 10) {
            step.moduleStep++
            val info = resumeData.info.copy(prac = pracList)
            start(this, resumeData.copy(info = info), step)
            finish()
        } else {
            step.resetModuleStep()
            PersonalDescriptionActivity.start(this, resumeData, step)
            finish()
        }
    }

    /**
     * The return value is inverted: true means the field is blank and a toast was shown. A view of
     * any other type counts as blank.
     */
    private fun checkNotEmpty(view: View, message: String): Boolean {
        val text = when (view) {
            is TextView -> view.text.toString().trim()
            is TitleContentNextView -> view.content
            else -> ""
        }
        if (text.isBlank()) {
            showToast(message)
            return true
        }
        return false
    }

    override fun getOnNextAction(): ResolveActivity.OnNextAction = ClubExperienceResultHandler(this)

    companion object {
        const val DEFAULT_POSITION = 0

        // The list is copied into an ArrayList because putParcelableArrayListExtra takes one; this
        // launch also adds the resolve step, the resume data and the resolve flag set to true.
        fun start(
            context: Context,
            resumeDetailResponse2: ResumeDetailResponse2,
            stepEntity: ResolveStepEntity
        ) {
            val pracList = resumeDetailResponse2.info.prac
            val list: ArrayList<Info.Prac> = ArrayList<Info.Prac>(pracList.size).apply {
                addAll(pracList)
            }
            val intent = Intent(context, ClubExperienceActivity::class.java).apply {
                putParcelableArrayListExtra("key_data", list)
                putExtra("key_uuid", resumeDetailResponse2.uuid)
                putExtra("key_position", stepEntity.moduleStep)
                putExtra("key_language", resumeDetailResponse2.lan)
                putExtra("key_resolve_step", stepEntity)
                putExtra("key_resolve_data", resumeDetailResponse2)
                putExtra("resume_is_resume_resolve", true)
            }
            context.startActivity(intent)
        }

        // This launch carries no resolve step or resume data, and adds the show-case flag instead.
        fun startWithShowCase(
            context: Context,
            uuid: String,
            product: List<Info.Prac>,
            currentItemIndex: Int,
            language: String,
            isShowCase: Boolean,
        ) {
            val list: ArrayList<Info.Prac> = ArrayList<Info.Prac>(product.size).apply {
                addAll(product)
            }
            val intent = Intent(context, ClubExperienceActivity::class.java).apply {
                putParcelableArrayListExtra("key_data", list)
                putExtra("key_uuid", uuid)
                putExtra("key_position", currentItemIndex)
                putExtra("key_language", language)
                putExtra("key_show_case", isShowCase)
            }
            context.startActivity(intent)
        }
    }

}
