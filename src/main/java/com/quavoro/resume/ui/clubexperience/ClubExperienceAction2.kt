package com.quavoro.resume.ui.clubexperience

import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.ui.resolve.SaveResolveStepDialog

// Click, result and back-press handlers of ClubExperienceActivity, chosen by index.
class ClubExperienceAction2(@JvmField val activity: ClubExperienceActivity, @JvmField val index: Int) : Function1<Any?, Unit> {
    /**
     * p1 depends on index: the new text for 5 and 8, a nullable message for the default branch,
     * and it is ignored elsewhere.
     */
    override fun invoke(p1: Any?)  {
        when (this.index)  {
              0 -> {
                if (activity.isEditMode())  {
                    val mViewModel = (activity.getViewModel())
                    // The step is sent as moduleStep followed by "/3", so moduleStep 2 gives
                    // "2/3".
                    mViewModel.saveStep(activity.getStep().parseId, activity.getStep().moduleStep.toString() + "/3")
                } else  {
                    var mDialog = TipsCommonDialog(activity)
                    mDialog.setTitleText("提示")
                    mDialog.setMessage("删除后没有办法恢复哦，确定要删除吗？")
                    mDialog.setCancelButton(null, null)
                    // Confirming the dialog runs index 7, which removes currentPrac and saves the
                    // remaining list.
                    mDialog.setSecondaryButton(null, ClubExperienceAction2(activity, 7))
                    mDialog.show()
                }
            }
              1 -> {
                val isReadOnly = (activity.isReadOnly)
                if (activity.isEditMode())  {
                    if (activity.validateAndSave())  {
                        // The new entry goes first, ahead of the step's existing entries, so the
                        // list is saved in that order.
                        var prac: ArrayList<ResumeDetailResponse2.Info.Prac> = (ArrayList<ResumeDetailResponse2.Info.Prac>())
                        prac.add(activity.currentPrac)
                        prac.addAll(activity.getStep().onlineResume.info.prac)
                        var mViewModel = (activity.getViewModel())
                        val mParseId = (activity.getStep().parseId)
                        val mStep = (activity.getStep().moduleStep.toString() + "/3")
                        val mIsReadOnly = isReadOnly.value
                        val mAction = if (activity.isChinese()) "保存成功" else "save successfully"
                        mViewModel.saveDataAndSaveStep(prac, mParseId, mStep, mIsReadOnly, mAction)
                    }
                } else  {
                    if (activity.validateAndSave())  {
                        DAHelper.addEvent("stxmjl", "OL_Resume", "sxs_1000325")
                        activity.getViewModel().saveData(isReadOnly.value, if (activity.isChinese()) "保存成功" else "save successfully", activity.getPracList())
                    }
                }
            }
              2 -> {
                if (activity.isEditMode())  {
                    SaveResolveStepDialog(activity).show()
                } else  {
                    if (activity.hasChanged)  {
                        showUnsavedChangesDialog(activity, ClubExperienceCallback(activity, 7))
                    } else  {
                        activity.finish()
                    }
                }
            }
              3 -> {
                activity.onBackPressed()
            }
              4 -> {
                activity.showCheckDialog()
            }
              7 -> {
                // remove matches by equals; if no entry matches, nothing is removed but the list
                // is still saved.
                activity.getPracList().remove(activity.currentPrac)
                activity.getViewModel().saveData(activity.isReadOnly.value, "删除成功", activity.getPracList())
            }
              6 -> {
                if (activity.validateAndSave())  {
                    activity.getViewModel().saveData(activity.isReadOnly.value, if (activity.isChinese()) "保存成功" else "save successfully", activity.getPracList())
                    DAHelper.addEvent("jyjl", "OL_Resume", "sxs_1000325")
                }
            }
              5 -> {
                val mText = (p1 as String)
                activity.inflateBinding().itemA.setContent(mText)
                // Marks the form dirty so that a back press (index 2) asks before discarding.
                activity.hasChanged = true
            }
              8 -> {
                val mText = (p1 as String)
                activity.inflateBinding().detailItem.setContent(mText)
                activity.hasChanged = true
            }
            else -> {
                val mAction = (p1 as String?)
                // A null message does nothing: no toast, result or finish.
                if (mAction != null)  {
                    if (activity.isEditMode())  {
                        // Copies the step's list before appending, so the previous list object
                        // stays unchanged; here the entry goes last.
                        var prac1: ArrayList<ResumeDetailResponse2.Info.Prac> = (ArrayList<ResumeDetailResponse2.Info.Prac>(activity.getStep().onlineResume.info.prac))
                        prac1.add(activity.currentPrac)
                        activity.getStep().onlineResume = activity.getStep().onlineResume.copy(info = activity.getStep().onlineResume.info.copy(prac = prac1))
                        activity.showCheckDialog()
                    } else  {
                        activity.showToast(mAction)
                        // -1 is Activity.RESULT_OK, telling the caller to refresh.
                        activity.setResult(-1)
                        activity.finish()
                    }
                }
            }
        }
    }
}
