/*
 * Declares Bridge2App, which implements both bridge interfaces and has a nullable static instance
 * field.
 */
package com.quavoro.baselibrary.webview.bridge

class Bridge2App : IAppRouter, IStudentLogin {

    companion object {
        @JvmField
        var instance: Bridge2App? = null
    }
}
