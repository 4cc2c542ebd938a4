/*
 * Serves a YearMonthPickerDialog in two ways. It forwards each wheel change as the selected date
 * to listener.onTimeChanged, and it pads the view's bottom to clear the navigation bar.
 */
package timepicker

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.widget.timepicker.WheelTime
import com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog
import com.quavoro.ktutils.core.dpToPx

class YearMonthPickerCallback(
    private val dialog: YearMonthPickerDialog,
) : OnApplyWindowInsetsListener, WheelTime.ISelectTimeCallback {

    override fun onTimeSelected() {
        val date = dialog.wheelTime.getSelectedDate()
        dialog.listener?.onTimeChanged(date)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // 获取屏幕底边压到的高度
        val mBottomNavigationBarHeight =
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The padding is set, not added, so repeated inset passes don't stack; e.g. 15px for 5dp
        // plus a 48px bar gives 63.
        val bottomPadding = 5.dpToPx(dialog.context) + mBottomNavigationBarHeight
        v.setPadding(
            v.paddingLeft,
            v.paddingTop,
            v.paddingRight,
            bottomPadding
        )
        return insets
    }
}
