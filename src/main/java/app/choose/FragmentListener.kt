/*
 * Dispatches one click handler shared by many activities, fragments, dialogs, adapters and
 * bindings. Each instance pairs a target object with an integer type, and onClick picks the branch
 * for that type, casts the target to the class that branch expects and acts on it. Most branches
 * dismiss or finish the target or call one of its own members. A few hold more logic: the calendar
 * day lookup, the industry selection limit and the guide-or-login routing. Nothing checks the
 * target against the type before the cast, so a listener built with a target of another class
 * throws ClassCastException when clicked.
 */
package app.choose

import android.view.View
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.huawei.hms.maps.provider.copyright.bae
import com.huawei.hms.maps.provider.copyright.bag
import com.pingplusplus.android.d
import com.quavoro.activity.PushActivity
import com.quavoro.activity.job.chooseexpectjob.ChooseExpectJobActivity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.dialog.SlideSelectorDialog
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.baselibrary.widget.BottomSinglePickerDialog
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.calendar.ui.home.widget.CalendarMonthView
import com.quavoro.calendar.ui.home.widget.CalendarViewItem
import com.quavoro.community.model.response.LikeResponse
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.hr_double_push.ui.dialog.BeautyDialog
import com.quavoro.job.databinding.JobFragmentChooseIndustryBinding
import com.quavoro.job.model.CampusRecruitmentIndustry
import com.quavoro.job.ui.home.campus.popup.IndustryListAdapter
import com.quavoro.job.ui.home.intern.InternFragment
import com.quavoro.job.ui.home.recommend.JobRecommendFragment
import com.quavoro.job.ui.position.dialog.AnalyzeTipsDialog
import com.quavoro.job.ui.tourist.TouristMainActivity
import com.quavoro.job.ui.tourist.TouristPositionInfoActivity
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.ui.home.dialog.DeliverRevokeDialog
import com.quavoro.message.ui.home.dialog.MessageOptionDialog
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.resume.ui.academicexperience.AcademicExperienceActivity
import com.quavoro.resume.ui.academicexperience.AcademicExperienceCallback
import com.quavoro.resume.ui.attachmentresume.AttachmentResumeActivity
import com.quavoro.resume.ui.dialog.ChangeAvatarDialog
import com.quavoro.resume.ui.dialog.CompletePersonalInfoDialog
import com.quavoro.resume.ui.skillseditor.SkillsEditorActivity
import com.quavoro.resume.ui.skillseditor.SkillsEditorCallback
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.ui.login.LoginActivity
import app.image.SwitchCallable
import com.xiaojinzi.component.impl.Router

/**
 * Shared click listener that runs the action selected by [type] on the [target] it was created for.
 */
