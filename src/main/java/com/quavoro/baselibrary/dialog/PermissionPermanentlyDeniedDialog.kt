/*
 * Shows a centered dialog that sends the user to this app's system settings page, where a
 * permission the system will no longer prompt for can be enabled by hand. The binding is inflated
 * when the dialog is constructed, so callers can change its texts before show, for example through
 * showStoragePermissionHint. onCreate then attaches the view and the button actions, and onStart
 * sets the window size and position.
 */
package com.quavoro.baselibrary.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseDialogPermissionPermanentlyDeniedBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

/**
 * 权限永久拒绝弹窗
 *
 * ## 使用说明
 * 引导用户到应用设置页手动开启被永久拒绝的系统权限。
 *
 * ## 使用方式
 * ```kotlin
 * PermissionPermanentlyDeniedDialog(this).apply {
 *     showStoragePermissionHint() // 存储权限使用固定文案，或自定义文案
 * }.show()
 * ```
 *
 * ## 自定义文案
 * 如需使用自定义文案，可以在显示前修改 binding 中的视图内容：
 * ```kotlin
 * PermissionPermanentlyDeniedDialog(this).apply {
 *     binding.settingsButton.text = "需要开启相机权限"
 * }.show()
 * ```
 *
 * @param context 上下文
 *
 */
class PermissionPermanentlyDeniedDialog(context: Context) : Dialog(context, R.style.BaseDialogTheme) {

    /**
     * 视图绑定对象，用于访问弹窗中的视图组件
     * 可在调用 show() 前修改 binding 中的视图内容来自定义文案
     */
    val binding = BaseDialogPermissionPermanentlyDeniedBinding.inflate(LayoutInflater.from(context))

    /**
     * 显示存储权限提示文案（存储权限申请使用固定文案）
     */
    fun showStoragePermissionHint() {
        binding.settingsButton.text = "打开存储权限"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            setContentView(root)

            cancelButton.onClick {
                dismiss()
            }
            // 跳转到应用详情页，由用户手动开启权限
            settingsButton.onClick {
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when context is not
                // an Activity; the package URI opens the details page for this app.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        window?.apply {
            val attributes = attributes
            // The width is set to 280dp converted to pixels, and gravity to center, each time the
            // dialog starts.
            attributes.width = this@PermissionPermanentlyDeniedDialog.dpToPx(280)
            attributes.gravity = Gravity.CENTER
            setAttributes(attributes)
        }
    }
}
