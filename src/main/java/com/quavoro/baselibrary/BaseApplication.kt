/*
 * Declares an open Application base class whose companion holds one constant, zero.
 */
package com.quavoro.baselibrary

import android.app.Application

open class BaseApplication : Application() {

    companion object {
        const val INITIAL_VALUE = 0
    }
}
