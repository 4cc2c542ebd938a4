/*
 * Type token whose resolvedType lets shareWeb build a Moshi adapter for ShareData.
 */
package com.quavoro.baselibrary.webview.jsinterface

import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.ktutils.core.TypeToken

class ShareDataTypeToken: TypeToken<ShareData>()
