/*
 * Routes the single-argument callbacks of the career objective edit screen through one class,
 * picking the branch by kind and casting target and argument to the types that branch expects.
 * Kind 9 fills the screen from a loaded response and wires the other handlers. Picker kinds 10 to
 * 12 open selectors whose confirm re-enters kinds 2, 5 and 4. Those branches and kind 7 end in
 * updateSubmitEnabled. Kind 1 guards back navigation against unsaved edits, and kind 6 stores the
 * type, returns a result and finishes.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.dialog.SlideSelectorDialog
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.utils.UserConfig

/** [EditCareerObjectiveActivity] 的单参数回调，按 kind 分派；其余 kind 时 target 为无参回调。*/
class EditCareerObjectiveAction(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            // Submit click: starts the save through the view model and logs a page event.
            0 -> {
                val view = p as View
                val a = target as EditCareerObjectiveActivity
                a.viewModel.saveData()
                a.daPage.addEvent("Career_Objective", "sxs_1000471")
            }
            1 -> {
                val cb = p as OnBackPressedCallback
                val a = target as EditCareerObjectiveActivity
                if (a.viewModel.isChanged) {
                    TipsCommonDialog(a).apply {
                        setTitleText("提示")
                        setMessage("您所修改的内容还未保存，是否直接退出")
                        setCancelButton("暂不")
                        setPrimaryButton("退出") {
                            // The callback is disabled before dispatching again so that the
                            // dispatcher skips it; otherwise the same callback would catch the
                            // back press again.
                            cb.isEnabled = false
                            a.onBackPressedDispatcher.onBackPressed()
                        }
                    }.show()
                } else {
                    cb.isEnabled = false
                    a.onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> {
                // The chosen internship duration label is stored as is, so it must match an entry
                // of internshipTimes for kind 9 and the picker to select it again.
                val it = p as String
                val a = target as EditCareerObjectiveActivity
                a.viewModel.objective.internshipTime = it
                a.viewBinding.firstTextView.text = it
                a.updateSubmitEnabled()
            }
            3 -> {
                val view = p as View
                (target as EditCareerObjectiveActivity).onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                val it = p as String
                val a = target as EditCareerObjectiveActivity
                a.viewModel.objective.reportTime = it
                a.viewBinding.fourthExhibitionView.setContent(it)
                a.updateSubmitEnabled()
            }
            5 -> {
                val it = p as String
                val a = target as EditCareerObjectiveActivity
                // days maps a display label to a day count; a label missing from the map falls
                // back to 5.
                a.viewModel.objective.dayperweek = a.days[it] ?: 5
                a.viewBinding.thirdTextView.text = it
                a.updateSubmitEnabled()
            }
            6 -> {
                (p as Unit)
                val a = target as EditCareerObjectiveActivity
                a.showToast("保存成功")
                // Only the type code is kept in preferences under KEY_NATURE; the other fields
                // travel through the view model.
                UserConfig.getInstance().preferences.edit().putString("KEY_NATURE", a.viewModel.objective.nature).apply()
                // The caller gets RESULT_OK plus whether anything changed, read before finish.
                a.setResult(Activity.RESULT_OK, Intent().putExtra("expectJobChange", a.viewModel.isChanged))
                a.finish()
            }
            7 -> {
                (p as Unit)
                (target as EditCareerObjectiveActivity).updateSubmitEnabled()
            }
            8 -> {
                val it = p as String
                val a = target as EditCareerObjectiveActivity
                // The retry action of the error state runs CareerObjectiveSpanProvider with 3.
                a.viewBinding.stateLayout.showErrorState(it) { CareerObjectiveSpanProvider(a, 3).invoke() }
            }
            9 -> {
                // A null response leaves the screen in its current state.
                val it = p as CareerObjectiveResponse?
                if (it != null) {
                    val a = target as EditCareerObjectiveActivity
                    val binding = a.viewBinding
                    binding.stateLayout.showContent()
                    // A nature not found in typeCodes selects the first tab; for example, an
                    // unknown code gives index 0.
                    val pos = EditCareerObjectiveActivity.typeCodes.indexOf(it.nature).takeIf { it != -1 } ?: 0
                    binding.chooseTypeView.setTitles(pos, EditCareerObjectiveActivity.typeLabels)
                    EditCareerObjectiveActivity.updateChooseType(a, pos, false)
                    // This rewrites the stored nature to the shown tab, so an unknown code is
                    // saved as typeCodes[0]. Here updateChooseType gets false, where a user tap
                    // passes true.
                    a.viewModel.objective.nature = EditCareerObjectiveActivity.typeCodes[pos]
                    a.viewBinding.chooseTypeView.setOnTitleClick(ChooseTypeAction(a))
                    binding.secondExhibitionView.setContent(it.industries?.joinToString("，"))
                    binding.thirdExhibitionView.setContent(it.jobs?.joinToString("，"))
                    binding.firstExhibitionView.setContent(it.cities?.joinToString("，"))
                    // The values are looked up in the local lists, so a value the lists do not
                    // contain leaves the field empty.
                    binding.fourthExhibitionView.setContent(a.types.find { value -> value == it.reportTime })
                    binding.firstTextView.text = a.internshipTimes.find { value -> value == it.internshipTime }
                    // A day count counts only when it is one of the days values; e.g. 3 shows
                    // "3天/周", any other number shows nothing.
                    binding.thirdTextView.text = if (a.days.containsValue(it.dayperweek)) "${it.dayperweek}天/周" else null
                    // Indices 0, 1 and 2 choose industries, jobs and cities for
                    // CareerSelectAction.
                    binding.secondExhibitionView.setOnClick(CareerSelectAction(it, a, 0))
                    binding.thirdExhibitionView.setOnClick(CareerSelectAction(it, a, 1))
                    binding.firstExhibitionView.setOnClick(CareerSelectAction(it, a, 2))
                    // The submit handler is attached only once data has loaded.
                    binding.submitButton.onClick(EditCareerObjectiveAction(a, 0))
                    a.updateSubmitEnabled()
                }
            }
            10 -> {
                val view = p as View
                val a = target as EditCareerObjectiveActivity
                SlideSelectorDialog(a).apply {
                    binding.titleText.text = "实习时长"
                    setItemsAndSelect(a.viewModel.objective.internshipTime, a.internshipTimes)
                    // Confirm goes through kind 2, so storing, label and submit state are handled
                    // in one place.
                    setConfirmListener { EditCareerObjectiveAction(a, 2).invoke(it); dismiss() }
                }.show()
                a.daPage.addEvent("Career_Status", "sxs_1000473")
            }
            11 -> {
                val v = p as View
                val a = target as EditCareerObjectiveActivity
                // The current value is turned back into its "N天/周" label so the picker can
                // preselect it; this matches only if the days keys use that format.
                val selected = if (a.days.containsValue(a.viewModel.objective.dayperweek)) "${a.viewModel.objective.dayperweek}天/周" else null
                SlideSelectorDialog(a).apply {
                    binding.titleText.text = "每周出勤"
                    setItemsAndSelect(selected, a.days.keys.toList())
                    setConfirmListener { EditCareerObjectiveAction(a, 5).invoke(it); dismiss() }
                }.show()
                a.daPage.addEvent("Career_Status", "sxs_1000474")
            }
            12 -> {
                val view = p as View
                val a = target as EditCareerObjectiveActivity
                SlideSelectorDialog(a).apply {
                    binding.titleText.text = "到岗时间"
                    setItemsAndSelect(a.viewModel.objective.reportTime, a.types)
                    setConfirmListener { EditCareerObjectiveAction(a, 4).invoke(it); dismiss() }
                }.show()
                a.daPage.addEvent("Career_Status", "sxs_1000472")
            }
            else -> {
                // Any other kind needs target to be a Function0 and ignores the argument beyond
                // its cast to View.
                val view = p as View
                (target as Function0<*>).invoke()
            }
        }
    }
}
