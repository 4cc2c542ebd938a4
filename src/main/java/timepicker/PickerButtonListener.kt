package timepicker

import android.view.View
import com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog

class PickerButtonListener(
    private val dialog: YearMonthPickerDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // mode 0 only closes the dialog; any other mode confirms the selection first
        if (mode != 0) {
            val date = dialog.wheelTime.getSelectedDate()
            dialog.listener?.onTimeSelected(date, view)
        }

        // The dialog is dismissed in every mode, after the listener has read the selection.
        dialog.dismiss()
    }
}
