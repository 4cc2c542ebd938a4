// Stand-in for the module application lifecycle of the component router library
// com.xiaojinzi.component (not served by any registry), written from the app's implementations.
package com.xiaojinzi.component.application

import android.app.Application

/**
 * A module's application: created when its module is registered, destroyed when it is
 * unregistered. One that also implements [IModuleNotifyChanged] hears of module changes.
 */
interface IApplicationLifecycle {

    fun onCreate(app: Application)

    fun onDestroy()
}
