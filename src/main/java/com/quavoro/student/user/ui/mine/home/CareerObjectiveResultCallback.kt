/*
 * Handles the result of an activity launched from MineFragment: on RESULT_OK it reads the
 * expectJobChange extra, false when the data or the extra is missing, and rechecks the career
 * objective in the view lifecycle's scope.
 */
package com.quavoro.student.user.ui.mine.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.launchCatch

class CareerObjectiveResultCallback(
    private val fragment: MineFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(p: ActivityResult) {
        if (p.resultCode == Activity.RESULT_OK){
            val update = p.data?.getBooleanExtra("expectJobChange", false) ?: false
            fragment.viewLifecycleOwner.lifecycleScope.launchCatch {  fragment.checkCareerObjective(update) }
        }
    }
}
