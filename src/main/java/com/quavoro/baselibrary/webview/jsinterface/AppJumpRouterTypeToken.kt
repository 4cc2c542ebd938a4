/*
 * Type token whose resolvedType lets appJumpRouter build a Moshi adapter for RouterModel.
 */
package com.quavoro.baselibrary.webview.jsinterface

import com.quavoro.baselibrary.webview.model.RouterModel
import com.quavoro.ktutils.core.TypeToken

internal class AppJumpRouterTypeToken : TypeToken<RouterModel>()
