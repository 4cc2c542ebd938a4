package com.quavoro.sharelibrary

import android.app.Application

object ShareAuthHelper {
    /**
     * Defaults to false, so AuthAction sends no authorize request until this is set.
     */
    internal var enabled: Boolean = false
    internal var defaultText: String = ""
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    /**
     * FileProvider authority handed to the QQ SDK with its app id.
     */
    internal var fileProviderAuthority: String = ""
}
