/*
 * Bottom sheet dialog that shows the schedule type layout in a full-width window 330 dp tall,
 * anchored to the bottom of the screen. Content and list spacing are set up in onCreate, and
 * window size and gravity in onStart.
 */
package com.quavoro.calendar.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.quavoro.calendar.R
import com.quavoro.calendar.databinding.CalendarDialogScheduleTypeBinding
import com.quavoro.calendar.ui.detail.DetailClickLambda
import com.quavoro.ktutils.core.dpToPx

class CalendarTypeDialog(activity: FragmentActivity, private val typeCallback: DetailClickLambda) :
    Dialog(activity,  R.style.BottomScaleDialog) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Inflated at construction with the dialog's own inflater, so the binding exists before
     * onCreate sets it as content.
     */
    private val binding = CalendarDialogScheduleTypeBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setContentView(root)
            recyclerView.addItemDecoration(ScheduleTypeAdapter.SimpleDecoration())
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the content view is installed, so this size replaces the layout's
        // own and is applied again each time the dialog is shown.
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, dpToPx(330))
            setGravity(Gravity.BOTTOM)
        }
    }



}
