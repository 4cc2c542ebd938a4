/*
 * Binds the LinearLayout root of hr_push_popup_beauty to its switch button, reset image, save
 * button and three IndicatorSeekBar and TextView pairs named whiten, smooth and ruddy. inflate
 * delegates to bind, whose local need helper finds each id with findViewById. It throws a
 * NullPointerException carrying the resource name of the first absent id, checked in argument
 * order after the root cast.
 */
package com.quavoro.hr_double_push.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavoro.hr_double_push.R
import com.quavoro.seekbar.IndicatorSeekBar
import com.quavoro.switchbutton.SwitchButton

/**
 * The beauty sheet of the live push: the on/off switch, three levels with their labels, and the reset controls.
 */
class HrPushPopupBeautyBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val switchButton: SwitchButton,
    @JvmField val resetImage: ImageView,
    @JvmField val saveButton: TextView,
    @JvmField val whitenSeekBar: IndicatorSeekBar,
    @JvmField val whitenLabel: TextView,
    @JvmField val smoothSeekBar: IndicatorSeekBar,
    @JvmField val smoothLabel: TextView,
    @JvmField val ruddySeekBar: IndicatorSeekBar,
    @JvmField val ruddyLabel: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HrPushPopupBeautyBinding {
            val root = inflater.inflate(R.layout.hr_push_popup_beauty, parent, false)
            // A null parent is skipped by the safe call even when attachToParent is true, so the
            // root is then simply left unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): HrPushPopupBeautyBinding {
            // T comes from the parameter being filled, so need(R.id.whiten_seek_bar) yields an
            // IndicatorSeekBar, and a view of another class fails with ClassCastException at that
            // argument.
            fun <T : View> need(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return HrPushPopupBeautyBinding(
                rootView as LinearLayout,
                need(R.id.switch_button), need(R.id.reset_image), need(R.id.save_button),
                need(R.id.whiten_seek_bar), need(R.id.whiten_label), need(R.id.smooth_seek_bar), need(R.id.smooth_label),
                need(R.id.ruddy_seek_bar), need(R.id.ruddy_label),
            )
        }
    }
}
