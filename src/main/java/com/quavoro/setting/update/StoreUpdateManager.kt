package com.quavoro.setting.update

import android.content.Context

/**
 * Starts the update of this app in the phone's app store (the Vivo and Oppo checks' update action):
 * the store's page of this app, as the server answer's action opens it.
 */
class StoreUpdateManager private constructor(private val context: Context) {

    fun startAppUpdate(): Boolean = UpdateHandler.openAppMarket(context)

    companion object {
        fun getInstance(context: Context): StoreUpdateManager = StoreUpdateManager(context)
    }
}
