/*
 * Shows a bottom sheet with three seek bars and an on/off switch that drive the whiteness,
 * smoothing and ruddiness levels of a TXBeautyManager. onCreate restores the saved values and the
 * switch state from SPUtils.BeautyConfig preferences and applies them to the manager. It then
 * attaches listeners that save each change, update its label and push it to the manager.
 * setControlsEnabled and refreshButtons both set the reset controls: the first follows the switch,
 * and the second disables them whenever the bars sit at the defaults 3, 5 and 2. onStart sizes the
 * window for the current window class.
 */
package com.quavoro.hr_double_push.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.databinding.HrPushPopupBeautyBinding
import com.quavoro.hr_double_push.util.SPUtils
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.seekbar.OnSeekChangeListener
import com.quavoro.seekbar.SeekParams
import com.tencent.liteav.beauty.TXBeautyManager

class BeautyDialog(
    context: Context,
    private val windowType: WindowTypeClass,
    private val beautyManager: TXBeautyManager
) : Dialog(
    context, R.style.HR_BottomDialog
) {
    /**
     * Inflated with no parent so that onCreate can hand its root to setContentView.
     */
    private val binding = HrPushPopupBeautyBinding.inflate(layoutInflater, null, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        val preferences = SPUtils.BeautyConfig.preferences
        // 初始化美颜进度
        binding.ruddySeekBar.setProgress(preferences.getFloat("key_white", 3f))  // 美白
        binding.smoothSeekBar.setProgress(preferences.getFloat("key_blur", 5f))  // 美颜
        binding.whitenSeekBar.setProgress(preferences.getFloat("key_ruddy", 2f))  // 红润

        // 恢复上一次的美颜开关状态
        val enable = preferences.getBoolean("key_enable", true)
        // With the switch off, the manager gets 0 for every level while the bars still show the
        // stored values, so turning the switch on later restores them.
        if (enable) {
            // The switch listener is attached further down, so restoring its state here does not
            // rewrite key_enable.
            binding.switchButton.switchOn(false)
            setControlsEnabled(true)
            // Each level is read back from its bar with the same pairing as the listeners use:
            // whitenSeekBar feeds setRuddyLevel and ruddySeekBar feeds setWhitenessLevel.
            beautyManager.setRuddyLevel(binding.whitenSeekBar.progressFloat)
            beautyManager.setBeautyLevel(binding.smoothSeekBar.progressFloat)
            beautyManager.setWhitenessLevel(binding.ruddySeekBar.progressFloat)
        } else {
            binding.switchButton.switchOff(false)
            setControlsEnabled(false)
            beautyManager.setRuddyLevel(0f)
            beautyManager.setBeautyLevel(0f)
            beautyManager.setWhitenessLevel(0f)
        }
        // Runs after setControlsEnabled so that restored values equal to the defaults leave the
        // reset controls disabled, even with the switch on.
        refreshButtons()

        // Each listener saves the float progress, shows the integer progress on its label, applies
        // the level and re-checks the reset controls. For example, a move of this bar to 4 shows
        // "4", stores progressFloat under key_white and calls setWhitenessLevel.
        binding.ruddySeekBar.setOnSeekChangeListener(object: OnSeekChangeListener{
            override fun onSeekChanged(params: SeekParams) {
                SPUtils.BeautyConfig.preferences.edit {
                    putFloat("key_white", params.progressFloat)
                }
                binding.ruddyLabel.text = params.progress.toString()
                beautyManager.setWhitenessLevel(params.progressFloat)
                refreshButtons()
            }
        })
        binding.smoothSeekBar.setOnSeekChangeListener(object: OnSeekChangeListener{
            override fun onSeekChanged(params: SeekParams) {
                SPUtils.BeautyConfig.preferences.edit {
                    putFloat("key_blur", params.progressFloat)
                }
                binding.smoothLabel.text = params.progress.toString()
                beautyManager.setBeautyLevel(params.progressFloat)
                refreshButtons()
            }
        })
        binding.whitenSeekBar.setOnSeekChangeListener(object: OnSeekChangeListener{
            override fun onSeekChanged(params: SeekParams) {
                SPUtils.BeautyConfig.preferences.edit {
                    putFloat("key_ruddy", params.progressFloat)
                }
                binding.whitenLabel.text = params.progress.toString()
                beautyManager.setRuddyLevel(params.progressFloat)
                refreshButtons()
            }
        })

        // 恢复默认美颜参数
        val resetListener: (View) -> Unit = {
            binding.ruddySeekBar.setProgress(3f)
            binding.smoothSeekBar.setProgress(5f)
            binding.whitenSeekBar.setProgress(2f)
        }

        // saveButton and resetImage share one listener that puts the bars back to 3, 5 and 2.
        // These are the same values used as fallbacks above and tested in refreshButtons.
        binding.saveButton.onClick(resetListener)
        binding.resetImage.onClick(resetListener)

        // Stores the new state first. It then either reloads the saved levels into the bars and
        // the manager, or sets the manager to zero and leaves the stored values untouched.
        binding.switchButton.setOnSwitchChangeListener { isOn ->
            setControlsEnabled(isOn)
            preferences.edit {
                putBoolean("key_enable", isOn)
            }
            if (isOn){
                binding.ruddySeekBar.setProgress(preferences.getFloat("key_white", 3f))  // 美白
                binding.smoothSeekBar.setProgress(preferences.getFloat("key_blur", 5f))  // 美颜
                binding.whitenSeekBar.setProgress(preferences.getFloat("key_ruddy", 2f))  // 红润
                beautyManager.setWhitenessLevel(binding.ruddySeekBar.progressFloat)
                beautyManager.setBeautyLevel(binding.smoothSeekBar.progressFloat)
                beautyManager.setRuddyLevel(binding.whitenSeekBar.progressFloat)
            } else {
                beautyManager.setWhitenessLevel(0F)
                beautyManager.setBeautyLevel(0F)
                beautyManager.setRuddyLevel(0F)
            }
        }

    }

    /**
     * Runs each time the dialog is shown. Compact windows get a full-width sheet and larger ones a
     * 375 dp wide sheet, both as tall as their content and pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            if (windowType is WindowTypeClass.Compact) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                setLayout(this@BeautyDialog.dpToPx(375), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Enables or disables the two reset controls and switches their tint and the label colours
     * between color_2DE6AF and color_26CCFF. It also rewrites each label from its bar's integer
     * progress.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
        binding.resetImage.isEnabled = enabled
        binding.resetImage.imageTintList = ColorStateList.valueOf(context.getColor(
            if (enabled) R.color.color_2DE6AF
             else R.color.color_26CCFF)
        )
        val color = if (enabled)  context.getColor(R.color.color_2DE6AF) else  context.getColor(R.color.color_26CCFF)
        binding.ruddyLabel.setTextColor(color)
        binding.smoothLabel.setTextColor(color)
        binding.whitenLabel.setTextColor(color)
        binding.ruddyLabel.text = binding.ruddySeekBar.progress.toString()
        binding.whitenLabel.text = binding.whitenSeekBar.progress.toString()
        binding.smoothLabel.text = binding.smoothSeekBar.progress.toString()
    }

    /**
     * At the defaults (ruddy 3, whiten 2, smooth 5), the reset controls are disabled and tinted
     * color_26CCFF. Otherwise they are re-enabled only while the switch is on. With the switch off
     * nothing changes here, so the state left by setControlsEnabled(false) stays.
     */
    private fun refreshButtons() {
        val p1 = binding.ruddySeekBar.progress
        val p2 = binding.whitenSeekBar.progress
        val p3 = binding.smoothSeekBar.progress
        if (p1 == 3 && p2 == 2 && p3 == 5) {
            binding.saveButton.isEnabled = false
            binding.resetImage.isEnabled = false
            binding.resetImage.imageTintList = ColorStateList.valueOf(context.getColor(R.color.color_26CCFF))
        } else if (binding.switchButton.isCheck) {
            binding.saveButton.isEnabled = true
            binding.resetImage.isEnabled = true
            binding.resetImage.imageTintList = ColorStateList.valueOf(context.getColor(R.color.color_2DE6AF))
        }
    }
}
