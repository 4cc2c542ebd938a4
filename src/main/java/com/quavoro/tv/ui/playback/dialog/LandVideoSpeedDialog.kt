/*
 * Presents a side dialog for choosing among three fixed playback speeds. Its init block checks the
 * button for the current speed and wires each button to report its speed and then dismiss. The
 * callback is attached afterward through the chainable setter and fires only when the chosen speed
 * differs from the current one. onStart sets the window size.
 */
package com.quavoro.tv.ui.playback.dialog

import android.content.Context
import android.view.WindowManager
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.databinding.TvDialogLandVideoSpeedBinding
import com.quavoro.tv.widget.BaseVideoLandRightDialog

class LandVideoSpeedDialog(
    context: Context,
    private val currentSpeedType: SpeedType,
) : BaseVideoLandRightDialog(context) {

    private val binding = TvDialogLandVideoSpeedBinding.inflate(layoutInflater)
    /**
     * This stays null until setOnSpeedSelected is called, and clicks before then only dismiss.
     */
    private var onSpeedSelected: ((SpeedType) -> Unit)? = null

    init {
        setContentView(binding.root)

        when (currentSpeedType) {
            SpeedType.SPEED_0_75 -> binding.root.check(binding.slowSpeedButton.id)
            SpeedType.SPEED_1_00 -> binding.root.check(binding.normalSpeedButton.id)
            SpeedType.SPEED_2_00 -> binding.root.check(binding.fastSpeedButton.id)
        }

        binding.slowSpeedButton.setOnClickListener {
            // Choosing the speed that is already active skips the callback but still dismisses.
            if (currentSpeedType != SpeedType.SPEED_0_75) {
                onSpeedSelected?.invoke(SpeedType.SPEED_0_75)
            }
            dismiss()
        }

        binding.normalSpeedButton.setOnClickListener {
            if (currentSpeedType != SpeedType.SPEED_1_00) {
                onSpeedSelected?.invoke(SpeedType.SPEED_1_00)
            }
            dismiss()
        }

        binding.fastSpeedButton.setOnClickListener {
            if (currentSpeedType != SpeedType.SPEED_2_00) {
                onSpeedSelected?.invoke(SpeedType.SPEED_2_00)
            }
            dismiss()
        }
    }

    /**
     * Returns the dialog itself so it can be chained after construction.
     */
    fun setOnSpeedSelected(block: (SpeedType) -> Unit): LandVideoSpeedDialog {
        this.onSpeedSelected = block
        return this
    }

    /**
     * The width is 210dp rounded half-up, so at density 2.0 it is 420.5, which becomes 420px, and
     * the height fills the screen.
     */
    override fun onStart() {
        super.onStart()
        // 210dp wide, full height
        window?.setLayout(
            (210 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * speed is the playback rate multiplier, and description is its label.
     */
    enum class SpeedType(val speed: Float, val description: String) {
        SPEED_0_75(0.75f, "0.75x"),
        SPEED_1_00(1.0f, "1.0x"),
        SPEED_2_00(2.0f, "2.0x"),
    }
}
