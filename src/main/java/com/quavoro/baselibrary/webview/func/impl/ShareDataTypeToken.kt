/*
 * Concrete TypeToken subclass whose type argument is fixed to ShareData.
 */
package com.quavoro.baselibrary.webview.func.impl

import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.ktutils.core.TypeToken

class ShareDataTypeToken : TypeToken<ShareData>()
