/*
 * Shows the push settings screen, with a switch, several clickable rows and three permission
 * status rows for microphone, camera and notifications. Each row and the back button get their own
 * HrSettingClickHandler, built with this activity and a distinct integer code. The status rows are
 * refreshed in onResume and also updated when one of the two permission launchers returns a
 * result. The shared helper updateStatusText sets both the row's enabled state and its label. The
 * root view takes the top system-bar inset and the inner list takes the bottom one.
 */
package com.quavoro.hr_double_push.ui.activity

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr_double_push.databinding.HrPushActivitySettingBinding
import com.quavoro.hr_double_push.manager.PreferenceManager
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.hr_double_push.ui.activity.SwitchChangeListener

class HrSettingActivity : HRBaseActivity() {
    
    private val binding by viewBinding(HrPushActivitySettingBinding::inflate)
    
    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * result API requires. The microphone result updates logoutButton.
     */
    internal val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        binding.logoutButton.text = updateStatusText(binding.logoutButton, isGranted)
    }
    
    /**
     * The camera permission result updates thirdItem in the same way.
     */
    internal val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        binding.thirdItem.text = updateStatusText(binding.thirdItem, isGranted)
    }

    companion object

    /**
     * Disables the row once the permission is granted and enables it otherwise; it returns the
     * matching label. For example, isExist = false leaves the row enabled and returns the second
     * label.
     */
    private fun updateStatusText(view: ShapeTextView, isExist : Boolean): String {
        view.isEnabled = isExist
        return if(isExist){
            "已允许"
        }else{
            "去设置"
        }
    }

    override fun initListener() {
        // Switch change listener
        binding.switchButton.setOnSwitchChangeListener(
            SwitchChangeListener(11)
        )
        // Each row gets its own handler instance. Codes 3 to 9 tell the rows apart, and the back
        // button uses 10.
        binding.footerContainer.onClick(HrSettingClickHandler(this, 3))
        binding.topContainer.onClick(HrSettingClickHandler(this, 4))
        binding.footerItem.onClick(HrSettingClickHandler(this, 5))
        binding.optionItem.onClick(HrSettingClickHandler(this, 6))
        binding.summaryText.onClick(HrSettingClickHandler(this, 7))
        binding.topItem.onClick(HrSettingClickHandler(this, 8))
        binding.bottomContainer.onClick(HrSettingClickHandler(this, 9))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootLayout = binding.root

        // The insets are unknown until the view is attached, so the same deferred or immediate
        // handling is used here as on the account screen.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) return@post

                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // The root keeps its own bottom padding. The bottom inset goes to listLayout,
                // which pads the list content above the navigation bar.
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    insets.top,
                    rootLayout.paddingRight,
                    rootLayout.paddingBottom
                )
                binding.listLayout.setPadding(
                    binding.listLayout.paddingLeft,
                    binding.listLayout.paddingTop,
                    binding.listLayout.paddingRight,
                    insets.bottom
                )
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(
                rootLayout.paddingLeft,
                insets.top,
                rootLayout.paddingRight,
                rootLayout.paddingBottom
            )
            binding.listLayout.setPadding(
                binding.listLayout.paddingLeft,
                binding.listLayout.paddingTop,
                binding.listLayout.paddingRight,
                insets.bottom
            )
        }

        // Recomputes both paddings when the insets change, with the same split: the top inset on
        // the root and the bottom inset on the list.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, v.paddingBottom)
            binding.listLayout.setPadding(
                binding.listLayout.paddingLeft,
                binding.listLayout.paddingTop,
                binding.listLayout.paddingRight,
                insets.bottom
            )
            windowInsets
        }

        binding.titleBar.addBackButton().onClick(HrSettingClickHandler(this, 10))

        // The switch is only turned off here. When mobileEnable is true, the switch keeps the
        // state the layout gives it.
        val isOff = !PreferenceManager.preferenceData.mobileEnable
        if(isOff){
            binding.switchButton.switchOn(false)
        }
    }

    /**
     * Status rows are rechecked each time the screen resumes, so a change made in the system
     * settings shows on return.
     */
    override fun onResume() {
        super.onResume()
        
        binding.logoutButton.text = updateStatusText(
            binding.logoutButton, 
            PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)
        )
        binding.thirdItem.text = updateStatusText(
            binding.thirdItem, 
            PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)
        )
        // Notifications have no launcher here, so this row is refreshed only in onResume.
        binding.bottomItem.text = updateStatusText(
            binding.bottomItem, 
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        )
    }
}
