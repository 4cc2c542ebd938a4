/*
 * Type token whose resolvedType lets setWebConfig build a Moshi adapter for WebUIConfigModel.
 */
package com.quavoro.baselibrary.webview.jsinterface

import com.quavoro.baselibrary.webview.model.WebUIConfigModel
import com.quavoro.ktutils.core.TypeToken

class SetWebConfigTypeToken : TypeToken<WebUIConfigModel>()
