/*
 * Fallback handler: its platform check always returns null, and it provides no update action
 * (null).
 */
package com.quavoro.setting.update

import android.content.Context
import com.quavoro.setting.model.AppUpdateResponse

internal class DefaultUpdateHandler : UpdateHandler() {
    override suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse? {
        return null
    }

    override fun getUpdateAction(context: Context): (() -> Unit)? {
        return null
    }
}
