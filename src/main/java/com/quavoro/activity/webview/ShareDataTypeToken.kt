/*
 * Fixes ShareData as the type argument of a TypeToken subclass.
 */
package com.quavoro.activity.webview

import com.quavoro.ktutils.core.TypeToken

class ShareDataTypeToken : TypeToken<ShareData>()