class FragmentListener(val target: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0 to 28 have their own branches. Every other value, 29 included, falls to else,
        // which expects a SkillsEditorActivity.
        when (type) {
            0 -> {
                with(target as ChooseExpectJobActivity) {
                    // Going through the dispatcher lets any registered back callbacks handle the
                    // press before the default back behaviour.
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            1 -> {
                with(target as SlideSelectorDialog) {
                    dismiss()
                }
            }

            2 -> {
                with(target as MaterialDatePicker<*>) {
                    // The enabled state of Oooo0O0 is recomputed from OooOOo0() first. The
                    // following calls then run with the toggled Oooo00o and the flipped OooOo0o.
                    Oooo0O0.isEnabled = OooOOo0().o00ooo()
                    Oooo00o.toggle()
                    // Flips between 1 and 0: a value of 1 becomes 0, and 0 or any other value
                    // becomes 1.
                    OooOo0o = if (OooOo0o != 1) 1 else 0
                    OooOo0(Oooo00o)
                    OooOo00()
                }
            }

            3 -> bae.OooO0o0(target as bae, view)

            4 -> bag.OooO00o(target as bag, view)

            5 -> d.onCloseClick(target as d, view)

            6 -> PushActivity.onInitViewClick(target as PushActivity, view)

            7 -> with(target as LoadMoreAdapter) {
                // onRetry receives the adapter itself as its argument.
                onRetry.invoke(this)
            }

            8 -> {
                with(target as BottomSinglePickerDialog) {
                    dismiss()
                }
            }

            9 -> {
                with(target as BottomSinglePickerViewDialog) {
                    dismiss()
                }
            }

            10 -> with(target as StudentBindingActivity) {
                onBackPressedDispatcher.onBackPressed()
            }

            11 -> {
                with(target as CalendarMonthView) {
                    // The tag tells whether the clicked day belongs to the previous, next or current month
                    val calendar = with(view.tag) {
                        // Any other tag, null included, selects calendarCurrent.
                        if (this == "before") {
                            calendarBefore
                        } else {
                            if (this == "after") {
                                calendarAfter
                            } else
                                calendarCurrent
                        }
                    }
                    // Nothing is reported when no listener is set. Element 1 is passed unchanged,
                    // and element 2 is raised by one, so a stored 0 arrives as 1. The day number
                    // comes from the clicked CalendarViewItem, so the view must be one.
                    onDateSelectedListener?.invoke(
                        calendar[1],
                        calendar[2] + 1,
                        (view as CalendarViewItem).dayNum
                    )
                }
            }

            12 -> {
                with(target as LikeResponse) {
                    CommunityHomepageActivity.start(view.context, userId)
                }
            }

            13 -> {
                with(target as BeautyDialog) {
                    // Restore the default beauty levels
                    if (binding.beautySwitch.checked) {
                        // These values are written only while the beauty switch is checked:
                        // smoothing 3, tone 5, sharpening 2.
                        binding.rbSmooth.setProgress(3.0f)
                        binding.rbTone.setProgress(5.0f)
                        binding.rbSharpen.setProgress(2.0f)
                    }
                }
            }

            14 -> {
                // The clicked view's tag must hold the CampusRecruitmentIndustry it shows.
                val industry = view.tag as CampusRecruitmentIndustry
                with(target as IndustryListAdapter) {
                    val selectedList = adapterList.filter { it.isSelected }
                    // More than four selected means five already are. Clicking a sixth, unselected
                    // industry only shows a toast, while an already selected one can still be
                    // cleared.
                    if (selectedList.size > 4 && industry.isSelected.not()) {
                        showToast(view.context, "最多选择5个哦")
                    } else {
                        (view as TextView).isSelected = industry.isSelected
                        // Any entry other than 不限 toggles itself. The 不限 entry, if present, is
                        // then set from whether the search finds no selected entry. For example,
                        // clearing the only chosen industry leaves nothing selected, so 不限 is
                        // turned back on.
                        if ((industry.category == "不限").not()) {
                            industry.isSelected = !industry.isSelected
                            val findFirst = adapterList.find {
                                it.category == "不限"
                            }
                            if (findFirst != null) {
                                val findFirst2 = adapterList.find {
                                    it.isSelected
                                }
                                findFirst.isSelected = findFirst2 == null
                            }
                        } else {
                            // Choosing 不限 keeps it selected even when it already was, and clears
                            // every other entry.
                            industry.isSelected = true
                            for (campusRecruitmentIndustry in adapterList) {
                                if (campusRecruitmentIndustry != industry) {
                                    campusRecruitmentIndustry.isSelected = false
                                }
                            }
                        }
                        // The whole list is redrawn because several entries may have changed in
                        // one click.
                        notifyDataSetChanged()
                    }
                }
            }

            15 -> with(target as InternFragment) {
                handleClick()
            }

            16 -> with(target as JobRecommendFragment) {
                val value: AppService? = appService
                // Without an AppService the click does nothing.
                if (value != null) {
                    // The single-choice city intent is launched through chooseCityLauncher, so its
                    // result arrives in that launcher's registered callback.
                    chooseCityLauncher.launch(value.getSingleChooseCityIntent(requireContext()))
                }
            }

            17 -> {
                with(target as AnalyzeTipsDialog) {
                    dismiss()
                }
            }

            18 -> with(target as JobFragmentChooseIndustryBinding) {
                showSoftInput(0, etSearch)
            }

            19 -> {
                // A missing key_guide_version reads as -1, which sends the user to the app/guide
                // route. Any stored value starts the login screen and finishes this activity.
                val guideVersion = AppConfig.preferences.getInt("key_guide_version", -1)
                with(target as TouristMainActivity) {
                    if (guideVersion == -1) {
                        // Only this branch attaches SwitchCallable with type 19 as the after-start
                        // action. Branch 20 forwards to the same route without one.
                        Router.with(this).host("app").path("guide")
                            .afterStartActivityAction(SwitchCallable(this, 19))
                            .forward()
                    } else {
                        LoginActivity.start(this)
                        finish()
                    }
                }
            }

            20 -> {
                // Same guide-or-login check as branch 19 for TouristPositionInfoActivity.
                val guideVersion = AppConfig.preferences.getInt("key_guide_version", -1)
                with(target as TouristPositionInfoActivity) {
                    if (guideVersion == -1) {
                        Router.with(this).host("app").path("guide")
                            .forward()
                    } else {
                        LoginActivity.start(this)
                        finish()
                    }
                }
            }

            21 -> with(target as DeliverRevokeDialog) {
                dismiss()
            }

            22 -> with(target as MessageOptionDialog) {
                dismiss()
            }

            23 -> with(target as CompleteUserNameDialog) {
                dismiss()
            }

            24 -> with(target as InternQuestionActivity) {
                finish()
            }

            25 -> {
                val activity = target as AcademicExperienceActivity
                val dialog = TipsCommonDialog(activity)
                dialog.setTitleText("提示")
                dialog.setContentText("删除后没有办法恢复哦，确定要删除吗？")
                dialog.setCancelButton()
                // Deletion waits for confirmation in a TipsCommonDialog. Its confirm button hands
                // the activity and code 2 to AcademicExperienceCallback.
                dialog.setConfirmButton(listener = AcademicExperienceCallback(activity, 2))
                dialog.show()
            }

            26 -> with(target as AttachmentResumeActivity) {
                finish()
            }

            27 -> with(target as ChangeAvatarDialog) {
                dismiss()
            }

            28 -> with(target as CompletePersonalInfoDialog) {
                // The dialog's own clickListener, if set, receives the click before the dialog
                // dismisses. Reversing the order would run that listener after the dialog had
                // already been closed.
                val listener = clickListener
                listener?.onClick(view)
                dismiss()
            }

            else -> {
                // Same delete confirmation as branch 25, with SkillsEditorCallback and code 3 on
                // the confirm button.
                val activity = target as SkillsEditorActivity
                val dialog = TipsCommonDialog(activity)
                dialog.setTitleText("提示")
                dialog.setContentText("删除后没有办法恢复哦，确定要删除吗？")
                dialog.setCancelButton()
                dialog.setConfirmButton(listener = SkillsEditorCallback(activity, 3))
                dialog.show()
            }
        }
    }
}
