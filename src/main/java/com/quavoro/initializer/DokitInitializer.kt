/*
 * Registers as an App Startup initializer whose create does nothing and which depends on nothing.
 */
package com.quavoro.initializer

import android.content.Context
import androidx.startup.Initializer

/**
 * Dokit工具包初始化
 *
 */
class DokitInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
