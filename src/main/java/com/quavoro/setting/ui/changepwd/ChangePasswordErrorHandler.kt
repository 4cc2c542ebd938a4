/*
 * Reports a failed password change with an error toast, then sets changeSuccess to false.
 */
package com.quavoro.setting.ui.changepwd

internal suspend fun ChangePwdViewModel.onChangePasswordError(error: Throwable) {
    showErrorToast(error)
    changeSuccess.value = false
}
