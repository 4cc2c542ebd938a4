/*
 * Sends each ClubExperienceActivity event to one branch, chosen by the index given at
 * construction, so each instance acts as one callback. The branches read and write the activity's
 * state directly: hasChanged, pracList, product and step. Most branches split on isResumeResolve.
 * When it is set, saves go through saveDataAndSaveStep along with the parsed step; otherwise
 * saveData stores pracList and the screen closes. The fallback branch handles the message that
 * follows a save, and index 7 carries out the deletion confirmed in the dialog from index 0.
 */
package com.quavoro.resume.ui.clubexperience

import android.app.Activity
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.ui.resolve.SaveResolveStepDialog

// Click, result and back-press handlers of ClubExperienceActivity, chosen by index.
class ClubExperienceEventHandler(@JvmField val activity: ClubExperienceActivity, @JvmField val index: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?)  {
        // Indexes 0 to 8 each have their own branch; any other index falls to the save-result
        // handler, which expects p1 to be a String or null.
        when (this.index)  {
              0 -> {
                if (activity.isResumeResolve)  {
                    val mViewModel = (activity.viewModel)
                    // Records progress without saving the entry; a moduleStep of 2 gives the step
                    // value "2/3".
                    mViewModel.saveStep(hashMapOf("parse_id" to activity.step.parseId, "step" to activity.step.moduleStep.toString() + "/3"))
                } else  {
                    var mDialog = TipsCommonDialog(activity)
                    mDialog.setTitleText("提示")
                    mDialog.setMessage("删除后没有办法恢复哦，确定要删除吗？")
                    mDialog.setCancelButton()
                    // The confirm button re-enters this handler as index 7, which removes the
                    // entry and saves.
                    mDialog.setSecondaryButton("确定") { ClubExperienceEventHandler(activity, 7).invoke(it) }
                    mDialog.show()
                }
            }
              1 -> {
                val isReadOnly = (activity.uuid)
                if (activity.isResumeResolve)  {
                    // Nothing is sent unless validateAndSave returns true; the same gate guards
                    // the plain branch and index 6.
                    if (activity.validateAndSave())  {
                        // The request list puts the current product first, then every entry
                        // already in the parsed online resume, and sends it under the "prac" key.
                        var prac: ArrayList<ResumeDetailResponse2.Info.Prac> = (ArrayList<ResumeDetailResponse2.Info.Prac>())
                        prac.add(activity.product)
                        prac.addAll(activity.step.onlineResume.info.prac)
                        var mViewModel = (activity.viewModel)
                        val mParseId = (activity.step.parseId)
                        val mStep = (activity.step.moduleStep.toString() + "/3")
                        val mIsReadOnly = isReadOnly
                        val mAction = if (activity.isChinese) "保存成功" else "save successfully"
                        mViewModel.saveDataAndSaveStep(SaveResumeListDataRequest(prac, "prac", mIsReadOnly), mParseId, mStep, mAction)
                    }
                } else  {
                    if (activity.validateAndSave())  {
                        DAHelper.addEvent("stxmjl", "OL_Resume", "sxs_1000325")
                        activity.viewModel.saveData(isReadOnly, if (activity.isChinese) "保存成功" else "save successfully", activity.pracList)
                    }
                }
            }
              2 -> {
                if (activity.isResumeResolve)  {
                    SaveResolveStepDialog(activity).show()
                } else  {
                    // Only the index 5 and 8 handlers set hasChanged; when it is false the screen
                    // closes without asking.
                    if (activity.hasChanged)  {
                        activity.showUnsavedChangesDialog { ClubExperienceFunction(activity, 7).invoke() }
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
                // If product is not in pracList, nothing is removed and the unchanged list is
                // still saved; this message is not localized.
                activity.pracList.remove(activity.product)
                activity.viewModel.saveData(activity.uuid, "删除成功", activity.pracList)
            }
              6 -> {
                if (activity.validateAndSave())  {
                    activity.viewModel.saveData(activity.uuid, if (activity.isChinese) "保存成功" else "save successfully", activity.pracList)
                    DAHelper.addEvent("stxmjl", "OL_Resume", "sxs_1000325")
                }
            }
              5 -> {
                // p1 must be a String here, or the cast throws; writing the text marks the form as
                // changed, so index 2 will ask before leaving.
                val mText = (p1 as String)
                activity.viewBinding.itemA.setContent(mText)
                activity.hasChanged = true
            }
              8 -> {
                val mText = (p1 as String)
                activity.viewBinding.itemC.setContent(mText)
                activity.hasChanged = true
            }
            else -> {
                val mAction = (p1 as String?)
                if (mAction != null)  {
                    if (activity.isResumeResolve)  {
                        // The new ArrayList copies prac and the product is appended last; copy()
                        // then builds new info and onlineResume objects that hold this list.
                        var prac1: ArrayList<ResumeDetailResponse2.Info.Prac> = (ArrayList<ResumeDetailResponse2.Info.Prac>(activity.step.onlineResume.info.prac))
                        prac1.add(activity.product)
                        activity.step.onlineResume = activity.step.onlineResume.copy(info = activity.step.onlineResume.info.copy(prac = prac1))
                        activity.showCheckDialog()
                    } else  {
                        // Outside resolve mode, the posted message is shown as a toast before the
                        // screen closes.
                        activity.showToast(mAction)
                        // RESULT_OK tells the caller to refresh.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
        }
    }
}
