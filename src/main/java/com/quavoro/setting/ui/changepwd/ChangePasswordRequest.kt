/*
 * Sends a password change, encoding both passwords and any verify code with EncryptUtils, and sets
 * changeSuccess to true only if the server call returns without throwing; exceptions pass up to
 * the caller.
 */
package com.quavoro.setting.ui.changepwd

import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.setting.api.settingServers

internal suspend fun ChangePwdViewModel.changePasswordRequest(
    oldPassword: String,
    newPassword: String,
    verifyCode: String?,
) {
    val encryptedOldPassword = EncryptUtils.encodeCodePoints(oldPassword)
    val encryptedNewPassword = EncryptUtils.encodeCodePoints(newPassword)
    verifyCode?.let {
        settingServers.changePasswordWithOld(
            EncryptUtils.encodeCodePoints(it),encryptedOldPassword,encryptedNewPassword
        )
    } ?: settingServers.changePassword(encryptedOldPassword,encryptedNewPassword)
    changeSuccess.value = true
}
