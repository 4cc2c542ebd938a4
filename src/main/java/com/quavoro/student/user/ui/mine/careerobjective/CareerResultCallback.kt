/*
 * Takes the list a chooser screen returns and stores it in the edit screen's view model and the
 * matching display row. The type picks the field: 0 for jobs, 1 for cities, and anything else for
 * industries. Each branch reads the "key_result_array" string list and writes it onto the
 * objective. It then shows the list joined with a full-width comma and asks the activity to
 * re-check the submit button.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CareerResultCallback(private val activity: EditCareerObjectiveActivity, private val type: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // A result without a data intent returns early, leaving the stored list and the
                // row unchanged.
                val intent = result.data ?: return
                // A missing extra gives null, which clears the field and the row's text, so the
                // hint shows again.
                val data = intent.getStringArrayListExtra("key_result_array")
                activity.viewModel.objective.jobs = data
                activity.viewBinding.thirdExhibitionView.setContent(
                    data?.joinToString(separator = "，")
                )
                // Runs after the objective is updated, so whatever it checks sees the new list.
                activity.updateSubmitEnabled()
            }

            1 -> {
                val intent = result.data ?: return
                val data = intent.getStringArrayListExtra("key_result_array")
                activity.viewModel.objective.cities = data
                activity.viewBinding.firstExhibitionView.setContent(
                    data?.joinToString(separator = "，")
                )
                activity.updateSubmitEnabled()
            }

            else -> {
                val intent = result.data ?: return
                val data = intent.getStringArrayListExtra("key_result_array")
                activity.viewModel.objective.industries = data
                activity.viewBinding.secondExhibitionView.setContent(
                    data?.joinToString(separator = "，")
                )
                activity.updateSubmitEnabled()
            }
        }
    }
}
