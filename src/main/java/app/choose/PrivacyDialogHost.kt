/*
 * Supplies values to ChooseExpectJobActivity and handles fragment results for it, with kind
 * choosing the behaviour inside each class. ExpectJobSupplier, by kind, yields the selection
 * limit, the preselected job list, or a confirm-button binding. That button broadcasts
 * "key_on_sure" as a fragment result. ResultListener either returns the chosen list and finishes
 * the activity, or enables or disables the button held in rightSureBtnBinding.
 */
package app.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentResultListener

import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityChooseExpectJobBinding
import com.quavoro.activity.databinding.ViewTitleBarRightSureBtnBinding
import com.quavoro.activity.job.chooseexpectjob.ChooseExpectJobActivity
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.support.ParameterSupport

import kotlin.Lazy

class ExpectJobSupplier(val activity: ChooseExpectJobActivity, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        val activity = this.activity
        return when (kind) {
            0 -> {
                // A missing count falls back to 8.
                ParameterSupport.getInt(activity.intent, "count") ?: 8
            }
            1 -> {
                // The list extra takes priority. If it is null or empty, the comma-separated
                // "default" string is used, and if both are absent the result is empty.
                val str = ParameterSupport.getStringArrayList(activity.intent, "intent_default")
                val strList = if (str.isNullOrEmpty()) {
                    ParameterSupport.getString(activity.intent, "default")?.split(",") ?: emptyList()
                } else {
                    str
                }

                // jobCount may be any Number type.
                val maxCount = (activity.jobCount as Number).toInt()
                // The list is capped before blanks are removed, so blanks still use up slots. With
                // "a,,b" and a cap of 2, take gives ["a", ""] and the filter leaves ["a"].
                val finalList = if (strList.size <= maxCount) {
                    strList
                } else {
                    strList.take(maxCount)
                }

                finalList.filter { it.isNotBlank() }
            }
            else -> {
                // Passes the title bar as the parent so layout params apply, without attaching the
                // view to it.
                val view: View? = activity.layoutInflater.inflate(R.layout.view_title_bar_right_sure_btn, activity.viewBinding.titleBar, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root must be an AppPrimaryButton, or this cast throws.
                val button = view as AppPrimaryButton
                val binding = ViewTitleBarRightSureBtnBinding(button)
                button.onClick {
                    // The Bundle is empty, because listeners only react to the key.
                    activity.supportFragmentManager.setFragmentResult("key_on_sure", Bundle())
                }

                binding
            }
        }
    }
}

class ResultListener(val activity: ChooseExpectJobActivity, val kind: Int) :
    FragmentResultListener {
    /**
     * requestKey is ignored; kind alone decides the handling.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val activity = this.activity
        when (kind) {
            0 -> {
                val selectedList = result.getStringArrayList("key_result_array")
                // Without "key_result_array" nothing happens and the activity stays open.
                if (selectedList != null) {
                    val resultIntent = Intent().apply {
                        this.putStringArrayListExtra("key_result_array", selectedList)
                        // For example, ["a", "b"] becomes "a,b".
                        this.putExtra("key_result_str", selectedList.joinToString(","))
                        this.putExtra("key_result_type", "job_category")
                    }
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
            else -> {
                // A missing "is_enable" reads as false, so the button is disabled.
                val isEnabled = result.getBoolean("is_enable")
                (activity.rightSureBtnBinding as ViewTitleBarRightSureBtnBinding).root.isEnabled = isEnabled
            }
        }
    }
}
