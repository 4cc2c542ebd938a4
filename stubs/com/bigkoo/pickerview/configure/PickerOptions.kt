// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// a picker's settings. Written from the app's callers, which set and read the fields directly.
package com.bigkoo.pickerview.configure

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import com.quavoro.activity.R
import java.util.Calendar

class PickerOptions {
    lateinit var context: Context

    var font: Typeface? = Typeface.MONOSPACE

    var dividerType: WheelView.DividerType? = WheelView.DividerType.FILL

    /** Which of the year, month, day, hour, minute, second wheels a time picker shows. */
    @JvmField var type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)

    /** Told the picked option indexes on confirm. */
    @JvmField var optionsSelectListener: OnOptionsSelectListener? = null
    /** Gets the picker's own layout (layoutRes) once inflated. */
    @JvmField var customListener: CustomListener? = null
    /** The picker's layout. */
    @JvmField var layoutRes: Int = R.layout.pickerview_options
    /** Indexes selected in the first and second wheel when the picker opens. */
    @JvmField var option1: Int = 0
    @JvmField var option2: Int = 0
    /** Text size of the middle item and of the others, in sp (0: the same as the middle). */
    @JvmField var textSizeContent: Float = 18f
    @JvmField var textSizeOut: Float = 0f
    /** Visible items per wheel. */
    @JvmField var itemsVisibleCount: Int = 7
    /** Item height as a multiple of the text height. */
    @JvmField var lineSpacingMultiplier: Float = 1.6f
    /** Items fade towards the wheel's ends. */
    @JvmField var isAlphaGradient: Boolean = false
    /** Divider, middle-item and other-item colours. */
    @JvmField var dividerColor: Int = 0xFFD5D5D5.toInt()
    @JvmField var textColorCenter: Int = 0xFF2A2A2A.toInt()
    @JvmField var textColorOut: Int = 0xFFA8A8A8.toInt()
    /** A tap outside the picker closes it. */
    @JvmField var cancelable: Boolean = true

    // Time picker settings (TimePickerBuilder).
    @JvmField var timeSelectListener: OnTimeSelectListener? = null
    @JvmField var timeSelectChangeListener: OnTimeSelectChangeListener? = null
    @JvmField var date: Calendar? = null
    @JvmField var startDate: Calendar? = null
    @JvmField var endDate: Calendar? = null
    @JvmField var labels: Array<String?> = arrayOfNulls(6)
    @JvmField var centerLabel: Boolean = true
    @JvmField var cyclic: Boolean = false
    @JvmField var textSizeTitle: Int = 18
    @JvmField var decorView: ViewGroup? = null
    @JvmField var isDialog: Boolean = false
    @JvmField var keyBackCancelable: Boolean = true
    @JvmField var backgroundId: Int = 0x60000000
    @JvmField var bgColorWheel: Int = 0xFFFFFFFF.toInt()
    @JvmField var contentGravity: Int = Gravity.CENTER
}
