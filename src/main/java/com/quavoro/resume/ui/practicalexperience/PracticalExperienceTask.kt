/*
 * Runs one of several actions for the practical-experience editor, chosen by kind inside a single
 * invoke. Kinds 0 to 12 cast the held activity to PracticalExperienceActivity, and any other kind
 * casts it to IndustryEditorActivity, so pairing a kind with the wrong activity throws
 * ClassCastException. Some kinds return a value read from the activity's intent, or a hint prefix.
 * Others open dialogs, pickers or editors and pass their results on to
 * PracticalExperienceClickActions or TimePickerResultCallback. Kind 5 builds an OptionsPickerView
 * step by step from CustomTimePicker's options, and those steps depend on running in the order
 * written.
 */
package com.quavoro.resume.ui.practicalexperience


import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.IntentCompat

import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.BasePickerView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.WheelOptions
import com.contrarywind.view.WheelView

import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivityPracticalExperienceBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.R
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.dialog.EditType
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity
import com.quavoro.resume_export.OneTextEditorRequest
import com.quavoro.resume.utils.getTimeWithPicker
import com.quavoro.resume.widget.CustomTimePicker
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

import java.util.ArrayList
import java.util.Calendar


// Shared lambda for PracticalExperienceActivity (and IndustryEditorActivity for the default kind);
// [kind] selects which body runs.
class PracticalExperienceTask(
    val activity: StudentBindingActivity<*>,
    val kind: Int,
) : () -> Any {
    /**
     * The result is whatever the chosen branch yields: a String, a view binding, a list, an Int,
     * or the value of its last call, such as show() or launch().
     */
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 only yields the hint prefix for the current language, chosen by isChinese(),
            // and touches no views.
            0 -> run {
                val activity = activity as PracticalExperienceActivity
                if (activity.isChinese()) {
                    "请输入你的"
                } else {
                    "Please enter your "
                }
            }
            1 -> run {
                val activity = activity as PracticalExperienceActivity
                // Inflates the right-hand button into titleBar and returns its binding; a click on
                // it is routed to PracticalExperienceClickActions with kind 3.
                val size = ResumeViewTitleBarRightBtnBinding.inflate(
                    activity.layoutInflater, activity.viewBinding.titleBar
                )
                size.rootLayout.text = "添加"
                size.rootLayout.onClick(
                    PracticalExperienceClickActions(activity, 3)
                )
                size
            }
            2 -> run {
                val activity = activity as PracticalExperienceActivity
                // Kind 2 edits the company: the dialog is prefilled from itemOne, and its hint is
                // hintPrefix followed by itemOne's title.
                val dialog = ResumeShortInputContentDialog(activity)
                dialog.setShowList(activity.isChinese())
                dialog.setTitleText(if (activity.isChinese()) "公司名称" else "Company")
                dialog.setText(activity.viewBinding.itemOne.content)
                dialog.setHint(
                    activity.hintPrefix + activity.viewBinding.itemOne.title
                )
                // The input cap depends on language: 30 in Chinese mode, 60 otherwise.
                dialog.setMaxLength(if (activity.isChinese()) 30 else 60)
                dialog.editType = EditType.Company
                // Confirmation is handed to PracticalExperienceClickActions with kind 7, and this
                // dialog also carries EditType.Company, which the position dialog in kind 6 does
                // not set.
                ResumeShortInputContentDialog.showConfirm(dialog,
                    PracticalExperienceClickActions(activity, 7)
                )
                dialog.show()
            }
            3 -> run {
                val activity = activity as PracticalExperienceActivity
                // Kind 3 passes the industry text shown now as the launcher's input.
                val selectedName = activity.viewBinding.itemThree.content
                activity.industryLauncher.launch(selectedName)
                // Called right after launch so that the slide-in-from-bottom animation, paired
                // with anim_no_out, applies to the transition just started.
                activity.overridePendingTransition(
                    com.quavoro.resume.R.anim.anim_activity_enter_from_bottom, com.quavoro.resume.R.anim.anim_no_out
                )
            }
            4 -> run {
                val activity = activity as PracticalExperienceActivity
                // Kind 4 edits the entry date held in textTwo, and TimePickerResultCallback
                // receives the chosen value for that field.
                val textView = activity.viewBinding.textTwo
                val text = if (activity.isChinese()) "入职时间" else "Entry Date"
                val trimmedText = textView.text.toString().trim()
                // An empty field starts from the current moment; otherwise the start comes from
                // the parsed year-month text.
                val entryDate = if (trimmedText.isEmpty()) Calendar.getInstance() else trimmedText.parseYearMonthToCalendar()
                // Because textView is textTwo, this runs whenever the field is empty and moves the
                // start to January 1 two years back; for current year Y it becomes Y−2, month 0,
                // day 1.
                if (trimmedText.length == 0 && textView == activity.viewBinding.textTwo) {
                    Calendar.getInstance().let { entryDate.set(it.get(Calendar.YEAR) - 2, 0, 1) }
                }
                val departureTime = if (activity.viewBinding.textTwo == textView) null
                else activity.viewBinding.textTwo.text.toString().trim()
                val departureDateOrNull = if (departureTime == null) null else if (departureTime.isBlank()) null else departureTime
                // The departure text from textThree is passed on, with a blank value turned into
                // null first.
                val finalText = if (activity.viewBinding.textThree == textView) null
                else activity.viewBinding.textThree.text.toString().trim()
                    .let { text3 -> if (text3.isBlank()) null else text3 }
                // Calendar months are zero-based, so set(1990, 0, 1) means 1 January 1990; this
                // calendar is passed together with the current time, the starting date and the two
                // ordering messages.
                val instance = Calendar.getInstance()
                instance.set(1990, 0, 1)
                activity.getTimeWithPicker(
                    text,
                    instance,
                    Calendar.getInstance(),
                    entryDate,
                    TimePickerResultCallback(textView, activity),
                    "入职时间需要早于离职时间",
                    "离职时间需要晚于入职时间",
                    departureDateOrNull,
                    finalText
                )
            }
            5 -> run {
                val activity = activity as PracticalExperienceActivity
                // Kind 5 edits the departure date in textThree and builds the picker by hand from
                // CustomTimePicker's years, yearMonths and pickerOptions.
                val textView = activity.viewBinding.textThree
                val text = if (activity.isChinese()) "离职时间" else "Departure Date"
                val startTime = activity.viewBinding.textTwo.text.toString().trim()
                val receiver = TimePickerResultCallback(textView, activity)
                val customTimePicker = CustomTimePicker(activity, textView, startTime, receiver)
                val selectedTimeStr = textView.getText().toString().trim()
                val yearItems = customTimePicker.years
                val pickerOptions: PickerOptions = customTimePicker.pickerOptions
                // Preselect the wheel: "至今" when empty or chosen, otherwise the year clamped to 1990..now.
                if (selectedTimeStr.length > 0) {
                    if (selectedTimeStr == "至今") {
                        // option1 points at the 至今 row of the year list.
                        pickerOptions.option1 = yearItems.indexOf(selectedTimeStr)
                    } else {
                        // A parsed year before 1990 is raised to 1990, and below a year after the
                        // current one is lowered to the current year; for example, a parsed 1985
                        // selects "1990年".
                        var year = 1990
                        val parsedYear = selectedTimeStr.parseYearMonthToCalendar().get(Calendar.YEAR)
                        if (parsedYear >= 1990) {
                            year = parsedYear
                        }
                        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                        val yearText = "${if (year > currentYear) currentYear else year}年"
                        // Calendar.MONTH is zero-based, so one is added and the result is
                        // zero-padded; MONTH 2 becomes "03月".
                        val monthText = "%02d月".format(selectedTimeStr.parseYearMonthToCalendar().get(Calendar.MONTH) + 1)
                        pickerOptions.option1 = yearItems.indexOf(yearText)
                        // The month index is looked up in that year's own month list; if the year
                        // row is not found, getOrNull gives null and option2 falls back to 0.
                        pickerOptions.option2 = customTimePicker.yearMonths.getOrNull(yearItems.indexOf(yearText))?.indexOf(monthText) ?: 0
                    }
                } else {
                    // An empty field preselects the 至今 row.
                    pickerOptions.option1 = yearItems.indexOf("至今")
                }
                // Builds the options picker with the app's fixed colours and text sizes.
                val context: Context = pickerOptions.context
                val pickerView = OptionsPickerView<String>(context)
                // mPickerOptions has to be set before initViews, which reads it.
                pickerView.mPickerOptions = pickerOptions
                val context1: Context = pickerOptions.context
                // dialog is declared nullable, so cancelable is applied only when a dialog exists.
                val dialog: Dialog? = pickerView.dialog
                if (dialog != null) {
                    dialog.setCancelable(pickerOptions.cancelable)
                }
                pickerView.initViews()
                pickerView.inAnim = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom)
                pickerView.outAnim = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_out_bottom)
                val listener: CustomListener? = pickerView.mPickerOptions.customListener
                // Without a CustomListener, the default layout is inflated and its title, top bar
                // and both buttons are wired and styled here; with one, the inflated layout is
                // handed to customLayout instead.
                if (listener == null) {
                    LayoutInflater.from(context1).inflate(pickerView.mPickerOptions.layoutRes, pickerView.contentContainer)
                    val titleView = pickerView.contentContainer.findViewById<TextView>(R.id.tvTitle)
                    val topBar: View = pickerView.contentContainer.findViewById<RelativeLayout>(R.id.rv_topbar)
                    val submitButton = pickerView.contentContainer.findViewById<Button>(R.id.btnSubmit)
                    val cancelButton = pickerView.contentContainer.findViewById<Button>(R.id.btnCancel)
                    // OptionsPickerView's click handler tells submit from cancel by these tags,
                    // which lets both buttons share pickerView as their listener.
                    submitButton.tag = "submit"
                    cancelButton.tag = "cancel"
                    submitButton.setOnClickListener(pickerView)
                    cancelButton.setOnClickListener(pickerView)
                    // Both button labels come from the pickerview string resources, and the title
                    // starts empty until it is replaced once the wheels are configured.
                    submitButton.text = if (TextUtils.isEmpty(null)) context1.resources.getString(R.string.pickerview_submit) else null
                    cancelButton.text = if (TextUtils.isEmpty(null)) context1.resources.getString(R.string.pickerview_cancel) else null
                    titleView.text = if (!TextUtils.isEmpty(null)) null else ""
                    // Colours and text sizes here are fixed literals and are not taken from
                    // pickerOptions.
                    submitButton.setTextColor(-16417281)
                    cancelButton.setTextColor(-16417281)
                    titleView.setTextColor(-16777216)
                    topBar.setBackgroundColor(-657931)
                    submitButton.setTextSize(17f)
                    cancelButton.setTextSize(17f)
                    titleView.setTextSize(18f)
                } else {
                    listener.customLayout(LayoutInflater.from(context1).inflate(pickerView.mPickerOptions.layoutRes, pickerView.contentContainer))
                }
                // The wheel container gets its own background, and WheelOptions then wraps it so
                // the three wheels exist before any of them is configured.
                val layout = pickerView.contentContainer.findViewById<LinearLayout>(R.id.optionspicker)
                layout.setBackgroundColor(-1)
                pickerView.wheelOptions = WheelOptions<String>(layout)
                val wheelOptions = pickerView.wheelOptions
                // Every setting read from mPickerOptions is copied to all three wheels alike; the
                // text offset, looping and centre labels are forced to 0, false and false.
                val textSize = pickerView.mPickerOptions.textSizeContent
                wheelOptions.wv_option1.setTextSize(textSize)
                wheelOptions.wv_option2.setTextSize(textSize)
                wheelOptions.wv_option3.setTextSize(textSize)
                val outTextSize = pickerView.mPickerOptions.textSizeOut
                wheelOptions.wv_option1.setOutTextSize(outTextSize)
                wheelOptions.wv_option2.setOutTextSize(outTextSize)
                wheelOptions.wv_option3.setOutTextSize(outTextSize)
                val visibleCount = pickerView.mPickerOptions.itemsVisibleCount
                wheelOptions.wv_option1.setItemsVisibleCount(visibleCount)
                wheelOptions.wv_option2.setItemsVisibleCount(visibleCount)
                wheelOptions.wv_option3.setItemsVisibleCount(visibleCount)
                val alphaGradient = pickerView.mPickerOptions.isAlphaGradient
                wheelOptions.wv_option1.setAlphaGradient(alphaGradient)
                wheelOptions.wv_option2.setAlphaGradient(alphaGradient)
                wheelOptions.wv_option3.setAlphaGradient(alphaGradient)
                wheelOptions.wv_option1.setTextXOffset(0)
                wheelOptions.wv_option2.setTextXOffset(0)
                wheelOptions.wv_option3.setTextXOffset(0)
                wheelOptions.wv_option1.setLoop(false)
                wheelOptions.wv_option2.setLoop(false)
                wheelOptions.wv_option3.setLoop(false)
                val typeface: Typeface? = pickerView.mPickerOptions.font
                wheelOptions.wv_option1.setTypeface(typeface)
                wheelOptions.wv_option2.setTypeface(typeface)
                wheelOptions.wv_option3.setTypeface(typeface)
                val cancelable = pickerView.mPickerOptions.cancelable
                // rootView may be null; when cancelable is set, touches on it go to the picker's
                // cancel touch listener, and otherwise touch handling is cleared.
                val rootView: View? = pickerView.rootView
                if (rootView != null) {
                    if (cancelable) {
                        rootView.setOnTouchListener(pickerView.onCancelableTouchListener)
                    } else {
                        rootView.setOnTouchListener(null)
                    }
                }
                val dividerColor = pickerView.mPickerOptions.dividerColor
                wheelOptions.wv_option1.setDividerColor(dividerColor)
                wheelOptions.wv_option2.setDividerColor(dividerColor)
                wheelOptions.wv_option3.setDividerColor(dividerColor)
                val dividerType: WheelView.DividerType? = pickerView.mPickerOptions.dividerType
                wheelOptions.wv_option1.setDividerType(dividerType)
                wheelOptions.wv_option2.setDividerType(dividerType)
                wheelOptions.wv_option3.setDividerType(dividerType)
                val lineSpacing = pickerView.mPickerOptions.lineSpacingMultiplier
                wheelOptions.wv_option1.setLineSpacingMultiplier(lineSpacing)
                wheelOptions.wv_option2.setLineSpacingMultiplier(lineSpacing)
                wheelOptions.wv_option3.setLineSpacingMultiplier(lineSpacing)
                val textColorOut = pickerView.mPickerOptions.textColorOut
                wheelOptions.wv_option1.setTextColorOut(textColorOut)
                wheelOptions.wv_option2.setTextColorOut(textColorOut)
                wheelOptions.wv_option3.setTextColorOut(textColorOut)
                val textColorCenter = pickerView.mPickerOptions.textColorCenter
                wheelOptions.wv_option1.setTextColorCenter(textColorCenter)
                wheelOptions.wv_option2.setTextColorCenter(textColorCenter)
                wheelOptions.wv_option3.setTextColorCenter(textColorCenter)
                wheelOptions.wv_option1.isCenterLabel = false
                wheelOptions.wv_option2.isCenterLabel = false
                wheelOptions.wv_option3.isCenterLabel = false
                // customTimePicker has to hold pickerView before setPicker is called through it,
                // since the non-null assertions that follow depend on this assignment.
                customTimePicker.pickerView = pickerView
                (pickerView.contentContainer.findViewById<View>(R.id.tvTitle) as TextView).text = text
                // The year list fills wheel one and the per-year month lists fill wheel two;
                // show() comes last so the wheels are filled before display.
                customTimePicker.pickerView!!.setPicker(yearItems, customTimePicker.yearMonths)
                val basePickerView: BasePickerView = customTimePicker.pickerView!!
                basePickerView.show()
            }
            6 -> run {
                val activity = activity as PracticalExperienceActivity
                // Kind 6 mirrors kind 2 for the position in itemFour, confirms through
                // PracticalExperienceClickActions with kind 6, and sets no editType.
                val dialog = ResumeShortInputContentDialog(activity)
                dialog.setShowList(activity.isChinese())
                dialog.setTitleText(if (activity.isChinese()) "职位名称" else "Position")
                dialog.setText(activity.viewBinding.itemFour.content)
                dialog.setHint(
                    activity.hintPrefix + activity.viewBinding.itemFour.title
                )
                dialog.setMaxLength(if (activity.isChinese()) 30 else 60)
                ResumeShortInputContentDialog.showConfirm(dialog,
                    PracticalExperienceClickActions(activity, 6)
                )
                dialog.show()
            }
            7 -> run {
                val activity = activity as PracticalExperienceActivity
                // Kind 7 opens the one-text editor for the description in itemTwo, passing its
                // current content, activity.language, and the key_show_case flag, which is false
                // when the extra is absent.
                val title = if (activity.isChinese()) "工作内容" else "Description"
                val onTextSaved = activity.viewBinding.itemTwo.content
                val isChinese = activity.language
                val showCase = activity.getIntent().getBooleanExtra("key_show_case", false)
                val request = OneTextEditorRequest(
                    activity,
                    title,
                    """
                                请描述一下这段工作内容，包括：
                                1、主要负责的工作
                                2、这些工作取得的成果【最好有数据支撑】
                                """.trimIndent(),
                    onTextSaved,
                    16,
                    isChinese,
                    500,
                    1000,
                    null,
                    showCase
                )
                // The edited text comes back through textEditorLauncher, so that launcher must be
                // registered on the activity.
                OneTextEditorActivity.launch(
                    activity.textEditorLauncher,
                    request
                )
            }
            8 -> run {
                (activity as PracticalExperienceActivity).finish()
            }
            9 -> run {
                // Kind 9 reads the Experience list under key_data through IntentCompat, which
                // handles typed parcelable reads across API levels; a missing extra yields an
                // empty list.
                IntentCompat.getParcelableArrayListExtra(
                    (activity as PracticalExperienceActivity).getIntent(),
                    "key_data",
                    ResumeDetailResponse2.Info.Experience::class.java
                ) ?: ArrayList()
            }
            // Kind 10 yields the key_uuid extra, or an empty string when it is absent.
            10 -> run {
                (activity as PracticalExperienceActivity).intent.getStringExtra("key_uuid") ?: ""
            }
            // Kind 11 yields the key_position extra, with -1 meaning the extra was not supplied.
            11 -> run {
                (activity as PracticalExperienceActivity).getIntent().getIntExtra("key_position", -1)
            }
            // Kind 12 yields the key_language extra and falls back to "chinese".
            12 -> run {
                (activity as PracticalExperienceActivity).getIntent().getStringExtra("key_language") ?: "chinese"
            }
            else -> run {
                (activity as IndustryEditorActivity).getIntent().getStringExtra("KEY_INDUSTRY") ?: ""
            }
        }
    }
}
