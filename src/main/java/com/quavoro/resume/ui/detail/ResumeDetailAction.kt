/*
 * Handles ResumeDetailActivity events by index. Index 0 shows a load error with a retry, 1 and 2
 * render completeness and tip visibility into the lazily built title bar, 3 opens the preview, 4
 * flips the language, and 5 closes with RESULT_OK. Index 4 only writes the new value to
 * transmitViewModel.language and does not refresh the screen itself. The fallback updates the
 * switch icon and fragment whenever it receives a non-null language.
 */
package com.quavoro.resume.ui.detail

import android.app.Activity
import android.content.Intent
import com.quavoro.dalibrary.DAHelper
import com.quavoro.resume.R
import com.quavoro.resume.ui.preview.PreviewResumeActivity

// Observers, click and back-press handlers of ResumeDetailActivity, chosen by index.
class ResumeDetailAction(@JvmField val activity: ResumeDetailActivity, @JvmField val index: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?)  {
        when (this.index)  {
              0 -> {
                val mThrowable = (p1 as Throwable)
                val vm = activity.viewBinding.stateLayout
                val message = mThrowable.message
                // Retry runs ResumeDetailInitializer index 0, which requests the summary again.
                vm.showErrorState(message, null) { ResumeDetailInitializer(activity, 0).invoke() }
            }
              1 -> {
                val mCompleteness = (p1 as Int?)
                var obj = activity.titleLayoutLazy
                // A completeness of 80 gives 简历完善度：80分; a null value puts the text "null" into the
                // title before !! throws.
                obj.titleText.text = "简历完善度：" + mCompleteness + "分"
                obj.progressBar.setProgress(mCompleteness!!)
            }
              2 -> {
                val mTips = (p1 as Boolean)
                // 8 is View.GONE and 0 is View.VISIBLE, so true hides the group.
                activity.titleLayoutLazy.group.visibility = if (mTips) 8 else 0
            }
              3 -> {
                val intent = Intent(activity, PreviewResumeActivity::class.java)
                intent.putExtra("id", activity.currentResumeId)
                intent.putExtra("language", activity.language)
                activity.startActivity(intent)
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000004")
            }
              4 -> {
                var liveData = activity.transmitViewModel.language
                var newLanguage = "chinese"
                // Any language other than "chinese" switches back to "chinese", and each direction
                // logs its own event.
                if (activity.language == "chinese")  {
                    DAHelper.addEvent("zxjl", "OL_Resume", "res_1000002")
                    newLanguage = "english"
                } else  {
                    DAHelper.addEvent("zxjl", "OL_Resume", "res_1000003")
                }
                liveData.value = newLanguage
            }
              5 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                val mLanguage = (p1 as String?)
                if (mLanguage != null)  {
                    // The icon offers the language opposite to activity.language.
                    if (activity.language == "chinese")  {
                        activity.titleButton?.setImageResource(R.drawable.common_ic_switch_english)
                    } else  {
                        activity.titleButton?.setImageResource(R.drawable.common_ic_switch_chinese)
                    }
                    activity.showFragment()
                }
            }
        }
    }
}
